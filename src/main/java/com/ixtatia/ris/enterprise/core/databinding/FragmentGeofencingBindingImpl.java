/*
 * Pushes GeofencingViewModel state into the geofencing screen's views and sends clicks and
 * pull-to-refresh back to the view model. Each observed LiveData, the included title bar, the view
 * model itself and a full rebind own one bit of mDirtyFlags. onFieldChange, setViewModel and
 * invalidateAll set bits and request a rebind. executeBindings then snapshots and clears the
 * flags, re-reads only the values whose masks match, moves their observers, and updates only the
 * matching views. Listeners are created once with numeric ids, and the _internalCallback methods
 * switch on those ids to pick the view-model method.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.core.generated.callback.OnRefreshListener;
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofencingViewModel;
import com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

import java.util.ArrayList;

public class FragmentGeofencingBindingImpl extends FragmentGeofencingBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve binding slots; slot 0, the root ConstraintLayout, contains the included
        // layout_title_bar, whose binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{9}, new int[]{R.layout.layout_title_bar});
        // Views with ids but no bound expressions get fixed slots, divider_title 10 and
        // shadow_bottom 11, so the base class can expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_title, 10);
        sViewsWithIds.put(R.id.shadow_bottom, 11);
    }

    // views

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 showActions, 0x2 recyclerItemList, 0x4 titleBar, 0x8 isLoading, 0x10 isListEmpty,
     * 0x20 isRefreshing, 0x40 viewModel, 0x80 full rebind; 0x100 and 0x200 are only set on the
     * local copy in executeBindings. The initial -1 is replaced by 0x80 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentGeofencingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentGeofencingBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Six local fields match ids 0 to 5 in onFieldChange; each slot is cast to its field, e.g.
        // slot 1 is the SwipeRefreshLayout and slot 2 the RecyclerView.
        super(bindingComponent, root, 6
                , (MBPrimaryButton) bindings[8]
                , (MBSecondaryButton) bindings[7]
                , (View) bindings[10]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (MBLoadingSpinner) bindings[5]
                , (RecyclerView) bindings[2]
                , (View) bindings[11]
                , (SwipeRefreshLayout) bindings[1]
                , (LayoutTitleBarBinding) bindings[9]
                , (MBSubtitle1TextView) bindings[4]
        );
        // Clears each bound view's tag once its reference is held in a field.
        this.btnAddArea.setTag(null);
        this.btnViolations.setTag(null);
        this.ivNoAreas.setTag(null);
        this.layoutBottomActionbuttons.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.rvAreas.setTag(null);
        this.srAreas.setTag(null);
        // Registers the included title bar binding as a child of this one.
        setContainedBinding(this.titleBar);
        this.tvNoAreas.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 3);
        mCallback23 = new OnRefreshListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        // Schedules the first full bind; the views show no view-model state until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x80 alone selects every group, because every group mask
            // in executeBindings includes it.
            mDirtyFlags = 128L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work pending here or in the included title bar both count.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel (14) is accepted; any other id returns false, meaning the variable is
        // not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((GeofencingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GeofencingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 makes every view-model-derived group re-read, since each group mask (0xc1,
            // 0xc2, 0xc8, 0xd1, 0xe0) contains it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar's LiveData observers follow the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 showActions, 1
        // recyclerItemList, 3 isLoading, 4 isListEmpty, 5 isRefreshing, while 2 is the title bar.
        // Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowActions((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelRecyclerItemList((MutableLiveArrayList<MultipleRecyclerItem>) object, fieldId);
            case 2:
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
            case 3:
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelIsListEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowActions(
            MutableLiveData<Boolean> ViewModelShowActions, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any narrower property id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRecyclerItemList(
            MutableLiveArrayList<MultipleRecyclerItem> ViewModelRecyclerItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBar(
            LayoutTitleBarBinding TitleBar, int fieldId) {
        // 0x4 is left out of the 0xfb mask, so a title bar change skips the view-model reads and
        // only reaches executeBindingsOn(titleBar).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(
            MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsListEmpty(
            MutableLiveData<Boolean> ViewModelIsListEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(
            MutableLiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeofencingViewModel viewModel = mViewModel;
        boolean viewModelIsListEmptyNotAndShowActions = false;
        MutableLiveData<Boolean> viewModelShowActions = null;
        Boolean viewModelShowActionsGetValue = null;
        boolean viewModelShowActionsValue = false;
        boolean viewModelShowActionsVisible = false;
        MutableLiveArrayList<MultipleRecyclerItem> viewModelRecyclerItemList = null;
        ArrayList<MultipleRecyclerItem> viewModelRecyclerItemListGetValue = null;
        MutableLiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingValue = false;
        boolean viewModelIsLoadingNot = false;
        MutableLiveData<Boolean> viewModelIsListEmpty = null;
        Boolean viewModelIsListEmptyGetValue = null;
        boolean viewModelIsListEmptyValue = false;
        boolean viewModelIsListEmptyNot = false;
        MutableLiveData<Boolean> viewModelIsRefreshing = null;
        Boolean viewModelIsRefreshingGetValue = null;
        boolean viewModelIsRefreshingValue = false;

        // 0xfb is every low bit except 0x4.
        if ((dirtyFlags & 0xfbL) != 0) {
            // Matches a showActions change, a new view model or a full rebind. For example,
            // setViewModel sets 0x40, 0x40 & 0xc1 is nonzero, so showActions is fetched again from
            // the new view model.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showActions
                    viewModelShowActions = viewModel.getShowActions();
                }
                // Moves observer slot 0 to the LiveData the current view model returns, so its
                // later updates arrive through onFieldChange as id 0.
                updateLiveDataRegistration(0, viewModelShowActions);

                if (viewModelShowActions != null) {
                    // read viewModel.showActions.getValue()
                    viewModelShowActionsGetValue = viewModelShowActions.getValue();
                }
                // safeUnbox maps a null Boolean to false, so a missing view model or unset value
                // gives false.
                viewModelShowActionsValue = ViewDataBinding.safeUnbox(viewModelShowActionsGetValue);
                viewModelShowActionsVisible = viewModelShowActionsValue;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.recyclerItemList
                    viewModelRecyclerItemList = viewModel.getRecyclerItemList();
                }
                updateLiveDataRegistration(1, viewModelRecyclerItemList);

                if (viewModelRecyclerItemList != null) {
                    // read viewModel.recyclerItemList.getValue()
                    viewModelRecyclerItemListGetValue = viewModelRecyclerItemList.getValue();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(3, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
                viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // read !viewModel.isLoading.getValue()
                viewModelIsLoadingNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsLoadingValue));
            }
            if ((dirtyFlags & 0xd1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isListEmpty
                    viewModelIsListEmpty = viewModel.isListEmpty();
                }
                updateLiveDataRegistration(4, viewModelIsListEmpty);

                if (viewModelIsListEmpty != null) {
                    // read viewModel.isListEmpty.getValue()
                    viewModelIsListEmptyGetValue = viewModelIsListEmpty.getValue();
                }
                viewModelIsListEmptyValue = ViewDataBinding.safeUnbox(viewModelIsListEmptyGetValue);
                // read !viewModel.isListEmpty.getValue()
                viewModelIsListEmptyNot = !viewModelIsListEmptyValue;

                // Sets 0x200 when the list has items and 0x100 when it is empty; only 0x200 leads
                // to the extra showActions read below.
                if ((dirtyFlags & 0xd1L) != 0) {
                    if (viewModelIsListEmptyNot) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
                updateLiveDataRegistration(5, viewModelIsRefreshing);

                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.getValue()
                    viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                }
                viewModelIsRefreshingValue = ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
            }
        }

        // showActions is only read for the violations button while the list is not empty
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                // read viewModel.showActions
                viewModelShowActions = viewModel.getShowActions();
            }
            updateLiveDataRegistration(0, viewModelShowActions);
            // Uses the LiveData's current value, falling back to the value read above; null still
            // unboxes to false.
            viewModelShowActionsValue = ViewDataBinding.safeUnbox(viewModelShowActions != null ? viewModelShowActions.getValue() : viewModelShowActionsGetValue);
        }
        // The violations button gets true only when the list has items and showActions is true.
        // isListEmpty=false with showActions=true gives true; isListEmpty=true leaves false
        // whatever showActions holds.
        if ((dirtyFlags & 0xd1L) != 0 && viewModelIsListEmptyNot) {
            viewModelIsListEmptyNotAndShowActions = viewModelShowActionsValue;
        }

        // 0x80 is set only by invalidateAll, so listeners and the refresh color scheme are
        // attached on full rebinds, not on each data change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnAddArea.setOnClickListener(mCallback25);
            this.btnViolations.setOnClickListener(mCallback24);
            // Colors the refresh indicator with accent_primary, resolved through the
            // SwipeRefreshLayout.
            Bindings.bindColorSchemeToSwipeRefreshLayout(this.srAreas, getColorFromResource(srAreas, R.color.accent_primary));
            this.srAreas.setOnRefreshListener(mCallback23);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The add button and the bottom action bar share one visibility taken from
            // showActions.
            this.btnAddArea.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelShowActionsVisible));
            this.layoutBottomActionbuttons.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelShowActionsVisible));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // One isLoading value drives both: while loading, the spinner's visibility comes from
            // true and violations is disabled.
            this.btnViolations.setEnabled(viewModelIsLoadingNot);
            this.progressBar.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsLoadingValue));
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            this.btnViolations.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsListEmptyNotAndShowActions));
        }
        // 0xd0 leaves out 0x1, so a showActions change alone does not touch the empty-state image
        // and text.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.ivNoAreas.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsListEmptyValue));
            this.tvNoAreas.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsListEmptyValue));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Passes the current list, or null, to the RecyclerView binding, with null as the
            // third argument.
            Bindings.bindItemsToListAdapter(this.rvAreas, viewModelRecyclerItemListGetValue, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.srAreas.setRefreshing(viewModelIsRefreshingValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Only a new view model or a full rebind passes it on to the included title bar.
            this.titleBar.setViewModel(viewModel);
        }
        // Runs the title bar's own pending bindings in this pass, even when no bit here was set.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    private final View.OnClickListener mCallback25;
    private final SwipeRefreshLayout.OnRefreshListener mCallback23;
    private final View.OnClickListener mCallback24;

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId 3 comes from btnAddArea's listener and 2 from btnViolations'; any other id does
        // nothing.
        switch (sourceId) {
            case 3:
                // localize variables for thread safety
                // viewModel
                GeofencingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Clicks that arrive before a view model is bound are dropped.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNewAreaClicked();
                }
                break;
            case 2:
                // localize variables for thread safety
                // viewModel
                GeofencingViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;
                // viewModel != null
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {


                    viewModel1.onNewViolationsClicked();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Only one refresh callback (id 1) exists, so sourceId is not checked; a refresh with no view
     * model does nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        GeofencingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onRefresh();
        }
    }
}
