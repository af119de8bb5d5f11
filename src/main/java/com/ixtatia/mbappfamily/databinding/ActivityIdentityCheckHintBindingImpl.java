/*
 * Binds the identity check hint screen's views to an IdentityCheckHintViewModel. Five LiveData
 * values drive the button row's visibility, the consent checkbox state, the later button's
 * visibility, the profile image and whether the start button is enabled, while clicks and checkbox
 * changes go back to the view model. Changes set bits in a shared dirty mask under a lock on this
 * object, and requestRebind then leads to executeBindings. That method takes and clears the mask,
 * rereads only the affected LiveData and pushes the values into views. The constructor calls
 * invalidateAll last, so the first pass attaches the listeners and reads every value.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivityIdentityCheckHintBindingImpl extends ActivityIdentityCheckHintBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener, com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have ids but no binding expression their slots in the bindings array,
        // so mapBindings can still place them: slots 6 to 8 here, while slots 0 to 5 hold the root
        // and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verification_home_headline_text_view, 6);
        sViewsWithIds.put(R.id.verification_home_description_text_view, 7);
        sViewsWithIds.put(R.id.checkbox_label, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These three callbacks are created once in the constructor, and their source ids route events
     * back to _internalCallbackOnClick or _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener mCallback44;

    public ActivityIdentityCheckHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8 of the array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIdentityCheckHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observation slots, matching local field ids 0 to 4 in
        // onFieldChange; the casts hand each slot to the matching view field of the base class, in
        // the order its constructor declares them.
        super(bindingComponent, root, 5
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.buttonsLayout.setTag(null);
        this.checkboxAccept.setTag(null);
        this.later.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImageLocalProfile.setTag(null);
        this.start.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener(this, 1);
        // Must stay last: it sets only bit 0x40, which every group mask in executeBindings
        // contains, so the first pass reads all values and attaches the listeners once the fields
        // above exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because bit 0x40 alone already forces every group in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example after setViewModel but before the rebind has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and changes nothing,
        // while a null view model is accepted and stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.mbappfamily.identityprovider.identitycheckhint.IdentityCheckHintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.mbappfamily.identityprovider.identitycheckhint.IdentityCheckHintViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all five group masks, so a new view model rereads every LiveData
            // and moves each observation slot to its new source, but the listeners, which sit
            // under 0x40 only, are not reattached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each case casts back to the type registered in that slot; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageByteArray((androidx.lifecycle.MutableLiveData<byte[]>) object, fieldId);
            case 1 :
                return onChangeViewModelIsConsentLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFromProfile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelConsentCheckboxCheckedInitially((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStartButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageByteArray(androidx.lifecycle.MutableLiveData<byte[]> ViewModelImageByteArray, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; returning true reports that the
        // binding changed, and other field ids report no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConsentLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsConsentLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFromProfile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFromProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConsentCheckboxCheckedInitially(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConsentCheckboxCheckedInitially, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStartButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<byte[]> viewModelImageByteArray = null;
        boolean viewModelIsConsentLoadingGetValueInverse = false;
        boolean viewModelFromProfileGetValueInverse = false;
        boolean viewModelConsentCheckboxCheckedInitially = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsConsentLoading = null;
        boolean viewModelStartButtonEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFromProfile = null;
        byte[] viewModelImageByteArrayGetValue = null;
        com.ixtatia.mbappfamily.identityprovider.identitycheckhint.IdentityCheckHintViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStartButtonEnabledData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConsentCheckboxCheckedInitiallyData = null;

        // 0x7f covers all seven bits; each inner mask combines one LiveData bit with 0x20 and
        // 0x40, e.g. 0x62 = 0x40 | 0x20 | 0x2 for isConsentLoading.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageByteArray
                        viewModelImageByteArray = viewModel.getImageByteArray();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 tracks the
                    // current view model's LiveData and holds null when there is no view model.
                    updateLiveDataRegistration(0, viewModelImageByteArray);


                    if (viewModelImageByteArray != null) {
                        // read viewModel.imageByteArray.getValue()
                        viewModelImageByteArrayGetValue = viewModelImageByteArray.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConsentLoading
                        viewModelIsConsentLoading = viewModel.isConsentLoading();
                    }
                    updateLiveDataRegistration(1, viewModelIsConsentLoading);


                    // safeUnbox turns a null Boolean into false, so with no view model or no value
                    // isConsentLoading counts as false, the inverse becomes true, and that
                    // inverted value drives the button row's visibility.
                    if (viewModelIsConsentLoading != null) {
                        // read viewModel.isConsentLoading.getValue()
                        viewModelIsConsentLoadingGetValueInverse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConsentLoading.getValue());
                    }
                    // read !(viewModel.isConsentLoading.getValue())
                    viewModelIsConsentLoadingGetValueInverse = !viewModelIsConsentLoadingGetValueInverse;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fromProfile
                        viewModelFromProfile = viewModel.getFromProfile();
                    }
                    updateLiveDataRegistration(2, viewModelFromProfile);


                    // Same inversion as above: fromProfile true gives false for the later button's
                    // visibility, and a null value gives true.
                    if (viewModelFromProfile != null) {
                        // read viewModel.fromProfile.getValue()
                        viewModelFromProfileGetValueInverse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFromProfile.getValue());
                    }
                    // read !(viewModel.fromProfile.getValue())
                    viewModelFromProfileGetValueInverse = !viewModelFromProfileGetValueInverse;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.consentCheckboxCheckedInitially
                        viewModelConsentCheckboxCheckedInitiallyData = viewModel.getConsentCheckboxCheckedInitially();
                    }
                    updateLiveDataRegistration(3, viewModelConsentCheckboxCheckedInitiallyData);


                    // Unlike the two values above, this one is not inverted; a null value yields
                    // false, an unchecked box.
                    if (viewModelConsentCheckboxCheckedInitiallyData != null) {
                        // read viewModel.consentCheckboxCheckedInitially.getValue()
                        viewModelConsentCheckboxCheckedInitially = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConsentCheckboxCheckedInitiallyData.getValue());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startButtonEnabled
                        viewModelStartButtonEnabledData = viewModel.getStartButtonEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelStartButtonEnabledData);


                    // The default stays false, so with no view model or a null value the start
                    // button is disabled.
                    if (viewModelStartButtonEnabledData != null) {
                        // read viewModel.startButtonEnabled.getValue()
                        viewModelStartButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartButtonEnabledData.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Each view is updated under the same mask its value was read under, so a view is
            // never set from a default that this pass skipped reading.
            this.buttonsLayout.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsConsentLoadingGetValueInverse));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The checkbox is set from consentCheckboxCheckedInitially whenever bit 0x8, 0x20 or
            // 0x40 is set, not only on the first pass.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkboxAccept, viewModelConsentCheckboxCheckedInitially);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only under bit 0x40, that is on the first pass and after
            // invalidateAll; they read mViewModel when the event arrives, so they follow later
            // view model changes without being reattached.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkboxAccept, mCallback44);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.later, mCallback46);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.start, mCallback45);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.later.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelFromProfileGetValueInverse));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives the byte array read from imageByteArray, or null when there is no view
            // model or no value.
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.loadImageFromBytes(this.profileImageLocalProfile, viewModelImageByteArrayGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.start.setEnabled(viewModelStartButtonEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.mbappfamily.identityprovider.identitycheckhint.IdentityCheckHintViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.mbappfamily.identityprovider.identitycheckhint.IdentityCheckHintViewModel laterViewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Click events that arrive while no view model is set are ignored.
        if (viewModelJavaLangObjectNull) {
            // Source id 2 calls onStartClicked and 3 calls onLaterClicked; any other id does
            // nothing.
            switch(sourceId) {
                case 2: {
                    // viewModel.onStartClicked()
                    viewModel.onStartClicked();
                    break;
                }
                case 3: {
                    // viewModel.onLaterClicked()
                    laterViewModel.onLaterClicked();
                    break;
                }
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean isChecked) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.mbappfamily.identityprovider.identitycheckhint.IdentityCheckHintViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Forwards the new checked state; only source id 1 uses this listener, so sourceId is
            // not checked.
            viewModel.onTermsAcceptedChanged(isChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageByteArray
        flag 1 (0x2L): viewModel.isConsentLoading
        flag 2 (0x4L): viewModel.fromProfile
        flag 3 (0x8L): viewModel.consentCheckboxCheckedInitially
        flag 4 (0x10L): viewModel.startButtonEnabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
