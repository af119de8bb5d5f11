/*
 * Binds the legacy-assignment success screen to an AssignLegacySuccessfulViewModel, and its only
 * dynamic behaviour is the finish button's click. invalidateAll sets bit 0x2, and executeBindings
 * then attaches mCallback11 to btnFinish. A click returns through _internalCallbackOnClick, which
 * calls the model's onCloseClicked if a model is set. setModel only sets bit 0x1, which no binding
 * step uses, so replacing the model changes nothing on screen.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

/**
 * Acts as the listener for mCallback11, so a click on the finish button comes back here with
 * source id 1.
 */
public class FragmentAssignLegacySuccessfulBindingImpl extends FragmentAssignLegacySuccessfulBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These four views have ids but no binding expressions, so they are found by id and placed
        // in slots 2 to 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
        sViewsWithIds.put(R.id.buttons_container, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentAssignLegacySuccessfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: 0 is the root, 1 the finish button, and 2 to 5 the views mapped by
        // id in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAssignLegacySuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[3]
            );
        // Only the root and the finish button carry binding tags, so only those two are cleared.
        // The id-mapped views keep their tags.
        this.btnFinish.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callback exists before invalidateAll, so the first pass can attach it.
        mCallback11 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, replacing the all-ones initial value. Bit 0x2
                // is the only bit that executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        // Only BR.model is accepted, and any other id returns false. A value of the wrong type
        // fails at the cast.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.vehicleassignment.legacy.AssignLegacySuccessfulViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.legacy.AssignLegacySuccessfulViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true and requests a rebind, but executeBindings
            // only checks 0x2, so no view changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under the lock, so bits set during a pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbappfamily.vehicleassignment.legacy.AssignLegacySuccessfulViewModel model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on full invalidation. Since the click handler reads
            // mModel when the click happens, a later setModel needs no new attachment.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnFinish, mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.vehicleassignment.legacy.AssignLegacySuccessfulViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // mModel is read into a local once, so a concurrent setModel cannot swap the model between
        // this null check and the call.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // When no model is set, the click is ignored.
            model.onCloseClicked();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
