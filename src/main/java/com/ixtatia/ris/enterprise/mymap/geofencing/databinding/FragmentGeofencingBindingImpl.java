/*
 * Binds a GeofencingViewModel to the geofencing screen: a swipe-to-refresh list of areas, an
 * empty-state image and text, a progress spinner, an add-area button, a violations button and an
 * included title bar. Setting the view model, or a change in one of its observed LiveData values,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and re-reads and re-applies only the values whose bits are set. Click and
 * refresh events come back through the two callback methods, keyed by source id, and reach the
 * current view model only if one is set.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.geofencing.BR;
import com.ixtatia.ris.enterprise.mymap.geofencing.R;

/**
 * Implements both callback listener interfaces so the click and refresh wrapper objects built in
 * the constructor can call back into this instance with their source id.
 */
public class FragmentGeofencingBindingImpl extends FragmentGeofencingBinding implements com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener.Listener, com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnRefreshListener.Listener {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots, so mapBindings still fills
     * slots 9 to 11 for the divider, the bottom button container and the shadow.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 12 binding slots; the root layout in slot 0 includes layout_title_bar, and
        // that binding lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {8},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_title, 9);
        sViewsWithIds.put(R.id.layout_bottom_actionbuttons, 10);
        sViewsWithIds.put(R.id.shadow_bottom, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The listener wrappers are created once in the constructor with source ids 1 (refresh), 2 and
     * 3 (clicks), and are attached in executeBindings only on a full rebind.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGeofencingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the 12-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGeofencingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observable local fields, ids 0 to 4 in onFieldChange.
        // The cast indices must match the slots used by sIncludes, sViewsWithIds and the layout.
        super(bindingComponent, root, 5
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[7]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is reset to null once mapBindings has placed it in the array;
        // setRootTag then ties the root view to this binding.
        this.btnAddArea.setTag(null);
        this.btnViolations.setTag(null);
        this.ivNoAreas.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.rvAreas.setTag(null);
        this.srAreas.setTag(null);
        this.tvNoAreas.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener(this, 3);
        // Only one refresh source exists, so _internalCallbackOnRefresh does not look at the id 1.
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnRefreshListener(this, 1);
        // Called last, so the full-rebind bit is set only after all fields and listeners exist.
        // invalidateAll overwrites the all-ones starting value with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone forces a full rebind because every mask tested in executeBindings
                // except 0x100 includes it. For example, 0x40 & 0x61 = 0x40, so the item list is
                // read.
                mDirtyFlags = 0x40L;
        }
        // The included title bar keeps its own dirty flags, so it is invalidated separately. Its
        // pending work runs through executeBindingsOn at the end of executeBindings.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work may sit only in the included title bar even when this binding's own flags
        // are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only settable variable; any other id returns false so the caller knows
        // it was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. executeBindings then passes null for each LiveData to
     * updateLiveDataRegistration, every boolean falls back to false, and clicks and refreshes are
     * ignored.
     */
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 reruns every viewModel-dependent branch, since each mask other than 0x40
            // and 0x100 includes it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes its LiveData with the same lifecycle as
        // this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 is the item list, 2
        // isLoading, 3 isListEmpty and 4 isRefreshing; 1 is the included title bar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecyclerItemList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsListEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerItemList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelRecyclerItemList, int fieldId) {
        // Only whole-object changes (BR._all) mark the list dirty. Returning true tells the caller
        // a rebind is needed; any other property id is ignored with false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. No mask tested in executeBindings contains 0x2, so this bit only keeps
     * hasPendingBindings true until the next executeBindings clears it.
     */
    private boolean onChangeTitleBar(com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The three Boolean LiveData fields follow the same pattern, setting 0x4, 0x8 and 0x10
     * respectively.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsListEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsListEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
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
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingViewModel viewModel = mViewModel;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelRecyclerItemList = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelRecyclerItemListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoading0 = false;
        boolean notViewModelIsLoading0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsListEmpty = null;
        java.lang.Boolean viewModelIsListEmptyGetValue = null;
        boolean viewModelIsListEmpty0 = false;
        boolean notViewModelIsListEmpty0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        java.lang.Boolean viewModelIsRefreshingGetValue = null;
        boolean viewModelIsRefreshing0 = false;
        boolean showViolationsButton = false;

        // 0x7d covers the item list, isLoading, isListEmpty, isRefreshing, viewModel and a full
        // rebind. A change only to the title bar (0x2) skips every read.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recyclerItemList
                        viewModelRecyclerItemList = viewModel.getRecyclerItemList();
                    }
                    // Registering under id 0 subscribes to whichever list the current view model
                    // returns, so later changes to it arrive through onFieldChange.
                    updateLiveDataRegistration(0, viewModelRecyclerItemList);


                    if (viewModelRecyclerItemList != null) {
                        // read viewModel.recyclerItemList.getValue()
                        viewModelRecyclerItemListGetValue = viewModelRecyclerItemList.getValue();
                    }
            }
            // isLoading is read here for the spinner. The list-empty branch needs it too, and the
            // second read below handles that case.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoading0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
            // 0x6c includes isLoading (0x4) as well as isListEmpty (0x8), because the violations
            // button depends on both.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isListEmpty
                        viewModelIsListEmpty = viewModel.isListEmpty();
                    }
                    updateLiveDataRegistration(3, viewModelIsListEmpty);


                    if (viewModelIsListEmpty != null) {
                        // read viewModel.isListEmpty.getValue()
                        viewModelIsListEmptyGetValue = viewModelIsListEmpty.getValue();
                    }


                    // read safeUnbox(viewModel.isListEmpty.getValue())
                    viewModelIsListEmpty0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsListEmptyGetValue);
                    // read !safeUnbox(viewModel.isListEmpty.getValue())
                    notViewModelIsListEmpty0 = !viewModelIsListEmpty0;
                    // the loading state is only needed when the list is not empty
                    if (notViewModelIsListEmpty0) {
                        // 0x100 is set only on the local copy, after the swap, and it drives the
                        // second isLoading read below.
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    updateLiveDataRegistration(4, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.getValue()
                        viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                    }


                    // read safeUnbox(viewModel.isRefreshing.getValue())
                    viewModelIsRefreshing0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering id 2 again with the same LiveData keeps one subscription, whichever
                // branch read it first.
                updateLiveDataRegistration(2, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoading0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // read !safeUnbox(viewModel.isLoading.getValue())
                notViewModelIsLoading0 = !viewModelIsLoading0;
        }

        // Example: with a non-empty list and isLoading false, notViewModelIsLoading0 is true and
        // the button shows. With an empty list, the 0x100 block is skipped, notViewModelIsLoading0
        // stays false, and the button hides whatever the loading state.
        if ((dirtyFlags & 0x6cL) != 0) {

                // read !viewModel.isListEmpty ? !viewModel.isLoading : false
                showViolationsButton = ((notViewModelIsListEmpty0) ? (notViewModelIsLoading0) : (false));
        }
        // Listeners and the refresh color scheme are attached only on a full rebind, since they do
        // not depend on view model values.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnAddArea.setOnClickListener(mCallback5);
            this.btnViolations.setOnClickListener(mCallback4);
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindColorSchemeToSwipeRefreshLayout(this.srAreas, getColorFromResource(this.srAreas, R.color.mb_accent_primary));
            this.srAreas.setOnRefreshListener(mCallback3);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            this.btnViolations.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(showViolationsButton));
        }
        // The empty-state image and text use the one isListEmpty value, so they always show or
        // hide together.
        if ((dirtyFlags & 0x68L) != 0) {

            this.ivNoAreas.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsListEmpty0));
            this.tvNoAreas.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsListEmpty0));
        }
        // The spinner follows isLoading alone, independent of whether the list is empty.
        if ((dirtyFlags & 0x64L) != 0) {

            this.progressBar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsLoading0));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The list's current ArrayList goes to the adapter binding with a null Integer as
            // third argument. A missing view model or list passes null items.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.rvAreas, viewModelRecyclerItemListGetValue, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Keeps the swipe indicator in step with isRefreshing; safeUnbox turns a null value
            // into false.
            this.srAreas.setRefreshing(viewModelIsRefreshing0);
        }
        // The title bar gets the same view model whenever it is replaced, or on a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {

            this.titleBar.setViewModel(viewModel);
        }
        // Runs the title bar's own pending bindings after this layout's, so both finish in one
        // pass.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match the constructor: 2 is the violations button listener and 3 is the
        // add-area button listener. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives while no view model is set is dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNewViolationsClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNewAreaClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A pull-to-refresh with no view model set is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.recyclerItemList
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.isListEmpty
        flag 4 (0x10L): viewModel.isRefreshing
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !viewModel.isListEmpty ? !viewModel.isLoading : false
        flag 8 (0x100L): !viewModel.isListEmpty ? !viewModel.isLoading : false
    flag mapping end*/
}
