/*
 * Copies three values from the license detail view model into text views. A bit mask records what
 * is stale: bit 0 means the license-content LiveData changed, bit 1 means a new model was set, and
 * bit 2 means a full invalidation. setModel, invalidateAll and the LiveData observer only set bits
 * and request a rebind. executeBindings later takes and clears the mask under the lock and
 * refreshes only the views whose bits are set.
 */
package mercedesbenz.feature.legal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.legal.BR;
import mercedesbenz.feature.legal.R;

public class ActivityLicenseDetailBindingImpl extends ActivityLicenseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_start, 4);
        sViewsWithIds.put(R.id.license_content, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLicenseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLicenseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags left by mapBindings and then storing this binding on the root lets a
        // later bind on the same view find this instance.
        this.mboundView0.setTag(null);
        this.tvCopyright.setTag(null);
        this.tvLicenseBody.setTag(null);
        this.tvLicenseName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value; bit 2 alone
                // still runs every block, because both 0x7 and 0x6 include it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.legal.legal.license.LicenseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable mercedesbenz.feature.legal.legal.license.LicenseDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on the binding hear of the new model at once, but the views change only when
        // the requested rebind runs executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLicenseContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLicenseContent(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLicenseContent, int fieldId) {
        // Only a whole-value notification sets bit 0. Returning true tells the base class to
        // rebind, while false leaves the views unchanged.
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
            // Taking and clearing the mask in one locked step means a change that arrives during
            // binding sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mercedesbenz.feature.legal.legal.license.LicenseDetailViewModel model = mModel;
        java.lang.String modelLicenseContentGetValue = null;
        java.lang.String modelCopyright = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLicenseContent1 = null;
        java.lang.String modelLicenseName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.licenseContent
                    modelLicenseContent1 = model.getLicenseContent();
                }
                // Re-registers on each pass, so a replaced model stops feeding this binding; with
                // a null model, slot 0 observes nothing.
                updateLiveDataRegistration(0, modelLicenseContent1);


                if (modelLicenseContent1 != null) {
                    // read model.licenseContent.getValue()
                    modelLicenseContentGetValue = modelLicenseContent1.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.copyright
                    modelCopyright = model.getCopyright();
                    // read model.licenseName
                    modelLicenseName = model.getLicenseName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvCopyright.setText(modelCopyright);
            this.tvLicenseName.setText(modelLicenseName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicenseBody, modelLicenseContentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.licenseContent
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
