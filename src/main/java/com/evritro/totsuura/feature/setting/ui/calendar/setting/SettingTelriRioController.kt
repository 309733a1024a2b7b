/*
 * Turns a Resource of calendar setting view data into the Epoxy rows of the calendar setting list,
 * and adds no rows while the resource carries no value. Rows go in a fixed order: the default
 * calendar's switch if there is one, a description, the user calendars, a space when that list is
 * not empty, the holiday calendars, then a space and a delete row only when a default calendar
 * exists. buildSettingSwitch adds one switch per calendar, with a divider after each switch except
 * the last of its group, and sends taps to the Listener.
 */
package com.evritro.totsuura.feature.setting.ui.calendar.setting

import android.content.res.Resources
import telririo.SettingTelriRioViewData as TelriRioViewData
import com.airbnb.epoxy.TypedEpoxyController
import com.evritro.totsuura.R
import com.evritro.totsuura.model.calendar.ScheduleCalendar
import com.evritro.totsuura.model.common.Resource
import app.ui.models.SpaceModel as SpaceModel_
import app.ui.ext.dpToPx
import app.navigation.SettingDescriptionModel as SettingDescriptionModel_
import app.navigation.SettingDividerModel as SettingDividerModel_
import app.navigation.SettingNavigationModel as SettingNavigationModel_
import app.navigation.SettingSwitchModel as SettingSwitchModel_

/**
 * カレンダー設定画面のEpoxyControllerです。
 */
class SettingTelriRioController(
    private val resources: Resources,
    private val listener: Listener
) : TypedEpoxyController<Resource<TelriRioViewData>>() {

    companion object {
        private const val DESCRIPTION_ID = "description"

        private const val SPACE_1_ID = "space_1"

        private const val SPACE_2_ID = "space_2"

        private const val DIVIDER_ID = "divider"

        private const val DELETE_CALENDAR_ID = "delete_calendar"
    }

    override fun buildModels(resource: Resource<TelriRioViewData>) {
        // Copied into locals so the click lambdas below capture these values and not the
        // controller.
        val listener = this.listener
        val resources = this.resources
        val viewData = resource.value ?: return
        val defaultCalendar = viewData.defaultCalendar
        defaultCalendar
            ?.let { buildSettingSwitch(calendar = it, isLast = true ,listener) }
        SettingDescriptionModel_()
            .id(DESCRIPTION_ID)
            .text(resources.getString(R.string.calendar_setting_description))
            .addTo(this)
        viewData.calendars
            .forEachIndexed { index, calendar ->
                buildSettingSwitch(
                    calendar = calendar,
                    isLast = index == viewData.calendars.lastIndex,
                    listener = listener
                )
            }
        if (viewData.calendars.isNotEmpty()) {
            SpaceModel_()
                .id(SPACE_1_ID)
                .height(dpToPx(20))
                .addTo(this)
        }
        viewData.holidayCalendars
            .forEachIndexed { index, calendar ->
                buildSettingSwitch(
                    calendar = calendar,
                    isLast = index == viewData.holidayCalendars.lastIndex,
                    listener = listener
                )
            }
        defaultCalendar?.let {
            SpaceModel_()
                .id(SPACE_2_ID)
                .height(dpToPx(20))
                .addTo(this)
            SettingNavigationModel_()
                .id(DELETE_CALENDAR_ID)
                .title(resources.getString(R.string.delete_default_calendar))
                .listener { _, _, _, _ -> listener.onDeleteClicked() }
                .addTo(this)
        }
    }

    private fun buildSettingSwitch(
        calendar: ScheduleCalendar,
        isLast: Boolean,
        listener: Listener
    ) {
        SettingSwitchModel_()
            .id(calendar.id)
            .title(calendar.name)
            .checked(calendar.visible)
            .listener { model, _, _, _ -> listener.onVisibilityChanged(calendar, !model.checked) }
            .changeListener { _, _, _, isChecked, _ -> listener.onVisibilityChanged(calendar, isChecked) }
            .addTo(this)
        if (isLast.not()) {
            SettingDividerModel_()
                .id(calendar.id.toString())
                .addTo(this)
        }
    }

    interface Listener {

        fun onDeleteClicked()

        /**
         * visible is the requested new visibility, as computed by the switch listeners.
         */
        fun onVisibilityChanged(calendar: ScheduleCalendar, visible: Boolean)

    }
}
