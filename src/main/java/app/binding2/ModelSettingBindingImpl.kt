/*
 * Binds a settings screen, a scroll view holding ten included rows (two navigation rows, four
 * switch rows and four dividers), to a SettingCalendarCustomizeViewModel. Two StateFlows from the
 * view model, weekdayLabel and eventSettings, are observed under local field ids 0 and 1. Their
 * emissions set dirty bits through onFieldChange, and executeBindings reads and clears those bits
 * to decide which rows to refresh. User input comes back as numbered callbacks: onClick either
 * navigates or flips one flag of the current LocalEventSetting, and onCheckedChanged writes a
 * switch's new state; both save a copied setting through the view model's permissionSource. Inside
 * this class the dirty flags are read and written only under synchronized(this).
 */
package app.binding2

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.viewModelScope
import app.callback.CheckedChangeListener
import app.callback.ClickHandler
import app.setting.NavigateToCalendarWeek
import app.setting.SettingNavigationViewModel
import com.evritro.totsuura.model.res.ResStringResource
import kotlinx.coroutines.flow.StateFlow
import customize.SettingCalendarCustomizeViewModel
import com.evritro.totsuura.R
import com.evritro.totsuura.model.calendar.LocalEventSetting
import kotlinx.coroutines.launch

/**
 * Implements both listener interfaces so every row's click and checked events are routed back into
 * this binding, which tells the rows apart only by the integer id each listener was built with.
 */
class ModelSettingBindingImpl(
    component: DataBindingComponent?,
    root: View
) : AbstractSettingBinding(component, root, 2), ClickHandler.ClickHandlerListener,
    CheckedChangeListener.CheckedChangeHandler {
    // Bit 1: weekday label, bit 2: event settings, bit 4: view model, bit 8: static bindings.
    var mDirtyFlags: Long = -0x1

    /**
     * Each listener is built in init with a fixed id and forwards its event to onClick or
     * onCheckedChanged of this binding, which switches on that id.
     */
    val mCheckedListener0: CheckedChangeListener
    val mClickListener1: ClickHandler
    val mClickListener2: ClickHandler
    val mClickListener4: ClickHandler
    val mCheckedListener1: CheckedChangeListener
    val mCheckedListener2: CheckedChangeListener
    val mCheckedListener3: CheckedChangeListener
    val mClickListener6: ClickHandler
    val mClickListener8: ClickHandler
    val mClickListener9: ClickHandler
    /**
     * Included row bindings, filled from mapBindings indices 2 to 11 in init. The text and switch
     * rows get listeners and titles in executeBindings; the dividers only have their own bindings
     * run.
     */
    val telriRio: ItemTextBinding
    val divider1: DividerBinding
    val divider2: DividerBinding
    val divider3: DividerBinding
    val divider4: DividerBinding
    val luckyDaySwitch: SwitchBindingBase
    val moonPhasesSwitch: SwitchBindingBase
    val sixLabelSwitch: SwitchBindingBase
    val startDayOfWeek: ItemTextBinding
    val twentyFourSeasonSwitch: SwitchBindingBase

    /**
     * Local field id 0 is the weekdayLabel flow and 1 is the eventSettings flow, matching the ids
     * passed to updateStateFlowRegistration in executeBindings. Only fieldId 0 counts as a change;
     * any other fieldId or local id returns false and marks nothing. Returning true tells the base
     * binding that a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            `object` as StateFlow<*>?
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                // Bit 2 makes the next pass re-read eventSettings and re-check the four switches;
                // for example, j = 2 passes mask 0xe but not 0xd.
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            return true
        }
        `object` as StateFlow<*>?
        return onChangeInfo(fieldId)
    }

    /**
     * Handles emissions of the weekdayLabel flow by marking bit 1, so the next pass re-reads the
     * label and resets the subtitle of the start-day row.
     */
    fun onChangeInfo(
        i: Int
    ): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        return true
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // Only variable id 34, the view model, is accepted; any other id returns false so the
        // caller knows this binding has no such variable.
        if (34 != i) {
            return false
        }
        this.setViewModel(obj as SettingCalendarCustomizeViewModel?)
        return true
    }

    /**
     * Bit 4 makes the next pass read both flows from the new view model and move both flow
     * registrations to it. Passing null leaves the subtitle null and all four switches unchecked
     * after that pass.
     */
    override fun setViewModel(SettingCalendarCustomizeViewModel: SettingCalendarCustomizeViewModel?) {
        this.mViewModel = SettingCalendarCustomizeViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * True when this binding has dirty bits or any included row binding has pending work. The rows
     * are asked in layout order, and the first true ends the scan.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (telriRio.hasPendingBindings()) {
            return true
        }
        if (divider1.hasPendingBindings()) {
            return true
        }
        if (startDayOfWeek.hasPendingBindings()) {
            return true
        }
        if (luckyDaySwitch.hasPendingBindings()) {
            return true
        }
        if (divider2.hasPendingBindings()) {
            return true
        }
        if (sixLabelSwitch.hasPendingBindings()) {
            return true
        }
        if (divider3.hasPendingBindings()) {
            return true
        }
        if (moonPhasesSwitch.hasPendingBindings()) {
            return true
        }
        if (divider4.hasPendingBindings()) {
            return true
        }
        if (!twentyFourSeasonSwitch.hasPendingBindings()) {
            return false
        }
        return true
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns the static bit alone instead of OR-ing it in. This still covers everything,
            // because both flow masks include 8.
            this.mDirtyFlags = 8
        }
        // Each included binding is invalidated too, so the whole tree rebinds on the next pass.
        telriRio.invalidateAll()
        divider1.invalidateAll()
        startDayOfWeek.invalidateAll()
        luckyDaySwitch.invalidateAll()
        divider2.invalidateAll()
        sixLabelSwitch.invalidateAll()
        divider3.invalidateAll()
        moonPhasesSwitch.invalidateAll()
        divider4.invalidateAll()
        twentyFourSeasonSwitch.invalidateAll()
        super.requestRebind()
    }

    /**
     * Hands the same owner to each of the ten included bindings so they share this binding's
     * lifecycle owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.telriRio.lifecycleOwner = lifecycleOwner
        this.divider1.lifecycleOwner = lifecycleOwner
        this.startDayOfWeek.lifecycleOwner = lifecycleOwner
        this.luckyDaySwitch.lifecycleOwner = lifecycleOwner
        this.divider2.lifecycleOwner = lifecycleOwner
        this.sixLabelSwitch.lifecycleOwner = lifecycleOwner
        this.divider3.lifecycleOwner = lifecycleOwner
        this.moonPhasesSwitch.lifecycleOwner = lifecycleOwner
        this.divider4.lifecycleOwner = lifecycleOwner
        this.twentyFourSeasonSwitch.lifecycleOwner = lifecycleOwner
    }

    /**
     * Ids come from the CheckedChangeListener instances: 3 is luck, 5 six-label, 7 moon and 9
     * season. Each case copies the current LocalEventSetting with one flag set to the new checked
     * state z and saves it through permissionSource. With no view model, nothing happens.
     */
    override fun onCheckedChanged(i: Int, z: Boolean) {
        when (i) {
            3 -> {
                val settingCalendarCustomizeViewModel: SettingCalendarCustomizeViewModel? =
                    this.mViewModel
                if (settingCalendarCustomizeViewModel != null) {
                    settingCalendarCustomizeViewModel.permissionSource.save(settingCalendarCustomizeViewModel.eventSettings!!.value.copy(
                        isEnabledLuck = z
                    ))
                }
            }
            5 -> {
                val settingCalendarCustomizeViewModel2: SettingCalendarCustomizeViewModel? =
                    this.mViewModel
                if (settingCalendarCustomizeViewModel2 != null) {
                    settingCalendarCustomizeViewModel2.permissionSource.save(settingCalendarCustomizeViewModel2.eventSettings!!.value.copy(
                        isEnabledSixLabel = z
                    ))
                }
            }
            7 -> {
                val settingCalendarCustomizeViewModel3: SettingCalendarCustomizeViewModel? =
                    this.mViewModel
                if (settingCalendarCustomizeViewModel3 != null) {
                    settingCalendarCustomizeViewModel3.permissionSource.save(settingCalendarCustomizeViewModel3.eventSettings!!.value.copy(
                        isEnabledMoon = z
                    ))
                }
            }
            9 -> {
                val settingCalendarCustomizeViewModel4: SettingCalendarCustomizeViewModel? =
                    this.mViewModel
                if (settingCalendarCustomizeViewModel4 != null) {
                    settingCalendarCustomizeViewModel4.permissionSource.save(settingCalendarCustomizeViewModel4.eventSettings!!.value.copy(
                        isEnabledSeason = z
                    ))
                }
            }
        }
    }

    /**
     * Ids come from the ClickHandler instances. 1 opens the telriRio screen and 2 the week
     * setting. 4, 6, 8 and 10 flip the luck, six-label, moon and season flags. A null anywhere
     * along the view model, flow or value chain ends the case without doing anything.
     */
    override fun onClick(i: Int) {
        when (i) {
            1 -> {
                val settingCalendarCustomizeViewModel: SettingCalendarCustomizeViewModel? =
                    this.mViewModel
                settingCalendarCustomizeViewModel?.navigateToTelriRio()
            }
            2 -> {
                val settingCalendarCustomizeViewModel2: SettingCalendarCustomizeViewModel? =
                    this.mViewModel
                if (settingCalendarCustomizeViewModel2 != null) {
                    val første: SettingNavigationViewModel? =
                        settingCalendarCustomizeViewModel2.calendarCallback
                    if (første != null) {
                        // navigate runs in a coroutine launched in the callback view model's
                        // viewModelScope, so onClick returns right away and the work is cancelled
                        // if that scope is cleared.
                        første.viewModelScope.launch {
                            NavigateToCalendarWeek(første).navigate()
                        }
                    }
                }
            }
            4 -> {
                val settingCalendarCustomizeViewModel3: SettingCalendarCustomizeViewModel? =
                    this.mViewModel
                if (settingCalendarCustomizeViewModel3 != null) {
                    val eventSettings: StateFlow<LocalEventSetting>? =
                        settingCalendarCustomizeViewModel3.eventSettings
                    if (eventSettings != null) {
                        val booleanState: LocalEventSetting? = eventSettings.value
                        if (booleanState != null) {
                            // Negates the flag held by eventSettings at this moment; for example,
                            // isEnabledLuck true is saved as a copy with false. Each click
                            // therefore flips the stored value rather than the switch's displayed
                            // state.
                            val z = !booleanState.isEnabledLuck
                            val localEventSetting: LocalEventSetting = eventSettings.value.copy(isEnabledLuck = z)
                            settingCalendarCustomizeViewModel3.permissionSource.save(localEventSetting)
                        }
                    }
                }
            }
            6 -> {
                val settingCalendarCustomizeViewModel4: SettingCalendarCustomizeViewModel? =
                    this.mViewModel
                if (settingCalendarCustomizeViewModel4 != null) {
                    val eventSettings2: StateFlow<LocalEventSetting>? =
                        settingCalendarCustomizeViewModel4.eventSettings
                    if (eventSettings2 != null) {
                        val booleanState2: LocalEventSetting? = eventSettings2.value
                        if (booleanState2 != null) {
                            val z = !booleanState2.isEnabledSixLabel
                            val localEventSetting2: LocalEventSetting = eventSettings2.value.copy(isEnabledSixLabel = z)
                            settingCalendarCustomizeViewModel4.permissionSource.save(localEventSetting2)
                        }
                    }
                }
            }
            8 -> {
                val settingCalendarCustomizeViewModel5: SettingCalendarCustomizeViewModel? =
                    this.mViewModel
                if (settingCalendarCustomizeViewModel5 != null) {
                    val eventSettings3: StateFlow<LocalEventSetting>? =
                        settingCalendarCustomizeViewModel5.eventSettings
                    if (eventSettings3 != null) {
                        val booleanState3: LocalEventSetting? = eventSettings3.value
                        if (booleanState3 != null) {
                            val z = !booleanState3.isEnabledMoon
                            val localEventSetting3: LocalEventSetting = eventSettings3.value.copy(isEnabledMoon = z)
                            settingCalendarCustomizeViewModel5.permissionSource.save(localEventSetting3)
                        }
                    }
                }
            }
            10 -> {
                val settingCalendarCustomizeViewModel6: SettingCalendarCustomizeViewModel? =
                    this.mViewModel
                if (settingCalendarCustomizeViewModel6 != null) {
                    val eventSettings4: StateFlow<LocalEventSetting>? =
                        settingCalendarCustomizeViewModel6.eventSettings
                    if (eventSettings4 != null) {
                        val booleanState4: LocalEventSetting? = eventSettings4.value
                        if (booleanState4 != null) {
                            val z = !booleanState4.isEnabledSeason
                            val localEventSetting4: LocalEventSetting = eventSettings4.value.copy(isEnabledSeason = z)
                            settingCalendarCustomizeViewModel6.permissionSource.save(localEventSetting4)
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock. A flow emission that
     * arrives while binding then sets fresh bits for another pass instead of being lost. After
     * that, only the values the bits ask for are read and pushed into the rows.
     */
    public override fun executeBindings() {
        var j: Long
        var containBoolean = false
        var containBoolean2 = false
        var containBoolean3: Boolean = false
        var containBoolean4: Boolean = false
        var obj: String? = null
        synchronized(this) {
            val j2: Long = this.mDirtyFlags
            this.mDirtyFlags = 0
            j = j2
        }
        val settingCalendarCustomizeViewModel: SettingCalendarCustomizeViewModel? = this.mViewModel
        // 0xf matches any known bit. 0xd (bits 1, 4, 8) covers the label and 0xe (bits 2, 4, 8)
        // the event settings. For example, j = 1 reads only the label, while j = 4 reads both.
        if ((j and 0xfL) != 0L) {
            if ((j and 0xdL) != 0L) {
                val stringState: StateFlow<ResStringResource>? = settingCalendarCustomizeViewModel?.weekdayLabel
                // Registers listening again under local field id 0 on each label read, so a new
                // view model's flow replaces the old one. The id must stay in step with the branch
                // in onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stringState)
                val value = stringState?.value
                // The resource is resolved with the root view's context; obj stays null when the
                // view model, flow or value is null.
                obj = value?.getString(this.root.context)
            }
            if ((j and 0xeL) != 0L) {
                val eventSettings: StateFlow<LocalEventSetting>? = settingCalendarCustomizeViewModel?.eventSettings
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, eventSettings)
                val localEventSetting: LocalEventSetting? = eventSettings?.value
                // When no settings are available, the four booleans keep their false defaults and
                // the switches show unchecked.
                if (localEventSetting != null) {
                    containBoolean3 = localEventSetting.isEnabledLuck
                    containBoolean2 = localEventSetting.isEnabledSixLabel
                    containBoolean = localEventSetting.isEnabledSeason
                    containBoolean4 = localEventSetting.isEnabledMoon
                }
            }
        }
        // Listeners and titles are set only on the static bit, which only invalidateAll sets, so
        // ordinary flow changes never rewire them.
        if ((j and 8L) != 0L) {
            this.telriRio.setClickListener(this.mClickListener1)
            telriRio.setTitle(root.resources.getString(R.string.calendar_setting))
            this.twentyFourSeasonSwitch.setCheckedChangeListener(this.mCheckedListener3)
            this.twentyFourSeasonSwitch.setClickListener(this.mClickListener9)
            this.twentyFourSeasonSwitch.setTitle(getRoot().context.getResources().getString(R.string.twenty_four_season))
            this.startDayOfWeek.setClickListener(this.mClickListener2)
            startDayOfWeek.setTitle(root.resources.getString(R.string.start_day_of_week))
            this.luckyDaySwitch.setCheckedChangeListener(this.mCheckedListener1)
            this.luckyDaySwitch.setClickListener(this.mClickListener4)
            this.luckyDaySwitch.setTitle(getRoot().context.getResources().getString(R.string.lucky_day))
            this.sixLabelSwitch.setCheckedChangeListener(this.mCheckedListener2)
            this.sixLabelSwitch.setClickListener(this.mClickListener6)
            this.sixLabelSwitch.setTitle(getRoot().context.getResources().getString(R.string.six_label))
            this.moonPhasesSwitch.setCheckedChangeListener(this.mCheckedListener0)
            this.moonPhasesSwitch.setClickListener(this.mClickListener8)
            this.moonPhasesSwitch.setTitle(getRoot().context.getResources().getString(R.string.moon_phases))
        }
        // Uses the same mask as the settings read above, so the switches are written only when
        // their values were actually read this pass.
        if ((j and 0xeL) != 0L) {
            this.twentyFourSeasonSwitch.setChecked(containBoolean)
            this.luckyDaySwitch.setChecked(containBoolean3)
            this.sixLabelSwitch.setChecked(containBoolean2)
            this.moonPhasesSwitch.setChecked(containBoolean4)
        }
        // Same mask as the label read, so the subtitle is only touched when obj was computed this
        // pass.
        if ((j and 0xdL) != 0L) {
            this.startDayOfWeek.setSubtitle(obj)
        }
        // Each included binding executes its pending work now, so the titles, listeners and values
        // set above reach their views in the same pass.
        executeBindingsOn(this.telriRio)
        executeBindingsOn(this.divider1)
        executeBindingsOn(this.startDayOfWeek)
        executeBindingsOn(this.luckyDaySwitch)
        executeBindingsOn(this.divider2)
        executeBindingsOn(this.sixLabelSwitch)
        executeBindingsOn(this.divider3)
        executeBindingsOn(this.moonPhasesSwitch)
        executeBindingsOn(this.divider4)
        executeBindingsOn(this.twentyFourSeasonSwitch)
    }

    init {
        // Finds the 12 tagged views: index 0 is the NestedScrollView root, 1 is the LinearLayout
        // holding the rows, and 2 to 11 are the included rows as listed in sIncludes.
        val mapBindings: Array<Any?> =
            ViewDataBinding.mapBindings(component, root, 12, sIncludes, null)
        telriRio = mapBindings[2] as ItemTextBinding
        twentyFourSeasonSwitch = mapBindings[11] as SwitchBindingBase
        divider1 = mapBindings[3] as DividerBinding
        startDayOfWeek = mapBindings[4] as ItemTextBinding
        luckyDaySwitch = mapBindings[5] as SwitchBindingBase
        divider2 = mapBindings[6] as DividerBinding
        sixLabelSwitch = mapBindings[7] as SwitchBindingBase
        divider3 = mapBindings[8] as DividerBinding
        moonPhasesSwitch = mapBindings[9] as SwitchBindingBase
        divider4 = mapBindings[10] as DividerBinding
        // The contained bindings are registered before invalidateAll runs at the end, because
        // invalidateAll touches every included binding.
        setContainedBinding(telriRio)
        setContainedBinding(twentyFourSeasonSwitch)
        setContainedBinding(divider1)
        setContainedBinding(startDayOfWeek)
        setContainedBinding(luckyDaySwitch)
        setContainedBinding(divider2)
        setContainedBinding(sixLabelSwitch)
        setContainedBinding(divider3)
        setContainedBinding(moonPhasesSwitch)
        setContainedBinding(divider4)
        val nestedScrollView: NestedScrollView = mapBindings[0] as NestedScrollView
        // Tags are cleared once the views are mapped, and setRootTag then attaches this binding to
        // root.
        nestedScrollView.tag = null
        val linearLayout: LinearLayout = mapBindings[1] as LinearLayout
        linearLayout.tag = null
        setRootTag(root)
        // These ids are what the callbacks switch on. The digit in a field's name does not always
        // match its id; mClickListener9, for example, carries 10.
        this.mCheckedListener0 = CheckedChangeListener(this, 7)
        this.mClickListener1 = ClickHandler(this, 1)
        this.mClickListener2 = ClickHandler(this, 2)
        this.mClickListener4 = ClickHandler(this, 4)
        this.mCheckedListener1 = CheckedChangeListener(this, 3)
        this.mCheckedListener2 = CheckedChangeListener(this, 5)
        this.mCheckedListener3 = CheckedChangeListener(this, 9)
        this.mClickListener6 = ClickHandler(this, 6)
        this.mClickListener8 = ClickHandler(this, 8)
        this.mClickListener9 = ClickHandler(this, 10)
        // Runs last, after every field is assigned, so the rebind it requests finds all rows and
        // listeners in place.
        invalidateAll()
    }

    companion object {
        private val sIncludes: IncludedLayouts?

        init {
            val includedLayouts =
                IncludedLayouts(12)
            sIncludes = includedLayouts
            // Index 1 marks the LinearLayout as the parent of the includes. The three arrays are
            // read position by position, so layout name, view index and layout id must stay
            // aligned. For example, position 3 is model_setting_switch at index 5, which init
            // casts to luckyDaySwitch.
            includedLayouts.setIncludes(
                1,
                arrayOf("model_setting_navigation", "model_setting_divider", "model_setting_navigation", "model_setting_switch", "model_setting_divider", "model_setting_switch", "model_setting_divider", "model_setting_switch", "model_setting_divider", "model_setting_switch"),
                intArrayOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 11),
                intArrayOf(R.layout.model_setting_navigation, R.layout.model_setting_divider, R.layout.model_setting_navigation, R.layout.model_setting_switch, R.layout.model_setting_divider, R.layout.model_setting_switch, R.layout.model_setting_divider, R.layout.model_setting_switch, R.layout.model_setting_divider, R.layout.model_setting_switch)
            )
        }
    }
}
