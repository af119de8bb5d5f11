/*
 * Binds the search fragment layout, which contains a nested search-field binding
 * (view_custom_search in slot 5), to a BaseSearchViewModel. Bits 0x1, 0x2, 0x4 and 0x10 track four
 * observed LiveData values, 0x8 tracks the nested binding, 0x20 the view model and 0x40 the full
 * bind. executeBindings re-reads changed values, toggles the category list, divider, error text
 * and suggestions list, and re-anchors the suggestions list. It also feeds items to both recycler
 * views and hands the view model to the nested binding before running that binding's pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the nested binding as
 * well.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots in all. The root (index 0) includes view_custom_search, whose binding sits in
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"view_custom_search"}
            , new int[] {5}
            , new int[] {R.layout.view_custom_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // scroll_shadow has no binding expression and takes slot 6.
        sViewsWithIds.put(R.id.scroll_shadow, 6);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields: the LiveData values in slots 0, 1, 2 and 4, plus the nested searchView
        // binding in slot 3.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (com.ixtatia.ris.enterprise.mymap.ui.view.InterpretableRecyclerView) bindings[4]
            , (com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding) bindings[5]
            );
        this.categorySearchRecyclerView.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the text view that shows only while eventShowApiError is true.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.searchSuggestions.setTag(null);
        // Ties the included search binding to this one; its bindings are then run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.searchView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x40 (for example 0x61 is 0x40 |
                // 0x20 | 0x1), so this one bit triggers a full pass. The nested binding is
                // invalidated as well.
                mDirtyFlags = 0x40L;
        }
        searchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding or the nested search binding has unconsumed
        // changes.
        if (searchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every per-value mask and in 0x60, so a new view model re-reads all four
            // values and is also passed on to searchView.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        this.searchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCategoryListVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPlacesList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 2 :
                return onChangeViewModelEventShowApiError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSearchView((com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPoiCategoryButtons((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCategoryListVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCategoryListVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlacesList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelPlacesList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventShowApiError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEventShowApiError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchView(com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding SearchView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoiCategoryButtons(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelPoiCategoryButtons, int fieldId) {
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
        // Takes and clears the flags under the lock, so changes made during this pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int searchSuggestionsTopToBottomId = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCategoryListVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEventShowApiError = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelPlacesList = null;
        boolean viewModelEventShowApiErrorBooleanValue = false;
        com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel viewModel = mViewModel;
        float searchSuggestionsTopMargin = 0f;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelPoiCategoryButtonsGetValue = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelPlacesListGetValue = null;
        boolean notViewModelEventShowApiError = false;
        boolean viewModelIsCategoryListVisibleGetValue = false;
        java.lang.Boolean viewModelEventShowApiErrorGetValue = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelPoiCategoryButtons = null;

        // 0x77 covers every value bit plus 0x20 and 0x40; bit 0x8 alone does not re-read any view
        // model values.
        if ((dirtyFlags & 0x77L) != 0) {

            // 0x61 is 0x40 | 0x20 | 0x1: the full bind, a new view model, or a change to
            // isCategoryListVisible.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCategoryListVisible
                        viewModelIsCategoryListVisible = viewModel.isCategoryListVisible();
                    }
                    updateLiveDataRegistration(0, viewModelIsCategoryListVisible);


                    if (viewModelIsCategoryListVisible != null) {
                        // read viewModel.isCategoryListVisible.getValue()
                        viewModelIsCategoryListVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsCategoryListVisible.getValue());
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsCategoryListVisibleGetValue) {
                                dirtyFlags |= 0x500L;
                        }
                        else {
                                dirtyFlags |= 0x280L;
                        }
                    }


                    // read safeUnbox(viewModel.isCategoryListVisible.getValue()) ? R.id.divider : R.id.category_search_recycler_view
                    if(viewModelIsCategoryListVisibleGetValue) {
                        searchSuggestionsTopToBottomId = R.id.divider;
                    } else {
                        searchSuggestionsTopToBottomId = R.id.category_search_recycler_view;
                    }
                    // read safeUnbox(viewModel.isCategoryListVisible.getValue()) ? 0F : searchSuggestions.getResources().getDimension(R.dimen.mb_unit_x4)
                    searchSuggestionsTopMargin = ((viewModelIsCategoryListVisibleGetValue) ? (0F) : (searchSuggestions.getResources().getDimension(R.dimen.mb_unit_x4)));
            }
            // 0x62 adds bit 0x2, which belongs to placesList. The raw list value is kept and may
            // be null.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.placesList
                        viewModelPlacesList = viewModel.getPlacesList();
                    }
                    updateLiveDataRegistration(1, viewModelPlacesList);


                    if (viewModelPlacesList != null) {
                        // read viewModel.placesList.getValue()
                        viewModelPlacesListGetValue = viewModelPlacesList.getValue();
                    }
            }
            // 0x64 adds bit 0x4, which belongs to eventShowApiError. The value is unboxed twice:
            // once as shown and once negated.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.eventShowApiError
                        viewModelEventShowApiError = viewModel.getEventShowApiError();
                    }
                    updateLiveDataRegistration(2, viewModelEventShowApiError);


                    if (viewModelEventShowApiError != null) {
                        // read viewModel.eventShowApiError.getValue()
                        viewModelEventShowApiErrorGetValue = viewModelEventShowApiError.getValue();
                    }


                    // a missing value counts as false
                    viewModelEventShowApiErrorBooleanValue = (viewModelEventShowApiErrorGetValue != null) ? viewModelEventShowApiErrorGetValue : false;
                    // read !safeUnbox(viewModel.eventShowApiError.getValue())
                    notViewModelEventShowApiError = !ViewDataBinding.safeUnbox(viewModelEventShowApiErrorGetValue);
            }
            // 0x70 adds bit 0x10. poiCategoryButtons is registered in slot 4 because slot 3
            // belongs to searchView.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.poiCategoryButtons
                        viewModelPoiCategoryButtons = viewModel.getPoiCategoryButtons();
                    }
                    updateLiveDataRegistration(4, viewModelPoiCategoryButtons);


                    if (viewModelPoiCategoryButtons != null) {
                        // read viewModel.poiCategoryButtons.getValue()
                        viewModelPoiCategoryButtonsGetValue = viewModelPoiCategoryButtons.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.categorySearchRecyclerView.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsCategoryListVisibleGetValue));
            this.divider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsCategoryListVisibleGetValue));
            // When the category list is visible, the suggestions list is anchored under the
            // divider with no margin. When it is hidden, the list is anchored under the category
            // recycler view with the larger margin.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setTopToBottom(this.searchSuggestions, searchSuggestionsTopToBottomId);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setTopMargin(this.searchSuggestions, searchSuggestionsTopMargin);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The category buttons list goes to the category recycler view and may be null when no
            // view model or value exists.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.categorySearchRecyclerView, (java.util.ArrayList<MultipleRecyclerItem>) viewModelPoiCategoryButtonsGetValue, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The error text and the suggestions list are mutually exclusive. A null or false
            // value hides the error text and shows the suggestions; true swaps them.
            this.mboundView1.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelEventShowApiErrorBooleanValue));
            this.searchSuggestions.setVisibility(BindingConversionsKt.convertBooleanToVisibility(notViewModelEventShowApiError));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The places list fills searchSuggestions and is refreshed only when bit 0x2, 0x20 or
            // 0x40 was set.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.searchSuggestions, (java.util.ArrayList<MultipleRecyclerItem>) viewModelPlacesListGetValue, null);
        }
        // 0x60 limits this hand-off to the full bind or a new view model, so searchView always
        // holds the same view model as this binding.
        if ((dirtyFlags & 0x60L) != 0) {

            this.searchView.setViewModel(viewModel);
        }
        // Runs on every pass, after the view model hand-off above, so the nested binding applies
        // that view model and any changes of its own.
        executeBindingsOn(searchView);
    }
}
