/*
 * Abstract data-binding holder for a card with a title, a message, a footer and one action button.
 * The constructor fixes the four views, while the content model, click handler and selection flag
 * are plain public fields that stay null until assigned.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.calendar.view.DayViewData;

public abstract class ActionCardBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextView footerView;
    public final TextView messageView;
    public DayViewData contentModel;
    public View.OnClickListener clickHandler;
    public final TextView titleView;
    public Boolean selected;

    /**
     * Passes zero observed local fields to the base, so this level registers no observables of its
     * own.
     */
    public ActionCardBinding(Object obj, View view, TextView textView, MaterialButton materialButton, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.titleView = textView;
        this.actionButton = materialButton;
        this.messageView = textView3;
        this.footerView = textView4;
    }
}
