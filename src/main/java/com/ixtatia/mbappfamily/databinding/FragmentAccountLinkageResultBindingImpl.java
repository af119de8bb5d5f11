/*
 * Binds the account-linkage result screen to an AccountLinkageResultViewModel: its title, its
 * description and its continue button. setModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and clears them, reads
 * isSuccess and getAccountName from the model, and writes the matching success or failure strings
 * into tvTitle and tvDescription. The click listener is attached only on a full invalidation, and
 * clicks reach the model's onContinueClicked through _internalCallbackOnClick. mDirtyFlags is
 * shared by the setters and the binding pass, and every access to it is guarded by synchronizing
 * on this instance.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

/**
 * Acts as the listener for mCallback59, so a click on btnContinue comes back here as
 * _internalCallbackOnClick with source id 1.
 */
public class FragmentAccountLinkageResultBindingImpl extends FragmentAccountLinkageResultBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no views mapped by id alone, all four views are found through
     * their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    public FragmentAccountLinkageResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots match the casts in the private constructor: 0 is the root
        // ConstraintLayout, 1 the title, 2 the description and 3 the continue button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccountLinkageResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[1]
            );
        // Clearing each bound view's tag after mapping stops the tag from being read later as a
        // binding marker.
        this.btnContinue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll so that the first executeBindings already
        // has a listener to attach to the button.
        mCallback59 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // The field initializer leaves mDirtyFlags at all ones, but this call overwrites it with
        // 0x2, so the first pass both sets the texts and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, and 0x2 lies inside the 0x3 text mask and is
                // also the bit that attaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true while any bit waits for executeBindings, including bits set by
            // setModel before a pass has run.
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
            setModel((com.ixtatia.mbappfamily.accountlinkage.result.AccountLinkageResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.result.AccountLinkageResultViewModel Model) {
        // The field is written before the flag is set, so the next pass reads the new model. Bit
        // 0x1 recomputes the texts but does not attach the listener again.
        this.mModel = Model;
        synchronized(this) {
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
            // The snapshot and the reset happen under the same lock, so a setModel call during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvDescriptionAndroidStringAccountLinkageFailureDescriptionModelGetAccountName = null;
        java.lang.String modelIsSuccessTvTitleResourcesGetStringRAndroidStringAccountLinkageSuccessTitleTvTitleResourcesGetStringRAndroidStringAccountLinkageFailureTitle = null;
        java.lang.String modelIsSuccessTvDescriptionResourcesGetStringRAndroidStringAccountLinkageSuccessDescriptionModelGetAccountNameTvDescriptionResourcesGetStringRAndroidStringAccountLinkageFailureDescriptionModelGetAccountName = null;
        com.ixtatia.mbappfamily.accountlinkage.result.AccountLinkageResultViewModel model = mModel;
        boolean modelIsSuccess = false;
        java.lang.String tvDescriptionAndroidStringAccountLinkageSuccessDescriptionModelGetAccountName = null;
        java.lang.String tvDescriptionGetAccountName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves modelIsSuccess false, so the failure title and the failure
                // description are shown.
                if (model != null) {
                    // read model.isSuccess()
                    modelIsSuccess = model.isSuccess();
                }
            // These bits exist only in the local copy and choose which description gets formatted.
            // For example, a model change (0x1) with isSuccess true gives 0x1|0x8|0x20 = 0x29, so
            // only the 0x20 branch below runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsSuccess) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read model.isSuccess() ? R.string.account_linkage_success_title : R.string.account_linkage_failure_title
                modelIsSuccessTvTitleResourcesGetStringRAndroidStringAccountLinkageSuccessTitleTvTitleResourcesGetStringRAndroidStringAccountLinkageFailureTitle = ((modelIsSuccess) ? (tvTitle.getResources().getString(R.string.account_linkage_success_title)) : (tvTitle.getResources().getString(R.string.account_linkage_failure_title)));
        }
        // The mask 0x30 can match only after the branch above has run, so descriptions are rebuilt
        // only when the model or invalidation bits were dirty.
        if ((dirtyFlags & 0x30L) != 0) {

                // read (model != null) ? model.getAccountName() : null
                tvDescriptionGetAccountName = ((model != null) ? (model.getAccountName()) : (null));
            // Only one of the two format calls runs in a pass, and a null account name is passed
            // through to getString as the format argument.
            if((dirtyFlags & 0x20L) != 0) {
                // read tvDescription.resources.getString(R.string.account_linkage_success_description, model.getAccountName())
                tvDescriptionAndroidStringAccountLinkageSuccessDescriptionModelGetAccountName = ((java.lang.String)tvDescription.getResources().getString(R.string.account_linkage_success_description, tvDescriptionGetAccountName));
            }
            if((dirtyFlags & 0x10L) != 0) {
                // read tvDescription.resources.getString(R.string.account_linkage_failure_description, model.getAccountName())
                tvDescriptionAndroidStringAccountLinkageFailureDescriptionModelGetAccountName = ((java.lang.String)tvDescription.getResources().getString(R.string.account_linkage_failure_description, tvDescriptionGetAccountName));
            }
        }
        // This picks whichever description was formatted above. The other candidate stays null and
        // is never shown.
        if ((dirtyFlags & 0x3L) != 0) {

                // read model.isSuccess() ? tvDescription.resources.getString(R.string.account_linkage_success_description, model.getAccountName()) : tvDescription.resources.getString(R.string.account_linkage_failure_description, model.getAccountName())
                modelIsSuccessTvDescriptionResourcesGetStringRAndroidStringAccountLinkageSuccessDescriptionModelGetAccountNameTvDescriptionResourcesGetStringRAndroidStringAccountLinkageFailureDescriptionModelGetAccountName = ((modelIsSuccess) ? (tvDescriptionAndroidStringAccountLinkageSuccessDescriptionModelGetAccountName) : (tvDescriptionAndroidStringAccountLinkageFailureDescriptionModelGetAccountName));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on full invalidation. Replacing the model needs no new
            // attachment, because the click handler reads mModel when the click happens.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnContinue, mCallback59);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written together whenever the model or invalidation bit was dirty,
            // even if only one of them changed.
            this.tvDescription.setText(modelIsSuccessTvDescriptionResourcesGetStringRAndroidStringAccountLinkageSuccessDescriptionModelGetAccountNameTvDescriptionResourcesGetStringRAndroidStringAccountLinkageFailureDescriptionModelGetAccountName);
            this.tvTitle.setText(modelIsSuccessTvTitleResourcesGetStringRAndroidStringAccountLinkageSuccessTitleTvTitleResourcesGetStringRAndroidStringAccountLinkageFailureTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.accountlinkage.result.AccountLinkageResultViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // mModel is read into a local once, so a concurrent setModel cannot swap the model between
        // this null check and the call.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // When no model is set, the click is silently ignored.
            model.onContinueClicked();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): !model.isSuccess() (title)
        flag 3 (0x8L): model.isSuccess() (title)
        flag 4 (0x10L): !model.isSuccess() (description)
        flag 5 (0x20L): model.isSuccess() (description)
    flag mapping end*/
}
