/*
 * Binds an MBQrCodeReaderViewModel to the QR-reader layout: the model's progressVisible LiveData
 * drives the loading spinner's visibility, and the reader and overlay views are only exposed to
 * callers. Slot 0 watches that LiveData. Dirty bits 0x1 (value), 0x2 (model) and 0x4 (full) build
 * up until executeBindings takes a snapshot of them, re-reads the value and applies it.
 */
package mercedesbenz.feature.misc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentQrCodeReaderBindingImpl extends FragmentQrCodeReaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The reader and overlay have no binding tags, so mapBindings finds them by resource id
        // and places them at indices 2 and 3 of its 4-slot array; the root, at 0, and the spinner,
        // at 1, are found by tag.
        sViewsWithIds.put(mercedesbenz.feature.misc.R.id.qr_reader, 2);
        sViewsWithIds.put(mercedesbenz.feature.misc.R.id.qr_points_overlay, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQrCodeReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentQrCodeReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (spinner, overlay, reader), not the array
        // order, so bindings[3] comes before bindings[2].
        super(bindingComponent, root, 1
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[1]
            , (mercedesbenz.feature.misc.qrcode.QRPointsOverlayView) bindings[3]
            , (com.dlazaro66.qrcodereaderview.QRCodeReaderView) bindings[2]
            );
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction the bits are 0x4; 0x4 & 0x7 is nonzero, so the first
                // pass reads progressVisible and sets the spinner's visibility even before a model
                // is set, falling back to false.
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
        if (mercedesbenz.feature.misc.BR.model == variableId) {
            setModel((mercedesbenz.feature.misc.qrcode.MBQrCodeReaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.misc.qrcode.MBQrCodeReaderViewModel Model) {
        // The model object has no observation slot, so only this setter notices a new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mercedesbenz.feature.misc.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, matching the count of 1 passed to the base constructor.
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        if (fieldId == mercedesbenz.feature.misc.BR._all) {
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
        // Taking and zeroing the bits in one locked step keeps a change that arrives during the
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mercedesbenz.feature.misc.qrcode.MBQrCodeReaderViewModel Model = mModel;
        boolean modelProgressVisible = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> javaLangBooleanModelProgressVisible = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model.progressVisible
                    javaLangBooleanModelProgressVisible = Model.getProgressVisible();
                }
                // Re-pointed on each pass, so a model swap stops updates from the old model's
                // LiveData; nothing arrives unless a lifecycle owner is set. A null model, a null
                // LiveData or a null value all unbox to false below.
                updateLiveDataRegistration(0, javaLangBooleanModelProgressVisible);


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.progressVisible.getValue())
                modelProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox((javaLangBooleanModelProgressVisible!= null) ? javaLangBooleanModelProgressVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingIndicator.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisible));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progressVisible
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
