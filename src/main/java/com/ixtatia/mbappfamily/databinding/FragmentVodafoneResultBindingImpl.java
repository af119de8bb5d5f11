/*
 * Fills a result screen from a view model's registration outcome. One boolean picks the title
 * text, the body text and the icon, and the continue button sends clicks to the model. The dirty
 * bits 0x1 (model replaced) and 0x2 (full invalidation) gate executeBindings, which clears them
 * under the lock and rebuilds all three views whenever either is set. No observable fields are
 * tracked, so the views change only through setModel or invalidateAll.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.generated.callback.OnClickListener;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;

public class FragmentVodafoneResultBindingImpl extends FragmentVodafoneResultBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup is needed, because every view in the 5-slot array is found by its binding
        // tag.
        sViewsWithIds = null;
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    public FragmentVodafoneResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: the root at 0, the icon at 1, the title at 2, the description at 3 and the button
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVodafoneResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has work to
        // do.
        super(bindingComponent, root, 0
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[2]
            );
        this.btnContinue.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback103 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 masks, so the first pass reads the outcome and also
                // attaches the listener.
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
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.accountlinkage.vodafone.VodafoneResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.vodafone.VodafoneResultViewModel Model) {
        // The field is written before the flag is set, so the next pass sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change source to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock keeps changes made during binding for a
            // later pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable iconDrawable = null;
        boolean modelRegistrationSuccessful = false;
        java.lang.String descriptionText = null;
        java.lang.String titleText = null;
        com.ixtatia.mbappfamily.accountlinkage.vodafone.VodafoneResultViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the flag false, so the screen shows the not-completed texts
                // and the error icon until a model is set.
                if (model != null) {
                    // read model.getRegistrationSuccessful()
                    modelRegistrationSuccessful = model.getRegistrationSuccessful();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRegistrationSuccessful) {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L | 0x40L;
                }
            }


                // For example, true gives the completed body and title with the checkmark icon,
                // and false gives the not-completed body and title with the error icon. The
                // strings come from each view's own resources.
                descriptionText = ((modelRegistrationSuccessful) ? (tvDescription.getResources().getString(R.string.services_contract_registration_completed_body)) : (tvDescription.getResources().getString(R.string.services_contract_registration_not_completed_body)));
                titleText = ((modelRegistrationSuccessful) ? (tvTitle.getResources().getString(R.string.services_vodafone_contract_registration_completed_title)) : (tvTitle.getResources().getString(R.string.services_contract_registration_not_completed_title)));
                // The drawable is loaded with the icon's own context through AppCompatResources,
                // so it resolves against that view's theme.
                iconDrawable = ((modelRegistrationSuccessful) ? (AppCompatResources.getDrawable(ivIcon.getContext(),R.drawable.ic_checkmark)) : (AppCompatResources.getDrawable(ivIcon.getContext(),R.drawable.ic_error)));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener never changes, so it is attached only on a full invalidation.
            WidgetBindingsKt.setButtonClickListener(this.btnContinue, mCallback103);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Icon, description and title are always updated together in the same pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, iconDrawable);
            this.tvDescription.setText(descriptionText);
            this.tvTitle.setText(titleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.accountlinkage.vodafone.VodafoneResultViewModel Model = mModel;
        boolean modelJavaLangObjectNull = false;



        // sourceId is not checked because there is only one listener; with a null model the click
        // is dropped.
        modelJavaLangObjectNull = (Model) != (null);
        if (modelJavaLangObjectNull) {



            Model.onContinueClicked();
        }
    }
}
