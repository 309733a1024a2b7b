/*
 * Holds the checked flag, time and click listener for a notification time row;
 * NotificationTimeBinding3 implements the setters, and each one stores its value and schedules a
 * rebind.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.notification.NotificationTime;

public abstract class NotificationTimeBindingBase extends ViewDataBinding {
    public Boolean checked;

    public NotificationTime time;

    public View.OnClickListener clickListener;

    public abstract void setTime(NotificationTime notificationTime);

    public abstract void setChecked(Boolean checked);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public NotificationTimeBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
