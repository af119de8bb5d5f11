/*
 * Binds a screen showing a vehicle's address, status texts, four action buttons and a category
 * list to a VehicleAddressViewModel. Setting the view model, or a change in any of its eleven
 * observed LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots those bits, re-reads only the affected values, derives visibilities from them and
 * pushes the results to the views and to the four included button bindings. mDirtyFlags is the
 * state shared between the change callbacks and the binding pass, and the methods that read or
 * change it do so under synchronized(this). Clicks on the close view go through one callback to
 * the view model's onCloseClicked.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings;
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel;
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;

import java.util.ArrayList;

public class FragmentAddressVehicleBindingImpl extends FragmentAddressVehicleBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts: the four button layouts are placed inside the view at index
     * 6 and their bindings land at indices 10 to 13 of the 20-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no expressions are stored at indices 14 to 19, keyed by their
     * resource id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Index 6 is the container later passed to super as bindings[6]. The primary-button layout
        // is included twice and the secondary-button layout twice, and the three arrays are
        // matched position by position.
        sIncludes.setIncludes(6, 
            new String[] {"view_vehicle_finder_primary_btn", "view_vehicle_finder_primary_btn", "view_vehicle_finder_secondary_btn", "view_vehicle_finder_secondary_btn"},
            new int[] {10, 11, 12, 13},
            new int[] {com.ixtatia.ris.enterprise.mymap.R.layout.view_vehicle_finder_primary_btn,
                com.ixtatia.ris.enterprise.mymap.R.layout.view_vehicle_finder_primary_btn,
                com.ixtatia.ris.enterprise.mymap.R.layout.view_vehicle_finder_secondary_btn,
                com.ixtatia.ris.enterprise.mymap.R.layout.view_vehicle_finder_secondary_btn});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.back_btn, 14);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.vehicle_icon, 15);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.ll_vehicle_position, 16);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.tv_distance_to_car, 17);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.tv_vehicle_search_blocking, 18);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.command_progress_indicator, 19);
    }
    /**
     * One listener instance with source id 1, built once in the constructor and attached to the
     * close view; its clicks arrive in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    /**
     * mapBindings walks the root view and fills a 20-entry array using the include and id tables
     * above, then the private constructor casts each entry into place.
     */
    public FragmentAddressVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAddressVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable local fields, matching localFieldId values 0 to 14
        // handled in onFieldChange.
        super(bindingComponent, root, 15
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderPrimaryBtnBinding) bindings[10]
            , (com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderPrimaryBtnBinding) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[4]
            , (com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderSecondaryBtnBinding) bindings[12]
            , (com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderSecondaryBtnBinding) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mycar.screen.shared.customview.CommandProgressView) bindings[19]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[17]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[18]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            );
        // Views now held in fields have their tags reset to null once the array has been mapped.
        this.actionButtons.setTag(null);
        // Registers each included button binding as a child of this binding.
        setContainedBinding(this.btnFlash);
        setContainedBinding(this.btnHorn);
        this.btnLearnMore.setTag(null);
        setContainedBinding(this.btnShare);
        setContainedBinding(this.btnWalk);
        this.cardBlocking.setTag(null);
        this.categorySearchRecyclerView.setTag(null);
        this.closeVehicleAddress.setTag(null);
        this.dividerCategory.setTag(null);
        this.vehicleAddress.setTag(null);
        this.vehicleAddressContainer.setTag(null);
        this.vehicleAddressUpdated.setTag(null);
        this.vehicleLocationTitle.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // listeners
        mCallback50 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Runs last so the listener exists before the first pass. It also replaces the all-ones
        // initial value of mDirtyFlags with the single full-refresh bit.
        invalidateAll();
    }

    /**
     * Requests a full refresh. Bit 0x10000 is part of every view-update mask in executeBindings,
     * so the next pass re-reads every value and rewrites every view, including the close listener,
     * which tests only this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any other pending bits are dropped because
                // 0x10000 already covers them.
                mDirtyFlags = 0x10000L;
        }
        btnFlash.invalidateAll();
        btnHorn.invalidateAll();
        btnShare.invalidateAll();
        btnWalk.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit, or if any of the four child bindings still has work.
     * The child-binding bits such as 0x100 only take effect here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnFlash.hasPendingBindings()) {
            return true;
        }
        if (btnHorn.hasPendingBindings()) {
            return true;
        }
        if (btnShare.hasPendingBindings()) {
            return true;
        }
        if (btnWalk.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * viewModel is the only variable this layout accepts. Any other id returns false so the caller
     * can tell the variable does not belong here. An object of the wrong type fails at the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8000 is part of every view-model mask, so the next pass fetches every LiveData from
     * the new model and moves each observer registration to it. With null, every registration is
     * dropped and all values fall back to defaults. For example, the blocking card, learn-more
     * button and category list become GONE, while the address and update-time texts stay VISIBLE.
     */
    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Informs observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded to each child binding so their own LiveData observations follow the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnFlash.setLifecycleOwner(lifecycleOwner);
        btnHorn.setLifecycleOwner(lifecycleOwner);
        btnShare.setLifecycleOwner(lifecycleOwner);
        btnWalk.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by localFieldId, which is the id given to
     * updateLiveDataRegistration in executeBindings. Each handler sets bit 1 << id, so id 13 (last
     * updated time) sets 0x2000 and id 0 sets 0x1. Bits 0x8000 (viewModel) and 0x10000 (full
     * refresh) sit above these. An unknown id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowVehicleFinderBlockingCondition((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVehicleLocationMissing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCategoryListVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFourthButton((androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingAddress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFirstButton((androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem>) object, fieldId);
            case 6 :
                return onChangeViewModelAddress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelThirdButton((androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem>) object, fieldId);
            case 8 :
                return onChangeBtnHorn((com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderPrimaryBtnBinding) object, fieldId);
            case 9 :
                return onChangeViewModelSecondButton((androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem>) object, fieldId);
            case 10 :
                return onChangeBtnShare((com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderSecondaryBtnBinding) object, fieldId);
            case 11 :
                return onChangeBtnWalk((com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderSecondaryBtnBinding) object, fieldId);
            case 12 :
                return onChangeBtnFlash((com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderPrimaryBtnBinding) object, fieldId);
            case 13 :
                return onChangeViewModelLastUpdatedTime((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelPoiCategoryButtons((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change. Any other fieldId returns false and leaves the flags
     * untouched. Returning true tells the caller a rebind is needed.
     */
    private boolean onChangeViewModelShowVehicleFinderBlockingCondition(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelShowVehicleFinderBlockingCondition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleLocationMissing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVehicleLocationMissing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCategoryListVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsCategoryListVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourthButton(androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem> ViewModelFourthButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingAddress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstButton(androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem> ViewModelFirstButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdButton(androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem> ViewModelThirdButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The four child-binding bits 0x100, 0x400, 0x800 and 0x1000 appear in no mask inside
     * executeBindings. They make hasPendingBindings true, and the resulting pass ends with
     * executeBindingsOn for each child.
     */
    private boolean onChangeBtnHorn(com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderPrimaryBtnBinding BtnHorn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondButton(androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem> ViewModelSecondButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnShare(com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderSecondaryBtnBinding BtnShare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnWalk(com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderSecondaryBtnBinding BtnWalk, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeBtnHorn, using bit 0x1000.
     */
    private boolean onChangeBtnFlash(com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderPrimaryBtnBinding BtnFlash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives both the text and the visibility of the update-time view.
     */
    private boolean onChangeViewModelLastUpdatedTime(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelLastUpdatedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 triggers only the list adapter update for the category recycler.
     */
    private boolean onChangeViewModelPoiCategoryButtons(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelPoiCategoryButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside one lock. A change that arrives while this pass
        // runs sets a fresh bit and causes another pass instead of being lost. The branch bits
        // added below exist only in this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every block in this pass works with the same model, even if
        // setViewModel runs meanwhile.
        VehicleAddressViewModel viewModel = mViewModel;
        MediatorLiveData<Boolean> viewModelShowVehicleFinderBlockingCondition = null;
        Boolean viewModelShowVehicleFinderBlockingConditionGetValue = null;
        boolean viewModelShowVehicleFinderBlockingConditionBoolean = false;
        // These defaults apply to views whose blocks are skipped; only the views whose mask
        // matches are written at the end.
        int cardBlockingVisibility = View.VISIBLE;
        MutableLiveData<Boolean> viewModelVehicleLocationMissing = null;
        Boolean viewModelVehicleLocationMissingGetValue = null;
        boolean viewModelVehicleLocationMissingBoolean = false;
        int vehicleLocationMissingVisibility = View.VISIBLE;
        NonNullableLiveData<Boolean> viewModelIsCategoryListVisible = null;
        Boolean viewModelIsCategoryListVisibleGetValue = null;
        boolean viewModelIsCategoryListVisibleBoolean = false;
        MutableLiveData<VehicleFinderButtonItem> viewModelFourthButton = null;
        VehicleFinderButtonItem viewModelFourthButtonGetValue = null;
        NonNullableLiveData<Boolean> viewModelLoadingAddress = null;
        Boolean viewModelLoadingAddressGetValue = null;
        boolean viewModelLoadingAddressBoolean = false;
        MutableLiveData<VehicleFinderButtonItem> viewModelFirstButton = null;
        VehicleFinderButtonItem viewModelFirstButtonGetValue = null;
        NonNullableLiveData<String> viewModelAddress = null;
        String viewModelAddressGetValue = null;
        MutableLiveData<VehicleFinderButtonItem> viewModelThirdButton = null;
        VehicleFinderButtonItem viewModelThirdButtonGetValue = null;
        MutableLiveData<VehicleFinderButtonItem> viewModelSecondButton = null;
        VehicleFinderButtonItem viewModelSecondButtonGetValue = null;
        NonNullableLiveData<String> viewModelLastUpdatedTime = null;
        String viewModelLastUpdatedTimeGetValue = null;
        boolean viewModelLastUpdatedTimeIsEmptyBoolean = false;
        int vehicleAddressUpdatedVisibility = View.VISIBLE;
        MutableLiveArrayList<MultipleRecyclerItem> viewModelPoiCategoryButtons = null;
        ArrayList viewModelPoiCategoryButtonsGetValue = null;

        // 0x1e2ff covers the bits for LiveData fields 0–7, 9, 13 and 14 plus 0x8000 and 0x10000. A
        // pass caused only by child-binding bits skips all fetching.
        if ((dirtyFlags & 0x1e2ffL) != 0) {
            // Each block below tests its field's own bit together with 0x8000 | 0x10000, so a new
            // model or a full refresh re-reads every value.
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (viewModel != null) {
                        viewModelShowVehicleFinderBlockingCondition = viewModel.getShowVehicleFinderBlockingCondition();
                    }
                    // Observes the LiveData under id 0, replacing any earlier one registered for
                    // that id. Passing null, when the model is null, removes the observation.
                    updateLiveDataRegistration(0, viewModelShowVehicleFinderBlockingCondition);

                    if (viewModelShowVehicleFinderBlockingCondition != null) {
                        viewModelShowVehicleFinderBlockingConditionGetValue = viewModelShowVehicleFinderBlockingCondition.getValue();
                    }

                    // safeUnbox turns a null value into false, so a missing value hides the
                    // blocking card.
                    viewModelShowVehicleFinderBlockingConditionBoolean = ViewDataBinding.safeUnbox(viewModelShowVehicleFinderBlockingConditionGetValue);

                // Branch bits above 0x10000 record which side of a condition was taken. Of these,
                // only 0x100000 and 0x8000000 are tested later in this pass.
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelShowVehicleFinderBlockingConditionBoolean) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                    cardBlockingVisibility = ((viewModelShowVehicleFinderBlockingConditionBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // The location-missing value sets the learn-more and title visibility here. It is also
            // reused below for the category list and the address text.
            if ((dirtyFlags & 0x18002L) != 0) {
                    if (viewModel != null) {
                        viewModelVehicleLocationMissing = viewModel.getVehicleLocationMissing();
                    }
                    updateLiveDataRegistration(1, viewModelVehicleLocationMissing);

                    if (viewModelVehicleLocationMissing != null) {
                        viewModelVehicleLocationMissingGetValue = viewModelVehicleLocationMissing.getValue();
                    }

                    viewModelVehicleLocationMissingBoolean = ViewDataBinding.safeUnbox(viewModelVehicleLocationMissingGetValue);

                if((dirtyFlags & 0x18002L) != 0) {
                    if(viewModelVehicleLocationMissingBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    vehicleLocationMissingVisibility = ((viewModelVehicleLocationMissingBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // The mask includes bit 0x2 because the category list's final visibility also depends
            // on location missing. A change in either value recomputes it.
            if ((dirtyFlags & 0x18006L) != 0) {
                    if (viewModel != null) {
                        viewModelIsCategoryListVisible = viewModel.isCategoryListVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsCategoryListVisible);

                    if (viewModelIsCategoryListVisible != null) {
                        viewModelIsCategoryListVisibleGetValue = viewModelIsCategoryListVisible.getValue();
                    }

                    viewModelIsCategoryListVisibleBoolean = ViewDataBinding.safeUnbox(viewModelIsCategoryListVisibleGetValue);

                if((dirtyFlags & 0x18006L) != 0) {
                    // 0x100000 marks the category list as allowed; it later triggers a fresh read
                    // of location missing and the categoryListShown step.
                    if(viewModelIsCategoryListVisibleBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    if (viewModel != null) {
                        viewModelFourthButton = viewModel.getFourthButton();
                    }
                    updateLiveDataRegistration(3, viewModelFourthButton);

                    if (viewModelFourthButton != null) {
                        viewModelFourthButtonGetValue = viewModelFourthButton.getValue();
                    }
            }
            // 0x18012 includes 0x2 because the address text's visibility combines loading state
            // with location missing.
            if ((dirtyFlags & 0x18012L) != 0) {
                    if (viewModel != null) {
                        viewModelLoadingAddress = viewModel.getLoadingAddress();
                    }
                    updateLiveDataRegistration(4, viewModelLoadingAddress);

                    if (viewModelLoadingAddress != null) {
                        viewModelLoadingAddressGetValue = viewModelLoadingAddress.getValue();
                    }

                    viewModelLoadingAddressBoolean = ViewDataBinding.safeUnbox(viewModelLoadingAddressGetValue);

                if((dirtyFlags & 0x18012L) != 0) {
                    // 0x8000000 marks loading as finished, which later triggers a read of location
                    // missing for the address visibility.
                    if(viewModelLoadingAddressBoolean) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    if (viewModel != null) {
                        viewModelFirstButton = viewModel.getFirstButton();
                    }
                    updateLiveDataRegistration(5, viewModelFirstButton);

                    if (viewModelFirstButton != null) {
                        viewModelFirstButtonGetValue = viewModelFirstButton.getValue();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    if (viewModel != null) {
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(6, viewModelAddress);

                    if (viewModelAddress != null) {
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                    if (viewModel != null) {
                        viewModelThirdButton = viewModel.getThirdButton();
                    }
                    updateLiveDataRegistration(7, viewModelThirdButton);

                    if (viewModelThirdButton != null) {
                        viewModelThirdButtonGetValue = viewModelThirdButton.getValue();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    if (viewModel != null) {
                        viewModelSecondButton = viewModel.getSecondButton();
                    }
                    updateLiveDataRegistration(9, viewModelSecondButton);

                    if (viewModelSecondButton != null) {
                        viewModelSecondButtonGetValue = viewModelSecondButton.getValue();
                    }
            }
            // 0x1a000 is 0x2000 | 0x8000 | 0x10000: the update-time field, a new model or a full
            // refresh.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    if (viewModel != null) {
                        viewModelLastUpdatedTime = viewModel.getLastUpdatedTime();
                    }
                    updateLiveDataRegistration(13, viewModelLastUpdatedTime);

                    if (viewModelLastUpdatedTime != null) {
                        viewModelLastUpdatedTimeGetValue = viewModelLastUpdatedTime.getValue();
                    }

                    // A null string leaves isEmpty false, so the view stays VISIBLE with no text.
                    // Only a non-null zero-length string hides it.
                    if (viewModelLastUpdatedTimeGetValue != null) {
                        viewModelLastUpdatedTimeIsEmptyBoolean = viewModelLastUpdatedTimeGetValue.isEmpty();
                    }

                if((dirtyFlags & 0x1a000L) != 0) {
                    if(viewModelLastUpdatedTimeIsEmptyBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // INVISIBLE rather than GONE keeps the view's space in the layout when there
                    // is no update time.
                    vehicleAddressUpdatedVisibility = ((viewModelLastUpdatedTimeIsEmptyBoolean) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // 0x1c000 is the category-buttons bit plus 0x8000 | 0x10000; the raw list value is
            // handed to the adapter below.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    if (viewModel != null) {
                        viewModelPoiCategoryButtons = viewModel.getPoiCategoryButtons();
                    }
                    updateLiveDataRegistration(14, viewModelPoiCategoryButtons);

                    if (viewModelPoiCategoryButtons != null) {
                        viewModelPoiCategoryButtonsGetValue = viewModelPoiCategoryButtons.getValue();
                    }
            }
        }

        // Defaults for the combined conditions: the address stays hidden and the category list
        // stays off unless a later step changes them.
        boolean vehicleAddressHidden = true;
        boolean categoryListShown = false;
        // vehicleLocationMissing is also needed while the category list is visible or the address is not loading
        if ((dirtyFlags & 0x8100000L) != 0) {
                if (viewModel != null) {
                    viewModelVehicleLocationMissing = viewModel.getVehicleLocationMissing();
                }
                updateLiveDataRegistration(1, viewModelVehicleLocationMissing);

                if (viewModelVehicleLocationMissing != null) {
                    viewModelVehicleLocationMissingGetValue = viewModelVehicleLocationMissing.getValue();
                }

                viewModelVehicleLocationMissingBoolean = ViewDataBinding.safeUnbox(viewModelVehicleLocationMissingGetValue);

            // Same branch recording as in the location-missing block, under the same mask.
            if((dirtyFlags & 0x18002L) != 0) {
                if(viewModelVehicleLocationMissingBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

            // Runs only when the category list is allowed. Example: allowed and location missing
            // false gives shown true; location missing true gives false.
            if ((dirtyFlags & 0x100000L) != 0) {
                categoryListShown = !viewModelVehicleLocationMissingBoolean;
            }
        }

        int categoryListVisibility = View.VISIBLE;
        // A false category-visible value forces the list off whatever location missing holds.
        // Example: visible true and missing false gives VISIBLE; visible false gives GONE.
        if ((dirtyFlags & 0x18006L) != 0) {
                if (!viewModelIsCategoryListVisibleBoolean) {
                    categoryListShown = false;
                }

            if((dirtyFlags & 0x18006L) != 0) {
                if(categoryListShown) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                categoryListVisibility = ((categoryListShown) ? (View.VISIBLE) : (View.GONE));
        }

        int vehicleAddressVisibility = View.VISIBLE;
        // While loading, hidden keeps its default true and the address is GONE. Once loading ends,
        // hidden equals location missing, so loaded with a known location gives VISIBLE.
        if ((dirtyFlags & 0x18012L) != 0) {
                if (!viewModelLoadingAddressBoolean) {
                    vehicleAddressHidden = viewModelVehicleLocationMissingBoolean;
                }

            if((dirtyFlags & 0x18012L) != 0) {
                if(vehicleAddressHidden) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                vehicleAddressVisibility = ((vehicleAddressHidden) ? (View.GONE) : (View.VISIBLE));
        }

        // The view model's first to fourth buttons go to btnFlash, btnHorn, btnShare and btnWalk
        // respectively, each only when its own bit or a model or full refresh is pending.
        if ((dirtyFlags & 0x18020L) != 0) {
            this.btnFlash.setItem(viewModelFirstButtonGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            this.btnHorn.setItem(viewModelSecondButtonGetValue);
        }
        // The learn-more button and the location title share one visibility, taken from location
        // missing.
        if ((dirtyFlags & 0x18002L) != 0) {
            this.btnLearnMore.setVisibility(vehicleLocationMissingVisibility);
            this.vehicleLocationTitle.setVisibility(vehicleLocationMissingVisibility);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            this.btnShare.setItem(viewModelThirdButtonGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            this.btnWalk.setItem(viewModelFourthButtonGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.cardBlocking.setVisibility(cardBlockingVisibility);
        }
        // The recycler and its divider share the combined category visibility.
        if ((dirtyFlags & 0x18006L) != 0) {
            this.categorySearchRecyclerView.setVisibility(categoryListVisibility);
            this.dividerCategory.setVisibility(categoryListVisibility);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // The list value may be null when the model or its list is null; the third argument is
            // always null here.
            Bindings.bindItemsToListAdapter(this.categorySearchRecyclerView, viewModelPoiCategoryButtonsGetValue, null);
        }
        // Set only on a full refresh because the listener does not depend on data; it reads the
        // current model when clicked.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.closeVehicleAddress.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            TextViewBindingAdapter.setText(this.vehicleAddress, viewModelAddressGetValue);
        }
        // The address text is set under bit 0x40 while its visibility uses the loading and
        // location bits, so either can change without the other.
        if ((dirtyFlags & 0x18012L) != 0) {
            this.vehicleAddress.setVisibility(vehicleAddressVisibility);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindingAdapter.setText(this.vehicleAddressUpdated, viewModelLastUpdatedTimeGetValue);
            this.vehicleAddressUpdated.setVisibility(vehicleAddressUpdatedVisibility);
        }
        // Children are bound last, after their setItem calls above, so each picks up its new item
        // in this same pass.
        executeBindingsOn(btnFlash);
        executeBindingsOn(btnHorn);
        executeBindingsOn(btnShare);
        executeBindingsOn(btnWalk);
    }

    /**
     * sourceId is not checked because this binding has a single callback, created with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is copied to a local before the null check, so a concurrent setViewModel(null)
        // cannot clear it between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // With no model set, a click on the close view does nothing.
            viewModel.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
