/*
 * Binds a vehicle-parameters layout to an OvnVehicleParametersViewModel. LiveData values for
 * speed, axles, total weight, trailer and bike-rack state, save progress and dimension validity
 * become the text, visibility, colour and enabled state of its views, while clicks and switch
 * toggles are sent back to the view model. Every change source sets a bit in mDirtyFlags and
 * requests a rebind: LiveData observers through onFieldChange, setViewModel, and invalidateAll.
 * executeBindings later snapshots those bits, reads only the view-model members whose bits are
 * set, re-registers their observers and updates only the views that depend on them. An included
 * dimensions layout binding shares the view model and lifecycle owner and is rebound at the end of
 * each pass.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnVehicleParametersViewModel;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

/**
 * Implements OnClickListener.Listener so the three click listeners created in the constructor call
 * back into _internalCallbackOnClick on this binding, which forwards each click to the current
 * view model.
 */
public class FragmentVehilceParametersBindingImpl extends FragmentVehilceParametersBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is one include: the container view in slot 2 holds layout_ovn_vehicle_dimensions,
        // and its binding is stored in slot 17 of the 40-slot bindings array that mapBindings
        // fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(2, 
            new String[] {"layout_ovn_vehicle_dimensions"},
            new int[] {17},
            new int[] {R.layout.layout_ovn_vehicle_dimensions});
        // Views that have an id but no binding expression, each mapped to a fixed slot (16 and 18
        // to 39). Slots 1 to 15 hold the views with expressions, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_parameter_synchronisation_disclaimer, 16);
        sViewsWithIds.put(R.id.button_cancel, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.fl_ovn_vehicle, 20);
        sViewsWithIds.put(R.id.img_ovn_vehicle, 21);
        sViewsWithIds.put(R.id.img_vehicle_bottom_ruler, 22);
        sViewsWithIds.put(R.id.img_vehicle_left_ruler, 23);
        sViewsWithIds.put(R.id.ovn_shadow_top, 24);
        sViewsWithIds.put(R.id.scroll_dimension, 25);
        sViewsWithIds.put(R.id.tv_ovn_dimension_title, 26);
        sViewsWithIds.put(R.id.dimension_title_divider, 27);
        sViewsWithIds.put(R.id.tv_total_weight_description, 28);
        sViewsWithIds.put(R.id.tv_technical_properties_title, 29);
        sViewsWithIds.put(R.id.technical_properties_divider, 30);
        sViewsWithIds.put(R.id.tv_axles_label, 31);
        sViewsWithIds.put(R.id.axle_divider, 32);
        sViewsWithIds.put(R.id.tv_speed_label, 33);
        sViewsWithIds.put(R.id.tv_trailer_attachment_title, 34);
        sViewsWithIds.put(R.id.tv_trailer_attachment_desc, 35);
        sViewsWithIds.put(R.id.divider_trailer_attached, 36);
        sViewsWithIds.put(R.id.tv_trailer_attached, 37);
        sViewsWithIds.put(R.id.barrier_bottom_shadow, 38);
        sViewsWithIds.put(R.id.bottom_shadow, 39);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView2;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback29;
    // Inverse Binding Event Handlers
    private InverseBindingListener switchTrailerAttachandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles switchTrailerAttach and copies its checked state into
        // viewModel.checkState. Nothing is written when the view model or its checkState is null.
        // The write fires the checkState observer (local id 1), which sets bit 0x2 and rebinds;
        // the trailer option rows are then recomputed and setChecked finds the switch already in
        // that state.
        @Override
        public void onChange() {
            // Inverse of viewModel.checkState.value
            //         is viewModel.checkState.setValue((java.lang.Boolean) checked)
            boolean checked = switchTrailerAttach.isChecked();
            // viewModel.checkState
            NonNullableLiveData<java.lang.Boolean> viewModelCheckState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.checkState != null
            boolean viewModelCheckStateJavaLangObjectNull = false;
            // viewModel
            OvnVehicleParametersViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCheckState = viewModel.getCheckState();

                viewModelCheckStateJavaLangObjectNull = (viewModelCheckState) != (null);
                if (viewModelCheckStateJavaLangObjectNull) {

                    viewModelCheckState.setValue(((boolean) (checked)));
                }
            }
        }
    };

    /**
     * Holds one bit per change source. Bits 0x1 to 0x80 are the LiveData fields with local ids 0
     * to 7, 0x100 is the included dimensions binding (id 8), 0x200 is the viewModel variable and
     * 0x400 is a full rebind. It starts at -1 (all bits set) until the constructor's invalidateAll
     * replaces it with 0x400. It is read and written only under synchronized(this); higher bits
     * appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Locates the 40 views under root, including the dimensions include, into one array and hands
     * it to the private constructor.
     */
    public FragmentVehilceParametersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed up is the number of observable local fields, matching ids 0 to 8 in
     * onFieldChange. Each view is cast from its slot in the array into the superclass fields.
     */
    private FragmentVehilceParametersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (View) bindings[32]
            , (Barrier) bindings[38]
            , (MBBody1TextView) bindings[13]
            , (MBBody1TextView) bindings[12]
            , (View) bindings[39]
            , (MBPrimaryTextButton) bindings[14]
            , (MBPrimaryTextButton) bindings[1]
            , (MBPrimaryTextButton) bindings[18]
            , (View) bindings[27]
            , (View) bindings[11]
            , (View) bindings[36]
            , (View) bindings[9]
            , (ConstraintLayout) bindings[20]
            , (Group) bindings[7]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (MBLoadingSpinner) bindings[15]
            , (View) bindings[24]
            , (NestedScrollView) bindings[25]
            , (View) bindings[6]
            , (MBSwitch) bindings[8]
            , (View) bindings[30]
            , (MBSubtitle1TextView) bindings[19]
            , (MBBody1TextView) bindings[4]
            , (MBBody1TextView) bindings[31]
            , (MBOverlineTextView) bindings[26]
            , (MBBody1TextView) bindings[33]
            , (MBBody1TextView) bindings[5]
            , (MBOverlineTextView) bindings[29]
            , (MBBody1TextView) bindings[28]
            , (MBBody1TextView) bindings[3]
            , (MBBody1TextView) bindings[37]
            , (MBBody1TextView) bindings[35]
            , (MBOverlineTextView) bindings[34]
            , (MBBody1TextView) bindings[10]
            , (View) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (LayoutOvnVehicleDimensionsBinding) bindings[17]
            );
        // Resets the tags of the views that carry expressions; mapBindings used these tags to find
        // them.
        this.bikeRackStatus.setTag(null);
        this.bikeRackTitle.setTag(null);
        this.btnReset.setTag(null);
        this.btnSave.setTag(null);
        this.dividerBikeRack.setTag(null);
        this.dividerTrailerOption.setTag(null);
        this.group.setTag(null);
        this.loadingBarSave.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.speedDivider.setTag(null);
        this.switchTrailerAttach.setTag(null);
        this.tvAxleValue.setTag(null);
        this.tvSpeedValue.setTag(null);
        this.tvTotalWeightLabel.setTag(null);
        this.tvTrailerOption.setTag(null);
        this.vehicleSettingsLayout.setTag(null);
        // Ties the included dimensions binding to this one. Its own pending work is then run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.viewOvnVehicleDimensions);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 2);
        // Schedules the first pass. Its 0x400 bit makes that pass read every value and attach all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits collapse into 0x400. Every mask in
        // executeBindings includes 0x400, so the next pass refreshes every view and attaches the
        // listeners. The included binding is invalidated as well before the rebind is requested.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        viewOvnVehicleDimensions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the included binding's pending work counts as
        // pending here too.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewOvnVehicleDimensions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and leaves state unchanged. A
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OvnVehicleParametersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OvnVehicleParametersViewModel ViewModel) {
        // Sets bit 0x200, which every mask in the first section of executeBindings contains.
        // Swapping or clearing the view model therefore re-reads all its members and moves the
        // LiveData observers to the new instance on the next pass. A null view model makes every
        // read fall back to null or false, which leaves texts null and most rows GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the included binding so its LiveData is observed under the
        // same lifecycle. LiveData changes are observed only once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        viewOvnVehicleDimensions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches an observed change by the local id given in updateLiveDataRegistration: 0
        // speed, 1 checkState, 2 showTrailerProperties, 3 save in progress, 4 dimensions valid, 5
        // axle, 6 total weight, 7 bike-rack visibility, and 8 for the included binding. An unknown
        // id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOvnSpeedValue((NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckState((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowTrailerProperties((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVehicleSaveInProgress((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsVehicleDimensionsValid((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOvnAxleValue((NonNullableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTotalWeight((NonNullableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBikeRackVisibility((MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewOvnVehicleDimensions((LayoutOvnVehicleDimensionsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler keeps the same rule. A LiveData change arrives as BR._all, sets the handler's
     * own bit and returns true to request a rebind; any other fieldId is ignored. This one sets
     * 0x1 for the speed text.
     */
    private boolean onChangeViewModelOvnSpeedValue(NonNullableLiveData<java.lang.String> ViewModelOvnSpeedValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which refreshes the switch and, through mask 0x606, the trailer option rows.
     */
    private boolean onChangeViewModelCheckState(NonNullableLiveData<java.lang.Boolean> ViewModelCheckState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which drives the trailer group, the speed divider and the trailer option rows.
     */
    private boolean onChangeViewModelShowTrailerProperties(NonNullableLiveData<java.lang.Boolean> ViewModelShowTrailerProperties, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which drives the reset button, the save spinner and, through mask 0x618, the save
     * button's enabled state.
     */
    private boolean onChangeViewModelIsVehicleSaveInProgress(NonNullableLiveData<java.lang.Boolean> ViewModelIsVehicleSaveInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which drives the save button's colour and enabled state.
     */
    private boolean onChangeViewModelIsVehicleDimensionsValid(NonNullableLiveData<java.lang.Boolean> ViewModelIsVehicleDimensionsValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which refreshes the axle text.
     */
    private boolean onChangeViewModelOvnAxleValue(NonNullableLiveData<java.lang.String> ViewModelOvnAxleValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which refreshes the total weight text.
     */
    private boolean onChangeViewModelTotalWeight(NonNullableLiveData<java.lang.String> ViewModelTotalWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, which refreshes the three bike-rack views.
     */
    private boolean onChangeViewModelBikeRackVisibility(MediatorLiveData<java.lang.Boolean> ViewModelBikeRackVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in none of the masks in executeBindings. The included binding refreshes its own
     * views through executeBindingsOn at the end of each pass.
     */
    private boolean onChangeViewOvnVehicleDimensions(LayoutOvnVehicleDimensionsBinding ViewOvnVehicleDimensions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        OvnVehicleParametersViewModel viewModel = mViewModel;
        // viewModel.ovnSpeedValue.getValue()
        java.lang.String viewModelOvnSpeedValueGetValue = null;
        // viewModel.ovnAxleValue.getValue()
        java.lang.String viewModelOvnAxleValueGetValue = null;
        // viewModel.totalWeight.getValue()
        java.lang.String viewModelTotalWeightGetValue = null;
        // viewModel.checkState
        NonNullableLiveData<java.lang.Boolean> viewModelCheckState = null;
        // viewModel.checkState.getValue()
        java.lang.Boolean viewModelCheckStateGetValue = null;
        // safeUnbox(viewModel.checkState.getValue())
        boolean viewModelCheckStateChecked = false;
        // viewModel.showTrailerProperties.getValue() != null ? viewModel.showTrailerProperties.getValue() : false
        boolean viewModelShowTrailerProperties = false;
        // viewModel.isVehicleSaveInProgress()
        NonNullableLiveData<java.lang.Boolean> viewModelIsVehicleSaveInProgress = null;
        // viewModel.isVehicleSaveInProgress().getValue()
        java.lang.Boolean viewModelIsVehicleSaveInProgressGetValue = null;
        // safeUnbox(viewModel.isVehicleSaveInProgress().getValue())
        boolean viewModelSaveInProgress = false;
        // !viewModel.isVehicleSaveInProgress().getValue()
        boolean viewModelSaveNotInProgress = false;
        // safeUnbox(!viewModel.isVehicleSaveInProgress().getValue())
        boolean btnResetEnabled = false;
        // safeUnbox(viewModel.isVehicleDimensionsValid().getValue())
        boolean viewModelIsVehicleDimensionsValid = false;
        // viewModel.isVehicleDimensionsValid() ? @color/blue : @color/grey
        int btnSaveTextColor = 0;
        // viewModel.isTrailerV3Enabled() ? View.VISIBLE : View.GONE
        int viewModelIsTrailerV3EnabledViewVISIBLEViewGONE = 0;
        // viewModel.bikeRackHitchStatus ? @color/blue : @color/ris_grey2_alpha
        int bikeRackStatusTextColor = 0;
        // viewModel.bikeRackHitchStatus ? @string/mystar_oversized_navigation_trailer_active :
        //                 @string/mystar_oversized_navigation_bike_rack_unhitched
        java.lang.String bikeRackStatusText = null;
        // viewModel.bikeRackVisibility.getValue() ? View.VISIBLE : View.GONE
        int viewModelBikeRackVisibilityViewVISIBLEViewGONE = 0;

        // Mask 0x6ff covers every LiveData bit plus the viewModel and full-rebind bits. Branch
        // bits set in this section above 0x400 live only in the local copy and steer the derived
        // values computed further down.
        if ((dirtyFlags & 0x6ffL) != 0) {

            // Speed block, run for bit 0x1 or any view-model or full rebind. Registering local id
            // 0 against the current LiveData moves the observer when the view model changes; a
            // null view model leaves the speed text null.
            if ((dirtyFlags & 0x601L) != 0) {

                    NonNullableLiveData<java.lang.String> viewModelOvnSpeedValue = null;
                    if (viewModel != null) {
                        // read viewModel.ovnSpeedValue
                        viewModelOvnSpeedValue = viewModel.getOvnSpeedValue();
                    }
                    updateLiveDataRegistration(0, viewModelOvnSpeedValue);

                    if (viewModelOvnSpeedValue != null) {
                        // read viewModel.ovnSpeedValue.getValue()
                        viewModelOvnSpeedValueGetValue = viewModelOvnSpeedValue.getValue();
                    }
            }
            // Check-state block. safeUnbox turns a null LiveData value into false, so the switch
            // shows unchecked.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkState
                        viewModelCheckState = viewModel.getCheckState();
                    }
                    updateLiveDataRegistration(1, viewModelCheckState);

                    if (viewModelCheckState != null) {
                        // read viewModel.checkState.getValue()
                        viewModelCheckStateGetValue = viewModelCheckState.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkState.getValue())
                    viewModelCheckStateChecked = ViewDataBinding.safeUnbox(viewModelCheckStateGetValue);
            }
            // Mask 0x606 includes checkState's bit 0x2 because the trailer option rows depend on
            // both values, so showTrailerProperties is read whenever either one changes. A null
            // LiveData or a null value counts as false.
            if ((dirtyFlags & 0x606L) != 0) {

                    NonNullableLiveData<java.lang.Boolean> viewModelShowTrailerPropertiesData = null;
                    if (viewModel != null) {
                        // read viewModel.showTrailerProperties
                        viewModelShowTrailerPropertiesData = viewModel.getShowTrailerProperties();
                    }
                    updateLiveDataRegistration(2, viewModelShowTrailerPropertiesData);

                    java.lang.Boolean viewModelShowTrailerPropertiesGetValue = null;
                    if (viewModelShowTrailerPropertiesData != null) {
                        // read viewModel.showTrailerProperties.getValue()
                        viewModelShowTrailerPropertiesGetValue = viewModelShowTrailerPropertiesData.getValue();
                    }

                    // read viewModel.showTrailerProperties.getValue() != null ? viewModel.showTrailerProperties.getValue()
                    //                     : false
                    viewModelShowTrailerProperties = (viewModelShowTrailerPropertiesGetValue != null) ? (viewModelShowTrailerPropertiesGetValue) : (false);
                // Branch bit 0x100000 records that trailer properties are shown, which makes the
                // checkState read further down decide the trailer option rows. Bit 0x80000 records
                // the opposite.
                if((dirtyFlags & 0x606L) != 0) {
                    if(viewModelShowTrailerProperties) {
                                dirtyFlags |= 0x100000L;
                    }
                    else {
                                dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Save-progress block. Reset is enabled exactly when no save is running. A null value
            // counts as not running, so reset starts enabled.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVehicleSaveInProgress()
                        viewModelIsVehicleSaveInProgress = viewModel.isVehicleSaveInProgress();
                    }
                    updateLiveDataRegistration(3, viewModelIsVehicleSaveInProgress);

                    if (viewModelIsVehicleSaveInProgress != null) {
                        // read viewModel.isVehicleSaveInProgress().getValue()
                        viewModelIsVehicleSaveInProgressGetValue = viewModelIsVehicleSaveInProgress.getValue();
                    }

                    viewModelSaveInProgress = ViewDataBinding.safeUnbox(viewModelIsVehicleSaveInProgressGetValue);
                    viewModelSaveNotInProgress = !viewModelSaveInProgress;
                    btnResetEnabled = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelSaveNotInProgress));
            }
            // Validity is also read when only save progress changed (0x8), because the save
            // button's enabled state combines both values. A null LiveData or value counts as
            // invalid.
            if ((dirtyFlags & 0x618L) != 0) {

                    NonNullableLiveData<java.lang.Boolean> viewModelIsVehicleDimensionsValidData = null;
                    if (viewModel != null) {
                        // read viewModel.isVehicleDimensionsValid()
                        viewModelIsVehicleDimensionsValidData = viewModel.isVehicleDimensionsValid();
                    }
                    updateLiveDataRegistration(4, viewModelIsVehicleDimensionsValidData);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVehicleDimensionsValid().getValue())
                    viewModelIsVehicleDimensionsValid = ViewDataBinding.safeUnbox(viewModelIsVehicleDimensionsValidData != null
                            ? viewModelIsVehicleDimensionsValidData.getValue() : null);
                // Bit 0x40000 marks valid dimensions and forces the save-progress read further
                // down; bit 0x20000 marks invalid dimensions.
                if((dirtyFlags & 0x618L) != 0) {
                    if(viewModelIsVehicleDimensionsValid) {
                                dirtyFlags |= 0x40000L;
                    }
                    else {
                                dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelIsVehicleDimensionsValid) {
                                dirtyFlags |= 0x1000000L;
                    }
                    else {
                                dirtyFlags |= 0x800000L;
                    }
                }
                // Colour depends only on validity, so it is computed under the narrower mask
                // 0x610: blue when valid, grey otherwise.
                if ((dirtyFlags & 0x610L) != 0) {
                    // read viewModel.isVehicleDimensionsValid() ? @color/blue : @color/grey
                    btnSaveTextColor = ((viewModelIsVehicleDimensionsValid) ? (getColorFromResource(btnSave, R.color.blue)) : (getColorFromResource(btnSave, R.color.grey)));
                }
            }
            // Axle block. Like speed, it re-registers id 5 and leaves the text null when the
            // LiveData or view model is null.
            if ((dirtyFlags & 0x620L) != 0) {

                    NonNullableLiveData<java.lang.String> viewModelOvnAxleValue = null;
                    if (viewModel != null) {
                        // read viewModel.ovnAxleValue
                        viewModelOvnAxleValue = viewModel.getOvnAxleValue();
                    }
                    updateLiveDataRegistration(5, viewModelOvnAxleValue);

                    if (viewModelOvnAxleValue != null) {
                        // read viewModel.ovnAxleValue.getValue()
                        viewModelOvnAxleValueGetValue = viewModelOvnAxleValue.getValue();
                    }
            }
            // isTrailerV3Enabled and bikeRackHitchStatus are plain reads, not observed LiveData.
            // They refresh only when the view model is set or everything is invalidated, never on
            // their own.
            if ((dirtyFlags & 0x600L) != 0) {

                    boolean viewModelIsTrailerV3Enabled = false;
                    boolean viewModelBikeRackHitchStatus = false;
                    if (viewModel != null) {
                        // read viewModel.isTrailerV3Enabled()
                        viewModelIsTrailerV3Enabled = viewModel.isTrailerV3Enabled();
                        // read viewModel.bikeRackHitchStatus
                        viewModelBikeRackHitchStatus = viewModel.getBikeRackHitchStatus();
                    }
                // Traced values: hitch status true gives blue status text with the trailer-active
                // string, and false gives ris_grey2_alpha text with the bike-rack-unhitched
                // string. Trailer V3 enabled shows the synchronisation disclaimer; otherwise it is
                // GONE.
                if((dirtyFlags & 0x600L) != 0) {
                    if(viewModelIsTrailerV3Enabled) {
                                dirtyFlags |= 0x1000L;
                    }
                    else {
                                dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x600L) != 0) {
                    if(viewModelBikeRackHitchStatus) {
                                dirtyFlags |= 0x404000L;
                    }
                    else {
                                dirtyFlags |= 0x202000L;
                    }
                }

                    // read viewModel.isTrailerV3Enabled() ? View.VISIBLE : View.GONE
                    viewModelIsTrailerV3EnabledViewVISIBLEViewGONE = (viewModelIsTrailerV3Enabled) ? (View.VISIBLE) : (View.GONE);
                    // read viewModel.bikeRackHitchStatus ? @color/blue : @color/ris_grey2_alpha
                    bikeRackStatusTextColor = getColorFromResource(bikeRackStatus, (viewModelBikeRackHitchStatus) ? (R.color.blue) : (R.color.ris_grey2_alpha));
                    // read viewModel.bikeRackHitchStatus ? @string/mystar_oversized_navigation_trailer_active : @string/mystar_oversized_navigation_bike_rack_unhitched
                    bikeRackStatusText = ((viewModelBikeRackHitchStatus) ? (bikeRackStatus.getResources().getString(R.string.mystar_oversized_navigation_trailer_active)) : (bikeRackStatus.getResources().getString(R.string.mystar_oversized_navigation_bike_rack_unhitched)));
            }
            // Total-weight block. It re-registers id 6 and leaves the text null when the LiveData
            // or view model is null.
            if ((dirtyFlags & 0x640L) != 0) {

                    NonNullableLiveData<java.lang.String> viewModelTotalWeight = null;
                    if (viewModel != null) {
                        // read viewModel.totalWeight
                        viewModelTotalWeight = viewModel.getTotalWeight();
                    }
                    updateLiveDataRegistration(6, viewModelTotalWeight);

                    if (viewModelTotalWeight != null) {
                        // read viewModel.totalWeight.getValue()
                        viewModelTotalWeightGetValue = viewModelTotalWeight.getValue();
                    }
            }
            // Bike-rack visibility comes from a MediatorLiveData. A null LiveData or a null value
            // hides the status, title and divider (GONE).
            if ((dirtyFlags & 0x680L) != 0) {

                    MediatorLiveData<java.lang.Boolean> viewModelBikeRackVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.bikeRackVisibility
                        viewModelBikeRackVisibility = viewModel.getBikeRackVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelBikeRackVisibility);

                    java.lang.Boolean viewModelBikeRackVisibilityGetValue = null;
                    if (viewModelBikeRackVisibility != null) {
                        // read viewModel.bikeRackVisibility.getValue()
                        viewModelBikeRackVisibilityGetValue = viewModelBikeRackVisibility.getValue();
                    }

                    // read viewModel.bikeRackVisibility.getValue() != null ? viewModel.bikeRackVisibility.getValue() : false
                    boolean viewModelBikeRackVisible = (viewModelBikeRackVisibilityGetValue != null) ? (viewModelBikeRackVisibilityGetValue) : (false);
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelBikeRackVisible) {
                                dirtyFlags |= 0x4000000L;
                    }
                    else {
                                dirtyFlags |= 0x2000000L;
                    }
                }

                    // Only a true value gives VISIBLE.
                    viewModelBikeRackVisibilityViewVISIBLEViewGONE = (viewModelBikeRackVisible) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // the trailer option is only shown when the trailer properties are shown and the switch is checked
        boolean trailerOptionShown = false;
        // Runs only in a pass where trailer properties were read as shown, and re-reads checkState
        // so the trailer option follows the switch. The fallback to the earlier value applies only
        // when the LiveData is null; that value is then null as well, and safeUnbox gives false.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkState
                    viewModelCheckState = viewModel.getCheckState();
                }
                updateLiveDataRegistration(1, viewModelCheckState);
                viewModelCheckStateChecked = ViewDataBinding.safeUnbox(viewModelCheckState != null ? viewModelCheckState.getValue() : viewModelCheckStateGetValue);
                trailerOptionShown = viewModelCheckStateChecked;
        }
        // Needed when only validity changed: the 0x608 block then did not run, and
        // viewModelSaveNotInProgress would still be false, wrongly disabling save. Example: bit
        // 0x10 alone, valid dimensions and no save running set 0x40000; this block reads progress
        // as false, and save becomes enabled.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVehicleSaveInProgress()
                    viewModelIsVehicleSaveInProgress = viewModel.isVehicleSaveInProgress();
                }
                updateLiveDataRegistration(3, viewModelIsVehicleSaveInProgress);
                viewModelSaveInProgress = ViewDataBinding.safeUnbox(viewModelIsVehicleSaveInProgress != null ? viewModelIsVehicleSaveInProgress.getValue() : viewModelIsVehicleSaveInProgressGetValue);
                viewModelSaveNotInProgress = !viewModelSaveInProgress;
        }
        // viewModel.isVehicleDimensionsValid() ? !viewModel.isVehicleSaveInProgress().getValue() : false
        boolean btnSaveEnabled = false;
        // Save is enabled only when dimensions are valid and no save runs. Valid and idle gives
        // true, valid and saving gives false, and invalid gives false without using progress at
        // all.
        if ((dirtyFlags & 0x618L) != 0) {
                btnSaveEnabled = (viewModelIsVehicleDimensionsValid) ? (viewModelSaveNotInProgress) : (false);
        }
        int trailerOptionVisibility = 0;
        // trailerOptionShown already holds the check state when properties are shown, and is
        // forced false otherwise. Example: shown and checked gives VISIBLE; shown and unchecked
        // gives GONE; hidden gives GONE whatever the switch says.
        if ((dirtyFlags & 0x606L) != 0) {

                if (!viewModelShowTrailerProperties) {
                        trailerOptionShown = false;
                }
            if((dirtyFlags & 0x606L) != 0) {
                if(trailerOptionShown) {
                            dirtyFlags |= 0x10000L;
                }
                else {
                            dirtyFlags |= 0x8000L;
                }
            }
                trailerOptionVisibility = (trailerOptionShown) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x680L) != 0) {

            // Status, title and divider always share one visibility.
            this.bikeRackStatus.setVisibility(viewModelBikeRackVisibilityViewVISIBLEViewGONE);
            this.bikeRackTitle.setVisibility(viewModelBikeRackVisibilityViewVISIBLEViewGONE);
            this.dividerBikeRack.setVisibility(viewModelBikeRackVisibilityViewVISIBLEViewGONE);
        }
        // The bike-rack text and colour and the disclaimer are applied here, and the included
        // dimensions binding receives the same view model whenever it is set or everything is
        // invalidated.
        if ((dirtyFlags & 0x600L) != 0) {

            TextViewBindingAdapter.setText(this.bikeRackStatus, bikeRackStatusText);
            this.bikeRackStatus.setTextColor(bikeRackStatusTextColor);
            this.vehicleParameterSynchronisationDisclaimer.setVisibility(viewModelIsTrailerV3EnabledViewVISIBLEViewGONE);
            this.viewOvnVehicleDimensions.setViewModelDimension(viewModel);
        }
        // Reset and the loading spinner track save progress together. The spinner's visibility
        // comes from the UI kit's boolean-to-visibility conversion.
        if ((dirtyFlags & 0x608L) != 0) {

            this.btnReset.setEnabled(btnResetEnabled);
            this.loadingBarSave.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelSaveInProgress));
        }
        // Listeners are attached only on a full rebind (0x400), which the constructor's
        // invalidateAll guarantees for the first pass. The listener objects never change, so later
        // passes need not attach them again. The switch gets only the inverse-binding listener,
        // with no plain change listener.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnReset.setOnClickListener(mCallback30);
            CompoundButtonBindingAdapter.setListeners(this.switchTrailerAttach, null, switchTrailerAttachandroidCheckedAttrChanged);
            this.tvAxleValue.setOnClickListener(mCallback28);
            this.tvSpeedValue.setOnClickListener(mCallback29);
        }
        // Uses the combined value from validity and save progress, so it runs under 0x618 rather
        // than 0x610.
        if ((dirtyFlags & 0x618L) != 0) {

            this.btnSave.setEnabled(btnSaveEnabled);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.btnSave.setTextColor(btnSaveTextColor);
        }
        // Divider and option text share one visibility derived from both trailer values.
        if ((dirtyFlags & 0x606L) != 0) {

            this.dividerTrailerOption.setVisibility(trailerOptionVisibility);
            this.tvTrailerOption.setVisibility(trailerOptionVisibility);
        }
        // Unlike the option rows, the trailer group and speed divider depend on
        // showTrailerProperties alone (mask 0x604).
        if ((dirtyFlags & 0x604L) != 0) {

            this.group.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelShowTrailerProperties));
            this.speedDivider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelShowTrailerProperties));
        }
        // setChecked leaves the switch alone when it already has that state. This ends the round
        // trip started when the inverse listener writes checkState.
        if ((dirtyFlags & 0x602L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchTrailerAttach, viewModelCheckStateChecked);
        }
        // Texts are set exactly as read. A null LiveData or a null value passes null to the
        // adapter.
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.tvAxleValue, viewModelOvnAxleValueGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.tvSpeedValue, viewModelOvnSpeedValueGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.tvTotalWeightLabel, viewModelTotalWeightGetValue);
        }
        // The included binding's pending work runs last, after it has received the view model
        // above.
        executeBindingsOn(viewOvnVehicleDimensions);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Routes clicks by the source id given to each listener in the constructor: 1 from the
        // axle value, 2 from the speed value and 3 from reset. Each case reads mViewModel at click
        // time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OvnVehicleParametersViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Opens the axle picker through the view model. The axle text itself is
                    // updated only when ovnAxleValue changes.
                    viewModel.onAxlePickerClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OvnVehicleParametersViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Opens the speed picker through the view model. The speed text follows
                    // ovnSpeedValue.
                    viewModel.onSpeedPickerClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OvnVehicleParametersViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Reset is handled by the view model. The button can be clicked only while it
                    // is enabled, that is, while no save is in progress.
                    viewModel.onResetClicked();
                }
                break;
            }
        }
    }
}
