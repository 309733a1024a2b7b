/*
 * Abstract binding for the small badge layout. It holds the LuckyEvent to show, and inflate builds
 * the layout through data binding, returning the generated subclass and attaching it to root only
 * when attachToRoot is true.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.event.LuckyEvent;

public abstract class LuckyEventItemBinding2 extends ViewDataBinding {
	public static final int NONE;
	@Nullable
	public LuckyEvent event;

	static {
		NONE = 0;
	}

	public LuckyEventItemBinding2(Object obj, View view, int i) {
		// i is the number of observable local slots; the implementation passes 0.
		super(obj, view, i);
	}

	/**
	 * Inflates layout_small_badge through the data binding mappers.
	 */
	public static LuckyEventItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_small_badge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setEvent(@Nullable LuckyEvent event);
}
