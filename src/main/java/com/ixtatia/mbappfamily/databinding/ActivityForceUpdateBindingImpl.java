/*
 * Keeps the force update screen in step with a ForceUpdateViewModel through a bitmask of dirty
 * flags. setModel, LiveData changes reported to onFieldChange, and invalidateAll each set bits and
 * request a rebind. executeBindings then takes and clears the mask under a lock, re-reads and
 * re-registers only the LiveData whose bits are set, and writes the description text and the
 * button's visibility. It attaches the click listener only on a full invalidate. Clicks come back
 * through _internalCallbackOnClick, which forwards them to the model.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.generated.callback.OnClickListener;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;

/**
 * Binds the force update layout to a ForceUpdateViewModel: the description text, the update
 * button's visibility, and its click.
 */
public class ActivityForceUpdateBindingImpl extends ActivityForceUpdateBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Built once in the constructor and attached to the button only when bit 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityForceUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 is the number of views mapBindings collects: bindings[0] the root LinearLayout, [1]
        // the description TextView, [2] the update button.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 2 local fields are observed: id 0 is updateDescriptionText and id 1 is updateVisible,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (MBPrimaryTextButton) bindings[2]
                , (TextView) bindings[1]
                );
        this.btnUpdate.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick on each click.
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the 0x8 pass that attaches the listener sees a
        // non-null callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers a full refresh: 0x8 & 0xd and 0x8 & 0xe are both nonzero, and
                // it is the only bit that sets the click listener.
                mDirtyFlags = 0x8L;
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
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.app.forceupdate.ForceUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.app.forceupdate.ForceUpdateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in 0xd and 0xe but not 0x8, so a new model refreshes text and visibility
            // and re-registers both LiveData without resetting the listener.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers of this binding that BR.model changed before the rebind is
        // queued.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case passes its own bit: a change to updateDescriptionText marks 0x1, a
                // change to updateVisible marks 0x2.
                return onChangeModel(0x1L, fieldId);
            case 1 :
                return onChangeModel(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(long flag, int fieldId) {
        // Only a change reported as BR._all marks the bit; returning true lets the base class
        // schedule a rebind, while false leaves the views untouched.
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
        // Bits set after the mask is taken wait for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUpdateDescriptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelUpdateVisible = null;
        java.lang.String modelUpdateDescriptionTextGetValue = null;
        boolean modelUpdateVisibleGetValue = false;
        com.ixtatia.mbappfamily.app.forceupdate.ForceUpdateViewModel model = mModel;

        // Worked example: after updateVisible changes the mask is 0x2; 0x2 & 0xd is 0, so the
        // description is neither read nor set, while 0x2 & 0xe is 2, so visibility is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    modelUpdateDescriptionText = model.getUpdateDescriptionText();
                }
                // Moves local field 0's observer onto the current LiveData; with a null model it
                // receives null, leaving field 0 with no source.
                updateLiveDataRegistration(0, modelUpdateDescriptionText);
                if (modelUpdateDescriptionText != null) {
                    modelUpdateDescriptionTextGetValue = modelUpdateDescriptionText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    modelUpdateVisible = model.getUpdateVisible();
                }
                updateLiveDataRegistration(1, modelUpdateVisible);
                // safeUnbox turns a null LiveData or a null value into false.
                modelUpdateVisibleGetValue = ViewDataBinding.safeUnbox(modelUpdateVisible != null ? modelUpdateVisible.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback1 never changes, so the listener is set only on the 0x8 pass from
            // invalidateAll.
            WidgetBindingsKt.setButtonClickListener(this.btnUpdate, mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.btnUpdate.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelUpdateVisibleGetValue));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model or an unset LiveData passes null text here.
            TextViewBindingAdapter.setText(this.tvDescription, modelUpdateDescriptionTextGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.ixtatia.mbappfamily.app.forceupdate.ForceUpdateViewModel model = mModel;
        // With no model bound a click does nothing.
        if (model != null) {
            model.onUpdateClicked();
        }
    }

    /**
     * Every bit starts set; the constructor's invalidateAll replaces the mask with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.updateDescriptionText
        flag 1 (0x2L): model.updateVisible
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
