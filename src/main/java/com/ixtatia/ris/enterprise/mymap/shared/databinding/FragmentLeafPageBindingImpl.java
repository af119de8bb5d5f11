/*
 * Binds a leaf-page layout to a LeafPageViewModel. The constructor maps the views, creates four
 * click listeners and marks a full bind pending. After that, setViewModel and LiveData change
 * callbacks set bits in mDirtyFlags. executeBindings takes and clears those bits under the lock,
 * re-reads only the affected values and applies images and visibilities to the close, action,
 * save-text and cancel-text views. Clicks come back through _internalCallbackOnClick, which calls
 * the view model handler that matches the listener's source id. Bits 0x1 to 0x20 stand for the six
 * observed LiveData (local ids 0 to 5), 0x40 for the view model and 0x80 for the full bind.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

public class FragmentLeafPageBindingImpl extends FragmentLeafPageBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots in the bindings array:
        // the container is slot 5 and the swipe handle is slot 6, and the constructor casts those
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leaf_page_container, 5);
        sViewsWithIds.put(R.id.ic_swipe_to_close_handle, 6);
    }
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: mCallback14
     * is 1 (back), mCallback15 is 2 (cancel), mCallback16 is 3 (save) and mCallback17 is 4
     * (action).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Starts with every bit set, until invalidateAll in the constructor replaces the value with
     * 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentLeafPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: slots 0 to 4 are the bound views and slots 5 and 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLeafPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (MBSubtitle2TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (MBSubtitle2TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // mapBindings has already resolved the views, so their layout binding tags are cleared.
        this.buttonAction.setTag(null);
        this.buttonCancelText.setTag(null);
        this.buttonClose.setTag(null);
        this.buttonSaveText.setTag(null);
        this.leafPageHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 4);
        mCallback15 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind, which is also the only pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 on its own is enough, because every mask
                // tested in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every per-value mask (0xc1 to 0xe0). A new view model therefore
            // re-reads all six values and re-registers every observer.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // slot sets its own dirty bit, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBackVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelImageLeftRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsActionVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSaveTextVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCancelTextVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelImageRightRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBackVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBackVisible, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other fieldId returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageLeftRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImageLeftRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActionVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsActionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaveTextVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSaveTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCancelTextVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCancelTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageRightRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImageRightRes, int fieldId) {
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
        // Snapshots the flags and resets them under the lock. A change that arrives while binding
        // runs then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBackVisible = null;
        int viewModelImageLeftResGetValue = 0;
        boolean viewModelIsActionVisibleGetValue = false;
        boolean viewModelIsSaveTextVisibleGetValue = false;
        boolean viewModelIsCancelTextVisibleGetValue = false;
        com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel viewModel = mViewModel;
        int viewModelImageRightResGetValue = 0;
        boolean viewModelIsBackVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelImageLeftRes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsActionVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSaveTextVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCancelTextVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelImageRightRes = null;

        // 0xff covers all eight bits. If none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is 0x80 | 0x40 | 0x1, so isBackVisible is re-read on the full bind, on a new
            // view model, or when that LiveData changes.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isBackVisible
                        viewModelIsBackVisible = viewModel.isBackVisible();
                    }
                    // Slot 0 now follows whatever LiveData this pass found. With no view model it
                    // receives null, so the previous view model's LiveData no longer feeds bit
                    // 0x1.
                    updateLiveDataRegistration(0, viewModelIsBackVisible);


                    // A missing LiveData leaves false, and safeUnbox also turns a null Boolean
                    // into false.
                    if (viewModelIsBackVisible != null) {
                        // read viewModel.isBackVisible.getValue()
                        viewModelIsBackVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsBackVisible.getValue());
                    }
            }
            // 0xc2 adds bit 0x2. With no LiveData or a null value, the resource id stays 0.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageLeftRes
                        viewModelImageLeftRes = viewModel.getImageLeftRes();
                    }
                    updateLiveDataRegistration(1, viewModelImageLeftRes);


                    if (viewModelImageLeftRes != null) {
                        // read viewModel.imageLeftRes.getValue()
                        viewModelImageLeftResGetValue = ViewDataBinding.safeUnbox(viewModelImageLeftRes.getValue());
                    }
            }
            // 0xc4 adds bit 0x4, which belongs to isActionVisible.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isActionVisible
                        viewModelIsActionVisible = viewModel.isActionVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsActionVisible);


                    if (viewModelIsActionVisible != null) {
                        // read viewModel.isActionVisible.getValue()
                        viewModelIsActionVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsActionVisible.getValue());
                    }
            }
            // 0xc8 adds bit 0x8, which belongs to isSaveTextVisible.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSaveTextVisible
                        viewModelIsSaveTextVisible = viewModel.isSaveTextVisible();
                    }
                    updateLiveDataRegistration(3, viewModelIsSaveTextVisible);


                    if (viewModelIsSaveTextVisible != null) {
                        // read viewModel.isSaveTextVisible.getValue()
                        viewModelIsSaveTextVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsSaveTextVisible.getValue());
                    }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10, which belongs to isCancelTextVisible.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCancelTextVisible
                        viewModelIsCancelTextVisible = viewModel.isCancelTextVisible();
                    }
                    updateLiveDataRegistration(4, viewModelIsCancelTextVisible);


                    if (viewModelIsCancelTextVisible != null) {
                        // read viewModel.isCancelTextVisible.getValue()
                        viewModelIsCancelTextVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsCancelTextVisible.getValue());
                    }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20, which belongs to imageRightRes.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageRightRes
                        viewModelImageRightRes = viewModel.getImageRightRes();
                    }
                    updateLiveDataRegistration(5, viewModelImageRightRes);


                    if (viewModelImageRightRes != null) {
                        // read viewModel.imageRightRes.getValue()
                        viewModelImageRightResGetValue = ViewDataBinding.safeUnbox(viewModelImageRightRes.getValue());
                    }
            }
        }
        // Listeners are set only on the full bind. They read mViewModel when clicked, so a later
        // view model swap needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.buttonAction.setOnClickListener(mCallback17);
            this.buttonCancelText.setOnClickListener(mCallback15);
            this.buttonClose.setOnClickListener(mCallback14);
            this.buttonSaveText.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The right image resource is shown on buttonAction; the left one goes to buttonClose
            // further down.
            ImageViewBindingsKt.setImageFromRes(this.buttonAction, viewModelImageRightResGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The action button shows or hides with isActionVisible. When the view model is
            // missing, the value passed is false.
            this.buttonAction.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsActionVisibleGetValue));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.buttonCancelText.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsCancelTextVisibleGetValue));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // imageLeftRes is applied to buttonClose, the same view whose visibility isBackVisible
            // drives.
            ImageViewBindingsKt.setImageFromRes(this.buttonClose, viewModelImageLeftResGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.buttonClose.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsBackVisibleGetValue));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.buttonSaveText.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsSaveTextVisibleGetValue));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel viewModel = mViewModel;



                // A click that arrives before a view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 belongs to buttonClose, the back/close button.
                    viewModel.onClickBack();
                }
                break;
            }
            // Source 2 belongs to buttonCancelText and calls onClickCancel.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickCancel();
                }
                break;
            }
            // Source 3 belongs to buttonSaveText and calls onClickSave.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickSave();
                }
                break;
            }
            // Source 4 belongs to buttonAction and calls onClickAction.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickAction();
                }
                break;
            }
        }
    }
}
