/*
 * Binds the violations list screen to a ViolationsListViewModel. It maps the inflated views and
 * observes six sources: the recycler item list, four Boolean LiveData flags (deleting, loading,
 * empty list, refreshing) and the included title bar. Their values are pushed into view
 * visibility, button text, refresh state and list items. Each observed change or new view model
 * sets a bit in a shared dirty mask, and executeBindings later reads and clears that mask under
 * the object's lock, updating only the views whose bits are set. The delete-all click and the
 * swipe-to-refresh gesture go back to the view model through the two callback methods at the end.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.core.generated.callback.OnRefreshListener;
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsListViewModel;
import com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;

import java.util.ArrayList;

public class FragmentViolationsListBindingImpl extends FragmentViolationsListBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots are reserved for the layout's views; slot 0 is the root, which includes the
        // title bar layout whose binding lands in slot 9.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {9},
            new int[] {R.layout.layout_title_bar});
        // Views with an id but no binding expression still get a slot; the title divider is placed
        // in slot 10 so it can be handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_title, 10);
    }
    // bits 0-5: observed fields, bit 6: viewModel, bit 7: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final MBLoadingSpinner mboundView8;
    // handler callbacks
    private final android.view.View.OnClickListener mCallback4;
    private final SwipeRefreshLayout.OnRefreshListener mCallback3;

    public FragmentViolationsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 11-entry array that the private
        // constructor unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentViolationsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the count of locally observed fields, matching localFieldId 0 to 5
        // in onFieldChange; slot 8 is not passed up because it is kept here as mboundView8.
        super(bindingComponent, root, 6
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.ixtatia.ris.enterprise.core.databinding.LayoutTitleBarBinding) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView) bindings[4]
            );
        // Each bound view's tag is cleared once the view has been located in the bindings array.
        this.btnDeleteAll.setTag(null);
        this.ivNoViolations.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerGfViolations.setTag(null);
        this.shadowBottom.setTag(null);
        this.srGfViolations.setTag(null);
        // The title bar is a nested binding; its own changes arrive in onFieldChange as local
        // field 1.
        setContainedBinding(this.titleBar);
        this.tvNoViolations.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnRefreshListener(this, 1);
        // Schedules a first full bind so every view gets its initial state, even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because bit 0x80 is part of every mask
                // tested in executeBindings, so it alone forces all branches to run; the title bar
                // is invalidated too since it binds separately.
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can sit either here or in the nested title bar; either one makes the
            // answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller can tell the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsListViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind that reads the bit also sees
        // the new view model. Bit 0x40 re-runs every block that fetches a LiveData, so observers
        // move from the old view model's sources to the new one's.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar observes its own LiveData, so it is given the same lifecycle owner as this
        // binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration (0 and 2 to 5) or to the
        // nested title bar (1); returning true marks the change as needing a rebind, and unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecyclerItemList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ixtatia.ris.enterprise.core.databinding.LayoutTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsDeleting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsListEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerItemList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelRecyclerItemList, int fieldId) {
        // Only whole-object notifications (BR._all) count; any other field id is ignored and
        // returns false. The five handlers below follow the same rule, each setting its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixtatia.ris.enterprise.core.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsListEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsListEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a change that arrives during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList viewModelRecyclerItemListValue = null;
        boolean viewModelIsDeletingValue = false;
        String btnDeleteAllText = null;
        boolean viewModelIsLoadingValue = false;
        boolean viewModelIsListEmptyValue = false;
        boolean viewModelIsListNotEmpty = false;
        boolean viewModelIsRefreshingValue = false;
        // The view model is read once, so every block in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        ViolationsListViewModel viewModel = mViewModel;

        // 0xfd covers every bit except the title bar's 0x2, since a title bar change needs no
        // value from the view model. Each inner mask pairs one field bit with 0xc0, so a new view
        // model or a full rebind refreshes all fields. For example, if only isLoading changed the
        // mask is 0x8, so only the 0xc8 blocks run here and below.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    MutableLiveArrayList<MultipleRecyclerItem> viewModelRecyclerItemList = ((viewModel != null) ? viewModel.getRecyclerItemList() : null);
                    // Registering on each pass moves the observer to the current LiveData, or
                    // drops it when the view model is null.
                    updateLiveDataRegistration(0, viewModelRecyclerItemList);
                    viewModelRecyclerItemListValue = ((viewModelRecyclerItemList != null) ? viewModelRecyclerItemList.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    MutableLiveData<Boolean> viewModelIsDeleting = ((viewModel != null) ? viewModel.isDeleting() : null);
                    updateLiveDataRegistration(2, viewModelIsDeleting);
                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset LiveData reads as not deleting.
                    viewModelIsDeletingValue = ViewDataBinding.safeUnbox((viewModelIsDeleting != null) ? viewModelIsDeleting.getValue() : null);
                    if ((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelIsDeletingValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // label is hidden while deleting
                    btnDeleteAllText = btnDeleteAll.getResources().getString(viewModelIsDeletingValue ? R.string.empty_string : R.string.mystar_leafpage_violation_list_delete_button_label);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    MutableLiveData<Boolean> viewModelIsLoading = ((viewModel != null) ? viewModel.isLoading() : null);
                    updateLiveDataRegistration(3, viewModelIsLoading);
                    viewModelIsLoadingValue = ViewDataBinding.safeUnbox((viewModelIsLoading != null) ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    MutableLiveData<Boolean> viewModelIsListEmpty = ((viewModel != null) ? viewModel.isListEmpty() : null);
                    updateLiveDataRegistration(4, viewModelIsListEmpty);
                    viewModelIsListEmptyValue = ViewDataBinding.safeUnbox((viewModelIsListEmpty != null) ? viewModelIsListEmpty.getValue() : null);
                    // With no view model the empty flag reads false, so this is true and the
                    // delete button and shadow get the visible-side value while the empty-state
                    // image and text do not.
                    viewModelIsListNotEmpty = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsListEmptyValue));
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    MutableLiveData<Boolean> viewModelIsRefreshing = ((viewModel != null) ? viewModel.isRefreshing() : null);
                    updateLiveDataRegistration(5, viewModelIsRefreshing);
                    viewModelIsRefreshingValue = ViewDataBinding.safeUnbox((viewModelIsRefreshing != null) ? viewModelIsRefreshing.getValue() : null);
            }
        }
        // Listeners and the refresh colour do not depend on the view model, so they are set only
        // on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnDeleteAll.setOnClickListener(mCallback4);
            Bindings.bindColorSchemeToSwipeRefreshLayout(this.srGfViolations, getColorFromResource(this.srGfViolations, R.color.accent_primary));
            this.srGfViolations.setOnRefreshListener(mCallback3);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.btnDeleteAll.setText(btnDeleteAllText);
            // The spinner in slot 8 and the blank button label change together, both driven by the
            // deleting flag.
            this.mboundView8.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsDeletingValue));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The list-content views take the negated flag and the empty-state views the flag
            // itself, so the two groups always receive opposite values.
            this.btnDeleteAll.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsListNotEmpty));
            this.ivNoViolations.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsListEmptyValue));
            this.shadowBottom.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsListNotEmpty));
            this.tvNoViolations.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsListEmptyValue));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.progressBar.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsLoadingValue));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The item list may be null when there is no view model or no value yet; it is passed
            // to the adapter binding as is.
            Bindings.bindItemsToListAdapter(this.recyclerGfViolations, viewModelRecyclerItemListValue, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.srGfViolations.setRefreshing(viewModelIsRefreshingValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The title bar shares this screen's view model and receives it whenever a new view
            // model or a full rebind is flagged.
            this.titleBar.setViewModel(viewModel);
        }
        // The nested binding runs its own pending work after this binding's views are updated.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsListViewModel viewModel = mViewModel;
        // Without a view model the click is dropped; sourceId is not consulted since only the
        // delete-all button uses this listener.
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onDeleteAllClicked();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsListViewModel viewModel = mViewModel;
        // Likewise, a refresh gesture with no view model does nothing.
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }
}
