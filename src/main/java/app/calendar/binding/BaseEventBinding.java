/*
 * Abstract event-row binding whose title view and event are untyped, mutable fields that
 * subclasses assign and cast themselves.
 */
package app.calendar.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.io.Serializable;

public abstract class BaseEventBinding extends ViewDataBinding {

    public Object titleView;
    public Serializable event;

    public BaseEventBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
