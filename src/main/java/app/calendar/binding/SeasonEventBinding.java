/*
 * Abstract binding for the season badge layout. It holds the SeasonEvent to show, and inflate
 * builds the layout through data binding and returns the generated subclass, attached to root when
 * attachToRoot is true.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.event.SeasonEvent;

public abstract class SeasonEventBinding extends ViewDataBinding {
	public static final int NONE;
	@Nullable
	public SeasonEvent seasonEvent;

	static {
		NONE = 0;
	}

	public SeasonEventBinding(Object obj, View view, int i) {
		// i is the number of observable local slots; the implementation passes 0.
		super(obj, view, i);
	}

	/**
	 * Inflates layout_season_badge through the data binding mappers.
	 */
	public static SeasonEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_season_badge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setEvent(@Nullable SeasonEvent seasonEvent);
}
