/*
 * Resolves an inflated layout root to the binding object for one of this module's 34 layouts,
 * keyed by the layout resource id. A static table turns each resource id into a local number from
 * 1 to 34. The single-view getDataBinder switches on that number, checks that the root view's tag
 * names the expected layout, and constructs the matching binding class with the caller's component
 * and view. Layouts the table does not know yield null, and collectDependencies supplies the other
 * mappers that cover them. No instance state is kept; every lookup shares only the static table,
 * which is filled once when the class loads.
 */
package com.evritro.totsuura.feature.setting;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.binding2.AboutBinding;
import app.binding2.ActionRowBinding;
import app.binding2.ClickableRowBinding;
import app.binding2.ContactButtonBinding;
import app.binding2.ContactDetailBinding;
import app.binding2.ContactFormBinding;
import app.binding2.ContentRecyclerBinding;
import app.binding2.DividerRowBinding;
import app.binding2.FrameLabelBinding;
import app.binding2.FrameTextBinding;
import app.binding2.IconItemBinding;
import app.binding2.ImageRowBinding;
import app.binding2.ModelSettingBinding;
import app.binding2.ModelSettingBindingImpl;
import app.binding2.ModelSettingsBinding;
import app.binding2.NavHostSettingBinding;
import app.binding2.NotificationCustomizeBinding;
import app.binding2.NotificationDetailBinding;
import app.binding2.NotificationSettingsBinding;
import app.binding2.NotificationTimeBinding3;
import app.binding2.NotificationTimeRowBinding;
import app.binding2.NoticeItemBinding;
import app.binding2.ProfileBinding;
import app.binding2.ProfileEditBinding;
import app.binding2.RecyclerBindingImpl;
import app.binding2.RecyclerFragmentBinding;
import app.binding2.RepeatSettingsBinding;
import app.binding2.SettingsLinksBinding;
import app.binding2.SubtitleTextBinding;
import app.binding2.SwitchBinding;
import app.binding2.TextRowBindingImpl;
import app.binding2.TitleRowBinding;
import app.binding2.TitledItemBinding;
import app.binding2.ToggleItemBinding;

import com.evritro.totsuura.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the data binding DataBinderMapper so the framework can ask this module for bindings;
 * every override reads only the static table or constants, and all are final except getLayoutId
 * and convertBrIdToString.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent
   * key, so 0 must stay free to mean that the layout is not one of this module's. Each number must
   * be unique and have a matching put below and a case in the switch.
   */
  private static final int LAYOUT_DIALOGNOTIFICATIONDATE = 1;

  private static final int LAYOUT_FRAGMENTPROFILESETTINGDIALOG = 2;

  private static final int LAYOUT_FRAGMENTSETTINGABOUTAPP = 3;

  private static final int LAYOUT_FRAGMENTSETTINGCALENDARCUSTOMIZE = 4;

  private static final int LAYOUT_FRAGMENTSETTINGCALENDARSETTING = 5;

  private static final int LAYOUT_FRAGMENTSETTINGCALENDARWEEK = 6;

  private static final int LAYOUT_FRAGMENTSETTINGCONTACTCOMPLETED = 7;

  private static final int LAYOUT_FRAGMENTSETTINGCONTACTEDIT = 8;

  private static final int LAYOUT_FRAGMENTSETTINGCONTACTSEND = 9;

  private static final int LAYOUT_FRAGMENTSETTINGCONTACTTOP = 10;

  private static final int LAYOUT_FRAGMENTSETTINGNAVIGATION = 11;

  private static final int LAYOUT_FRAGMENTSETTINGNOTICELIST = 12;

  private static final int LAYOUT_FRAGMENTSETTINGNOTIFICATIONCUSTOMIZESETTING = 13;

  private static final int LAYOUT_FRAGMENTSETTINGNOTIFICATIONLIST = 14;

  private static final int LAYOUT_FRAGMENTSETTINGNOTIFICATIONSETTING = 15;

  private static final int LAYOUT_FRAGMENTSETTINGPOLICY = 16;

  private static final int LAYOUT_FRAGMENTSETTINGTOP = 17;

  private static final int LAYOUT_LAYOUTNOTIFICATIONCUSTOMIZEEVENT = 18;

  private static final int LAYOUT_LAYOUTNOTIFICATIONDATE = 19;

  private static final int LAYOUT_LAYOUTNOTIFICATIONDATECHECK = 20;

  /**
   * Numbers 1 to 17 cover the dialog and fragment layouts, 18 to 20 the layout_ files, and 21 to
   * 34 the model_setting_ rows, in the same order as the puts in the static block.
   */
  private static final int LAYOUT_MODELSETTINGCHECK = 21;

  private static final int LAYOUT_MODELSETTINGCUSTOMNOTIFICATIONADD = 22;

  private static final int LAYOUT_MODELSETTINGDESCRIPTION = 23;

  private static final int LAYOUT_MODELSETTINGDIVIDER = 24;

  private static final int LAYOUT_MODELSETTINGEMPTY = 25;

  private static final int LAYOUT_MODELSETTINGHEADER = 26;

  private static final int LAYOUT_MODELSETTINGNAVIGATION = 27;

  private static final int LAYOUT_MODELSETTINGNAVIGATIONBADGE = 28;

  private static final int LAYOUT_MODELSETTINGNAVIGATIONSWITCH = 29;

  private static final int LAYOUT_MODELSETTINGNOTICEITEM = 30;

  private static final int LAYOUT_MODELSETTINGNOTICEUNREADALL = 31;

  private static final int LAYOUT_MODELSETTINGPROFILE = 32;

  private static final int LAYOUT_MODELSETTINGSWITCH = 33;

  private static final int LAYOUT_MODELSETTINGVALUE = 34;

  /**
   * The initial capacity of 34 matches the 34 entries put below; SparseIntArray grows if more are
   * added, so the number only avoids resizing. Keys are R.layout ids and values are the local
   * numbers above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // The table is filled in the static initializer, which runs before any getDataBinder call can
    // read it, so no caller sees a partial table. A duplicate layout key would overwrite the
    // earlier value and leave one local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_date, LAYOUT_DIALOGNOTIFICATIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setting_dialog, LAYOUT_FRAGMENTPROFILESETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_about_app, LAYOUT_FRAGMENTSETTINGABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_calendar_customize, LAYOUT_FRAGMENTSETTINGCALENDARCUSTOMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_calendar_setting, LAYOUT_FRAGMENTSETTINGCALENDARSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_calendar_week, LAYOUT_FRAGMENTSETTINGCALENDARWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_contact_completed, LAYOUT_FRAGMENTSETTINGCONTACTCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_contact_edit, LAYOUT_FRAGMENTSETTINGCONTACTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_contact_send, LAYOUT_FRAGMENTSETTINGCONTACTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_contact_top, LAYOUT_FRAGMENTSETTINGCONTACTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_navigation, LAYOUT_FRAGMENTSETTINGNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_notice_list, LAYOUT_FRAGMENTSETTINGNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_notification_customize_setting, LAYOUT_FRAGMENTSETTINGNOTIFICATIONCUSTOMIZESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_notification_list, LAYOUT_FRAGMENTSETTINGNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_notification_setting, LAYOUT_FRAGMENTSETTINGNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_policy, LAYOUT_FRAGMENTSETTINGPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_top, LAYOUT_FRAGMENTSETTINGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_customize_event, LAYOUT_LAYOUTNOTIFICATIONCUSTOMIZEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_date, LAYOUT_LAYOUTNOTIFICATIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_date_check, LAYOUT_LAYOUTNOTIFICATIONDATECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_check, LAYOUT_MODELSETTINGCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_custom_notification_add, LAYOUT_MODELSETTINGCUSTOMNOTIFICATIONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_description, LAYOUT_MODELSETTINGDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_divider, LAYOUT_MODELSETTINGDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_empty, LAYOUT_MODELSETTINGEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_header, LAYOUT_MODELSETTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_navigation, LAYOUT_MODELSETTINGNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_navigation_badge, LAYOUT_MODELSETTINGNAVIGATIONBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_navigation_switch, LAYOUT_MODELSETTINGNAVIGATIONSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_notice_item, LAYOUT_MODELSETTINGNOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_notice_unread_all, LAYOUT_MODELSETTINGNOTICEUNREADALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_profile, LAYOUT_MODELSETTINGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_switch, LAYOUT_MODELSETTINGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_setting_value, LAYOUT_MODELSETTINGVALUE);
  }

  /**
   * Gets the binding in three steps: map the resource id to a local number, demand a tag on the
   * root view, then accept only the exact tag string for that layout. For example, layoutId
   * R.layout.model_setting_switch gives 33, and a view tagged "layout/model_setting_switch_0"
   * yields a new SwitchBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layoutId from another module, or any unknown id, reads as 0 here and skips straight to the
    // null return, which leaves the request to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be in the table, so this method never
      // requires a tag on views whose layout id it does not know.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails hard with RuntimeException rather than returning null, because the
        // layout id says this mapper owns the view, yet the view cannot be checked against it.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls through to the
      // next case. The switch has no default, so a number in the table without a case would reach
      // the null return after the tag check.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGNOTIFICATIONDATE: {
          // Calling equals on the literal means a tag that is not a String simply fails the match
          // instead of causing a cast error. A tag for a different layout or with a different
          // suffix, such as "layout/dialog_notification_date_1", lands in the throw below.
          if("layout/dialog_notification_date_0".equals(tag)) {
            // The binding maps its views, clears the layout tags and links its includes itself.
            return new NotificationSettingsBinding(bindingComponent, view);
          }
          // The message carries the received tag so a mismatched or reused view can be traced;
          // this exception means the root view does not carry the tag of the layout the caller
          // named.
          throw new IllegalArgumentException("The tag for dialog_notification_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESETTINGDIALOG: {
          if("layout/fragment_profile_setting_dialog_0".equals(tag)) {
            return new ProfileEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGABOUTAPP: {
          if("layout/fragment_setting_about_app_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCALENDARCUSTOMIZE: {
          if("layout/fragment_setting_calendar_customize_0".equals(tag)) {
            // The class built for each layout cannot be derived from the layout name. This pairing
            // of fragment_setting_calendar_customize with ModelSettingBindingImpl, like every
            // other case, must be kept in step with what the layout declares.
            return new ModelSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_calendar_customize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCALENDARSETTING: {
          if("layout/fragment_setting_calendar_setting_0".equals(tag)) {
            // The binding maps its views, clears the layout tags and links its includes itself.
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_calendar_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCALENDARWEEK: {
          if("layout/fragment_setting_calendar_week_0".equals(tag)) {
            return new RepeatSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_calendar_week is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCONTACTCOMPLETED: {
          if("layout/fragment_setting_contact_completed_0".equals(tag)) {
            return new ContactButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_contact_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCONTACTEDIT: {
          if("layout/fragment_setting_contact_edit_0".equals(tag)) {
            return new ContactFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_contact_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCONTACTSEND: {
          if("layout/fragment_setting_contact_send_0".equals(tag)) {
            return new ContactDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_contact_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCONTACTTOP: {
          if("layout/fragment_setting_contact_top_0".equals(tag)) {
            // fragment_setting_contact_top builds ModelSettingsBinding, a different class from the
            // ModelSettingBinding and ModelSettingBindingImpl built by other cases, so a change to
            // one of them does not carry over to the others.
            return new ModelSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_contact_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNAVIGATION: {
          if("layout/fragment_setting_navigation_0".equals(tag)) {
            return new NavHostSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNOTICELIST: {
          if("layout/fragment_setting_notice_list_0".equals(tag)) {
            // The binding maps its views, clears the layout tags and links its includes itself.
            return new RecyclerFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNOTIFICATIONCUSTOMIZESETTING: {
          if("layout/fragment_setting_notification_customize_setting_0".equals(tag)) {
            return new NotificationCustomizeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_notification_customize_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNOTIFICATIONLIST: {
          if("layout/fragment_setting_notification_list_0".equals(tag)) {
            // The binding maps its views, clears the layout tags and links its includes itself.
            return new ContentRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNOTIFICATIONSETTING: {
          if("layout/fragment_setting_notification_setting_0".equals(tag)) {
            return new NotificationDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPOLICY: {
          if("layout/fragment_setting_policy_0".equals(tag)) {
            return new SettingsLinksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGTOP: {
          if("layout/fragment_setting_top_0".equals(tag)) {
            // fragment_setting_top builds ModelSettingBinding, while
            // fragment_setting_calendar_customize builds ModelSettingBindingImpl; these two cases
            // construct different classes.
            return new ModelSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONCUSTOMIZEEVENT: {
          if("layout/layout_notification_customize_event_0".equals(tag)) {
            return new TextRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_customize_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONDATE: {
          if("layout/layout_notification_date_0".equals(tag)) {
            return new NotificationTimeRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONDATECHECK: {
          if("layout/layout_notification_date_check_0".equals(tag)) {
            // NotificationTimeBinding3 is paired with layout_notification_date_check, separately
            // from NotificationTimeRowBinding, which the layout_notification_date case two cases
            // above builds.
            return new NotificationTimeBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_date_check is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGCHECK: {
          if("layout/model_setting_check_0".equals(tag)) {
            return new ImageRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_check is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGCUSTOMNOTIFICATIONADD: {
          if("layout/model_setting_custom_notification_add_0".equals(tag)) {
            return new ClickableRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_custom_notification_add is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGDESCRIPTION: {
          if("layout/model_setting_description_0".equals(tag)) {
            return new FrameTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_description is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGDIVIDER: {
          if("layout/model_setting_divider_0".equals(tag)) {
            // The binding maps its views, clears the layout tags and links its includes itself.
            return new DividerRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGEMPTY: {
          if("layout/model_setting_empty_0".equals(tag)) {
            return new TitleRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGHEADER: {
          if("layout/model_setting_header_0".equals(tag)) {
            return new SubtitleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGNAVIGATION: {
          if("layout/model_setting_navigation_0".equals(tag)) {
            return new TitledItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGNAVIGATIONBADGE: {
          if("layout/model_setting_navigation_badge_0".equals(tag)) {
            return new IconItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_navigation_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGNAVIGATIONSWITCH: {
          if("layout/model_setting_navigation_switch_0".equals(tag)) {
            return new ToggleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_navigation_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGNOTICEITEM: {
          if("layout/model_setting_notice_item_0".equals(tag)) {
            return new NoticeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_notice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGNOTICEUNREADALL: {
          if("layout/model_setting_notice_unread_all_0".equals(tag)) {
            return new FrameLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_notice_unread_all is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGPROFILE: {
          if("layout/model_setting_profile_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSETTINGSWITCH: {
          if("layout/model_setting_switch_0".equals(tag)) {
            return new SwitchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_switch is invalid. Received: " + tag);
        }
        // This is the last case. A new layout needs its constant, its put and a case like this
        // one. With the put but no case, the method checks the tag and then returns null. With no
        // put, the layout id reads as 0 and is ignored.
        case  LAYOUT_MODELSETTINGVALUE: {
          if("layout/model_setting_value_0".equals(tag)) {
            return new ActionRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_setting_value is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the table, so the local number is 0; a caller
    // that combines several mappers can then ask the next one.
    return null;
  }

  /**
   * Handles a layout inflated as several root views. It returns null for an empty array and throws
   * if the first view of a known layout has no tag. Otherwise it returns null for every layout id,
   * because it has no cases that build a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array gives null instead of
    // ArrayIndexOutOfBoundsException. A null array is not checked and throws NullPointerException
    // at views.length.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; the other views in the array are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Lists the mappers that cover layouts outside this module: two library mappers referenced by
   * class, and two of the app's modules named by package through MergedDataBinderMapper. A new
   * list and new mapper objects are built on every call, with capacity 4 for the four entries.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    // The double-brace form is an anonymous subclass whose instance initializer calls addMapper
    // with the package string, so that module is named only as text here and none of its classes
    // is referenced at compile time.
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.core.ui"); }});
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.core.webview"); }});
    return result;
  }

  /**
   * Returns 0 for every tag, so a tag-based lookup never resolves a layout through this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Looked up by DataBindingUtil.bind(View) only, which the app does not call.
    return 0;
  }

  /**
   * Returns null for every id, so this mapper supplies no name for any binding-resource id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
