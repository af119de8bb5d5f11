/*
 * Binds the profile-picture editor screen to a ProfilePictureEditorViewModel. It maps the layout's
 * views into fields, observes the model's progressVisible LiveData to show or hide the upload
 * spinner, and forwards taps on cancel, rotate and done to the model. setModel, invalidateAll and
 * LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and updates just the views whose bits are set. Click
 * callbacks read mModel at tap time, so a tap before setModel or after setModel(null) does
 * nothing.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivityProfilePictureEditorBindingImpl extends ActivityProfilePictureEditorBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the crop view is looked up by id; the other views come from the tagged slots,
        // giving the six slots (0 to 5) that mapBindings fills.
        sViewsWithIds.put(R.id.cropImageView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityProfilePictureEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProfilePictureEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields and matches the single LiveData registered
        // at slot 0 in executeBindings. The array indices must line up with the layout; for
        // example, slot 5 is the crop view from sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton) bindings[1]
            , (com.canhub.cropper.CropImageView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[4]
            );
        // Bound views lose the lookup tags that mapBindings used, and the root gets the binding
        // through setRootTag instead.
        this.cancelEditor.setTag(null);
        this.doneEditor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pictureRotateButton.setTag(null);
        this.uploadProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first rebind installs the listeners and reads the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet every block in executeBindings runs, because 0x4 & 0x7
                // and 0x4 & 0x4 are both non-zero; 0x4 alone gates the one-time listener wiring.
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
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.profile.picture.ProfilePictureEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.picture.ProfilePictureEditorViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 re-reads progressVisible and the spinner visibility but not the click
            // listeners, since 0x2 & 0x4 is 0. Assigning mModel before setting the flag means the
            // rebind sees the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the progressVisible LiveData registered in executeBindings; any other
                // slot returns false, so no rebind is requested.
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // A change reported for the whole LiveData marks bit 0x1, which passes only the 0x7 mask
        // and so refreshes the spinner alone; returning true makes the base class schedule the
        // rebind.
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
        // Copying and zeroing the flags under the same lock the setters use keeps a change that
        // arrives mid-bind for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelProgressVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        com.ixtatia.mbappfamily.profile.picture.ProfilePictureEditorViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the local stays null, so the registration below drops any
                // LiveData observed for the old model, and the value unboxes to false.
                if (model != null) {
                    // read Model.progressVisible
                    modelProgressVisible = model.getProgressVisible();
                }
                updateLiveDataRegistration(0, modelProgressVisible);


                // read Model.progressVisible.getValue()
                modelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisible != null ? modelProgressVisible.getValue() : null);
        }
        // Listeners are attached only after invalidateAll, since nothing else sets 0x4; they stay
        // valid across model swaps because each tap reads mModel afresh.
        if ((dirtyFlags & 0x4L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.cancelEditor, mCallback8);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.doneEditor, mCallback10);
            this.pictureRotateButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the boolean computed above; a null LiveData or a null value has already become
            // false through safeUnbox.
            this.uploadProgress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValue));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.profile.picture.ProfilePictureEditorViewModel model = mModel;



        // mModel is read once into a local so the null check and the call see the same reference
        // even if setModel runs meanwhile; an unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onCancel();
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onImageCropConfirmed();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onRotate();
                }
                break;
            }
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
