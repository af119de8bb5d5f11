/*
 * Binds the service-activation success layout, setting its headline and details text from two
 * LiveData<String> on the model. The details LiveData is observed as field id 0 (bit 0x1) and the
 * headline as id 1 (bit 0x2); setModel sets 0x4 and invalidateAll sets 0x8. executeBindings takes
 * and clears the flags, rereads each LiveData whose own, model or all bit is set, and writes its
 * text. The check-mark icon has no expression and is only mapped by id.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;

public class FragmentServiceActivationSuccessBindingImpl extends FragmentServiceActivationSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, in slot 3; slots 0–2 are views with binding expressions.
        sViewsWithIds.put(R.id.iconCheckMark, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentServiceActivationSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings-array length, slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentServiceActivationSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: details text as id 0 and headline text as id 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSuccessDetails.setTag(null);
        this.textSuccessHeadline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh, because both update masks, 0xd and 0xe,
                // include it.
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
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.success.ServiceActivationSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.success.ServiceActivationSuccessViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a model swap rereads both texts and moves both
            // observers over to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mercedesbenz.feature.digitalextras.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration calls in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTextSuccessDetails((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTextSuccessHeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTextSuccessDetails(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextSuccessDetails, int fieldId) {
        // Only a whole-object change marks the text dirty; other field ids leave the flags alone,
        // as in the headline handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTextSuccessHeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextSuccessHeadline, int fieldId) {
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
        // The flags are snapshot and cleared under the lock so that changes arriving during the
        // pass set new bits and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTextSuccessDetailsGetValue = null;
        mercedesbenz.feature.digitalextras.serviceactivation.success.ServiceActivationSuccessViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTextSuccessDetails = null;
        java.lang.String modelTextSuccessHeadlineGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTextSuccessHeadline1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is details 0x1 plus model 0x4 plus all 0x8. A headline change alone (0x2) gives
            // 0x2 & 0xd = 0, so this block is skipped, and 0x2 & 0xe = 0x2, so only the headline
            // is reread.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read model.textSuccessDetails
                    if (model != null) {
                        modelTextSuccessDetails = model.getTextSuccessDetails();
                    }
                    // When the model is null this registers null, which drops any observer left
                    // from an earlier model for id 0.
                    updateLiveDataRegistration(0, modelTextSuccessDetails);


                    // read model.textSuccessDetails.getValue()
                    if (modelTextSuccessDetails != null) {
                        modelTextSuccessDetailsGetValue = modelTextSuccessDetails.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    // read model.textSuccessHeadline
                    if (model != null) {
                        modelTextSuccessHeadline1 = model.getTextSuccessHeadline();
                    }
                    updateLiveDataRegistration(1, modelTextSuccessHeadline1);


                    // read model.textSuccessHeadline.getValue()
                    if (modelTextSuccessHeadline1 != null) {
                        modelTextSuccessHeadlineGetValue = modelTextSuccessHeadline1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or an unset LiveData passes null, which a TextView shows as empty text.
            this.textSuccessDetails.setText(modelTextSuccessDetailsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.textSuccessHeadline.setText(modelTextSuccessHeadlineGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.textSuccessDetails
        flag 1 (0x2L): model.textSuccessHeadline
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
