/*
 * Abstract binding base that holds a click listener and a NotificationTime as public fields and
 * declares a setter for each, leaving storage, dirty tracking and rendering to a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.notification.NotificationTime;

public abstract class NotificationTimeBinding2 extends ViewDataBinding {

    public View.OnClickListener clickListener;
    public NotificationTime time;

    public NotificationTimeBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTime(NotificationTime time);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
