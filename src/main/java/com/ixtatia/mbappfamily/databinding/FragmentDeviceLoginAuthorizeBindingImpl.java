/*
 * Keeps the device login authorization screen in step with a DeviceLoginAuthorizationViewModel.
 * setModel and the four LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits under the lock, rereads only the LiveData whose
 * groups are dirty, and updates the matching views. The authorize and decline buttons use
 * listeners with source ids 1 and 2. _internalCallbackOnClick forwards each click to authorize()
 * or decline() on the model set at click time. The icon and verification code caption are mapped
 * but never changed.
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

public class FragmentDeviceLoginAuthorizeBindingImpl extends FragmentDeviceLoginAuthorizeBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon and caption have ids but nothing bound to them, so they are found by id and
        // placed at binding indices 6 and 7, after the six bound views 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.verification_code_caption, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Both listeners are created once in the constructor and attached only during a full rebind
     * (bit 0x20).
     */
    @Nullable
    private final android.view.View.OnClickListener authorizeClickListener;
    @Nullable
    private final android.view.View.OnClickListener declineClickListener;
    /**
     * Counts the four observed LiveData fields, ids 0 to 3. The view count given to mapBindings is
     * passed separately as 8.
     */
    private static final int BINDED_VARIABLES = 4;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentDeviceLoginAuthorizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of views, indices 0 to 7, including the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceLoginAuthorizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, BINDED_VARIABLES
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingWithTextButton) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
            );
        // Only the bound views get their tags reset; icon and caption were located through
        // sViewsWithIds.
        this.btnAuthorize.setTag(null);
        this.btnDecline.setTag(null);
        this.description.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.verificationCodeValue.setTag(null);
        setRootTag(root);
        // listeners
        this.authorizeClickListener = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        this.declineClickListener = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask (0x31, 0x32, 0x34, 0x38) and of the listener
                // check, so this one bit refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, the full-rebind bit included, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.model returns false with nothing changed.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in all four group masks, so the next pass rereads every LiveData from
            // the new model. A null model sets the three texts to null and passes false for
            // loading.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the updateLiveDataRegistration calls: 0 userCode, 1 description, 2
        // loading, 3 headline. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelHeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserCode, int fieldId) {
        // Only a BR._all notification counts as a change. Each handler sets its own bit, from 0x1
        // to 0x8, and returns true to ask for a rebind.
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
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHeadline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and zeroed under the lock, so a change arriving during the pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescriptionGetValue = null;
        boolean modelLoadingBooleanValOfGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelHeadline = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUserCode = null;
        com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationViewModel model = mModel;
        java.lang.String modelHeadlineGetValue = null;
        java.lang.Boolean modelLoadingGetValue = null;
        java.lang.String modelUserCodeGetValue = null;

        // 0x3f spans bits 0 to 5, every bit this binding sets.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a new user code sets 0x1, which only the 0x31 mask contains, so
            // verificationCodeValue is the only view updated at the end.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.userCode
                        modelUserCode = model.getUserCode();
                    }
                    // Moves the field 0 observer onto the current LiveData, dropping any from an
                    // earlier model.
                    updateLiveDataRegistration(0, modelUserCode);


                    if (modelUserCode != null) {
                        // read model.userCode.getValue()
                        modelUserCodeGetValue = modelUserCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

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
            // In the loading group, a null value or a missing LiveData unboxes to false, so the
            // authorize button is shown as not processing.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    updateLiveDataRegistration(2, modelLoading);


                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValue = modelLoading.getValue();
                    }


                    // read ((model.loading.getValue()) != (null)) ? (model.loading.getValue()) : (false)
                    modelLoadingBooleanValOfGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.headline
                        modelHeadline = model.getHeadline();
                    }
                    updateLiveDataRegistration(3, modelHeadline);


                    if (modelHeadline != null) {
                        // read model.headline.getValue()
                        modelHeadlineGetValue = modelHeadline.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

                // The listeners are attached only on a full rebind. They read mModel when clicked,
                // so a model swap needs no new listeners.
                WidgetBindingsKt.setButtonClickListener(this.btnAuthorize, authorizeClickListener);
                WidgetBindingsKt.setButtonClickListener(this.btnDecline, declineClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // Only the authorize button reflects loading; the decline button is left
                // unchanged.
                com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.isProcessing(this.btnAuthorize, modelLoadingBooleanValOfGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                this.description.setText(modelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                this.title.setText(modelHeadlineGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                this.verificationCodeValue.setText(modelUserCodeGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 2 is the decline listener. With no model set, the click is ignored.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.decline();
                }
                break;
            }
            // Source id 1, the authorize listener, calls authorize() on the model current at click
            // time. Any other id falls through the switch with no effect.
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.authorize();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.userCode
        flag 1 (0x2L): model.description
        flag 2 (0x4L): model.loading
        flag 3 (0x8L): model.headline
        flag 4 (0x10L): model
        flag 5 (0x20L): full rebind, sets the click listeners
    flag mapping end*/
}
