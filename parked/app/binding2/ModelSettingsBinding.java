package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

import app.config.ApiConfig;
import app.setting.NavigateToContactUs;
import app.setting.SettingNavigationViewModel;
import app.util.CoroutineBuildersKt;
import callback.ClickListener;
import feature.setting.contact.NavigateToOfficialSiteRoutine;
import feature.setting.contact.NavigateToReviewRoutine;
import feature.setting.contact.SettingContactTopViewModel;
import intrinsics.KotlinIntrinsics;
import navigation.WebPageCommand;

/**
 * Settings list of four navigation rows separated by three dividers, each row dispatching its
 * click to onClick by source id.
 */
public final class ModelSettingsBinding extends ItemBinding implements ClickListener.ClickCallback {

  public static final ViewDataBinding.c_2 sIncludes;
  public long dirtyFlags = -1;
  public final ItemTextBinding programRow;
  public final DividerBinding programDivider;
  public final ItemTextBinding appContactRow;
  public final DividerBinding appContactDivider;
  public final ItemTextBinding reviewRow;
  public final DividerBinding reviewDivider;
  public final ItemTextBinding qaRow;
  public final ClickListener qaListener;
  public final ClickListener appContactListener;
  public final ClickListener reviewListener;
  public final ClickListener programListener;

  static {
    // Nine binding slots: 0 is the scroll view, 1 the LinearLayout, and 2 to 8 the included rows
    // and dividers.
    sIncludes = new ViewDataBinding.c_2(9);
    // Rows and dividers included into the LinearLayout at binding index 1
    String[] itemLayout = new String[] {
      "model_setting_navigation",
      "model_setting_divider",
      "model_setting_navigation",
      "model_setting_divider",
      "model_setting_navigation",
      "model_setting_divider",
      "model_setting_navigation"};
    sIncludes.a(1,
        new int[] {2, 3, 4, 5, 6, 7, 8},
        new int[] {R.layout.model_setting_navigation,
            R.layout.model_setting_divider,
            R.layout.model_setting_navigation,
            R.layout.model_setting_divider,
            R.layout.model_setting_navigation,
            R.layout.model_setting_divider,
            R.layout.model_setting_navigation},
        itemLayout);
  }

  public ModelSettingsBinding(androidx.databinding.c_2 bindingComponent,
      View root) {
    super(bindingComponent, root, 0);
    final Object[] b = ViewDataBinding.H(bindingComponent, root, 9, sIncludes, null);
    ((NestedScrollView) b[0]).setTag(null);
    ((LinearLayout) b[1]).setTag(null);
    // Each included binding is linked back to this containing binding
    this.programRow = (ItemTextBinding) b[2];
    if (this.programRow != null) {
      // Linking the child back lets its changes be driven through this binding.
      this.programRow.w = this;
    }
    this.programDivider = (DividerBinding) b[3];
    if (this.programDivider != null) {
      this.programDivider.w = this;
    }
    this.appContactRow = (ItemTextBinding) b[4];
    if (this.appContactRow != null) {
      this.appContactRow.w = this;
    }
    this.appContactDivider = (DividerBinding) b[5];
    if (this.appContactDivider != null) {
      this.appContactDivider.w = this;
    }
    this.reviewRow = (ItemTextBinding) b[6];
    if (this.reviewRow != null) {
      this.reviewRow.w = this;
    }
    this.reviewDivider = (DividerBinding) b[7];
    if (this.reviewDivider != null) {
      this.reviewDivider.w = this;
    }
    this.qaRow = (ItemTextBinding) b[8];
    if (this.qaRow != null) {
      this.qaRow.w = this;
    }
    N(root);
    // Source ids: 1 is program, 2 is app contact, 3 is review and 4 is Q&A; they must match the
    // cases in onClick.
    this.qaListener = new ClickListener(this, 4);
    this.appContactListener = new ClickListener(this, 2);
    this.reviewListener = new ClickListener(this, 3);
    this.programListener = new ClickListener(this, 1);
    F();
  }

  @Override
  public final boolean D() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending changes in any included child count as pending for this binding.
    if (programRow.D()) {
      return true;
    }
    if (programDivider.D()) {
      return true;
    }
    if (appContactRow.D()) {
      return true;
    }
    if (appContactDivider.D()) {
      return true;
    }
    if (reviewRow.D()) {
      return true;
    }
    if (reviewDivider.D()) {
      return true;
    }
    if (qaRow.D()) {
      return true;
    }
    return false;
  }

  @Override
  public final void F() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    // A full rebind is pushed down to every included binding before scheduling this one.
    programRow.F();
    programDivider.F();
    appContactRow.F();
    appContactDivider.F();
    reviewRow.F();
    reviewDivider.F();
    qaRow.F();
    K();
  }

  @Override
  public final boolean I(int localFieldId, int variantId, Object obj) {
    return false;
  }

  @Override
  public final void M(androidx.lifecycle.p_2 lifecycleOwner) {
    super.M(lifecycleOwner);
    programRow.M(lifecycleOwner);
    programDivider.M(lifecycleOwner);
    appContactRow.M(lifecycleOwner);
    appContactDivider.M(lifecycleOwner);
    reviewRow.M(lifecycleOwner);
    reviewDivider.M(lifecycleOwner);
    qaRow.M(lifecycleOwner);
  }

  @Override
  public final boolean O(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 34 is accepted and is routed through setItem so the flags and notification
    // are applied.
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
      dirtyFlags |= 1;
    }
    // Notifies observers of variable 34 before scheduling the rebind.
    p(34);
    K();
  }

  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        final SettingContactTopViewModel item = this.item;
        // A click that arrives before an item is set does nothing.
        if (item != null) {
          CoroutineBuildersKt.launch(com.google.android.gms.internal.measurement.b1_2.o(item), null, null,
              new NavigateToOfficialSiteRoutine(item, null), 3);
        }
        break;
      }
      case 2: {
        final SettingContactTopViewModel item = this.item;
        if (item != null) {
          // Contact-us only runs when the item also has a navigation view model.
          final SettingNavigationViewModel navigationViewModel = item.navigationViewModel;
          if (navigationViewModel != null) {
            CoroutineBuildersKt.launch(com.google.android.gms.internal.measurement.b1_2.o(navigationViewModel),
                null, null, new NavigateToContactUs(navigationViewModel, null), 3);
          }
        }
        break;
      }
      case 3: {
        final SettingContactTopViewModel item = this.item;
        if (item != null) {
          CoroutineBuildersKt.launch(com.google.android.gms.internal.measurement.b1_2.o(item), null, null,
              new NavigateToReviewRoutine(item, null), 3);
        }
        break;
      }
      case 4: {
        final SettingContactTopViewModel item = this.item;
        if (item != null) {
          // The Q&A page address is the fixed prefix followed by the configured path for url_qa.
          final String url = "https://static.app.example/pages/"
              .concat(ApiConfig.getApiService().getUrl(R.string.url_qa));
          KotlinIntrinsics.checkNotNullValue("url", url);
          final SettingNavigationViewModel navigationViewModel = item.navigationViewModel;
          if (navigationViewModel != null) {
            navigationViewModel.navigate(WebPageCommand.Factory.create(item.origin, url));
          }
        }
        break;
      }
    }
  }

  @Override
  public final void z() {
    long dirtyFlagsLocal = 0;

    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    // Listeners and row labels are fixed, so they are only set on a full rebind (bit 2), never on
    // item changes.
    if ((dirtyFlagsLocal & 0x2L) != 0) {
      this.programRow.setClickListener(this.programListener);
      androidx.databinding.h_2.n(q, R.string.program_contact,
          this.programRow);

      this.appContactRow.setClickListener(this.appContactListener);
      androidx.databinding.h_2.n(q, R.string.app_contact,
          this.appContactRow);

      this.reviewRow.setClickListener(this.reviewListener);
      androidx.databinding.h_2.n(q, R.string.require_app_review,
          this.reviewRow);

      this.qaRow.setClickListener(this.qaListener);
      androidx.databinding.h_2.n(q, R.string.qa,
          this.qaRow);
    }
    // Included bindings are always executed so that their own pending changes are applied.
    this.programRow.A();
    this.programDivider.A();
    this.appContactRow.A();
    this.appContactDivider.A();
    this.reviewRow.A();
    this.reviewDivider.A();
    this.qaRow.A();
  }
}
