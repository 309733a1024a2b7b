/*
 * Binds the notification customize screen to a SettingNotificationCustomizeSettingViewModel. It
 * maps the inflated layout into plain views and twenty-two included child bindings, observes five
 * of the model's flows and pushes their values into those views. A flow change or a new model sets
 * a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears the bits, runs
 * only the view updates whose masks they hit, and finishes by binding every child. Input flows the
 * other way: each chip, both buttons, the date row and the switch carry a listener with a numeric
 * callback id, which onClick or onCheckedChanged turns into a model toggle, a state write or a
 * coroutine effect.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.callback.CheckedChangeListener
import app.coroutine.launchWithLoading
import app.callback.ClickHandler as ClickListener
import app.ui.ext.dpToPx
import app.ui.ext.setBackgroundTint
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setTouchBlocker
import app.ui.ext.setVisibilityFromBoolean
import app.ui.ext.setVisibleAnimated
import widget.setSpacing
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.widget.LoadingView
import com.evritro.totsuura.model.calendar.event.LuckyEvent
import com.evritro.totsuura.model.calendar.event.MoonEvent
import com.evritro.totsuura.model.calendar.event.SixLabelEvent
import com.evritro.totsuura.model.notification.NotificationTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notification.args.ConfirmDeleteEffect
import notification.args.HandleClickDateEffect
import notification.args.SaveNotificationEffect
import notification.args.SettingNotificationCustomizeSettingViewModel

/**
 * The 5 passed to ModelBinding matches the five observed flow slots, 0 to 4, used by onFieldChange
 * and by updateStateFlowRegistration in executeBindings. The class implements both listener
 * callbacks itself, so every ClickListener and CheckedChangeListener created in init calls back
 * into onClick or onCheckedChanged on this same instance.
 */
class NotificationCustomizeBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ModelBinding(bindingComponent, root, 5),
    ClickListener.ClickHandlerListener,
    CheckedChangeListener.CheckedChangeHandler {

    // writes the edited title back to the view model
    val titleWatcher = object : InverseBindingListener {
        // Runs when titleInput's text changes. It reads the text as a possibly null String and
        // stores it in nameState, or drops it when there is no model. Because nameState is
        // observed at slot 0, this write sets bit 0x1, and the next pass refreshes the counter and
        // hands the same text back to titleInput.
        override fun onChange() {
            val text: String? = TextViewBindingAdapter.getTextString(titleInput)
            model?.nameState?.value = text
        }
    }

    /**
     * Bits of dirtyFlags: 0x1 name, 0x2 loading, 0x4 hasId, 0x8 notification, 0x10
     * canSaveCombined, 0x20 model, 0x40 full rebind. The start value -1 has every bit set, so the
     * first executeBindings runs every branch.
     */
    var dirtyFlags: Long = -1L

    val loadingView: LoadingView
    /**
     * Included date row at slot 32. Its click listener carries callback id 23, which starts the
     * date effect, and setTime feeds it the notification's time on bit 0x8.
     */
    val dateLayout: NotificationTimeBinding2
    /**
     * Shows the title length against maxNameLength through the of_count string resource.
     */
    val countText: TextView
    /**
     * Two-way field: text comes in from nameState, edits go out through titleWatcher, and its
     * maximum length is the model's maxNameLength.
     */
    val titleInput: AppCompatEditText
    val enabledSwitch: SwitchCompat
    /**
     * Flexbox at slot 5 holding the eleven chips at slots 11 to 21, which show LuckyEvent types.
     * This includes moonItem1 and moonItem2 at slots 20 and 21.
     */
    val luckyGroup: FlexboxLayout
    val luckyItem1: TextRowBinding
    /**
     * Slot 20, inside luckyGroup; bound to LuckyEvent.TYPE_6 through callback id 11, and its
     * enabled flag comes from hasLucky6.
     */
    val moonItem1: TextRowBinding
    val moonItem2: TextRowBinding
    val luckyItem2: TextRowBinding
    val luckyItem3: TextRowBinding
    val luckyItem4: TextRowBinding
    val luckyItem5: TextRowBinding
    val luckyItem6: TextRowBinding
    val luckyItem7: TextRowBinding
    val luckyItem8: TextRowBinding
    val luckyItem9: TextRowBinding
    /**
     * Slot 22, the first chip of sixLabelGroup; bound to SixLabelEvent.TYPE_1 through callback id
     * 13.
     */
    val luckyItem10: TextRowBinding
    /**
     * Flexbox at slot 6 holding the six chips at slots 22 to 27 for the SixLabelEvent types:
     * luckyItem10, then sixLabelItem1 to sixLabelItem5.
     */
    val sixLabelGroup: FlexboxLayout
    val sixLabelItem1: TextRowBinding
    val sixLabelItem2: TextRowBinding
    val sixLabelItem3: TextRowBinding
    val sixLabelItem4: TextRowBinding
    val sixLabelItem5: TextRowBinding
    /**
     * Flexbox at slot 7 holding the four chips at slots 28 to 31 for MoonEvent FULL, NEW,
     * FIRST_QUARTER and LAST_QUARTER, in that order.
     */
    val moonGroup: FlexboxLayout
    val moonItem3: TextRowBinding
    val moonItem4: TextRowBinding
    val moonItem5: TextRowBinding
    val moonItem6: TextRowBinding
    /**
     * Enabled state and tint follow canSaveCombinedState; its click carries id 24, which runs the
     * save branch of onClick.
     */
    val saveButton: MaterialButton
    /**
     * Visibility follows hasIdState; its click carries id 25, which launches ConfirmDeleteEffect.
     */
    val deleteButton: MaterialButton
    /**
     * The number each listener carries, not its field name, decides what onClick does. When moving
     * a listener to another view, check its id in init against the when branches in onClick.
     */
    val itemClickListener1: ClickListener
    val itemClickListener2: ClickListener
    val itemClickListener3: ClickListener
    val itemClickListener4: ClickListener
    val itemClickListener5: ClickListener
    val itemClickListener6: ClickListener
    val itemClickListener7: ClickListener
    val itemClickListener8: ClickListener
    val itemClickListener9: ClickListener
    val itemClickListener10: ClickListener
    val switchCheckedListener: CheckedChangeListener
    val itemClickListener11: ClickListener
    val itemClickListener12: ClickListener
    val itemClickListener13: ClickListener
    val itemClickListener14: ClickListener
    val itemClickListener15: ClickListener
    val itemClickListener16: ClickListener
    val itemClickListener17: ClickListener
    val itemClickListener18: ClickListener
    val itemClickListener19: ClickListener
    val itemClickListener20: ClickListener
    val itemClickListener21: ClickListener
    val itemClickListener22: ClickListener
    val itemClickListener23: ClickListener
    val itemClickListener24: ClickListener

    /**
     * Entry point used by inflation. mapBindings walks root and fills a 33-entry array: indices 0
     * to 10 with tagged views, and 11 to 32 with the child bindings that INCLUDES describes. The
     * null means no extra views are looked up by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 33, INCLUDES, null)
    )

    /**
     * Pulls each entry out of os by a fixed index, so the casts fail at construction if the layout
     * and INCLUDES disagree. setTag(null) clears the binding tags that mapBindings used to find
     * the views, and setContainedBinding registers each child with this binding.
     */
    init {
        (os[0] as FrameLayout).setTag(null)
        (os[1] as LinearLayout).setTag(null)
        loadingView = os[10] as LoadingView
        loadingView.setTag(null)
        // Slot 32 is the last of the 33 entries and holds the include registered under index 1 in
        // INCLUDES.
        dateLayout = os[32] as NotificationTimeBinding2
        setContainedBinding(dateLayout)
        countText = os[2] as TextView
        countText.setTag(null)
        val rawTitle: AppCompatEditText = os[3] as AppCompatEditText
        titleInput = rawTitle
        titleInput.setTag(null)
        enabledSwitch = os[4] as SwitchCompat
        enabledSwitch.setTag(null)
        luckyGroup = os[5] as FlexboxLayout
        luckyGroup.setTag(null)
        luckyItem1 = os[11] as TextRowBinding
        setContainedBinding(luckyItem1)
        moonItem1 = os[20] as TextRowBinding
        setContainedBinding(moonItem1)
        moonItem2 = os[21] as TextRowBinding
        setContainedBinding(moonItem2)
        luckyItem2 = os[12] as TextRowBinding
        setContainedBinding(luckyItem2)
        luckyItem3 = os[13] as TextRowBinding
        setContainedBinding(luckyItem3)
        luckyItem4 = os[14] as TextRowBinding
        setContainedBinding(luckyItem4)
        luckyItem5 = os[15] as TextRowBinding
        setContainedBinding(luckyItem5)
        luckyItem6 = os[16] as TextRowBinding
        setContainedBinding(luckyItem6)
        luckyItem7 = os[17] as TextRowBinding
        setContainedBinding(luckyItem7)
        luckyItem8 = os[18] as TextRowBinding
        setContainedBinding(luckyItem8)
        luckyItem9 = os[19] as TextRowBinding
        setContainedBinding(luckyItem9)
        luckyItem10 = os[22] as TextRowBinding
        setContainedBinding(luckyItem10)
        sixLabelGroup = os[6] as FlexboxLayout
        sixLabelGroup.setTag(null)
        sixLabelItem1 = os[23] as TextRowBinding
        setContainedBinding(sixLabelItem1)
        sixLabelItem2 = os[24] as TextRowBinding
        setContainedBinding(sixLabelItem2)
        sixLabelItem3 = os[25] as TextRowBinding
        setContainedBinding(sixLabelItem3)
        sixLabelItem4 = os[26] as TextRowBinding
        setContainedBinding(sixLabelItem4)
        sixLabelItem5 = os[27] as TextRowBinding
        setContainedBinding(sixLabelItem5)
        moonGroup = os[7] as FlexboxLayout
        moonGroup.setTag(null)
        moonItem3 = os[28] as TextRowBinding
        setContainedBinding(moonItem3)
        moonItem4 = os[29] as TextRowBinding
        setContainedBinding(moonItem4)
        moonItem5 = os[30] as TextRowBinding
        setContainedBinding(moonItem5)
        moonItem6 = os[31] as TextRowBinding
        setContainedBinding(moonItem6)
        saveButton = os[8] as MaterialButton
        saveButton.setTag(null)
        deleteButton = os[9] as MaterialButton
        deleteButton.setTag(null)
        // Ties root to this binding so the binding can later be looked up from its root view.
        setRootTag(root)

        // listeners, each bound to the callback id handled in onItemClick / onCheckedChange
        itemClickListener1 = ClickListener(this, 7)
        itemClickListener2 = ClickListener(this, 17)
        itemClickListener3 = ClickListener(this, 5)
        itemClickListener4 = ClickListener(this, 6)
        itemClickListener5 = ClickListener(this, 15)
        itemClickListener6 = ClickListener(this, 3)
        itemClickListener7 = ClickListener(this, 4)
        itemClickListener8 = ClickListener(this, 16)
        itemClickListener9 = ClickListener(this, 13)
        itemClickListener10 = ClickListener(this, 25)
        // Id 1 is the only checked-change id, and onCheckedChanged does not read it.
        switchCheckedListener = CheckedChangeListener(this, 1)
        itemClickListener11 = ClickListener(this, 2)
        itemClickListener12 = ClickListener(this, 14)
        itemClickListener13 = ClickListener(this, 11)
        itemClickListener14 = ClickListener(this, 23)
        itemClickListener15 = ClickListener(this, 10)
        itemClickListener16 = ClickListener(this, 24)
        itemClickListener17 = ClickListener(this, 12)
        itemClickListener18 = ClickListener(this, 20)
        itemClickListener19 = ClickListener(this, 8)
        itemClickListener20 = ClickListener(this, 22)
        itemClickListener21 = ClickListener(this, 9)
        itemClickListener22 = ClickListener(this, 21)
        itemClickListener23 = ClickListener(this, 18)
        itemClickListener24 = ClickListener(this, 19)

        // Must come after every field above is set, because invalidateAll calls into each child
        // binding. It queues the first pass with bit 0x40, which installs the listeners created
        // just above.
        invalidateAll()
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the 22 children has pending
     * work. The lock guards only the read of dirtyFlags; the children are asked outside it, and
     * the first true stops the search.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        if (luckyItem1.hasPendingBindings()) return true
        if (luckyItem2.hasPendingBindings()) return true
        if (luckyItem3.hasPendingBindings()) return true
        if (luckyItem4.hasPendingBindings()) return true
        if (luckyItem5.hasPendingBindings()) return true
        if (luckyItem6.hasPendingBindings()) return true
        if (luckyItem7.hasPendingBindings()) return true
        if (luckyItem8.hasPendingBindings()) return true
        if (luckyItem9.hasPendingBindings()) return true
        if (moonItem1.hasPendingBindings()) return true
        if (moonItem2.hasPendingBindings()) return true
        if (luckyItem10.hasPendingBindings()) return true
        if (sixLabelItem1.hasPendingBindings()) return true
        if (sixLabelItem2.hasPendingBindings()) return true
        if (sixLabelItem3.hasPendingBindings()) return true
        if (sixLabelItem4.hasPendingBindings()) return true
        if (sixLabelItem5.hasPendingBindings()) return true
        if (moonItem3.hasPendingBindings()) return true
        if (moonItem4.hasPendingBindings()) return true
        if (moonItem5.hasPendingBindings()) return true
        if (moonItem6.hasPendingBindings()) return true
        if (dateLayout.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        // Assigns 0x40 rather than OR-ing it in, which drops any narrower bits. That is enough
        // because every mask tested in executeBindings includes 0x40, so a full pass runs every
        // branch.
        synchronized(this) { dirtyFlags = 64L }
        luckyItem1.invalidateAll()
        luckyItem2.invalidateAll()
        luckyItem3.invalidateAll()
        luckyItem4.invalidateAll()
        luckyItem5.invalidateAll()
        luckyItem6.invalidateAll()
        luckyItem7.invalidateAll()
        luckyItem8.invalidateAll()
        luckyItem9.invalidateAll()
        moonItem1.invalidateAll()
        moonItem2.invalidateAll()
        luckyItem10.invalidateAll()
        sixLabelItem1.invalidateAll()
        sixLabelItem2.invalidateAll()
        sixLabelItem3.invalidateAll()
        sixLabelItem4.invalidateAll()
        sixLabelItem5.invalidateAll()
        moonItem3.invalidateAll()
        moonItem4.invalidateAll()
        moonItem5.invalidateAll()
        moonItem6.invalidateAll()
        dateLayout.invalidateAll()
        // Schedules executeBindings for later rather than running it inside this call.
        requestRebind()
    }

    /**
     * Called by the flow observers with the slot given to updateStateFlowRegistration: 0
     * nameState, 1 loadingState, 2 hasIdState, 3 notification, 4 canSaveCombinedState. Returning
     * true makes the base class request a rebind; false leaves the views as they are.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the nameState registration, and its handler sets bit 0x1.
            0 -> {
                obj as MutableStateFlow<*>?
                return onChangeViewModelTime(fieldId)
            }
            // Slot 1 is the loadingState registration, and its handler sets bit 0x2, which drives
            // the loading view.
            1 -> {
                obj as StateFlow<*>?
                return onChangeViewModelSixLabel(fieldId)
            }
            // Slot 2 is the hasIdState registration, and its handler sets bit 0x4, which drives
            // the delete button's visibility.
            2 -> {
                obj as StateFlow<*>?
                return onChangeViewModelLucky(fieldId)
            }
            // Slot 3 is the notification registration, and its handler sets bit 0x8, which
            // refreshes the time, the switch and every chip's enabled state.
            3 -> {
                obj as StateFlow<*>?
                return onChangeViewModelNotification(fieldId)
            }
            // Slot 4, canSaveCombinedState, is handled inline with bit 0x10. Only field id 0
            // counts, as in the four handler methods below.
            4 -> {
                obj as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Passes the same owner to all 22 children after this binding takes it, so each child binding
     * uses the same lifecycle owner as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        luckyItem1.setLifecycleOwner(lifecycleOwner)
        luckyItem2.setLifecycleOwner(lifecycleOwner)
        luckyItem3.setLifecycleOwner(lifecycleOwner)
        luckyItem4.setLifecycleOwner(lifecycleOwner)
        luckyItem5.setLifecycleOwner(lifecycleOwner)
        luckyItem6.setLifecycleOwner(lifecycleOwner)
        luckyItem7.setLifecycleOwner(lifecycleOwner)
        luckyItem8.setLifecycleOwner(lifecycleOwner)
        luckyItem9.setLifecycleOwner(lifecycleOwner)
        moonItem1.setLifecycleOwner(lifecycleOwner)
        moonItem2.setLifecycleOwner(lifecycleOwner)
        luckyItem10.setLifecycleOwner(lifecycleOwner)
        sixLabelItem1.setLifecycleOwner(lifecycleOwner)
        sixLabelItem2.setLifecycleOwner(lifecycleOwner)
        sixLabelItem3.setLifecycleOwner(lifecycleOwner)
        sixLabelItem4.setLifecycleOwner(lifecycleOwner)
        sixLabelItem5.setLifecycleOwner(lifecycleOwner)
        moonItem3.setLifecycleOwner(lifecycleOwner)
        moonItem4.setLifecycleOwner(lifecycleOwner)
        moonItem5.setLifecycleOwner(lifecycleOwner)
        moonItem6.setLifecycleOwner(lifecycleOwner)
        dateLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * 34 is the variable id for model. Any other id returns false, telling the caller this binding
     * has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (34 == variableId) { setModel(variable as SettingNotificationCustomizeSettingViewModel?); return true }
        return false
    }

    /**
     * Stores the model, marks bit 0x20 and requests a rebind. 0x20 is part of every mask except
     * the 0x40 setup block, so the next pass re-reads all five flows and moves each registration
     * to the new model's flows. A null model registers null flows and leaves defaults: empty text,
     * loading and hasId null, switch off, all chips disabled, save disabled with the gray tint,
     * and a max length of 0.
     */
    override fun setModel(viewModel: SettingNotificationCustomizeSettingViewModel?) {
        model = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 32L }
        // Tells observers of this binding that the model variable changed.
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * Marks bit 0x1 for slot 0, the nameState registration. Field id 0 is the only one acted on;
     * any other id returns false, so no rebind follows.
     */
    fun onChangeViewModelTime(index: Int): Boolean {
        if (index == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }; return true }
        return false
    }

    /**
     * Marks bit 0x2 for slot 1, the loadingState registration, on field id 0 only.
     */
    fun onChangeViewModelSixLabel(index: Int): Boolean {
        if (index == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }; return true }
        return false
    }

    /**
     * Marks bit 0x4 for slot 2, the hasIdState registration, on field id 0 only.
     */
    fun onChangeViewModelLucky(index: Int): Boolean {
        if (index == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }; return true }
        return false
    }

    /**
     * Marks bit 0x8 for slot 3, the notification registration, on field id 0 only.
     */
    fun onChangeViewModelNotification(index: Int): Boolean {
        if (index == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }; return true }
        return false
    }

    /**
     * Maps callback ids to actions. Ids 2 to 12 toggle a LuckyEvent, 13 to 18 a SixLabelEvent and
     * 19 to 22 a MoonEvent, while 23, 24 and 25 start the date, save and delete effects. The type
     * order does not follow the ids: id 11 toggles TYPE_6 and id 12 toggles TYPE_2, matching
     * moonItem1 and moonItem2. With no model every branch does nothing, and id 1 or any unknown id
     * falls to else.
     */
    override fun onClick(id: Int) {
        when (id) {
            2 -> { model?.toggleLuckyEvent(LuckyEvent.TYPE_1); return }
            3 -> { model?.toggleLuckyEvent(LuckyEvent.TYPE_3); return }
            4 -> { model?.toggleLuckyEvent(LuckyEvent.TYPE_4); return }
            5 -> { model?.toggleLuckyEvent(LuckyEvent.TYPE_5); return }
            6 -> { model?.toggleLuckyEvent(LuckyEvent.TYPE_7); return }
            7 -> { model?.toggleLuckyEvent(LuckyEvent.TYPE_8); return }
            8 -> { model?.toggleLuckyEvent(LuckyEvent.TYPE_9); return }
            9 -> { model?.toggleLuckyEvent(LuckyEvent.TYPE_10); return }
            10 -> { model?.toggleLuckyEvent(LuckyEvent.TYPE_11); return }
            11 -> { model?.toggleLuckyEvent(LuckyEvent.TYPE_6); return }
            12 -> { model?.toggleLuckyEvent(LuckyEvent.TYPE_2); return }

            // Id 13 belongs to luckyItem10, the first chip in the six-label group; ids 14 to 18
            // belong to sixLabelItem1 to sixLabelItem5.
            13 -> { model?.toggleSixLabelEvent(SixLabelEvent.TYPE_1); return }
            14 -> { model?.toggleSixLabelEvent(SixLabelEvent.TYPE_2); return }
            15 -> { model?.toggleSixLabelEvent(SixLabelEvent.TYPE_3); return }
            16 -> { model?.toggleSixLabelEvent(SixLabelEvent.TYPE_4); return }
            17 -> { model?.toggleSixLabelEvent(SixLabelEvent.TYPE_5); return }
            18 -> { model?.toggleSixLabelEvent(SixLabelEvent.TYPE_6); return }
            // Ids 19 to 22 belong to moonItem3 to moonItem6 in the moon group.
            19 -> { model?.toggleMoonEvent(MoonEvent.FULL); return }
            20 -> { model?.toggleMoonEvent(MoonEvent.NEW); return }
            21 -> { model?.toggleMoonEvent(MoonEvent.FIRST_QUARTER); return }
            22 -> { model?.toggleMoonEvent(MoonEvent.LAST_QUARTER); return }

            // Date row tap. It takes the current notification's time, or
            // NotificationTime.TODAY_AM_9 when notificationState holds null, and runs
            // HandleClickDateEffect on the model's viewModelScope, so the job is cancelled
            // together with the model.
            23 -> {
                model?.let { vm ->
                    val base = vm.notificationState.value?.time ?: NotificationTime.TODAY_AM_9
                    vm.viewModelScope.launch { HandleClickDateEffect(vm, base).invoke() }
                }
                return
            }

            // Save button. Nothing happens while notificationState holds null. Otherwise the
            // notification is copied with the current title, using an empty string when nameState
            // is null, so a cleared field saves an empty title.
            24 -> { // save
                model?.let { vm ->
                    vm.notificationState.value?.let { base ->
                        val cur = base.copy(title = vm.nameState.value ?: "")
                        // Runs the effect in the model's scope with loading as the
                        // loading flag. The snapshot cur is fixed at click time, so later edits
                        // are not part of this save.
                        vm.viewModelScope.launchWithLoading(vm.loading) { SaveNotificationEffect(vm, cur).invoke() }
                    }
                }
                return
            }

            // Delete button. It only launches ConfirmDeleteEffect on the model's scope; any
            // further step is up to that effect.
            25 -> { model?.let { vm -> vm.viewModelScope.launch { ConfirmDeleteEffect(vm).invoke() } }; return }

            else -> return
        }
    }

    /**
     * The id is not read because the switch is the only checked-change source. A copy of the
     * notification with the new isEnabled replaces notificationState's value. With no model, or
     * with a null notification, nothing is written.
     */
    override fun onCheckedChanged(id: Int, checked: Boolean) {
        // switches the notification's enabled flag
        model?.let { vm ->
            val next = vm.notificationState.value?.copy(isEnabled = checked)
            if (next != null) {
                vm.notificationState.value = next
            }
        }
    }

    override fun executeBindings() {
        var dirty: Long = 0L
        // Takes the dirty bits and clears them under the lock. A flow change that lands during
        // this pass then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) { dirty = dirtyFlags; dirtyFlags = 0L }
        // Read once so that every branch below works on the same model.
        val vm = model

        // styles of the event chips, resolved only on a full rebind
        var luckyText1: String? = null
        var luckyColor1 = 0
        var luckyBg1: Drawable? = null
        var luckyText2: String? = null
        var luckyColor2 = 0
        var luckyBg2: Drawable? = null
        var luckyText3: String? = null
        var luckyColor3 = 0
        var luckyBg3: Drawable? = null
        var luckyText4: String? = null
        var luckyColor4 = 0
        var luckyBg4: Drawable? = null
        var luckyText5: String? = null
        var luckyColor5 = 0
        var luckyBg5: Drawable? = null
        var luckyText6: String? = null
        var luckyColor6 = 0
        var luckyBg6: Drawable? = null
        var luckyText7: String? = null
        var luckyColor7 = 0
        var luckyBg7: Drawable? = null
        var luckyText8: String? = null
        var luckyColor8 = 0
        var luckyBg8: Drawable? = null
        var luckyText9: String? = null
        var luckyColor9 = 0
        var luckyBg9: Drawable? = null
        var luckyText10: String? = null
        var luckyColor10 = 0
        var luckyBg10: Drawable? = null
        var luckyText11: String? = null
        var luckyColor11 = 0
        var luckyBg11: Drawable? = null

        var sixText1: String? = null
        var sixColor1 = 0
        var sixText2: String? = null
        var sixColor2 = 0
        var sixText3: String? = null
        var sixColor3 = 0
        var sixText4: String? = null
        var sixColor4 = 0
        var sixText5: String? = null
        var sixColor5 = 0
        var sixText6: String? = null
        var sixColor6 = 0

        var moonText1: String? = null
        var moonText2: String? = null
        var moonText3: String? = null
        var moonText4: String? = null

        // Only a full rebind (0x40) resolves styles. Outside it these locals stay null or 0, and
        // they are only read inside the later 0x40 block.
        if (dirty and 0x40L != 0L) {
            val luckyStyle1 = LuckyEvent.TYPE_1.style
            val luckyStyle2 = LuckyEvent.TYPE_2.style
            val luckyStyle3 = LuckyEvent.TYPE_3.style
            val luckyStyle4 = LuckyEvent.TYPE_4.style
            val luckyStyle5 = LuckyEvent.TYPE_5.style
            val luckyStyle6 = LuckyEvent.TYPE_6.style
            val luckyStyle7 = LuckyEvent.TYPE_7.style
            val luckyStyle8 = LuckyEvent.TYPE_8.style
            val luckyStyle9 = LuckyEvent.TYPE_9.style
            val luckyStyle10 = LuckyEvent.TYPE_10.style
            val luckyStyle11 = LuckyEvent.TYPE_11.style

            val sixStyle1 = SixLabelEvent.TYPE_1.style
            val sixStyle2 = SixLabelEvent.TYPE_2.style
            val sixStyle3 = SixLabelEvent.TYPE_3.style
            val sixStyle4 = SixLabelEvent.TYPE_4.style
            val sixStyle5 = SixLabelEvent.TYPE_5.style
            val sixStyle6 = SixLabelEvent.TYPE_6.style

            val moonStyleFull = MoonEvent.FULL.style
            val moonStyleNew = MoonEvent.NEW.style
            val moonStyleFirst = MoonEvent.FIRST_QUARTER.style
            val moonStyleLast = MoonEvent.LAST_QUARTER.style

            // Strings, colors and drawables are resolved against the root view's context.
            val ctx = root.context

            // A missing style, or a missing title, color or background in it, leaves the text
            // null, the color 0 through the elvis, and the background null.
            luckyText1 = luckyStyle1?.title?.getString(ctx)
            luckyColor1 = luckyStyle1?.textColor?.getColor(ctx) ?: 0
            luckyBg1 = luckyStyle1?.bg?.getDrawable(ctx)
            luckyText2 = luckyStyle2?.title?.getString(ctx)
            luckyColor2 = luckyStyle2?.textColor?.getColor(ctx) ?: 0
            luckyBg2 = luckyStyle2?.bg?.getDrawable(ctx)
            luckyText3 = luckyStyle3?.title?.getString(ctx)
            luckyColor3 = luckyStyle3?.textColor?.getColor(ctx) ?: 0
            luckyBg3 = luckyStyle3?.bg?.getDrawable(ctx)
            luckyText4 = luckyStyle4?.title?.getString(ctx)
            luckyColor4 = luckyStyle4?.textColor?.getColor(ctx) ?: 0
            luckyBg4 = luckyStyle4?.bg?.getDrawable(ctx)
            luckyText5 = luckyStyle5?.title?.getString(ctx)
            luckyColor5 = luckyStyle5?.textColor?.getColor(ctx) ?: 0
            luckyBg5 = luckyStyle5?.bg?.getDrawable(ctx)
            luckyText6 = luckyStyle6?.title?.getString(ctx)
            luckyColor6 = luckyStyle6?.textColor?.getColor(ctx) ?: 0
            luckyBg6 = luckyStyle6?.bg?.getDrawable(ctx)
            luckyText7 = luckyStyle7?.title?.getString(ctx)
            luckyColor7 = luckyStyle7?.textColor?.getColor(ctx) ?: 0
            luckyBg7 = luckyStyle7?.bg?.getDrawable(ctx)
            luckyText8 = luckyStyle8?.title?.getString(ctx)
            luckyColor8 = luckyStyle8?.textColor?.getColor(ctx) ?: 0
            luckyBg8 = luckyStyle8?.bg?.getDrawable(ctx)
            luckyText9 = luckyStyle9?.title?.getString(ctx)
            luckyColor9 = luckyStyle9?.textColor?.getColor(ctx) ?: 0
            luckyBg9 = luckyStyle9?.bg?.getDrawable(ctx)
            luckyText10 = luckyStyle10?.title?.getString(ctx)
            luckyColor10 = luckyStyle10?.textColor?.getColor(ctx) ?: 0
            luckyBg10 = luckyStyle10?.bg?.getDrawable(ctx)
            luckyText11 = luckyStyle11?.title?.getString(ctx)
            luckyColor11 = luckyStyle11?.textColor?.getColor(ctx) ?: 0
            luckyBg11 = luckyStyle11?.bg?.getDrawable(ctx)

            // Six-label styles supply only a title and a color. The color later tints the shared
            // rounded background, while the text is set to white.
            sixText1 = sixStyle1?.title?.getString(ctx)
            sixColor1 = sixStyle1?.textColor?.getColor(ctx) ?: 0
            sixText2 = sixStyle2?.title?.getString(ctx)
            sixColor2 = sixStyle2?.textColor?.getColor(ctx) ?: 0
            sixText3 = sixStyle3?.title?.getString(ctx)
            sixColor3 = sixStyle3?.textColor?.getColor(ctx) ?: 0
            sixText4 = sixStyle4?.title?.getString(ctx)
            sixColor4 = sixStyle4?.textColor?.getColor(ctx) ?: 0
            sixText5 = sixStyle5?.title?.getString(ctx)
            sixColor5 = sixStyle5?.textColor?.getColor(ctx) ?: 0
            sixText6 = sixStyle6?.title?.getString(ctx)
            sixColor6 = sixStyle6?.textColor?.getColor(ctx) ?: 0

            // Moon chips take only the title from their style; their tint is the fixed
            // R.color.basic.
            moonText1 = moonStyleFull?.title?.getString(ctx)
            moonText2 = moonStyleNew?.title?.getString(ctx)
            moonText3 = moonStyleFirst?.title?.getString(ctx)
            moonText4 = moonStyleLast?.title?.getString(ctx)
        }

        // holders & values
        var maxNameLength = 0
        var titleLabel: String? = null
        var name: String? = null
        var loading: Boolean? = null
        var hasId: Boolean? = null
        var timeValue: NotificationTime? = null
        var isEnabled = false
        var canSaveCombined = false
        var saveBtnBg = 0

        var hasLucky1 = false
        var hasLucky2 = false
        var hasLucky3 = false
        var hasLucky4 = false
        var hasLucky5 = false
        var hasLucky6 = false
        var hasLucky7 = false
        var hasLucky8 = false
        var hasLucky9 = false
        var hasLucky10 = false
        var hasLucky11 = false

        var hasSix1 = false
        var hasSix2 = false
        var hasSix3 = false
        var hasSix4 = false
        var hasSix5 = false
        var hasSix6 = false

        var hasMoonFull = false
        var hasMoonNew = false
        var hasMoonFirstQuarter = false
        var hasMoonLastQuarter = false

        // 0x7f covers every bit the branches below test, so a pass with no dirty bits skips all
        // flow reads and registrations.
        if (dirty and 0x7fL != 0L) {
            // Name branch: runs on 0x1 (nameState emitted), 0x20 (new model) or 0x40.
            // updateStateFlowRegistration binds slot 0 to the current nameState, replacing any
            // earlier flow, so later emissions arrive in onFieldChange with slot 0.
            if (dirty and 0x61L != 0L) {
                maxNameLength = vm?.maxNameLength ?: 0
                val tNameState = vm?.nameState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, tNameState)
                name = tNameState?.value
                // A null name counts as length 0. For example, a 4-character name with a limit of
                // 20 formats of_count with the arguments 4 and 20.
                val titleLength = name?.length ?: 0
                titleLabel = countText.resources.getString(R.string.of_count, titleLength, maxNameLength)
            }
            // Loading branch on slot 1; with a null model the value stays null.
            if (dirty and 0x62L != 0L) {
                val tLoadingState = vm?.loadingState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, tLoadingState)
                loading = tLoadingState?.value
            }
            // hasId branch on slot 2; with a null model the value stays null.
            if (dirty and 0x64L != 0L) {
                val tHasIdState = vm?.hasIdState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, tHasIdState)
                hasId = tHasIdState?.value
            }
            // Notification branch on slot 3. It reads the time, isEnabled (false when the
            // notification is absent) and one flag per event type from conditions.
            if (dirty and 0x68L != 0L) {
                val tNotification = vm?.notification
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, tNotification)
                val current = tNotification?.value
                timeValue = current?.time
                val cond = current?.conditions
                isEnabled = current?.isEnabled ?: false
                // When conditions is null, every has flag stays false, so every chip later gets
                // setEnabled(false).
                if (cond != null) {
                    hasLucky6 = cond.has(LuckyEvent.TYPE_6)
                    hasSix4 = cond.has(SixLabelEvent.TYPE_4)
                    hasLucky8 = cond.has(LuckyEvent.TYPE_8)
                    hasSix2 = cond.has(SixLabelEvent.TYPE_2)
                    hasMoonFirstQuarter = cond.has(MoonEvent.FIRST_QUARTER)
                    hasLucky4 = cond.has(LuckyEvent.TYPE_4)
                    hasMoonFull = cond.has(MoonEvent.FULL)
                    hasSix3 = cond.has(SixLabelEvent.TYPE_3)
                    hasLucky5 = cond.has(LuckyEvent.TYPE_5)
                    hasSix1 = cond.has(SixLabelEvent.TYPE_1)
                    hasMoonLastQuarter = cond.has(MoonEvent.LAST_QUARTER)
                    hasLucky3 = cond.has(LuckyEvent.TYPE_3)
                    hasLucky9 = cond.has(LuckyEvent.TYPE_9)
                    hasSix5 = cond.has(SixLabelEvent.TYPE_5)
                    hasLucky10 = cond.has(LuckyEvent.TYPE_10)
                    hasLucky2 = cond.has(LuckyEvent.TYPE_2)
                    hasMoonNew = cond.has(MoonEvent.NEW)
                    hasSix6 = cond.has(SixLabelEvent.TYPE_6)
                    hasLucky7 = cond.has(LuckyEvent.TYPE_7)
                    hasLucky11 = cond.has(LuckyEvent.TYPE_11)
                    hasLucky1 = cond.has(LuckyEvent.TYPE_1)
                }
            }
            // Save-state branch on slot 4, run on 0x10, 0x20 or 0x40.
            if (dirty and 0x70L != 0L) {
                val tCanSaveCombinedState = vm?.canSaveCombinedState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, tCanSaveCombinedState)
                // safeUnbox turns a null value into false, so an absent flow leaves saving
                // disabled.
                canSaveCombined = safeUnbox(tCanSaveCombinedState?.value)
                dirty = dirty or (if (canSaveCombined) 256L else 128L)
                // The save tint is R.color.basic when saving is allowed and R.color.gray
                // otherwise, resolved through saveButton.
                saveBtnBg = if (canSaveCombined) getColorFromResource(saveButton, R.color.basic) else getColorFromResource(saveButton, R.color.gray)
            }
        }

        // One-time setup on a full rebind: listeners, spacing and chip styles. These depend only
        // on constants and resources, so flow changes do not redo them.
        if (dirty and 0x40L != 0L) {
            loadingView.setTouchBlocker()
            dateLayout.setClickListener(itemClickListener14)
            // Only the inverse listener titleWatcher is attached; the before, on and after text
            // callbacks are null.
            TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, titleWatcher)
            enabledSwitch.setOnCheckedChangeListener(switchCheckedListener)

            // 8 dp converted to pixels, passed as both spacing values of the flex group.
            val luckySpacing = dpToPx(8).toFloat()
            luckyGroup.setSpacing(luckySpacing, luckySpacing)

            // Each lucky chip gets its background, text color, click listener and title from the
            // matching LuckyEvent style. The pairing of chip, listener id and type is what onClick
            // expects; for example, luckyItem1 uses id 2 and TYPE_1.
            luckyItem1.setBackground(luckyBg1)
            luckyItem1.setTextColor(luckyColor1)
            luckyItem1.setClickListener(itemClickListener11)
            luckyItem1.setText(luckyText1)

            // moonItem1 and moonItem2 show LuckyEvent TYPE_6 and TYPE_2, using ids 11 and 12.
            moonItem1.setBackground(luckyBg6)
            moonItem1.setTextColor(luckyColor6)
            moonItem1.setClickListener(itemClickListener13)
            moonItem1.setText(luckyText6)

            moonItem2.setBackground(luckyBg2)
            moonItem2.setTextColor(luckyColor2)
            moonItem2.setClickListener(itemClickListener17)
            moonItem2.setText(luckyText2)

            luckyItem2.setBackground(luckyBg3)
            luckyItem2.setTextColor(luckyColor3)
            luckyItem2.setClickListener(itemClickListener6)
            luckyItem2.setText(luckyText3)

            luckyItem3.setBackground(luckyBg4)
            luckyItem3.setTextColor(luckyColor4)
            luckyItem3.setClickListener(itemClickListener7)
            luckyItem3.setText(luckyText4)

            luckyItem4.setBackground(luckyBg5)
            luckyItem4.setTextColor(luckyColor5)
            luckyItem4.setClickListener(itemClickListener3)
            luckyItem4.setText(luckyText5)

            luckyItem5.setBackground(luckyBg7)
            luckyItem5.setTextColor(luckyColor7)
            luckyItem5.setClickListener(itemClickListener4)
            luckyItem5.setText(luckyText7)

            luckyItem6.setBackground(luckyBg8)
            luckyItem6.setTextColor(luckyColor8)
            luckyItem6.setClickListener(itemClickListener1)
            luckyItem6.setText(luckyText8)

            luckyItem7.setBackground(luckyBg9)
            luckyItem7.setTextColor(luckyColor9)
            luckyItem7.setClickListener(itemClickListener19)
            luckyItem7.setText(luckyText9)

            luckyItem8.setBackground(luckyBg10)
            luckyItem8.setTextColor(luckyColor10)
            luckyItem8.setClickListener(itemClickListener21)
            luckyItem8.setText(luckyText10)

            luckyItem9.setBackground(luckyBg11)
            luckyItem9.setTextColor(luckyColor11)
            luckyItem9.setClickListener(itemClickListener15)
            luckyItem9.setText(luckyText11)

            // luckyItem10 is styled like the six-label chips: the rounded drawable tinted with
            // SixLabelEvent.TYPE_1's color, white text, and id 13.
            luckyItem10.setBackground(AppCompatResources.getDrawable(root.context, R.drawable.all_rounded_conner))
            luckyItem10.setTint(sixColor1)
            luckyItem10.setTextColor(getColorFromResource(root, R.color.white))
            luckyItem10.setClickListener(itemClickListener9)
            luckyItem10.setText(sixText1)

            val sixLabelSpacing = dpToPx(8).toFloat()
            sixLabelGroup.setSpacing(sixLabelSpacing, sixLabelSpacing)

            // Each six-label chip gets the rounded drawable tinted with its type's color. Ids 14
            // to 18 map to TYPE_2 to TYPE_6 through sixText2 to sixText6.
            sixLabelItem1.setBackground(AppCompatResources.getDrawable(root.context, R.drawable.all_rounded_conner))
            sixLabelItem1.setTint(sixColor2)
            sixLabelItem1.setTextColor(getColorFromResource(root, R.color.white))
            sixLabelItem1.setClickListener(itemClickListener12)
            sixLabelItem1.setText(sixText2)

            sixLabelItem2.setBackground(AppCompatResources.getDrawable(root.context, R.drawable.all_rounded_conner))
            sixLabelItem2.setTint(sixColor3)
            sixLabelItem2.setTextColor(getColorFromResource(root, R.color.white))
            sixLabelItem2.setClickListener(itemClickListener5)
            sixLabelItem2.setText(sixText3)

            sixLabelItem3.setBackground(AppCompatResources.getDrawable(root.context, R.drawable.all_rounded_conner))
            sixLabelItem3.setTint(sixColor4)
            sixLabelItem3.setTextColor(getColorFromResource(root, R.color.white))
            sixLabelItem3.setClickListener(itemClickListener8)
            sixLabelItem3.setText(sixText4)

            sixLabelItem4.setBackground(AppCompatResources.getDrawable(root.context, R.drawable.all_rounded_conner))
            sixLabelItem4.setTint(sixColor5)
            sixLabelItem4.setTextColor(getColorFromResource(root, R.color.white))
            sixLabelItem4.setClickListener(itemClickListener2)
            sixLabelItem4.setText(sixText5)

            sixLabelItem5.setBackground(AppCompatResources.getDrawable(root.context, R.drawable.all_rounded_conner))
            sixLabelItem5.setTint(sixColor6)
            sixLabelItem5.setTextColor(getColorFromResource(root, R.color.white))
            sixLabelItem5.setClickListener(itemClickListener23)
            sixLabelItem5.setText(sixText6)

            val moonSpacing = dpToPx(8).toFloat()
            moonGroup.setSpacing(moonSpacing, moonSpacing)

            // Moon chips use the same rounded drawable tinted with R.color.basic and white text.
            // Ids 19 to 22 map to FULL, NEW, FIRST_QUARTER and LAST_QUARTER.
            moonItem3.setBackground(AppCompatResources.getDrawable(root.context, R.drawable.all_rounded_conner))
            moonItem3.setTint(getColorFromResource(root, R.color.basic))
            moonItem3.setTextColor(getColorFromResource(root, R.color.white))
            moonItem3.setClickListener(itemClickListener24)
            moonItem3.setText(moonText1)

            moonItem4.setBackground(AppCompatResources.getDrawable(root.context, R.drawable.all_rounded_conner))
            moonItem4.setTint(getColorFromResource(root, R.color.basic))
            moonItem4.setTextColor(getColorFromResource(root, R.color.white))
            moonItem4.setClickListener(itemClickListener18)
            moonItem4.setText(moonText2)

            moonItem5.setBackground(AppCompatResources.getDrawable(root.context, R.drawable.all_rounded_conner))
            moonItem5.setTint(getColorFromResource(root, R.color.basic))
            moonItem5.setTextColor(getColorFromResource(root, R.color.white))
            moonItem5.setClickListener(itemClickListener22)
            moonItem5.setText(moonText3)

            moonItem6.setBackground(AppCompatResources.getDrawable(root.context, R.drawable.all_rounded_conner))
            moonItem6.setTint(getColorFromResource(root, R.color.basic))
            moonItem6.setTextColor(getColorFromResource(root, R.color.white))
            moonItem6.setClickListener(itemClickListener20)
            moonItem6.setText(moonText4)

            // buttons
            saveButton.setDebouncedClickListener(itemClickListener16)
            // Save carries id 24 and delete id 25, and both go through the debounced click helper.
            deleteButton.setDebouncedClickListener(itemClickListener10)
        }
        // Runs on 0x2, 0x20 or 0x40.
        if (dirty and 0x62L != 0L) {
            // Shows or hides the loading view from loadingState with an animation. A null value is
            // passed through unchanged.
            loadingView.setVisibleAnimated(loading)
        }
        // Runs on 0x8, 0x20 or 0x40. It pushes the time into the date row, the enabled flag into
        // the switch, and each event flag into its chip's enabled state.
        if (dirty and 0x68L != 0L) {
            dateLayout.setTime(timeValue)

            // only touch the switch when the state differs, so no change event is fired needlessly
            if (enabledSwitch.isChecked != isEnabled) {
                enabledSwitch.isChecked = isEnabled
            }

            // The pairs follow the listener mapping: moonItem1 takes hasLucky6, moonItem2 takes
            // hasLucky2, and luckyItem10 takes hasSix1.
            luckyItem1.setEnabled(hasLucky1)
            moonItem1.setEnabled(hasLucky6)
            moonItem2.setEnabled(hasLucky2)
            luckyItem2.setEnabled(hasLucky3)
            luckyItem3.setEnabled(hasLucky4)
            luckyItem4.setEnabled(hasLucky5)
            luckyItem5.setEnabled(hasLucky7)
            luckyItem6.setEnabled(hasLucky8)
            luckyItem7.setEnabled(hasLucky9)
            luckyItem8.setEnabled(hasLucky10)
            luckyItem9.setEnabled(hasLucky11)
            luckyItem10.setEnabled(hasSix1)

            sixLabelItem1.setEnabled(hasSix2)
            sixLabelItem2.setEnabled(hasSix3)
            sixLabelItem3.setEnabled(hasSix4)
            sixLabelItem4.setEnabled(hasSix5)
            sixLabelItem5.setEnabled(hasSix6)

            moonItem3.setEnabled(hasMoonFull)
            moonItem4.setEnabled(hasMoonNew)
            moonItem5.setEnabled(hasMoonFirstQuarter)
            moonItem6.setEnabled(hasMoonLastQuarter)
        }
        // The title text and its counter are refreshed together on 0x1, 0x20 or 0x40.
        if (dirty and 0x61L != 0L) {
            TextViewBindingAdapter.setText(countText, titleLabel)
            // When this is the text titleWatcher just wrote, TextViewBindingAdapter.setText finds
            // the contents equal and leaves the field alone, so an edit does not echo back into
            // another change.
            TextViewBindingAdapter.setText(titleInput, name)
        }
        // EditText max length
        if (dirty and 0x60L != 0L) {
            // maxNameLength is a plain value, not a flow, so the limit changes only with a new
            // model or a full rebind. With no model, the value passed is 0.
            TextViewBindingAdapter.setMaxLength(titleInput, maxNameLength)
        }
        if (dirty and 0x70L != 0L) {
            // Enabled state and tint both follow canSaveCombined, which is false when the flow
            // value is null.
            saveButton.setEnabled(canSaveCombined)
            saveButton.setBackgroundTint(saveBtnBg)
        }
        if (dirty and 0x64L != 0L) {
            // hasId may be null when there is no model or no value; setVisibilityFromBoolean
            // receives it as is.
            deleteButton.setVisibilityFromBoolean(hasId)
        }

        // children pending binds
        executeBindingsOn(luckyItem1)
        executeBindingsOn(luckyItem2)
        executeBindingsOn(luckyItem3)
        executeBindingsOn(luckyItem4)
        executeBindingsOn(luckyItem5)
        executeBindingsOn(luckyItem6)
        executeBindingsOn(luckyItem7)
        executeBindingsOn(luckyItem8)
        executeBindingsOn(luckyItem9)
        executeBindingsOn(moonItem1)
        executeBindingsOn(moonItem2)
        executeBindingsOn(luckyItem10)
        executeBindingsOn(sixLabelItem1)
        executeBindingsOn(sixLabelItem2)
        executeBindingsOn(sixLabelItem3)
        executeBindingsOn(sixLabelItem4)
        executeBindingsOn(sixLabelItem5)
        executeBindingsOn(moonItem3)
        executeBindingsOn(moonItem4)
        executeBindingsOn(moonItem5)
        executeBindingsOn(moonItem6)
        // At the end of every pass, each child runs its own pending bindings, after this binding
        // has set its text, listeners and flags.
        executeBindingsOn(dateLayout)
    }

    /**
     * inflate returns this class for the customize layout, and INCLUDES is shared by every
     * instance through the secondary constructor.
     */
    companion object {
        /** Inflates fragment_setting_notification_customize_setting and binds it, as a generated binding's inflate does. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): NotificationCustomizeBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_setting_notification_customize_setting, root, attachToRoot)

        /**
         * 33 entries. Index 1 holds the date include at slot 32, index 5 the eleven event chips at
         * slots 11 to 21, index 6 the six at 22 to 27, and index 7 the four at 28 to 31. These
         * slot numbers must match the os indices read in init.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(33).apply {
            // Each setIncludes call takes layout names, target slots and layout resources as
            // arrays of equal length, one entry per include.
            setIncludes(1, arrayOf("layout_notification_date"), intArrayOf(32), intArrayOf(R.layout.layout_notification_date))
            // Eleven copies of the event chip layout inside the group at index 5.
            setIncludes(5,
                arrayOf("layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event"),
                intArrayOf(11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21),
                intArrayOf(
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event
                )
            )
            // Six copies of the event chip layout inside the group at index 6.
            setIncludes(6,
                arrayOf("layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event"),
                intArrayOf(22, 23, 24, 25, 26, 27),
                intArrayOf(
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event
                )
            )
            // Four copies of the event chip layout inside the group at index 7.
            setIncludes(7,
                arrayOf("layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event","layout_notification_customize_event"),
                intArrayOf(28, 29, 30, 31),
                intArrayOf(
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event,
                    R.layout.layout_notification_customize_event
                )
            )
        }
    }
}
