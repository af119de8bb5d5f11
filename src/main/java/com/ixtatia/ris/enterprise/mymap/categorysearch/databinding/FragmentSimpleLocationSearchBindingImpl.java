/*
 * Binds the simple location search layout to a SimpleLocationSearchViewModel and to an included
 * search view binding. Six observed slots feed onFieldChange, which sets one bit each in
 * mDirtyFlags (0x1 to 0x20); setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings
 * takes those bits and reads only the LiveData values whose masks they hit. It then updates
 * visibility, constraints, text and two RecyclerViews, hands the view model to the included
 * binding and finally runs that binding's own pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each forwarded to the included binding so both stay in step.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;

import java.util.ArrayList;

public class FragmentSimpleLocationSearchBindingImpl extends FragmentSimpleLocationSearchBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view, slot 0, holds one included layout, view_custom_search, whose binding
        // lands in slot 8 of a 10-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_custom_search"},
            new int[] {8},
            new int[] {com.ixtatia.ris.enterprise.mymap.shared.R.layout.view_custom_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll shadow has an id but no expression and takes the last slot, 9.
        sViewsWithIds.put(R.id.scroll_shadow, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView mboundView2;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback28;
    /**
     * mCallback27 sends source id 1 and is set on the back button; mCallback28 sends id 2 and is
     * set on the close button.
     */
    private final View.OnClickListener mCallback27;

    public FragmentSimpleLocationSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleLocationSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots: 0 category list visibility, 1 places list, 2 API error flag, 3 the
        // included search view, 4 category name, 5 category buttons.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (com.ixtatia.ris.enterprise.mymap.ui.view.InterpretableRecyclerView) bindings[7]
            , (com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding) bindings[8]
            );
        this.categoryBackButton.setTag(null);
        this.categoryCloseButton.setTag(null);
        this.categorySearchRecyclerView.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.searchSuggestions.setTag(null);
        // Links the included search view binding to this one as its container.
        setContainedBinding(this.searchView);
        setRootTag(root);
        // listeners
        mCallback28 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 2);
        mCallback27 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // This sets mDirtyFlags to 0x80, which every value mask includes, so the first pass reads
        // every LiveData and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, since its views are not covered by this
        // binding's bits.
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
        // Pending work in the included binding counts as pending here even when this binding's own
        // bits are all clear.
        if (searchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.simpleLocationsearch.SimpleLocationSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.simpleLocationsearch.SimpleLocationSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every value mask (0xc1, 0xc2, 0xc4, 0xd0, 0xe0) and in 0xc0. A new view
            // model therefore re-reads all five LiveData values and is also passed on to
            // searchView.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        searchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 3 is the included searchView binding itself, not view model data.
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
                return onChangeViewModelCategoryItemName((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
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
        // A searchView change sets 0x8, which no mask in executeBindings contains. It only keeps
        // hasPendingBindings true until the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryItemName(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCategoryItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoiCategoryButtons(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelPoiCategoryButtons, int fieldId) {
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
        // The bits are snapshotted and cleared under the lock, so a change that lands during
        // binding sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<MultipleRecyclerItem> viewModelPlacesListValue = null;
        java.lang.Boolean viewModelEventShowApiErrorBoolean = null;
        int viewModelCategoryItemNameGetValue = 0;
        boolean viewModelIsCategoryListVisibleBoolean0 = false;
        boolean viewModelEventShowApiErrorBoolean0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCategoryListVisible = null;
        boolean javaLangBooleanFalseViewModelEventShowApiError = false;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelPoiCategoryButtons = null;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.simpleLocationsearch.SimpleLocationSearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCategoryItemName = null;
        ArrayList<MultipleRecyclerItem> viewModelPoiCategoryButtonsValue = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelPlacesList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEventShowApiError = null;

        // 0xf7 is every tracked bit except 0x8, so a pass triggered only by the included
        // searchView skips all value reads and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0xf7L) != 0) {


            // 0xc1 is 0x80|0x40|0x1. safeUnbox turns a missing LiveData or a null value into
            // false, and the category list is then treated as not visible.
            if((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCategoryListVisible()
                    viewModelIsCategoryListVisible = viewModel.isCategoryListVisible();
                }
                updateLiveDataRegistration(0, viewModelIsCategoryListVisible);


                // read viewModel.isCategoryListVisible().getValue()
                viewModelIsCategoryListVisibleBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCategoryListVisible != null ? viewModelIsCategoryListVisible.getValue() : null);
                if(viewModelIsCategoryListVisibleBoolean0) {
                        dirtyFlags |= 0xa00L;
                }
                else {
                        dirtyFlags |= 0x500L;
                }
            }
            // 0xc2 is 0x80|0x40|0x2; the places list value stays null when the view model or its
            // LiveData is missing.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPlacesList()
                        viewModelPlacesList = viewModel.getPlacesList();
                    }
                    updateLiveDataRegistration(1, viewModelPlacesList);


                    if (viewModelPlacesList != null) {
                        // read viewModel.getPlacesList().getValue()
                        viewModelPlacesListValue = viewModelPlacesList.getValue();
                    }
            }
            // 0xc4 is 0x80|0x40|0x4. The error flag is kept both as is and negated, because the
            // error text and the suggestions list take opposite visibility. A null flag unboxes to
            // false, which hides the error and shows the suggestions.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getEventShowApiError()
                        viewModelEventShowApiError = viewModel.getEventShowApiError();
                    }
                    updateLiveDataRegistration(2, viewModelEventShowApiError);


                    if (viewModelEventShowApiError != null) {
                        // read viewModel.getEventShowApiError().getValue()
                        viewModelEventShowApiErrorBoolean = viewModelEventShowApiError.getValue();
                    }
                    viewModelEventShowApiErrorBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEventShowApiErrorBoolean);


                    // read !safeUnbox(viewModel.getEventShowApiError().getValue())
                    javaLangBooleanFalseViewModelEventShowApiError = !viewModelEventShowApiErrorBoolean0;
            }
            // 0xd0 is 0x80|0x40|0x10; a missing LiveData or a null name unboxes to 0.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getCategoryItemName()
                        viewModelCategoryItemName = viewModel.getCategoryItemName();
                    }
                    updateLiveDataRegistration(4, viewModelCategoryItemName);


                    // read viewModel.getCategoryItemName().getValue()
                    viewModelCategoryItemNameGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCategoryItemName != null ? viewModelCategoryItemName.getValue() : null);
            }
            // 0xe0 is 0x80|0x40|0x20; the category button list value stays null without a view
            // model.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPoiCategoryButtons()
                        viewModelPoiCategoryButtons = viewModel.getPoiCategoryButtons();
                    }
                    updateLiveDataRegistration(5, viewModelPoiCategoryButtons);


                    if (viewModelPoiCategoryButtons != null) {
                        // read viewModel.getPoiCategoryButtons().getValue()
                        viewModelPoiCategoryButtonsValue = viewModelPoiCategoryButtons.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.categoryBackButton.setOnClickListener(mCallback27);
            this.categoryCloseButton.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The category button list and the divider always share one visibility, driven by the
            // same flag.
            this.categorySearchRecyclerView.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsCategoryListVisibleBoolean0));
            this.divider.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsCategoryListVisibleBoolean0));
            // With the list visible, setTopToBottom gets R.id.divider and setTopMargin gets 0.0F.
            // Otherwise they get R.id.category_search_recycler_view and the mb_unit_x4 dimension
            // read from the suggestions view's resources.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setTopToBottom(this.searchSuggestions, (viewModelIsCategoryListVisibleBoolean0) ? (R.id.divider) : (R.id.category_search_recycler_view));
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setTopMargin(this.searchSuggestions, (viewModelIsCategoryListVisibleBoolean0) ? (0.0F) : (this.searchSuggestions.getResources().getDimension(R.dimen.mb_unit_x4)));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            Bindings.bindItemsToListAdapter(this.categorySearchRecyclerView, viewModelPoiCategoryButtonsValue, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The int overload of TextView.setText treats its argument as a string resource id, so
            // the category name LiveData holds a resource id rather than text.
            this.mboundView2.setText(viewModelCategoryItemNameGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView4.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelEventShowApiErrorBoolean0));
            // The suggestions list uses the negated flag, so it is visible exactly when the error
            // text is not.
            this.searchSuggestions.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(javaLangBooleanFalseViewModelEventShowApiError));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            Bindings.bindItemsToListAdapter(this.searchSuggestions, viewModelPlacesListValue, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // 0xc0 is 0x80|0x40, so the included binding receives the same view model whenever it
            // changes or everything is invalidated.
            this.searchView.setViewModel(viewModel);
        }
        // This runs outside every mask, so the included binding's pending bindings are executed on
        // each pass of this one.
        executeBindingsOn(searchView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // source 1: back button, source 2: close button
        switch(sourceId) {
            // Back calls onBackClicked and close (case 2) calls close(); with no view model,
            // neither does anything.
            case 1: {
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.simpleLocationsearch.SimpleLocationSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.simpleLocationsearch.SimpleLocationSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.close();
                }
                break;
            }
        }
    }
}
