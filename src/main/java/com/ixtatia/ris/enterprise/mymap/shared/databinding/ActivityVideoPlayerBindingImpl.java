/*
 * Binds the video player layout to a VideoPlayerViewModel so that the loading spinner shows only
 * while the model's isBuffering LiveData holds true. Setting the view model, a change in that
 * LiveData, or invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, re-registers the LiveData observer and applies
 * the visibility. The player view and close button go to the base class, while the root layout and
 * the spinner are kept here.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the two id-only views in their slots of the bindings array: playerView in 2 and
        // closeButton in 3. Slots 0 and 1 hold the root and the spinner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView1;

    public ActivityVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the root, and the private constructor unpacks them by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, and its single slot 0 is the isBuffering
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass applies the spinner visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. With 0x1 (LiveData changed) and 0x2 (view model
                // set) it makes up the 0x7 mask that executeBindings checks.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel id is accepted. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.utils.videoplayer.VideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.utils.videoplayer.VideoPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read isBuffering from the new model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...)
                // in executeBindings.
                return onChangeViewModelIsBuffering((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBuffering(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBuffering, int fieldId) {
        // A LiveData reports changes with BR._all, so only that id sets bit 0x1. Returning true
        // tells the base class the binding is dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.utils.videoplayer.VideoPlayerViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsBufferingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBuffering = null;
        int viewModelZIsBufferingViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelIsBufferingValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isBuffering
                    viewModelIsBuffering = viewModel.isBuffering();
                }
                // Runs even when viewModel is null, so dropping the model also stops observing the
                // old LiveData.
                updateLiveDataRegistration(0, viewModelIsBuffering);


                // With no model or no LiveData the value stays null, and safeUnbox turns null into
                // false.
                if (viewModelIsBuffering != null) {
                    // read viewModel.isBuffering.getValue()
                    viewModelIsBufferingGetValue = viewModelIsBuffering.getValue();
                }


                // read safeUnbox(viewModel.isBuffering.getValue())
                viewModelIsBufferingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBufferingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsBufferingValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isBuffering.getValue() ? View.VISIBLE : View.GONE
                viewModelZIsBufferingViewINVISIBLEViewVISIBLE = ((viewModelIsBufferingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a value of true gives View.VISIBLE, while false, null or no view model
            // gives View.GONE.
            this.mboundView1.setVisibility(viewModelZIsBufferingViewINVISIBLEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
