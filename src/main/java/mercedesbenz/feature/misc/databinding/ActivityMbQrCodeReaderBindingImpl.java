/*
 * The constructor maps the view tree into a two-slot array, tags the root with this binding and
 * requests a full rebind. setModel only stores the model, onFieldChange never asks for a rebind,
 * and executeBindings only clears the dirty flags, so a rebind changes no view. hasPendingBindings
 * and both flag writers use the instance lock, so rebind requests from different threads see a
 * consistent flag value.
 */
package mercedesbenz.feature.misc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the QR reader activity's content. The model has no bound expressions: the content container is
 * found by id in slot 1. Dirty bits: 0x1 model, 0x2 full rebind.
 */
public class ActivityMbQrCodeReaderBindingImpl extends ActivityMbQrCodeReaderBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the content_container view id to slot 1 of the bindings array, while slot 0 is
        // always the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mercedesbenz.feature.misc.R.id.content_container, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMbQrCodeReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 2, with the root at index 0 and the
        // content_container view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityMbQrCodeReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared after mapping, then setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind pending, so executeBindings runs once before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and assigning it replaces any pending model bit,
                // since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value that is in place before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other variable id returns false so the caller knows the
        // layout has no such variable.
        if (mercedesbenz.feature.misc.BR.model == variableId) {
            setModel((mercedesbenz.feature.misc.qrcode.MBQrCodeReaderActivity.MBQrCodeReaderActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.misc.qrcode.MBQrCodeReaderActivity.MBQrCodeReaderActivityViewModel Model) {
        // Stores the model without setting a dirty bit or requesting a rebind, so setting a new
        // model changes no view.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no change in an observable ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the lock is the whole binding pass, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
