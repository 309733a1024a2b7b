package app.calendar.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.event.LuckyEvent;

/**
 * Base binding for a lucky event list item, held as a nullable field.
 */
public abstract class LuckyEventItemBinding2 extends ViewDataBinding {
	public static final int NONE;
	@Nullable
	public LuckyEvent event;

	static {
		NONE = 0;
	}

	public LuckyEventItemBinding2(Object obj, View view, int i) {
		super(obj, view, i);
	}

	public abstract void setEvent(@Nullable LuckyEvent event);
}
