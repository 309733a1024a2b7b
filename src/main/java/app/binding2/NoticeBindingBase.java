/*
 * Abstract data-binding base holding a Notice and a click listener for subclasses to bind;
 * construction is only forwarded to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.notice.Notice;

public abstract class NoticeBindingBase extends ViewDataBinding {
  public Notice notice;
  public View.OnClickListener clickListener;

  public NoticeBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
