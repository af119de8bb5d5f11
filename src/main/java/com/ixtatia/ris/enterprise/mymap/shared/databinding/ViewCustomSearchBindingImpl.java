/*
 * Binds a search bar layout to a search view model, so that the back button, clear icon, map
 * provider icon, text input and root frame follow LiveData values, while clicks and typed text
 * flow back into the view model. Changes are kept as bits in one dirty-flag word: observer
 * callbacks and setViewModel set bits and request a rebind, and executeBindings copies and clears
 * the word, then updates only the views whose masks share a bit with the copy. Bit 0x100 means a
 * full refresh and is part of every view mask, so invalidateAll redraws everything and also
 * attaches the click listeners and the text watcher. Until setViewModel or setVariable supplies a
 * view model, every value reads as null, false or zero and clicks are dropped.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Implements the click callback interface so that both click listeners report back to
 * _internalCallbackOnClick with their own source id.
 */
public class ViewCustomSearchBindingImpl extends ViewCustomSearchBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the text input layout's id to slot 5 of the bindings array so mapBindings can find it
     * by id; slots 0 to 4 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ViewCustomSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an array of six entries, indices 0 to 5, which the
        // private constructor casts and passes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCustomSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed LiveData slots, matching the local field ids 0 to 6 used
        // by onFieldChange and updateLiveDataRegistration; slot 2 is the back button, 4 the clear
        // icon, 3 the map provider icon, 5 the input layout and 1 the input, with 0 the root
        // frame.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[1]
            );
        this.backButton.setTag(null);
        this.imageViewClear.setTag(null);
        this.mapProviderIcon.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.searchInput.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the back button's listener and 2 to the clear icon's; these ids
        // must match the cases in _internalCallbackOnClick.
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // Runs after both listeners exist, because the first binding pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value with only the
                // full-refresh bit; because 0x100 is inside every mask that executeBindings tests,
                // the next pass recomputes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a change that came after the last pass, means a pass
            // is still pending; with no included layouts there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; for any other id the method returns
        // false so the caller knows the value was not taken. A value of another type fails the
        // cast with ClassCastException.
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
        // The field is written before the flag so the next pass reads the new view model; bit 0x80
        // is in every view mask, so all views are recomputed and every LiveData slot is
        // re-registered against the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // each case casts to the LiveData type kept in that slot and sets one dirty bit, from 0x1
        // for slot 0 up to 0x40 for slot 6. Slots 0 and 2 both observe isBackVisible, one for the
        // back button's visibility and one for the input's start padding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBackVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCategoryVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBackVisible1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHasFocus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRouteVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelInputLength((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelIsBackVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBackVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true asks the binding to
        // schedule a rebind. The six handlers below follow the same pattern with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCategoryVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCategoryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBackVisible1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasFocus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRouteVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsRouteVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputLength(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInputLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or a LiveData is null, because
        // safeUnbox turns a null Boolean into false and a null Integer into 0.
        int viewModelIsBackVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsCategoryVisibleViewGONEViewVISIBLE = 0;
        float viewModelIsBackVisibleMbUnitX10FloatMbUnitX4Float = 0;
        java.lang.String viewModelSearchTextGetValue = null;
        boolean viewModelInputLengthIntNot0 = false;
        boolean viewModelInputLengthInt0 = false;
        boolean viewModelHasFocus = false;
        boolean viewModelIsRouteVisibleNot = false;
        com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0 to 8, meaning every observed value plus the view-model and
        // full-refresh bits; higher bits are only ever set on the local copy below.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is slot 0, the view model or a full refresh, the same mask used when the back
            // button's visibility is applied.
            if ((dirtyFlags & 0x181L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBackVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isBackVisible()
                        viewModelIsBackVisible = viewModel.isBackVisible();
                    }
                    // Registration runs on every matching pass, even with null, so slot 0 follows
                    // whichever LiveData the current view model returns.
                    updateLiveDataRegistration(0, viewModelIsBackVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBackVisible().getValue())
                    boolean viewModelIsBackVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBackVisible != null ? viewModelIsBackVisible.getValue() : null);

                // The extra bits 0x400 and 0x200 mark which branch was taken and are set only on
                // the local copy, never on mDirtyFlags.
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelIsBackVisibleValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBackVisible().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsBackVisibleViewVISIBLEViewGONE = ((viewModelIsBackVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCategoryVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isCategoryVisible()
                        viewModelIsCategoryVisible = viewModel.isCategoryVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsCategoryVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCategoryVisible().getValue())
                    boolean viewModelIsCategoryVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCategoryVisible != null ? viewModelIsCategoryVisible.getValue() : null);

                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelIsCategoryVisibleValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // the search view is hidden while the categories are shown
                    viewModelIsCategoryVisibleViewGONEViewVISIBLE = ((viewModelIsCategoryVisibleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Example: isBackVisible true gives the input a start padding of the mb_unit_x10
            // dimension; false or null gives mb_unit_x4.
            if ((dirtyFlags & 0x184L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBackVisible1 = null;
                    if (viewModel != null) {
                        // read viewModel.isBackVisible()
                        viewModelIsBackVisible1 = viewModel.isBackVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsBackVisible1);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBackVisible().getValue())
                    boolean viewModelIsBackVisible1Value = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBackVisible1 != null ? viewModelIsBackVisible1.getValue() : null);

                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelIsBackVisible1Value) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read searchInput.getResources().getDimension(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBackVisible().getValue()) ? @dimen/mb_unit_x10 : @dimen/mb_unit_x4)
                    viewModelIsBackVisibleMbUnitX10FloatMbUnitX4Float = ((viewModelIsBackVisible1Value) ? (searchInput.getResources().getDimension(com.ixtatia.ris.enterprise.mymap.shared.R.dimen.mb_unit_x10)) : (searchInput.getResources().getDimension(com.ixtatia.ris.enterprise.mymap.shared.R.dimen.mb_unit_x4)));
            }
            // searchText is read as it is, not unboxed, so a null view model or LiveData leaves
            // the text to set as null.
            if ((dirtyFlags & 0x188L) != 0) {
                    com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelSearchText = null;
                    if (viewModel != null) {
                        // read viewModel.getSearchText()
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    updateLiveDataRegistration(3, viewModelSearchText);

                    if (viewModelSearchText != null) {
                        // read viewModel.getSearchText().getValue()
                        viewModelSearchTextGetValue = viewModelSearchText.getValue();
                    }
            }
            // 0x1f0 joins the input length, focus, route visibility, view model and full-refresh
            // bits; a focus or route change still needs the length, because both icons depend on
            // it.
            if ((dirtyFlags & 0x1f0L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelInputLength = null;
                    if (viewModel != null) {
                        // read viewModel.getInputLength()
                        viewModelInputLength = viewModel.getInputLength();
                    }
                    updateLiveDataRegistration(6, viewModelInputLength);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getInputLength().getValue())
                    int viewModelInputLengthValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputLength != null ? viewModelInputLength.getValue() : null);

                // 0x1e0 is the clear icon's mask; a non-zero length sets bit 0x1000, which is what
                // makes route visibility get read further down.
                if((dirtyFlags & 0x1e0L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getInputLength().getValue()) != 0
                    viewModelInputLengthIntNot0 = viewModelInputLengthValue != 0;
                    if(viewModelInputLengthIntNot0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // 0x1d0 is the map provider icon's mask; a zero length sets bit 0x10000, which is
                // what makes focus get read further down.
                if((dirtyFlags & 0x1d0L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getInputLength().getValue()) == 0
                    viewModelInputLengthInt0 = viewModelInputLengthValue == 0;
                    if(viewModelInputLengthInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // batch finished

            if ((dirtyFlags & 0x10000L) != 0) {
                    // Focus is read and registered only when the input is empty, since the map
                    // icon ignores focus otherwise; while the input has text, slot 4 keeps
                    // whatever it was registered to before.
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasFocus1 = null;
                    if (viewModel != null) {
                        // read viewModel.getHasFocus()
                    viewModelHasFocus1 = viewModel.getHasFocus();
                    }
                    updateLiveDataRegistration(4, viewModelHasFocus1);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasFocus().getValue())
                viewModelHasFocus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasFocus1 != null ? viewModelHasFocus1.getValue() : null);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                    // Route visibility is read only when the input has text, for the same reason;
                    // with an empty input the clear icon is hidden whatever the route state.
                    com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsRouteVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isRouteVisible()
                    viewModelIsRouteVisible = viewModel.isRouteVisible();
                    }
                    updateLiveDataRegistration(5, viewModelIsRouteVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRouteVisible().getValue()) == false
                viewModelIsRouteVisibleNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRouteVisible != null ? viewModelIsRouteVisible.getValue() : null);
            }

        // clear button: input not empty and no route shown
        boolean imageViewClearVisible = ((dirtyFlags & 0x1e0L) != 0 && viewModelInputLengthIntNot0) ? viewModelIsRouteVisibleNot : false;
        // map provider icon: input empty and search field focused
        boolean mapProviderIconVisible = ((dirtyFlags & 0x1d0L) != 0 && viewModelInputLengthInt0) ? viewModelHasFocus : false;

        // Work done only on a full refresh: both click listeners and the text watcher are attached
        // once per invalidateAll, not on each value change. Only the after-change slot of the
        // watcher is filled, and it sends edits back through searchInputTextChanged.
        if ((dirtyFlags & 0x100L) != 0) {
            this.backButton.setOnClickListener(mCallback2);
            this.imageViewClear.setOnClickListener(mCallback3);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputTextChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.backButton.setVisibility(viewModelIsBackVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
            // Example: length 0 with focus shows the map provider icon and hides the clear icon;
            // length 5 with no route shown shows the clear icon and hides the map provider icon;
            // length 5 with a route shown hides both.
            this.imageViewClear.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(imageViewClearVisible));
        }
        if ((dirtyFlags & 0x1d0L) != 0) {
            this.mapProviderIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(mapProviderIconVisible));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Example: isCategoryVisible true or false sets the whole root frame to GONE or
            // VISIBLE, so every child view disappears along with it.
            this.rootFrame.setVisibility(viewModelIsCategoryVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.searchInput, viewModelIsBackVisibleMbUnitX10FloatMbUnitX4Float);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 2 is the clear icon and 1 the back
        // button. The view model is read once into a local so the null check and the call see the
        // same object; with no view model the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClearClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchInputTextChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher after the input text changes; it writes the input's current
        // text into searchText and does nothing when the view model or its LiveData is null.
        // Setting that LiveData fires slot 3's observer, which marks bit 0x8 so the next pass sets
        // the text on the input again.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchText().getValue()
            //         is viewModel.getSearchText().setValue(searchInput.getText().toString())
            java.lang.String searchInputGetTextToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel
            com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.getSearchText()
                com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelSearchText = viewModel.getSearchText();

                if (viewModelSearchText != null) {
                    viewModelSearchText.setValue(searchInputGetTextToString);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBackVisible()
        flag 1 (0x2L): viewModel.isCategoryVisible()
        flag 2 (0x4L): viewModel.isBackVisible()
        flag 3 (0x8L): viewModel.searchText
        flag 4 (0x10L): viewModel.hasFocus
        flag 5 (0x20L): viewModel.isRouteVisible()
        flag 6 (0x40L): viewModel.inputLength
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isBackVisible() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isBackVisible() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.getInputLength() != 0
        flag 12 (0x1000L): viewModel.getInputLength() != 0
        flag 13 (0x2000L): viewModel.isCategoryVisible() ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): viewModel.isCategoryVisible() ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): viewModel.getInputLength() == 0
        flag 16 (0x10000L): viewModel.getInputLength() == 0
        flag 17 (0x20000L): viewModel.isBackVisible() ? @dimen/mb_unit_x10 : @dimen/mb_unit_x4
        flag 18 (0x40000L): viewModel.isBackVisible() ? @dimen/mb_unit_x10 : @dimen/mb_unit_x4
    flag mapping end*/
}
