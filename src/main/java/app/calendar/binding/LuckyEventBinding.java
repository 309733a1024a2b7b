package app.calendar.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.event.LuckyEvent;

/**
 * Base binding for one lucky event, held as a nullable field.
 */
public abstract class LuckyEventBinding extends ViewDataBinding {
	public static final int NONE;
	@Nullable
	public LuckyEvent event;

	static {
		NONE = 0;
	}

	public LuckyEventBinding(Object obj, View view, int i) {
		super(obj, view, i);
	}

	public abstract void setEvent(@Nullable LuckyEvent event);
}
