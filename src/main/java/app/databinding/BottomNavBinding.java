/*
 * Binds a bar of five included tab layouts to a TopViewModel. The constructor collects the five
 * child bindings. After that, setViewModel or an emission from any of three observed StateFlows
 * sets a bit in dirtyFlags and requests a rebind. executeBindings takes and clears those bits in
 * one locked step and re-registers and reads only the flows whose bits are set. It then pushes the
 * values into the children's selected states and runs each child's own pending bindings. Lifecycle
 * owner, invalidation and pending checks are forwarded to every child, so the bar and its tabs
 * refresh together.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.main.top.MainTab;

import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.main.ui.top.TopViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class BottomNavBinding extends TopTabBindingBase {

    /**
     * Describes the five layouts included under the root view at index 0, so mapBindings returns
     * their bindings at indexes 1 to 5: calendar, fortune, subs, entry, setting.
     */
    public static final IncludedLayouts includes;

    static {
        String[] it_includes = new String[]{"layout_bottom_item", "layout_bottom_item", "layout_bottom_subs", "layout_bottom_item", "layout_bottom_item"};
        IncludedLayouts it = new IncludedLayouts(6);
        // Slot 3 is the only one using the subs layout, which is why the constructor casts
        // bindings[3] to SubsTabBindingBase and the other four to TabItemBaseBinding.
        it.setIncludes(0, it_includes, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.layout_bottom_item, R.layout.layout_bottom_item, R.layout.layout_bottom_subs, R.layout.layout_bottom_item, R.layout.layout_bottom_item});
        includes = it;
    }

    public final TabItemBaseBinding calendarItem;

    public final TabItemBaseBinding fortuneItem;

    public final TabItemBaseBinding settingItem;

    public final SubsTabBindingBase subsItem;

    public final TabItemBaseBinding entryItem;

    /**
     * Change bits: 1 state flow emitted, 2 entry flow emitted, 4 premium flow emitted, 8 view
     * model replaced, 16 full invalidation; executeBindings tests combinations of these, so a new
     * bit needs its masks added there.
     */
    public long dirtyFlags;

    public BottomNavBinding(DataBindingComponent parent, View root) {
        // 3 is the count of observed fields, matching the StateFlow slots 0 to 2 used by
        // executeBindings and onFieldChange.
        super(parent, root, 3);
        // All bits stay set only until invalidateAll narrows them to 16 at the end of the
        // constructor.
        dirtyFlags = -1L;

        Object[] bindings;
        // Six slots: the LinearLayout root at 0 and the five included bindings at 1 to 5; no
        // view-id map is passed because nothing else is referenced.
        bindings = mapBindings(parent, root, 6, includes, null);
        calendarItem = ((TabItemBaseBinding) bindings[1]);
        if ((calendarItem != null)) {
            // Registers the include as a child of this binding; the same step repeats for each tab
            // below.
            setContainedBinding(calendarItem);
        }

        LinearLayout root0 = ((LinearLayout) bindings[0]);
        // The root's tag is cleared so setRootTag below can attach this binding to the root view.
        root0.setTag(null);

        fortuneItem = ((TabItemBaseBinding) bindings[2]);
        if ((fortuneItem != null)) {
            setContainedBinding(fortuneItem);
        }

        subsItem = ((SubsTabBindingBase) bindings[3]);
        if ((subsItem != null)) {
            setContainedBinding(subsItem);
        }

        entryItem = ((TabItemBaseBinding) bindings[4]);
        if ((entryItem != null)) {
            setContainedBinding(entryItem);
        }

        settingItem = ((TabItemBaseBinding) bindings[5]);
        if ((settingItem != null)) {
            setContainedBinding(settingItem);
        }

        setRootTag(root);
        // Called last because invalidateAll touches every child binding, so all five must already
        // be assigned.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (calendarItem.hasPendingBindings()) {
            return true;
        }
        if (fortuneItem.hasPendingBindings()) {
            return true;
        }
        if (subsItem.hasPendingBindings()) {
            return true;
        }
        if (entryItem.hasPendingBindings()) {
            return true;
        }
        if (settingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 falls inside every mask in executeBindings, so the next pass rebinds everything,
            // including the fixed tab assignments.
            dirtyFlags = 16L;
        }
        calendarItem.invalidateAll();
        fortuneItem.invalidateAll();
        subsItem.invalidateAll();
        entryItem.invalidateAll();
        settingItem.invalidateAll();
        requestRebind();
    }

    // Observed flows: 0 = stateFlow, 1 = entryFlow, 2 = premiumFlow (the Fortune mark)
    @Override
    public final boolean onFieldChange(int index, java.lang.Object object, int field) {
        // index is the observer slot given to updateStateFlowRegistration; a nonzero field id is
        // ignored, and a match only sets a dirty bit, returning true so a rebind is scheduled.
        switch (index) {
            case 0:
                final StateFlow<Boolean> observable = ((StateFlow<Boolean>)object);
                if ((field != 0)) {
                    return false;
                }
                return onChangeStateFlow(field);

            case 1:
                final StateFlow<Boolean> observable1 = ((StateFlow<Boolean>)object);
                if ((field != 0)) {
                    return false;
                }
                return onChangeEntryFlow(field);

            case 2:
                final StateFlow<Boolean> observable2 = ((StateFlow<Boolean>)object);
                if ((field != 0)) {
                    return false;
                }
                synchronized (this) {
                    // Slot 2 sets bit 4, as onChangeStateFlow and onChangeEntryFlow do for bits 1
                    // and 2.
                    dirtyFlags = dirtyFlags | 0b100;
                }
                return true;

            default:
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Children get the same owner so the flows they observe follow this bar's lifecycle.
        super.setLifecycleOwner(owner);
        calendarItem.setLifecycleOwner(owner);
        fortuneItem.setLifecycleOwner(owner);
        subsItem.setLifecycleOwner(owner);
        entryItem.setLifecycleOwner(owner);
        settingItem.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int a, java.lang.Object object) {
        // Only variable id 34 is accepted and routed to setViewModel; returning false for any
        // other id tells the caller this layout has no such variable.
        switch (a) {
            case 34:
                setViewModel(((TopViewModel) (object)));
                break;

            default:
                return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable TopViewModel arg) {
        viewModel = arg;
        synchronized (this) {
            // Bit 8 is in every flow mask, so replacing the model re-reads all three flows and
            // re-forwards the model to the children.
            dirtyFlags = (dirtyFlags | 8);
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long previous;
        TopViewModel topViewModel;
        Boolean afloat;
        Boolean afloat0;
        Boolean afloat1;

        // Bits are copied and cleared under the lock, so an emission arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            previous = dirtyFlags;
            dirtyFlags = 0L;
        }
        topViewModel = viewModel;
        // 31 covers every bit; when none is set the three values stay null and no selected state
        // is touched.
        boolean flag = ((previous & 31L) != 0L);
        if (flag) {
            // 25 = 16|8|1. Example: only the entry flow emitted, so previous is 2; 2 & 25 is 0,
            // this branch is skipped and settingItem keeps its state, while 2 & 26 below is
            // nonzero.
            boolean stateFlowBound = ((previous & 25L) != 0L);
            if (stateFlowBound) {
                StateFlow<Boolean> stateFlow;
                if (topViewModel != null) {
                    stateFlow = topViewModel.getStateFlow();
                }
                else {
                    stateFlow = null;
                }
                // Re-points observer slot 0 at whichever flow the current model returns, so a
                // swapped model moves the subscription with it.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
                boolean initiated = (stateFlow != null);
                if (initiated) {
                    afloat = stateFlow.getValue();
                }
                else {
                    afloat = null;
                }
            }
            else {
                afloat = null;
            }
            // 26 = 16|8|2: the entry flow is re-read on its own emission, a model change or full
            // invalidation.
            boolean entryFlowBound = ((previous & 26L) != 0L);
            if (entryFlowBound) {
                StateFlow<Boolean> entryFlow;
                if (topViewModel != null) {
                    entryFlow = topViewModel.getEntryFlow();
                }
                else {
                    entryFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, entryFlow);
                boolean initiated = (entryFlow != null);
                if (initiated) {
                    afloat1 = ((Boolean) entryFlow.getValue());
                }
                else {
                    afloat1 = null;
                }
            }
            else {
                afloat1 = null;
            }
            // 28 = 16|8|4 is the premium flow's mask, reused below to decide when fortuneItem is
            // updated.
            boolean updated = ((previous & 28L) != 0L);
            if (updated) {
                StateFlow<Boolean> notificationFlow;
                if (topViewModel != null) {
                    notificationFlow = topViewModel.getPremiumFlow();
                }
                else {
                    notificationFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, notificationFlow);
                boolean initiated = (notificationFlow != null);
                if (initiated) {
                    afloat0 = ((Boolean) notificationFlow.getValue());
                }
                else {
                    afloat0 = null;
                }
            }
            else {
                afloat0 = null;
            }
        }
        else {
            afloat = null;
            afloat0 = null;
            afloat1 = null;
        }
        // Tab identities are fixed, so they are pushed only on full invalidation (bit 16), never
        // on model or flow changes; subsItem receives no tab.
        boolean updated0 = ((previous & 0b10000) != 0L);
        if (updated0) {
            calendarItem.setTab(MainTab.CALENDAR);
            fortuneItem.setTab(MainTab.FORTUNE);
            entryItem.setTab(MainTab.ENTRY);
            settingItem.setTab(MainTab.SETTING);
        }
        // 24 = 16|8: children need the model again only when it is replaced or everything is
        // invalidated.
        if ((previous & 24L) != 0L) {
            calendarItem.setViewModel(topViewModel);
            fortuneItem.setViewModel(topViewModel);
            subsItem.setViewModel(topViewModel);
            entryItem.setViewModel(topViewModel);
            settingItem.setViewModel(topViewModel);
        }
        if ((previous & 28L) != 0L) {
            // The fortune tab's selected state follows the premium flow value, possibly null.
            fortuneItem.setSelected(afloat0);
        }
        // Mirrors the entry flow value, which is null when there is no model or flow.
        if ((previous & 26L) != 0L) {
            entryItem.setSelected(afloat1);
        }
        // Mirrors the value read from getStateFlow under the same mask that re-read it.
        if ((previous & 25L) != 0L) {
            settingItem.setSelected(afloat);
        }
        // Children run their pending bindings now, after receiving tab, model and selected values,
        // so the whole bar is consistent when this method returns.
        executeBindingsOn(calendarItem);
        executeBindingsOn(fortuneItem);
        executeBindingsOn(subsItem);
        executeBindingsOn(entryItem);
        executeBindingsOn(settingItem);
    }

    /**
     * Handler for slot 1: for field 0 it sets bit 2 and returns true so a rebind follows; other
     * field ids return false.
     */
    public final boolean onChangeEntryFlow(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0b10;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as onChangeEntryFlow but for slot 0, setting bit 1.
     */
    public final boolean onChangeStateFlow(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0b1;
                return true;
            }
        }
        return false;
    }

}
