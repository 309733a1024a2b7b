/*
 * Binds a row showing a title and an on/off state label. Its inputs are the title, an
 * isAuthenticated Boolean that picks the on or off string, and a click listener for the whole row.
 * Each setter records a dirty bit and requests a rebind, and executeBindings updates only the
 * views whose bits are set.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

import app.ui.ext.ViewExtKt;

public final class ToggleItemBinding extends ItemBaseBinding {
  /**
   * Bits: 0x1 title, 0x2 isAuthenticated, 0x4 click listener, 0x10 full rebind. The field starts
   * at -1 until the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final TextView stateText;

  public ToggleItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ToggleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.stateText = (TextView) bindings[2];
    this.stateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work until executeBindings clears every bit.
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is in all three masks tested by executeBindings, so this alone redraws the title, the
      // state label and the listener.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object obj, int sub) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Ids 32, 33 and 19 update the title, state and listener. Id 8 only stores value, with no
    // dirty bit or rebind, and any other id returns false.
    if (32 == variableId) {
      this.title = (String) value;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(32);
      requestRebind();
    } else if (33 == variableId) {
      setIsAuthenticated((Boolean) value);
    } else if (19 == variableId) {
      setClickListener((View.OnClickListener) value);
    } else {
      if (8 != variableId) {
        return false;
      }
      this.value = value;
    }
    return true;
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  public void setIsAuthenticated(Boolean isAuthenticated) {
    this.enabled = isAuthenticated;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String title = this.title;
    Boolean isAuthenticated = enabled;
    View.OnClickListener clickListener = this.clickListener;
    long stateFlags = dirtyFlags & 0x12L;
    String stateString;
    if (stateFlags != 0L) {
      // safeUnbox reads a null Boolean as false, so an unset state shows the off string. For
      // example, setIsAuthenticated(null) sets bit 0x2 and the label becomes the off text.
      boolean enabled = ViewDataBinding.safeUnbox(isAuthenticated);
      if (stateFlags != 0L) {
        dirtyFlags |= enabled ? 64L : 32L;
      }
      Resources resources;
      int stringId;
      if (enabled) {
        resources = stateText.getResources();
        stringId = R.string.on;
      } else {
        resources = stateText.getResources();
        stringId = R.string.off;
      }
      stateString = resources.getString(stringId);
    } else {
      stateString = null;
    }
    if ((0x14L & dirtyFlags) != 0L) {
      // The listener, which may be null, is rebound when it changes or on a full rebind.
      ViewExtKt.setDebouncedClickListener(this.rootLayout, clickListener);
    }
    if ((0x11L & dirtyFlags) != 0L) {
      // The title is written as given, including null, when bit 0x1 or 0x10 is set.
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x12L) != 0L) {
      TextViewBindingAdapter.setText(this.stateText, stateString);
    }
  }
}
