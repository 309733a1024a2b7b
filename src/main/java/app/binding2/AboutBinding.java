/*
 * Binds the About screen to an AboutViewModel: a scroll view whose linear layout holds 24 included
 * headers, navigation rows, a value row and dividers. The constructor maps the included layouts
 * into typed child bindings. It creates eleven ClickHandlers whose numeric source ids route taps
 * back to onClick, then marks everything for a full rebind. mDirtyFlags is guarded by
 * synchronizing on this: setViewModel and the version StateFlow set bits in it, and
 * executeBindings snapshots and clears them before writing views. Every invalidation,
 * lifecycle-owner change, pending check and execution pass is forwarded to all 24 child bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.about.AboutViewModel;
import app.callback.ClickHandler;
import app.config.ApiConfig;
import com.evritro.totsuura.R;

/**
 * Serves as the listener for its own ClickHandlers, so every tap on a row ends up in onClick here,
 * carrying the handler's source id.
 */
public final class AboutBinding extends ItemBindingBase implements ClickHandler.ClickHandlerListener {
	/**
	 * Each ClickHandler is created in the constructor with a fixed source id from 1 to 11 and
	 * attached to its row during a full rebind. The id must match a case in onClick, or the tap
	 * does nothing.
	 */
	public final ClickHandler aboutProgramClick;
	public final ClickHandler aboutThisAppClick;
	public final ClickHandler firstProfileClick;
	public final ClickHandler secondProfileClick;
	public final ClickHandler luckyDayClick;
	public final ClickHandler moonPhasesClick;
	public final ClickHandler fifthProfileClick;
	public final ClickHandler fourthProfileClick;
	public final ClickHandler seasonClick;
	public final ClickHandler thirdProfileClick;
	public final ClickHandler sixLabelClick;
	public final TextBinding counsellorHeader;
	public final DividerBinding firstProfileDivider;
	public final ItemTextBinding firstProfileRow;
	public final DividerBinding thirdProfileDivider;
	public final ItemTextBinding thirdProfileRow;
	public final ItemTextBinding luckyDayRow;
	public final TextBinding overviewHeader;
	public final ItemTextBinding aboutProgramRow;
	public final ItemTextBinding aboutThisAppRow;
	public final ItemTextBinding moonPhasesRow;
	public final ItemTextBinding fifthProfileRow;
	public final ItemTextBinding fourthProfileRow;
	public final ItemTextBinding seasonRow;
	public final ItemTextBinding secondProfileRow;
	public final ItemTextBinding sixLabelRow;
	public final DividerBinding aboutProgramDivider;
	public final DividerBinding aboutThisAppDivider;
	public final DividerBinding luckyDayDivider;
	public final DividerBinding moonPhasesDivider;
	public final DividerBinding fourthProfileDivider;
	public final DividerBinding secondProfileDivider;
	public final DividerBinding sixLabelDivider;
	public final TextBinding glossaryRow;
	public final CheckableItemBindingBase versionInfoRow;
	/**
	 * Describes where the included child layouts sit: 26 binding slots in total, with slots 2 to
	 * 25 filled by includes inside the view at slot 1.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	// Bit 0: version info flow, bit 1: view model, bit 2: full rebind
	public long mDirtyFlags;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(26);
		String[] includedLayouts = new String[24];
		includedLayouts[0] = "model_setting_header";
		includedLayouts[1] = "model_setting_navigation";
		includedLayouts[2] = "model_setting_divider";
		includedLayouts[3] = "model_setting_navigation";
		includedLayouts[4] = "model_setting_divider";
		includedLayouts[5] = "model_setting_value";
		includedLayouts[6] = "model_setting_header";
		includedLayouts[7] = "model_setting_navigation";
		includedLayouts[8] = "model_setting_divider";
		includedLayouts[9] = "model_setting_navigation";
		includedLayouts[10] = "model_setting_divider";
		includedLayouts[11] = "model_setting_navigation";
		includedLayouts[12] = "model_setting_divider";
		includedLayouts[13] = "model_setting_navigation";
		includedLayouts[14] = "model_setting_header";
		includedLayouts[15] = "model_setting_navigation";
		includedLayouts[16] = "model_setting_divider";
		includedLayouts[17] = "model_setting_navigation";
		includedLayouts[18] = "model_setting_divider";
		includedLayouts[19] = "model_setting_navigation";
		includedLayouts[20] = "model_setting_divider";
		includedLayouts[21] = "model_setting_navigation";
		includedLayouts[22] = "model_setting_divider";
		includedLayouts[23] = "model_setting_navigation";
		// Entry i of the name array and of the layout id array belongs to binding slot i + 2. For
		// example, entry 5, the value layout, lands in slot 7, which the constructor casts to
		// versionInfoRow. Reordering one list without the others mismatches the casts.
		AboutBinding.sIncludes.setIncludes(1, includedLayouts, new int[]{2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}, new int[]{R.layout.model_setting_header,R.layout.model_setting_navigation,R.layout.model_setting_divider,R.layout.model_setting_navigation,R.layout.model_setting_divider,R.layout.model_setting_value,R.layout.model_setting_header,R.layout.model_setting_navigation,R.layout.model_setting_divider,R.layout.model_setting_navigation,R.layout.model_setting_divider,R.layout.model_setting_navigation,R.layout.model_setting_divider,R.layout.model_setting_navigation,R.layout.model_setting_header,R.layout.model_setting_navigation,R.layout.model_setting_divider,R.layout.model_setting_navigation,R.layout.model_setting_divider,R.layout.model_setting_navigation,R.layout.model_setting_divider,R.layout.model_setting_navigation,R.layout.model_setting_divider,R.layout.model_setting_navigation});
	}

	/**
	 * Maps the inflated view tree into child bindings and registers each one as contained, so it
	 * follows this binding's rebinds. It then builds the click handlers and ends with
	 * invalidateAll, so the first executeBindings does a full bind.
	 */
	public AboutBinding(final DataBindingComponent bindingComponent, final View root) {
		// The last argument reserves one observable slot, local field id 0, which executeBindings
		// uses for the version StateFlow.
		super(bindingComponent, root, 1);
		// Setting -1 turns on every bit, so the binding counts as dirty until invalidateAll at the
		// end replaces it with the full-rebind bit alone.
		this.mDirtyFlags = -1L;
		// Slots 0 and 1 are the scroll view and its linear layout; their binding tags are cleared
		// once mapping is done.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, AboutBinding.sIncludes, null);
		((NestedScrollView)bindings[0]).setTag(null);
		((LinearLayout)bindings[1]).setTag(null);
		// The slots are read out of layout order, but each field takes exactly the slot the
		// include tables above assign to its layout type.
		this.overviewHeader = (TextBinding)bindings[2];
		if (this.overviewHeader != null) {
			setContainedBinding(this.overviewHeader);
		}
		this.sixLabelRow = (ItemTextBinding)bindings[11];
		if (this.sixLabelRow != null) {
			setContainedBinding(this.sixLabelRow);
		}
		this.sixLabelDivider = (DividerBinding)bindings[12];
		if (this.sixLabelDivider != null) {
			setContainedBinding(this.sixLabelDivider);
		}
		this.moonPhasesRow = (ItemTextBinding)bindings[13];
		if (this.moonPhasesRow != null) {
			setContainedBinding(this.moonPhasesRow);
		}
		this.moonPhasesDivider = (DividerBinding)bindings[14];
		if (this.moonPhasesDivider != null) {
			setContainedBinding(this.moonPhasesDivider);
		}
		this.seasonRow = (ItemTextBinding)bindings[15];
		if (this.seasonRow != null) {
			setContainedBinding(this.seasonRow);
		}
		this.counsellorHeader = (TextBinding)bindings[16];
		if (this.counsellorHeader != null) {
			setContainedBinding(this.counsellorHeader);
		}
		this.firstProfileRow = (ItemTextBinding)bindings[17];
		if (this.firstProfileRow != null) {
			setContainedBinding(this.firstProfileRow);
		}
		this.firstProfileDivider = (DividerBinding)bindings[18];
		if (this.firstProfileDivider != null) {
			setContainedBinding(this.firstProfileDivider);
		}
		this.secondProfileRow = (ItemTextBinding)bindings[19];
		if (this.secondProfileRow != null) {
			setContainedBinding(this.secondProfileRow);
		}
		this.secondProfileDivider = (DividerBinding)bindings[20];
		if (this.secondProfileDivider != null) {
			setContainedBinding(this.secondProfileDivider);
		}
		this.aboutProgramRow = (ItemTextBinding)bindings[3];
		if (this.aboutProgramRow != null) {
			setContainedBinding(this.aboutProgramRow);
		}
		this.thirdProfileRow = (ItemTextBinding)bindings[21];
		if (this.thirdProfileRow != null) {
			setContainedBinding(this.thirdProfileRow);
		}
		this.thirdProfileDivider = (DividerBinding)bindings[22];
		if (this.thirdProfileDivider != null) {
			setContainedBinding(this.thirdProfileDivider);
		}
		this.fourthProfileRow = (ItemTextBinding)bindings[23];
		if (this.fourthProfileRow != null) {
			setContainedBinding(this.fourthProfileRow);
		}
		this.fourthProfileDivider = (DividerBinding)bindings[24];
		if (this.fourthProfileDivider != null) {
			setContainedBinding(this.fourthProfileDivider);
		}
		this.fifthProfileRow = (ItemTextBinding)bindings[25];
		if (this.fifthProfileRow != null) {
			setContainedBinding(this.fifthProfileRow);
		}
		this.aboutProgramDivider = (DividerBinding)bindings[4];
		if (this.aboutProgramDivider != null) {
			setContainedBinding(this.aboutProgramDivider);
		}
		this.aboutThisAppRow = (ItemTextBinding)bindings[5];
		if (this.aboutThisAppRow != null) {
			setContainedBinding(this.aboutThisAppRow);
		}
		this.aboutThisAppDivider = (DividerBinding)bindings[6];
		if (this.aboutThisAppDivider != null) {
			setContainedBinding(this.aboutThisAppDivider);
		}
		this.versionInfoRow = (CheckableItemBindingBase)bindings[7];
		if (this.versionInfoRow != null) {
			setContainedBinding(this.versionInfoRow);
		}
		this.glossaryRow = (TextBinding)bindings[8];
		if (this.glossaryRow != null) {
			setContainedBinding(this.glossaryRow);
		}
		this.luckyDayRow = (ItemTextBinding)bindings[9];
		if (this.luckyDayRow != null) {
			setContainedBinding(this.luckyDayRow);
		}
		this.luckyDayDivider = (DividerBinding)bindings[10];
		if (this.luckyDayDivider != null) {
			setContainedBinding(this.luckyDayDivider);
		}
		this.setRootTag(root);
		// Source ids follow the onClick cases: 1 and 2 call view-model navigation methods, 3 to 6
		// open the about pages, and 7 to 11 open the profile pages.
		this.moonPhasesClick = new ClickHandler(this, 5);
		this.luckyDayClick = new ClickHandler(this, 3);
		this.fifthProfileClick = new ClickHandler(this, 11);
		this.aboutProgramClick = new ClickHandler(this, 1);
		this.thirdProfileClick = new ClickHandler(this, 9);
		this.firstProfileClick = new ClickHandler(this, 7);
		this.secondProfileClick = new ClickHandler(this, 8);
		this.sixLabelClick = new ClickHandler(this, 4);
		this.aboutThisAppClick = new ClickHandler(this, 2);
		this.fourthProfileClick = new ClickHandler(this, 10);
		this.seasonClick = new ClickHandler(this, 6);
		this.invalidateAll();
	}

	/**
	 * Checks this binding's own dirty bits under the lock first and returns early if any are set.
	 * Otherwise it asks the children in turn and stops at the first one with work pending.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		return this.overviewHeader.hasPendingBindings() || this.aboutProgramRow.hasPendingBindings() || this.aboutProgramDivider.hasPendingBindings() || this.aboutThisAppRow.hasPendingBindings() || this.aboutThisAppDivider.hasPendingBindings() || this.versionInfoRow.hasPendingBindings() || this.glossaryRow.hasPendingBindings() || this.luckyDayRow.hasPendingBindings() || this.luckyDayDivider.hasPendingBindings() || this.sixLabelRow.hasPendingBindings() || this.sixLabelDivider.hasPendingBindings() || this.moonPhasesRow.hasPendingBindings() || this.moonPhasesDivider.hasPendingBindings() || this.seasonRow.hasPendingBindings() || this.counsellorHeader.hasPendingBindings() || this.firstProfileRow.hasPendingBindings() || this.firstProfileDivider.hasPendingBindings() || this.secondProfileRow.hasPendingBindings() || this.secondProfileDivider.hasPendingBindings() || this.thirdProfileRow.hasPendingBindings() || this.thirdProfileDivider.hasPendingBindings() || this.fourthProfileRow.hasPendingBindings() || this.fourthProfileDivider.hasPendingBindings() || this.fifthProfileRow.hasPendingBindings();
	}

	/**
	 * Resets the flags to the full-rebind bit alone and drops any narrower bits, because a full
	 * pass (mask 0x7 includes bit 2) also refreshes the version subtitle. It then invalidates
	 * every child before requesting a single rebind.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		this.overviewHeader.invalidateAll();
		this.aboutProgramRow.invalidateAll();
		this.aboutProgramDivider.invalidateAll();
		this.aboutThisAppRow.invalidateAll();
		this.aboutThisAppDivider.invalidateAll();
		this.versionInfoRow.invalidateAll();
		this.glossaryRow.invalidateAll();
		this.luckyDayRow.invalidateAll();
		this.luckyDayDivider.invalidateAll();
		this.sixLabelRow.invalidateAll();
		this.sixLabelDivider.invalidateAll();
		this.moonPhasesRow.invalidateAll();
		this.moonPhasesDivider.invalidateAll();
		this.seasonRow.invalidateAll();
		this.counsellorHeader.invalidateAll();
		this.firstProfileRow.invalidateAll();
		this.firstProfileDivider.invalidateAll();
		this.secondProfileRow.invalidateAll();
		this.secondProfileDivider.invalidateAll();
		this.thirdProfileRow.invalidateAll();
		this.thirdProfileDivider.invalidateAll();
		this.fourthProfileRow.invalidateAll();
		this.fourthProfileDivider.invalidateAll();
		this.fifthProfileRow.invalidateAll();
		this.requestRebind();
	}

	/**
	 * Called when an observed field changes. Only local field id 0, the version StateFlow
	 * registered in executeBindings, is handled; any other id reports no change.
	 */
	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0: {
				return this.onChangeViewModelVersionInfo((kotlinx.coroutines.flow.StateFlow)object, fieldId);
			}
			default: {
				return false;
			}
		}
	}

	/**
	 * Marks the version bit and returns true so that a rebind is scheduled. With that bit alone,
	 * executeBindings only rereads the flow and updates the subtitle.
	 */
	private boolean onChangeViewModelVersionInfo(final kotlinx.coroutines.flow.StateFlow observableValue, final int fieldId) {
		// Field id 0 is the flow's value change; any other field id is ignored and reports false.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Passes the owner down to every child as well. The StateFlow registration made in
	 * executeBindings observes through the lifecycle owner, so the version subtitle follows later
	 * emissions only once one is set.
	 */
	@Override
	public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.overviewHeader.setLifecycleOwner(lifecycleOwner);
		this.aboutProgramRow.setLifecycleOwner(lifecycleOwner);
		this.aboutProgramDivider.setLifecycleOwner(lifecycleOwner);
		this.aboutThisAppRow.setLifecycleOwner(lifecycleOwner);
		this.aboutThisAppDivider.setLifecycleOwner(lifecycleOwner);
		this.versionInfoRow.setLifecycleOwner(lifecycleOwner);
		this.glossaryRow.setLifecycleOwner(lifecycleOwner);
		this.luckyDayRow.setLifecycleOwner(lifecycleOwner);
		this.luckyDayDivider.setLifecycleOwner(lifecycleOwner);
		this.sixLabelRow.setLifecycleOwner(lifecycleOwner);
		this.sixLabelDivider.setLifecycleOwner(lifecycleOwner);
		this.moonPhasesRow.setLifecycleOwner(lifecycleOwner);
		this.moonPhasesDivider.setLifecycleOwner(lifecycleOwner);
		this.seasonRow.setLifecycleOwner(lifecycleOwner);
		this.counsellorHeader.setLifecycleOwner(lifecycleOwner);
		this.firstProfileRow.setLifecycleOwner(lifecycleOwner);
		this.firstProfileDivider.setLifecycleOwner(lifecycleOwner);
		this.secondProfileRow.setLifecycleOwner(lifecycleOwner);
		this.secondProfileDivider.setLifecycleOwner(lifecycleOwner);
		this.thirdProfileRow.setLifecycleOwner(lifecycleOwner);
		this.thirdProfileDivider.setLifecycleOwner(lifecycleOwner);
		this.fourthProfileRow.setLifecycleOwner(lifecycleOwner);
		this.fourthProfileDivider.setLifecycleOwner(lifecycleOwner);
		this.fifthProfileRow.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Variable id 34 is the view model. Any other id returns false, so the caller knows this
	 * binding does not take it.
	 */
	@Override
	public final boolean setVariable(final int variableId, final Object viewModel) {
		boolean variableSet = true;
		if (34 == variableId) {
			this.setViewModel((AboutViewModel)viewModel);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 1 makes the next executeBindings re-register the version flow of the new view model, or
	 * drop the registration when the model is null, and reread its value. notifyPropertyChanged
	 * tells observers of this binding about the change.
	 */
	@Override
	public final void setViewModel(final AboutViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(34);
		this.requestRebind();
	}

	/**
	 * Dispatches on the ClickHandler source id. Every case reads the current view model and does
	 * nothing when none is set; an id with no case is ignored.
	 */
	@Override
	public final void onClick(final int sourceId) {
        switch (sourceId) {
            case 1: {
                AboutViewModel custom = this.viewModel;
                if(custom != null) {
                    custom.openAboutProgram();
                }
            }
            break;
            case 2: {
                AboutViewModel custom = this.viewModel;
                if(custom != null) {
                    custom.openAboutThisApp();
                }
            }
            break;
            case 3: {
                final AboutViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    // Cases 3 to 6 build the link by appending a string resource to a fixed base,
                    // so each resource holds only the path part; the profiles (7 to 11) are full URLs.
                    viewModel3.openUrl("https://content.example/app/".concat(ApiConfig.INSTANCE.getApiService().getString(R.string.url_about_lucky)));
                }
            }
            break;
            case 4: {
                final AboutViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.openUrl("https://content.example/app/".concat(ApiConfig.INSTANCE.getApiService().getString(R.string.url_about_six_label)));
                }
            }
            break;
            case 5: {
                final AboutViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.openUrl("https://content.example/app/".concat(ApiConfig.INSTANCE.getApiService().getString(R.string.url_about_moon)));
                }
            }
            break;
            case 6: {
                final AboutViewModel viewModel6 = this.viewModel;
                if (viewModel6 != null) {
                    viewModel6.openUrl("https://content.example/app/".concat(ApiConfig.INSTANCE.getApiService().getString(R.string.url_about_season)));
                }
            }
            break;
            case 7: {
                final AboutViewModel viewModel7 = this.viewModel;
                if (viewModel7 != null) {
                    viewModel7.openUrl(ApiConfig.INSTANCE.getApiService().getString(R.string.url_profile_hoshi));
                }
            }
            break;
            case 8: {
                final AboutViewModel viewModel8 = this.viewModel;
                if (viewModel8 != null) {
                    viewModel8.openUrl(ApiConfig.INSTANCE.getApiService().getString(R.string.url_profile_leon));
                }
            }
            break;
            case 9: {
                final AboutViewModel viewModel9 = this.viewModel;
                if (viewModel9 != null) {
                    viewModel9.openUrl(ApiConfig.INSTANCE.getApiService().getString(R.string.url_profile_shiuma));
                }
            }
            break;
            case 10: {
                final AboutViewModel viewModel10 = this.viewModel;
                if (viewModel10 != null) {
                    viewModel10.openUrl(ApiConfig.INSTANCE.getApiService().getString(R.string.url_profile_reina));
                }
            }
            break;
            case 11: {
                final AboutViewModel viewModel11 = this.viewModel;
                if (viewModel11 != null) {
                    viewModel11.openUrl(ApiConfig.INSTANCE.getApiService().getString(R.string.url_profile_noriko));
                }
            }
            break;
        }
	}

	/**
	 * Snapshots and clears the dirty bits under the lock. Changes that arrive while binding then
	 * set fresh bits for the next pass instead of being lost.
	 */
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		String versionInfo;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// The view model is read once, so the whole pass uses one instance even if setViewModel
		// runs meanwhile.
		final AboutViewModel viewModel = this.viewModel;
		versionInfo = null;
		// Any of the three bits re-registers local field 0. A new view model swaps the observed
		// flow; a null one leaves nothing registered and the subtitle null.
		if ((0x7L & dirtyFlags) != 0x0L) {
			final kotlinx.coroutines.flow.MutableStateFlow versionInfoFlow = (viewModel != null) ? viewModel.versionInfo : null;
			androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, versionInfoFlow);
			if (versionInfoFlow != null) {
				// The flow's current value becomes the subtitle text. A flow emission alone (dirty
				// value 1) reaches this block and the subtitle line but skips the static block
				// below.
				versionInfo = (String)versionInfoFlow.getValue();
			}
		}
		// Only a full rebind (bit 2) writes titles, header texts and click listeners. These come
		// from resources and fixed handler fields and do not depend on the view model.
		if ((dirtyFlags & 0x4L) != 0x0L) {
			this.overviewHeader.setText(getRoot().getResources().getString(R.string.overview));
			this.sixLabelRow.setClickListener(this.sixLabelClick);
			this.sixLabelRow.setTitle(getRoot().getResources().getString(R.string.six_label));
			this.moonPhasesRow.setClickListener(this.moonPhasesClick);
			this.moonPhasesRow.setTitle(getRoot().getResources().getString(R.string.moon_phases));
			this.seasonRow.setClickListener(this.seasonClick);
			this.seasonRow.setTitle(getRoot().getResources().getString(R.string.twenty_four_season));
			this.counsellorHeader.setText(getRoot().getResources().getString(R.string.counsellor_profile));
			this.firstProfileRow.setClickListener(this.firstProfileClick);
			this.firstProfileRow.setTitle(getRoot().getResources().getString(R.string.hoshi));
			this.secondProfileRow.setClickListener(this.secondProfileClick);
			this.secondProfileRow.setTitle(getRoot().getResources().getString(R.string.leon));
			this.aboutProgramRow.setClickListener(this.aboutProgramClick);
			this.aboutProgramRow.setTitle(getRoot().getResources().getString(R.string.about_program));
			this.thirdProfileRow.setClickListener(this.thirdProfileClick);
			this.thirdProfileRow.setTitle(getRoot().getResources().getString(R.string.shiuma));
			this.fourthProfileRow.setClickListener(this.fourthProfileClick);
			this.fourthProfileRow.setTitle(getRoot().getResources().getString(R.string.reina));
			this.fifthProfileRow.setClickListener(this.fifthProfileClick);
			this.fifthProfileRow.setTitle(getRoot().getResources().getString(R.string.noriko));
			this.aboutThisAppRow.setClickListener(this.aboutThisAppClick);
			this.aboutThisAppRow.setTitle(getRoot().getResources().getString(R.string.about_this_app));
			// The version row is bound disabled and gets no click handler; only its subtitle
			// changes after the first pass.
			this.versionInfoRow.setEnabled(Boolean.FALSE);
			this.versionInfoRow.setTitle(getRoot().getResources().getString(R.string.version_info));
			this.glossaryRow.setText(getRoot().getResources().getString(R.string.glossary));
			this.luckyDayRow.setClickListener(this.luckyDayClick);
			this.luckyDayRow.setTitle(getRoot().getResources().getString(R.string.lucky_day));
		}
		// Uses the same mask as the flow block above, so the subtitle is written whenever
		// versionInfo was recomputed, including when it is null.
		if ((dirtyFlags & 0x7L) != 0x0L) {
			this.versionInfoRow.setSubtitle(versionInfo);
		}
		// Children are flushed after their inputs are set, so the titles, listeners and subtitle
		// reach their views within this same pass.
		executeBindingsOn(this.overviewHeader);
		executeBindingsOn(this.aboutProgramRow);
		executeBindingsOn(this.aboutProgramDivider);
		executeBindingsOn(this.aboutThisAppRow);
		executeBindingsOn(this.aboutThisAppDivider);
		executeBindingsOn(this.versionInfoRow);
		executeBindingsOn(this.glossaryRow);
		executeBindingsOn(this.luckyDayRow);
		executeBindingsOn(this.luckyDayDivider);
		executeBindingsOn(this.sixLabelRow);
		executeBindingsOn(this.sixLabelDivider);
		executeBindingsOn(this.moonPhasesRow);
		executeBindingsOn(this.moonPhasesDivider);
		executeBindingsOn(this.seasonRow);
		executeBindingsOn(this.counsellorHeader);
		executeBindingsOn(this.firstProfileRow);
		executeBindingsOn(this.firstProfileDivider);
		executeBindingsOn(this.secondProfileRow);
		executeBindingsOn(this.secondProfileDivider);
		executeBindingsOn(this.thirdProfileRow);
		executeBindingsOn(this.thirdProfileDivider);
		executeBindingsOn(this.fourthProfileRow);
		executeBindingsOn(this.fourthProfileDivider);
		executeBindingsOn(this.fifthProfileRow);
	}
}
