/*
 * Binds a OneDoCViewModel to a layout holding a spinner and a WebView: the model's loadingVisible
 * LiveData decides the spinner's visibility, and the WebView is only handed to the base class for
 * callers to use. One observation slot follows that LiveData. setModel, a LiveData change or
 * invalidateAll each set a dirty bit and schedule executeBindings, which re-reads the value and
 * applies it. The constructor ends with invalidateAll, so the first pass runs even before a model
 * is set.
 */
package mercedesbenz.feature.misc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOneDocBindingImpl extends FragmentOneDocBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView has no binding tag, so mapBindings finds it by this resource id and stores
        // it at index 2 of its 3-slot array; the root and the spinner, at 0 and 1, are found by
        // tag.
        sViewsWithIds.put(mercedesbenz.feature.misc.R.id.wv_one_doc_content, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView1;

    public FragmentOneDocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOneDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, used by updateLiveDataRegistration(0, ...) in executeBindings.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Like 0x1 and 0x2, the full-rebind bit passes the 0x7 mask, so the next pass
                // re-reads loadingVisible and re-applies the spinner visibility.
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
            setModel((mercedesbenz.feature.misc.onedoc.OneDoCViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.misc.onedoc.OneDoCViewModel Model) {
        // The model object itself has no observation slot, so a new model is noticed only through
        // this setter.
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
                return onChangeModelLoadingVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoadingVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoadingVisible, int fieldId) {
        // A true return asks the base class to rebind; bit 0x1 then takes the same 0x7 path as the
        // other bits.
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
        // Taking and zeroing the bits under the lock means a change that lands during the pass
        // sets a new bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> javaLangBooleanModelLoadingVisible = null;
        java.lang.Boolean ModelLoadingVisibleGetValue = null;
        mercedesbenz.feature.misc.onedoc.OneDoCViewModel Model = mModel;
        boolean modelLoadingVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model.loadingVisible
                    javaLangBooleanModelLoadingVisible = Model.getLoadingVisible();
                }
                // Moves slot 0 to the LiveData of the current model; LiveData updates arrive only
                // while a lifecycle owner is set on this binding.
                updateLiveDataRegistration(0, javaLangBooleanModelLoadingVisible);


                // With no model or no LiveData the value stays null, and safeUnbox then gives
                // false, as it does for an unset value.
                if (javaLangBooleanModelLoadingVisible != null) {
                    // read Model.loadingVisible.getValue()
                    ModelLoadingVisibleGetValue = javaLangBooleanModelLoadingVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.loadingVisible.getValue())
                modelLoadingVisible = androidx.databinding.ViewDataBinding.safeUnbox(ModelLoadingVisibleGetValue);
        }
        // Every bit of this layout is in 0x7, so any pass that ran the read above also updates the
        // spinner.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingVisible));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loadingVisible
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
