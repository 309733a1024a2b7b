/*
 * Binds a scrolling settings screen with four navigation rows separated by three dividers, all
 * pulled in as included layouts whose bindings become child bindings. Each row gets a ClickHandler
 * carrying a source id from 1 to 4 that calls back into onClick. onClick reads the current item at
 * click time and either launches a navigation coroutine or opens a web view. invalidateAll and
 * setLifecycleOwner fan out to all seven children. executeBindings sets row titles and listeners
 * only on a full rebind, then runs each child's pending bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import com.evritro.totsuura.R;

import app.callback.ClickHandler;
import app.config.ApiConfig;
import app.setting.NavigateToContactUs;
import app.setting.SettingNavigationViewModel;
import feature.setting.contact.NavigateToOfficialSiteRoutine;
import feature.setting.contact.NavigateToReviewRoutine;
import feature.setting.contact.SettingContactTopViewModel;
import app.webview.WebViewArgs;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ModelSettingsBinding extends ItemBinding implements ClickHandler.ClickHandlerListener {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Bit 1 marks a new item and bit 2 a full rebind; -1 lasts only until invalidateAll in the
   * constructor sets 2.
   */
  public long dirtyFlags = -1;
  public final ItemTextBinding programRow;
  public final DividerBinding programDivider;
  public final ItemTextBinding appContactRow;
  public final DividerBinding appContactDivider;
  public final ItemTextBinding reviewRow;
  public final DividerBinding reviewDivider;
  public final ItemTextBinding qaRow;
  /**
   * Source ids are program 1, appContact 2, review 3 and qa 4, matching the cases in onClick.
   */
  public final ClickHandler qaListener;
  public final ClickHandler appContactListener;
  public final ClickHandler reviewListener;
  public final ClickHandler programListener;

  static {
    // Nine slots: 0 is the NestedScrollView root, 1 the LinearLayout, and 2 to 8 the seven
    // includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Rows and dividers included into the LinearLayout at binding index 1
    String[] itemLayout = new String[] {
      "model_setting_navigation",
      "model_setting_divider",
      "model_setting_navigation",
      "model_setting_divider",
      "model_setting_navigation",
      "model_setting_divider",
      "model_setting_navigation"};
    // The three arrays line up by position. For example, the third entry puts a
    // model_setting_navigation include in slot 4, which becomes appContactRow.
    sIncludes.setIncludes(1, itemLayout,
        new int[] {2, 3, 4, 5, 6, 7, 8},
        new int[] {R.layout.model_setting_navigation,
            R.layout.model_setting_divider,
            R.layout.model_setting_navigation,
            R.layout.model_setting_divider,
            R.layout.model_setting_navigation,
            R.layout.model_setting_divider,
            R.layout.model_setting_navigation});
  }

  public ModelSettingsBinding(DataBindingComponent bindingComponent,
      View root) {
    super(bindingComponent, root, 0);
    // Passing sIncludes makes mapBindings store each include's binding in its slot, so slots 2 to
    // 8 hold ItemTextBinding and DividerBinding objects in the order the casts below expect.
    final Object[] b = mapBindings(bindingComponent, root, 9, sIncludes, null);
    ((NestedScrollView) b[0]).setTag(null);
    ((LinearLayout) b[1]).setTag(null);
    // Each included binding is linked back to this containing binding
    this.programRow = (ItemTextBinding) b[2];
    setContainedBinding(this.programRow);
    this.programDivider = (DividerBinding) b[3];
    setContainedBinding(this.programDivider);
    this.appContactRow = (ItemTextBinding) b[4];
    setContainedBinding(this.appContactRow);
    this.appContactDivider = (DividerBinding) b[5];
    setContainedBinding(this.appContactDivider);
    this.reviewRow = (ItemTextBinding) b[6];
    setContainedBinding(this.reviewRow);
    this.reviewDivider = (DividerBinding) b[7];
    setContainedBinding(this.reviewDivider);
    this.qaRow = (ItemTextBinding) b[8];
    setContainedBinding(this.qaRow);
    setRootTag(root);
    this.qaListener = new ClickHandler(this, 4);
    this.appContactListener = new ClickHandler(this, 2);
    this.reviewListener = new ClickHandler(this, 3);
    this.programListener = new ClickHandler(this, 1);
    // Comes last because invalidateAll touches every child field, and the rebind it requests hands
    // out the listeners created above.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Child bindings count too; the first one with pending work ends the scan.
    if (programRow.hasPendingBindings()) {
      return true;
    }
    if (programDivider.hasPendingBindings()) {
      return true;
    }
    if (appContactRow.hasPendingBindings()) {
      return true;
    }
    if (appContactDivider.hasPendingBindings()) {
      return true;
    }
    if (reviewRow.hasPendingBindings()) {
      return true;
    }
    if (reviewDivider.hasPendingBindings()) {
      return true;
    }
    if (qaRow.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only bit 2 is set, since executeBindings tests nothing else.
      dirtyFlags = 2L;
    }
    programRow.invalidateAll();
    programDivider.invalidateAll();
    appContactRow.invalidateAll();
    appContactDivider.invalidateAll();
    reviewRow.invalidateAll();
    reviewDivider.invalidateAll();
    qaRow.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each included binding is given the same lifecycle owner as this one.
    programRow.setLifecycleOwner(lifecycleOwner);
    programDivider.setLifecycleOwner(lifecycleOwner);
    appContactRow.setLifecycleOwner(lifecycleOwner);
    appContactDivider.setLifecycleOwner(lifecycleOwner);
    reviewRow.setLifecycleOwner(lifecycleOwner);
    reviewDivider.setLifecycleOwner(lifecycleOwner);
    qaRow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (34 == variableId) {
      setItem((SettingContactTopViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(SettingContactTopViewModel item) {
    this.item = item;
    synchronized(this) {
      // executeBindings never tests bit 1, so a new item changes no views; the item is only read
      // when a row is clicked.
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        final SettingContactTopViewModel item = this.item;
        if (item != null) {
          // Runs in the item's viewModelScope, so the routine is cancelled along with that view
          // model; the lambda forwards the coroutine continuation to the suspending run.
          BuildersKt.launch(ViewModelKt.getViewModelScope(item), EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT, (scope, continuation) -> new NavigateToOfficialSiteRoutine(item).run(continuation));
        }
        break;
      }
      case 2: {
        final SettingContactTopViewModel item = this.item;
        if (item != null) {
          // The contact flow needs the item's navigator and runs in the navigator's own scope; a
          // null navigator skips the click.
          final SettingNavigationViewModel navigationViewModel = item.getNavigator();
          if (navigationViewModel != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(navigationViewModel), EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT, (scope, continuation) -> new NavigateToContactUs(navigationViewModel).navigate(continuation));
          }
        }
        break;
      }
      case 3: {
        final SettingContactTopViewModel item = this.item;
        if (item != null) {
          BuildersKt.launch(ViewModelKt.getViewModelScope(item), EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT, (scope, continuation) -> new NavigateToReviewRoutine(item).run(continuation));
        }
        break;
      }
      case 4: {
        final SettingContactTopViewModel item = this.item;
        if (item != null) {
          // Builds the page address by appending a string resource, read through
          // ApiConfig.INSTANCE.getApiService(), to a fixed prefix. This case navigates
          // synchronously, with no coroutine.
          final String url = "https://static.app.example/pages/"
              .concat(ApiConfig.INSTANCE.getApiService().getString(R.string.url_qa));
          Intrinsics.checkNotNullExpressionValue(url, "url");
          final SettingNavigationViewModel navigationViewModel = item.getNavigator();
          if (navigationViewModel != null) {
            navigationViewModel.navigateToWebView(new WebViewArgs(url, null));
          }
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;

    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    // Bit 2 comes only from invalidateAll, so titles and listeners are set once per full
    // invalidation; titles are read from the root view's resources.
    if ((dirtyFlagsLocal & 0x2L) != 0) {
      this.programRow.setClickListener(this.programListener);
      this.programRow.setTitle(getRoot().getResources().getString(R.string.program_contact));

      this.appContactRow.setClickListener(this.appContactListener);
      this.appContactRow.setTitle(getRoot().getResources().getString(R.string.app_contact));

      this.reviewRow.setClickListener(this.reviewListener);
      this.reviewRow.setTitle(getRoot().getResources().getString(R.string.require_app_review));

      this.qaRow.setClickListener(this.qaListener);
      this.qaRow.setTitle(getRoot().getResources().getString(R.string.qa));
    }
    // Children run after their titles and listeners are set above, so those values reach the views
    // in this same pass.
    executeBindingsOn(this.programRow);
    executeBindingsOn(this.programDivider);
    executeBindingsOn(this.appContactRow);
    executeBindingsOn(this.appContactDivider);
    executeBindingsOn(this.reviewRow);
    executeBindingsOn(this.reviewDivider);
    executeBindingsOn(this.qaRow);
  }
}
