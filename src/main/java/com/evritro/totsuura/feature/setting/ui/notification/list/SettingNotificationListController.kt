/*
 * Builds an Epoxy list from NotificationListData in a fixed order: a row leading to the app's
 * notification settings, a spacer, each group's switch rows with its own spacer, then the
 * customize rows and an add row. Every click goes to the supplied Listener. Ids combine a section
 * prefix with the item id, so the same notification can appear in two sections without the ids
 * clashing.
 */
package com.evritro.totsuura.feature.setting.ui.notification.list

import android.content.res.Resources
import app.ui.ext.dpToPx
import app.navigation.SettingCustomNotificationAddModel
import app.navigation.SettingDividerModel
import app.navigation.SettingNavigationModel
import app.navigation.SettingNavigationSwitchModel
import app.ui.models.SpaceModel
import com.airbnb.epoxy.TypedEpoxyController
import com.evritro.totsuura.R
import com.evritro.totsuura.model.notification.Notification
import notificationlist.NotificationListData

class SettingNotificationListController(
  private val resources: Resources,
  private val listener: Listener,
) : TypedEpoxyController<NotificationListData>() {
  /**
   * Switch rows pass the Notification stored on their model; the other two callbacks come from the
   * navigation row and the add row.
   */
  interface Listener {
    fun onNotificationSettingClick()
    fun onNotificationClick(note: Notification)
    fun onSubscribeClick()
  }

  /**
   * Epoxy calls this on each setData, and the order of the add calls is the order on screen.
   */
  override fun buildModels(data: NotificationListData) {
    val navigationModel = SettingNavigationModel()
      .id(PUSH_ID)
      .title(resources.getString(R.string.notice_from_app))
      .listener { _, _, _, _ ->
        listener.onNotificationSettingClick()
      }
    add(navigationModel)

    val spaceModel = SpaceModel()
      .id(PUSH_ID, SPACE_ID)
      .height(dpToPx(20))
    add(spaceModel)

    buildNotifications(GROUP1_ID, data.group1, listener)
    buildNotifications(GROUP2_ID, data.group2, listener)
    buildCustomize(resources, data.customize, listener)
  }

  /**
   * Puts a divider only between rows, never after the last one. For example, three items give
   * switch, divider, switch, divider, switch, then the spacer. An empty list adds only the spacer.
   */
  private fun buildNotifications(id: String, list: List<Notification>, listener: Listener) {
    list.forEachIndexed { i, item ->
      val hideDivider = (list.lastIndex == i)

      val switchModel = SettingNavigationSwitchModel()
        .id(id, item.id)
        .title(item.title)
        .value(item.isEnabled)
        .data(item)
        .listener { model, _, _, _ ->
          listener.onNotificationClick(model.data() as Notification)
        }
      add(switchModel)

      if (!hideDivider) {
        val dividerModel = SettingDividerModel()
          .id("${id}_$DIVIDER_ID", item.id)
        add(dividerModel)
      }
    }
    val spaceModel = SpaceModel()
      .id(id, SPACE_ID)
      .height(dpToPx(20))
    add(spaceModel)
  }

  /**
   * Unlike the group sections, every row here is followed by a divider, including the last, and no
   * spacer is added. The add row is appended even when the list is empty.
   */
  private fun buildCustomize(resources: Resources, data: List<Notification>, listener: Listener) {
    data.forEach {
      item ->
      val switchModel = SettingNavigationSwitchModel()
        .id(CUSTOMIZE_ID, item.id)
        .title(item.title)
        .value(item.isEnabled)
        .data(item)
        .listener { model, _, _, _ ->
          listener.onNotificationClick(model.data() as Notification)
        }
      add(switchModel)

      val dividerModel = SettingDividerModel()
        .id("${CUSTOMIZE_ID}_$DIVIDER_ID", item.id)
      add(dividerModel)
    }

    val addModel = SettingCustomNotificationAddModel()
      .id(ADD_ID)
      .listener { _, _, _, _ ->
        listener.onSubscribeClick()
      }
    add(addModel)
  }

  companion object {
    private const val PUSH_ID = "push"

    private const val GROUP1_ID = "group1_id"
    private const val GROUP2_ID = "group2_id"
    private const val CUSTOMIZE_ID = "customize_id"

    private const val DIVIDER_ID = "divider"

    private const val ADD_ID = "add"
    private const val SPACE_ID = "space"
  }
}
