/*
 * Abstract binding for rows with a title and a second "read" text view, plus a serializable event
 * slot that subclasses fill in setVariable.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.io.Serializable;

public abstract class BaseTextPairBinding extends ViewDataBinding {

    public final TextView titleView;
    public Object readView;
    public Serializable event;

    public BaseTextPairBinding(Object obj, View view, TextView titleView, TextView read) {
        super(obj, view, 0);
        this.titleView = titleView;
        readView = read;
    }

    /**
     * This constructor leaves readView null; every subclass shown here uses the two-view form
     * instead.
     */
    public BaseTextPairBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.titleView = textView;
    }
}
