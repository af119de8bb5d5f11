/*
 * Binds the picture gallery page to PictureGalleryViewModel: a carousel gets the gallery items and
 * selected index, the title gets the gallery text, and a click on the image view in slot 3 calls
 * the model's onShare. LiveData changes in slots 0 to 2, setViewModel (0x8) and invalidateAll
 * (0x10) set bits in mDirtyFlags. executeBindings reads and writes only the groups those bits
 * touch. The click listener is built once in the constructor and attached only on a full
 * invalidation, because it looks up mViewModel at click time rather than capturing it.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class LeafpagePictureGalleryBindingImpl extends LeafpagePictureGalleryBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only vp_indicator is found by id, in slot 4. Slots 0 to 3 hold the root and the tagged
        // views, for the 5 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_indicator, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The image view in slot 3; the binding only gives it the click listener.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public LeafpagePictureGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LeafpagePictureGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are slots 0 to 2 in onFieldChange. The casts take carousel from slot
        // 2, title from slot 1 and the page indicator from slot 4.
        super(bindingComponent, root, 3
            , (com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            , (com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView) bindings[4]
            );
        this.carousel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedIndex((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPictureGalleryItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem>) object, fieldId);
            case 2 :
                return onChangeViewModelGetGalleryText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id a LiveData change carries, marks bit 0x1.
     */
    private boolean onChangeViewModelSelectedIndex(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ViewModelSelectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2. It shares mask 0x1b with the selected index, so both are read again together.
     */
    private boolean onChangeViewModelPictureGalleryItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem> ViewModelPictureGalleryItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which refreshes only the title text.
     */
    private boolean onChangeViewModelGetGalleryText(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelGetGalleryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel viewModel = mViewModel;
        java.lang.Integer viewModelSelectedIndexGetValue = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem> viewModelPictureGalleryItemsGetValue = null;
        java.lang.String viewModelGetGalleryTextGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b is selectedIndex, items, view model and full invalidation. Both values are read
            // together because the carousel adapter call needs both, so a change to either
            // re-reads both.
            if ((dirtyFlags & 0x1bL) != 0) {
                    com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> viewModelSelectedIndex = null;
                    com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem> viewModelPictureGalleryItems = null;

                    if (viewModel != null) {
                        // read viewModel.selectedIndex
                        viewModelSelectedIndex = viewModel.getSelectedIndex();
                        // read viewModel.pictureGalleryItems
                        viewModelPictureGalleryItems = viewModel.getPictureGalleryItems();
                    }

                    // Both observers are refreshed together. A null model leaves slots 0 and 1
                    // unobserved.
                    updateLiveDataRegistration(0, viewModelSelectedIndex);
                    updateLiveDataRegistration(1, viewModelPictureGalleryItems);

                    if (viewModelSelectedIndex != null) {
                        // read viewModel.selectedIndex.getValue()
                        viewModelSelectedIndexGetValue = viewModelSelectedIndex.getValue();
                    }
                    if (viewModelPictureGalleryItems != null) {
                        // read viewModel.pictureGalleryItems.getValue()
                        viewModelPictureGalleryItemsGetValue = viewModelPictureGalleryItems.getValue();
                    }
            }
            // 0x1c is gallery text, view model and full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelGetGalleryText = null;

                    if (viewModel != null) {
                        // read viewModel.getGalleryText
                        viewModelGetGalleryText = viewModel.getGetGalleryText();
                    }

                    // Observer for slot 2. A null model or LiveData leaves it unobserved.
                    updateLiveDataRegistration(2, viewModelGetGalleryText);


                    if (viewModelGetGalleryText != null) {
                        // read viewModel.getGalleryText.getValue()
                        viewModelGetGalleryTextGetValue = viewModelGetGalleryText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Items and index are passed in one call, so the carousel always receives a matching
            // pair from the same pass.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.carousel, viewModelPictureGalleryItemsGetValue, viewModelSelectedIndexGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation. Model changes need no reattachment because the
            // callback reads mViewModel when it fires.
            this.mboundView3.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetGalleryTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // onShare receives the root view's Context.
            viewModel.onShare(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedIndex
        flag 1 (0x2L): viewModel.pictureGalleryItems
        flag 2 (0x4L): viewModel.getGalleryText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
