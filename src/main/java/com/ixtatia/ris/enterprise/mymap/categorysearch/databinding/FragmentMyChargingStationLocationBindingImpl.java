/*
 * Binds the charging-station location layout to its view model. The next button is disabled while
 * the view model reports the map as transforming, its label switches between an edit and an add
 * string according to the edit-mode flag, and the back and close buttons pass clicks on. Each
 * change source sets a bit in mDirtyFlags and requests a rebind, and executeBindings takes and
 * clears the bits and updates only the affected views. Here 0x1 marks a map-transforming change,
 * 0x2 an edit-mode change, 0x4 a new view model and 0x8 a full rebind.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationlocation.MyChargingStationLocationViewModel;

public class FragmentMyChargingStationLocationBindingImpl extends FragmentMyChargingStationLocationBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 are found by view id, and title, divider, description and scroll shadow
        // carry no bindings here; slots 0 to 3 are the root and the three buttons.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.scroll_shadow, 7);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMyChargingStationLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, from the table above and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMyChargingStationLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is isMapTransforming and slot 1 is isInEditMode, unlike the
        // form binding, where slot 0 is edit mode.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[4]
            );
        // Only the four views located by tag have their tags cleared; the four found by id are
        // left alone.
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.btnNext.setTag(null);
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // Id 1 is wired to the back button and id 2 to close.
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask checked in executeBindings, so this one bit rebinds
                // all views, including the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled; other ids return false without changing anything.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MyChargingStationLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyChargingStationLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes both 0xd and 0xe, so a new view model refreshes the enabled state and the
            // label, but not the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the first argument of updateLiveDataRegistration, and an unknown id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMapTransforming((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsInEditMode((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMapTransforming(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsMapTransforming, int fieldId) {
        // Only BR._all, the id a LiveData change arrives with, marks 0x1, and true asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInEditMode(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsInEditMode, int fieldId) {
        // The same rule for edit mode marks 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change during binding sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIsInEditModeGetValueBooleanTrueBtnNextResourcesGetStringMyStarEmspMyChargingStationsGetLocationContinueButtonEditBtnNextResourcesGetStringMyStarEmspMyChargingStationsGetLocationContinueButtonAdd = null;
        boolean viewModelIsMapTransformingGetValue = false;
        boolean viewModelIsMapTransformingGetValueBooleanTrue = false;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationlocation.MyChargingStationLocationViewModel viewModel = mViewModel;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsMapTransforming = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsInEditMode = null;
        boolean viewModelIsInEditModeGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8; for example, the map starting to transform sets only 0x1, so
            // the button's enabled state updates and its label is not recomputed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMapTransforming
                        viewModelIsMapTransforming = viewModel.isMapTransforming();
                    }
                    // Passing null when there is no view model stops observing the previous view
                    // model's LiveData.
                    updateLiveDataRegistration(0, viewModelIsMapTransforming);


                    if (viewModelIsMapTransforming != null) {
                        // read viewModel.isMapTransforming.getValue()
                        viewModelIsMapTransformingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMapTransforming.getValue());
                    }


                // Inverts the flag, so transforming true gives enabled false; with no view model
                // or a null value the flag unboxes to false, so the button stays enabled.
                viewModelIsMapTransformingGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelIsMapTransformingGetValue));
            }
            // 0xe = 0x2 | 0x4 | 0x8, so an edit-mode change alone relabels the button and leaves
            // its enabled state.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInEditMode
                        viewModelIsInEditMode = viewModel.isInEditMode();
                    }
                    updateLiveDataRegistration(1, viewModelIsInEditMode);


                    // A null LiveData or value leaves the flag false, giving the add label.
                    if (viewModelIsInEditMode != null) {
                        // read viewModel.isInEditMode.getValue()
                        viewModelIsInEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInEditMode.getValue());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsInEditModeGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isInEditMode.getValue() ? @string/mystar_emsp_my_charging_stations_get_location_continue_button_edit : @string/mystar_emsp_my_charging_stations_get_location_continue_button_add
                    viewModelIsInEditModeGetValueBooleanTrueBtnNextResourcesGetStringMyStarEmspMyChargingStationsGetLocationContinueButtonEditBtnNextResourcesGetStringMyStarEmspMyChargingStationsGetLocationContinueButtonAdd = ((viewModelIsInEditModeGetValue) ? (btnNext.getResources().getString(R.string.mystar_emsp_my_charging_stations_get_location_continue_button_edit)) : (btnNext.getResources().getString(R.string.mystar_emsp_my_charging_stations_get_location_continue_button_add)));
            }
        }
        // Each view write uses the same mask as the block that computed its value, so it never
        // writes a default left by a skipped block.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnNext.setEnabled(viewModelIsMapTransformingGetValueBooleanTrue);
        }
        // Listeners read mViewModel on each click, so they are attached on a full rebind and not
        // on view-model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallback1);
            this.btnClose.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext, viewModelIsInEditModeGetValueBooleanTrueBtnNextResourcesGetStringMyStarEmspMyChargingStationsGetLocationContinueButtonEditBtnNextResourcesGetStringMyStarEmspMyChargingStationsGetLocationContinueButtonAdd);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click does nothing while mViewModel is null; source 2 calls onCloseClicked and source
        // 1 calls onBackClicked.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationlocation.MyChargingStationLocationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationlocation.MyChargingStationLocationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
