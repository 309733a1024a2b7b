package app.calendar.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.event.SeasonEvent;

/**
 * Base binding for one season event, held as a nullable field.
 */
public abstract class SeasonEventBinding extends ViewDataBinding {
	public static final int NONE;
	@Nullable
	public SeasonEvent seasonEvent;

	static {
		NONE = 0;
	}

	public SeasonEventBinding(Object obj, View view, int i) {
		super(obj, view, i);
	}

	public abstract void setEvent(@Nullable SeasonEvent seasonEvent);
}
