/*
 * Base for a fortune row binding: it holds the title and text views plus the bottomRow and fortune
 * values that a subclass sets and binds, and it passes zero local field observers.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.fortune.CalendarFortune;

public abstract class FortuneBaseBinding extends ViewDataBinding {
    public Boolean bottomRow;
    public CalendarFortune fortune;
    public final TextView textView;
    public final TextView titleView;

    public FortuneBaseBinding(Object obj, View view, TextView textView, TextView titleView) {
        super(obj, view, 0);
        this.textView = textView;
        this.titleView = titleView;
    }
}
