/*
 * Keeps a ConstraintLayout screen's title and description text in step with two LiveData strings
 * of a DeviceLoginSuccessViewModel, and passes the button click to that model. One long,
 * mDirtyFlags, records what changed. setModel, the two LiveData observers and invalidateAll each
 * set their own bit and ask for a rebind. executeBindings then takes and clears those bits under
 * the object's lock and touches only the views whose masks match. The click listener is attached
 * only on a full invalidation, while the texts are refreshed whenever the model or the matching
 * LiveData changes.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;

/**
 * Binds the headline and description of a DeviceLoginSuccessViewModel, and routes the finish click
 * to it.
 */
public class FragmentDeviceLoginSuccessBindingImpl extends FragmentDeviceLoginSuccessBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon has no binding expression, so it is found by id and lands at index 4 of the
        // array that mapBindings fills. The constructor reads the root at 0, the title at 1, the
        // description at 2 and the button at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1, with this binding as its Listener.
     * _internalCallbackOnClick never checks the id, so swapping models needs no new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentDeviceLoginSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceLoginSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, headline (0) and description (1), which
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[1]
            );
        this.btnAuthorize.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x8. Because 0x8 is inside both 0xd and 0xe, the
        // first pass attaches the click listener and writes both texts, which stay null while no
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits, but 0x8 is inside every mask
                // executeBindings tests, so every view is still rewritten.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known here. Any other id leaves the state untouched and
        // returns false.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.devicelogin.success.DeviceLoginSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.devicelogin.success.DeviceLoginSuccessViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is inside both 0xd and 0xe, so a new model makes the next pass re-read the
            // headline and description and re-register their observers. It does not reattach the
            // click listener, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateLiveDataRegistration: 0 headline, 1 description.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHeadline, int fieldId) {
        // Only a whole-value change (BR._all) marks the headline dirty. Any other field id is
        // ignored and reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelHeadline = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDescription = null;
        com.ixtatia.mbappfamily.devicelogin.success.DeviceLoginSuccessViewModel model = mModel;
        java.lang.String modelHeadlineGetValue = null;
        java.lang.String modelDescriptionGetValue = null;

        // 0xf covers every flag. When none is set, no LiveData is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is headline (0x1), model (0x4) and full (0x8). For example, a headline change
            // gives dirtyFlags 0x1, so only this block and the title update run and the
            // description is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.headline
                        modelHeadline = model.getHeadline();
                    }
                    // Runs on every pass through this block, null included, so id 0 follows the
                    // current model's headline LiveData. Its changes come back through
                    // onFieldChange as localFieldId 0.
                    updateLiveDataRegistration(0, modelHeadline);


                    if (modelHeadline != null) {
                        // read model.headline.getValue()
                        modelHeadlineGetValue = modelHeadline.getValue();
                    }
            }
            // 0xe is description (0x2), model (0x4) and full (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
                    updateLiveDataRegistration(1, modelDescription);


                    if (modelDescription != null) {
                        // read model.description.getValue()
                        modelDescriptionGetValue = modelDescription.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

                // Attached only when 0x8 is set, that is, after invalidateAll.
                WidgetBindingsKt.setButtonClickListener(this.btnAuthorize, mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Written as null when there is no model or when the LiveData holds no value yet.
                // The title below follows the same rule.
                this.description.setText(modelDescriptionGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.title.setText(modelHeadlineGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.devicelogin.success.DeviceLoginSuccessViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // The click is dropped while no model is bound.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onFinishClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.headline
        flag 1 (0x2L): model.description
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
