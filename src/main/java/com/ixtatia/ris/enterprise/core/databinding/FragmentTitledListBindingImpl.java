/*
 * Binds a titled list screen to a TitledListViewModel: setting the view model, or a change in one
 * of its five observed LiveData values, sets bits in mDirtyFlags and requests a rebind, and
 * executeBindings later applies only the view updates whose bits are set. Each observed value has
 * a slot id from 0 to 4, shared by onFieldChange, the matching onChange method and
 * updateLiveDataRegistration, so the slot number picks the flag bit. Row clicks go through two
 * callback objects that call back into _internalCallbackOnClick with source ids 1 and 2, which
 * forward the click to the view model. Every read and write of mDirtyFlags is synchronized on this
 * binding.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;

/**
 * Implements the click callback listener so that both row listeners can route clicks back into
 * this binding by source id.
 */
public class FragmentTitledListBindingImpl extends FragmentTitledListBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

    /**
     * Static lookup shared by all instances: there are no included layouts, and the two views that
     * carry ids but no binding expressions are mapped to slots 9 and 10 of the view array built by
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_divider, 9);
        sViewsWithIds.put(R.id.btn_arrow_next, 10);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Each binding creates these listeners once. mCallback35 (source id 1) goes to the my-areas
     * row and mCallback36 (source id 2) goes to the charging-station row, and both are attached
     * only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public FragmentTitledListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 11 views: slots 0 to 8 come from the layout's bound views
        // and slots 9 and 10 come from sViewsWithIds. The private constructor then casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTitledListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching ids 0 to 4 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views; setRootTag
        // then links the root view back to this binding.
        this.dividerCharging.setTag(null);
        this.dividerMyarea.setTag(null);
        this.layoutChargingStation.setTag(null);
        this.layoutMyarea.setTag(null);
        this.mapSettingsLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.spinnerItem.setTag(null);
        this.title.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        mCallback36 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, so the first pass, driven by the 0x40 bit, can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing the flags with only 0x40 is enough for a full refresh, because every update
        // block in executeBindings tests a mask that includes 0x40 (0x61, 0x62, 0x60, 0x64, 0x68,
        // 0x70 and 0x40 itself).
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setViewModel, a LiveData change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable belongs to this layout. Any other id returns false and
        // leaves the binding unchanged, so callers can tell the variable was not applied.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListViewModel ViewModel) {
        // Bit 0x20 is part of every per-view mask except the listener one, so a new view model
        // re-reads and re-registers all five LiveData values and the title resource on the next
        // pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id tells which observed value changed; an unknown id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMyChargingStationsRowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMyAreasTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMyAreasRowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsOvnLoaderVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMyChargingStationsRowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMyChargingStationsRowVisible, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Any other field id returns false and
        // leaves the charging-station visibility as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyAreasTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelMyAreasTitle, int fieldId) {
        // Same rule for slot 1: a whole-value change sets 0x2, which the 0x62 mask uses to refresh
        // txtTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMyAreasRowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMyAreasRowVisible, int fieldId) {
        // Slot 2 sets 0x4, which the 0x64 mask reads to drive layoutMyarea visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOvnLoaderVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOvnLoaderVisible, int fieldId) {
        // Slot 3 sets 0x8, which the 0x68 mask reads to drive the spinner visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem> ViewModelItems, int fieldId) {
        // Slot 4 sets 0x10, which the 0x70 mask reads to push the list into the RecyclerView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change arriving during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMyChargingStationsRowVisible = null;
        // Locals start at null, false or 0, so when viewModel is null every selected view is still
        // updated with those defaults.
        com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListViewModel viewModel = mViewModel;
        boolean viewModelIsMyChargingStationsRowVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMyAreasRowVisible = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelMyAreasTitle = null;
        boolean viewModelIsMyAreasRowVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOvnLoaderVisible = null;
        java.lang.String viewModelMyAreasTitleGetValue = null;
        boolean viewModelIsOvnLoaderVisibleGetValue = false;
        int viewModelTitleRes = 0;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem> viewModelItems = null;

        // 0x7f covers all seven flags; if none of them is set, nothing needs to be read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if only the charging-station LiveData changes, dirtyFlags is 0x1. Then 0x1
            // & 0x61 is non-zero and this block runs, while 0x1 & 0x64 is zero and the my-areas
            // row is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMyChargingStationsRowVisible()
                        viewModelIsMyChargingStationsRowVisible = viewModel.isMyChargingStationsRowVisible();
                    }
                    // Registering under slot 0 ties later changes of this LiveData to case 0 of
                    // onFieldChange. Passing null when viewModel is null drops any earlier
                    // observer in that slot. safeUnbox then turns a missing LiveData or a null
                    // value into false.
                    updateLiveDataRegistration(0, viewModelIsMyChargingStationsRowVisible);


                    // read viewModel.isMyChargingStationsRowVisible().getValue()
                    viewModelIsMyChargingStationsRowVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMyChargingStationsRowVisible != null ? viewModelIsMyChargingStationsRowVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myAreasTitle
                        viewModelMyAreasTitle = viewModel.getMyAreasTitle();
                    }
                    updateLiveDataRegistration(1, viewModelMyAreasTitle);


                    // A null title LiveData leaves viewModelMyAreasTitleGetValue null before it is
                    // passed to txtTitle.
                    if (viewModelMyAreasTitle != null) {
                        // read viewModel.myAreasTitle.getValue()
                        viewModelMyAreasTitleGetValue = viewModelMyAreasTitle.getValue();
                    }
            }
            // The title resource comes from a plain getter with no LiveData slot, so it is re-read
            // only when the view model is replaced or everything is invalidated (mask 0x60).
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.titleRes
                        viewModelTitleRes = viewModel.getTitleRes();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMyAreasRowVisible()
                        viewModelIsMyAreasRowVisible = viewModel.isMyAreasRowVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsMyAreasRowVisible);


                    // read viewModel.isMyAreasRowVisible().getValue()
                    viewModelIsMyAreasRowVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMyAreasRowVisible != null ? viewModelIsMyAreasRowVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOvnLoaderVisible()
                        viewModelIsOvnLoaderVisible = viewModel.isOvnLoaderVisible();
                    }
                    updateLiveDataRegistration(3, viewModelIsOvnLoaderVisible);


                    // read viewModel.isOvnLoaderVisible().getValue()
                    viewModelIsOvnLoaderVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOvnLoaderVisible != null ? viewModelIsOvnLoaderVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItems()
                        viewModelItems = viewModel.getItems();
                    }
                    updateLiveDataRegistration(4, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.getItems().getValue()
                        viewModelItems.getValue();
                    }
            }
        }
        // All three charging-station views follow the same Boolean, so they always show and hide
        // together.
        if ((dirtyFlags & 0x61L) != 0) {

            this.dividerCharging.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsMyChargingStationsRowVisibleGetValue));
            this.dividerMyarea.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsMyChargingStationsRowVisibleGetValue));
            this.layoutChargingStation.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsMyChargingStationsRowVisibleGetValue));
        }
        // Listeners are attached only on the full pass set up by invalidateAll; setViewModel alone
        // (0x20) does not reattach them. They need no reattaching, because the callbacks read
        // mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.layoutChargingStation.setOnClickListener(mCallback36);
            this.layoutMyarea.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.layoutMyarea.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsMyAreasRowVisibleGetValue));
        }
        // The list reference from slot 4, which may be null, is handed to setItems whenever the
        // view model or the list changes.
        if ((dirtyFlags & 0x70L) != 0) {

            com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.spinnerItem.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsOvnLoaderVisibleGetValue));
        }
        // viewModelTitleRes is a resource id, so the setText(int) overload resolves the string
        // from resources.
        if ((dirtyFlags & 0x60L) != 0) {

            this.title.setText(viewModelTitleRes);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelMyAreasTitleGetValue);
        }
    }
    /**
     * Entry point for both row listeners; sourceId is the number given when each OnClickListener
     * was created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListViewModel viewModel = mViewModel;



                // Reading mViewModel once into a local keeps the null check and the call on the
                // same object even if setViewModel runs in between. With no view model, the click
                // is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAreasRowClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListViewModel viewModel = mViewModel;



                // Same pattern for source id 2, the charging-station row.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMyChargingStationsRowClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMyChargingStationsRowVisible()
        flag 1 (0x2L): viewModel.myAreasTitle
        flag 2 (0x4L): viewModel.isMyAreasRowVisible()
        flag 3 (0x8L): viewModel.isOvnLoaderVisible()
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
