/*
 * Turns three LiveData values of the login model into view state, and tracks each value with its
 * own dirty bit so that a change updates only its view. setModel sets 0x8 and invalidateAll sets
 * 0x10. Either bit re-reads all three LiveData and re-registers them as local fields 0 to 2, while
 * a LiveData event marks only its own bit. A click on the stage selector goes through mCallback1
 * to _internalCallbackOnClick.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.generated.callback.OnClickListener;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

/**
 * Binds the login layout to an MBLoginViewModel: the stage selector shows the current endpoint while endpoint
 * selection is enabled and opens the selector on a click; the progress shows while the model is loading.
 */
public class ActivityMbLoginBindingImpl extends ActivityMbLoginBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the content container appears here. Slots 0 to 2 reach the bindings array without
        // this map, and the constructor resets their tags after casting them.
        sViewsWithIds.put(R.id.login_content_container, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMbLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMbLoginBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Three local fields: currentEndpoint, endpointSelectorEnabled and loading, in that order.
        // The same order is used by onFieldChange and by the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[3]
                , (ProgressBar) bindings[2]
                , (TextView) bindings[1]
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressLogin.setTag(null);
        this.tvStageSelector.setTag(null);
        setRootTag(root);
        // Built once in the constructor and reused. The id 1 returns to _internalCallbackOnClick
        // as sourceId.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets 0x10, so only a full invalidation attaches the click
                // listener. 0x10 also lies in the 0x19, 0x1a and 0x1c masks, so every view is
                // refreshed too.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.login.MBLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.login.MBLoginViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 lies in all three read masks. A new model therefore refreshes every view and
            // moves each LiveData registration to the new model's objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to 0x4. Each bit
        // is the low bit of the 0x19, 0x1a or 0x1c mask that guards the matching read.
        switch (localFieldId) {
            case 0 :
                return onChangeModel(0x1L, fieldId);
            case 1 :
                return onChangeModel(0x2L, fieldId);
            case 2 :
                return onChangeModel(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(long flag, int fieldId) {
        // Only BR._all, which is what a LiveData change delivers, marks the bit. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so changes made during the pass
            // trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCurrentEndpoint = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelEndpointSelectorEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.String modelCurrentEndpointGetValue = null;
        boolean modelEndpointSelectorEnabledGetValue = false;
        boolean modelLoadingGetValue = false;
        com.ixtatia.mbappfamily.login.MBLoginViewModel model = mModel;

        // 0x1f is the union of all five bits. A pass in which none of them is set skips every
        // read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1 together: a full invalidation, a new model or a
            // currentEndpoint change. Example: if only endpointSelectorEnabled changed, dirtyFlags
            // is 0x2. Then 0x2 & 0x19 and 0x2 & 0x1c are both 0, so only the 0x1a branch runs and
            // only the selector's visibility is written.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.currentEndpoint
                    modelCurrentEndpoint = model.getCurrentEndpoint();
                }
                // Registering null drops the observer on the previous LiveData. A replaced model
                // then no longer updates the text.
                updateLiveDataRegistration(0, modelCurrentEndpoint);
                if (modelCurrentEndpoint != null) {
                    modelCurrentEndpointGetValue = modelCurrentEndpoint.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.endpointSelectorEnabled
                    modelEndpointSelectorEnabled = model.getEndpointSelectorEnabled();
                }
                updateLiveDataRegistration(1, modelEndpointSelectorEnabled);
                // safeUnbox turns a null LiveData or null value into false. With no model, the
                // selector therefore gets the false visibility.
                modelEndpointSelectorEnabledGetValue = ViewDataBinding.safeUnbox(modelEndpointSelectorEnabled != null ? modelEndpointSelectorEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                updateLiveDataRegistration(2, modelLoading);
                // The loading flag is read the same way, and null likewise becomes false for the
                // progress view.
                modelLoadingGetValue = ViewDataBinding.safeUnbox(modelLoading != null ? modelLoading.getValue() : null);
            }
        }
        // Attaches the listener only on a full invalidation. A new model does not need a new
        // listener, because the click reads mModel when it happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvStageSelector.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Writes the text only when bit 0x19 allows it. The value may be null when there is no
            // model or no value yet.
            TextViewBindingAdapter.setText(this.tvStageSelector, modelCurrentEndpointGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.tvStageSelector.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelEndpointSelectorEnabledGetValue));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressLogin.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelLoadingGetValue));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads mModel when the click happens, not when the views were bound, so the current model
        // gets the click. With no model the click does nothing.
        com.ixtatia.mbappfamily.login.MBLoginViewModel model = mModel;
        if (model != null) {
            model.onStageSelectorClicked();
        }
    }

    /**
     * All bits are set at construction, so hasPendingBindings is true from the start. The
     * constructor's invalidateAll then narrows the flags to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.currentEndpoint
        flag 1 (0x2L): model.endpointSelectorEnabled
        flag 2 (0x4L): model.loading
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
