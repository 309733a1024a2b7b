/*
 * Abstract binding that holds the DayTemplate.WeekStyle shown by the week header layout; the
 * subclass fills it through setVariable.
 */
package app.calendar.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.template.DayTemplate;

public abstract class WeekHeaderBinding extends ViewDataBinding {
	@Nullable
	public DayTemplate.WeekStyle weekStyle;

	public WeekHeaderBinding(Object obj, View view, int i) {
		super(obj, view, i);
	}
}
