/*
 * Binds a consent screen's view model to its views: a scroll container holding an icon, a
 * headline, a description, a consent checkbox with its label, and a loading spinner. Each of the
 * model's six LiveData fields owns one bit in mDirtyFlags, the model reference owns bit 6, and a
 * full invalidation owns bit 7. setModel, invalidateAll and the LiveData observers only set bits.
 * executeBindings later reads and clears them and updates just the views whose bits are set. A
 * checkbox toggle travels back through mCallback2 into _internalCallbackOnCheckedChanged, which
 * hands the new state to the model.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;

import mercedesbenz.feature.digitalextras.BR;

/**
 * Also acts as the target of the checked-change callback object, which calls back into
 * _internalCallbackOnCheckedChanged with its source id.
 */
public class FragmentContractAssignmentConsentBindingImpl extends FragmentContractAssignmentConsentBinding implements mercedesbenz.feature.digitalextras.generated.callback.CheckedChangedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root NestedScrollView, taken from slot 0 of the mapped views.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Built once in the constructor with source id 1 and attached to the checkbox only during a
     * pass that has bit 7 set.
     */
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener mCallback2;

    /**
     * Finds the seven tagged views under root (indexes 0 to 6) and passes them to the private
     * constructor. There are no included layouts and no id-only views, which is why both lookup
     * tables are null.
     */
    public FragmentContractAssignmentConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Six is the number of observed LiveData fields, matching local field ids 0 to 5 in
     * onFieldChange and updateLiveDataRegistration. Each cast depends on that view's fixed
     * position in the mapped array.
     */
    private FragmentContractAssignmentConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[2]
            );
        // Clears the binding tags that view mapping relied on, leaving each view's tag free once
        // it is bound.
        this.MBLoadingSpinner.setTag(null);
        this.checkboxConsentCdv.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConsentCdv.setTag(null);
        this.tvDescription.setTag(null);
        this.tvHeadline.setTag(null);
        // Marks root as belonging to this binding before the first rebind is requested.
        setRootTag(root);
        // listeners
        mCallback2 = new mercedesbenz.feature.digitalextras.generated.callback.CheckedChangedListener(this, 1);
        // Replaces the all-ones starting flag value with bit 7 alone. Every section mask includes
        // 0x80, so the first pass still rebinds every view and installs the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier pending bits are dropped; bit 7 by itself
                // already forces every section of executeBindings to run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set; there are no included child bindings to check as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the model's variable id to setModel. Any other id returns false, telling the caller
     * the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 6, which every section mask (0xc1 through 0xe0) contains, so a new model makes
     * the next pass re-read all six LiveData fields and re-register their observers. Bit 7 is not
     * set, so the checkbox listener is not reinstalled. Null is accepted and yields default values
     * on the next pass.
     */
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentConsentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Maps the local field id given in updateLiveDataRegistration to its handler. An unknown id
     * returns false and marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelHeadlineText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitleIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelIsConsentChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelCheckboxText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelDescriptionText((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts: it sets bit 0 and returns true to report the
     * change, and any other field id is ignored. The five handlers below do the same for bits 1 to
     * 5.
     */
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHeadlineText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHeadlineText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelTitleIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsConsentChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsConsentChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCheckboxText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCheckboxText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescriptionText(androidx.lifecycle.MutableLiveData<android.text.Spanned> ModelDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: if only the loading LiveData changed, the flags are 0x01. Then 0x01 & 0xc1 is
     * non-zero while 0x01 & 0xc2 through 0xe0 is zero, so only the spinner's visibility is
     * recomputed. After setModel the flags are 0x40, which matches all six masks, so every field
     * is re-read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change flagged while the views are
        // being updated then sets new bits for a later pass instead of being wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentConsentViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsConsentChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsConsentChecked = false;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> modelDescriptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelHeadlineText = null;
        java.lang.String modelHeadlineTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelTitleIcon = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelTitleIcon = 0;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading = null;
        boolean modelDescriptionTextValueNotNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCheckboxText = null;
        java.lang.String modelCheckboxTextValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading1 = false;
        android.text.Spanned modelDescriptionTextValue = null;

        // 0xff covers bits 0 to 7; the reads below are skipped only when no bit is set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null model the LiveData stays null, the registration below drops any
                    // observer held for this slot, and safeUnbox turns the missing value into
                    // false.
                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    // Registers or replaces the observer for local field 0, so later changes to
                    // loading reach onChangeModelLoading.
                    updateLiveDataRegistration(0, modelLoading);


                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelLoading = modelLoading.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.headlineText
                        modelHeadlineText = model.getHeadlineText();
                    }
                    updateLiveDataRegistration(1, modelHeadlineText);


                    if (modelHeadlineText != null) {
                        // read model.headlineText.getValue()
                        modelHeadlineTextValue = modelHeadlineText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.titleIcon
                        modelTitleIcon = model.getTitleIcon();
                    }
                    // A null LiveData or a null value unboxes to 0, and that 0 is what
                    // setImageFromRes receives as the resource id.
                    updateLiveDataRegistration(2, modelTitleIcon);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelTitleIcon = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleIcon != null ? modelTitleIcon.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.isConsentChecked
                        modelIsConsentChecked = model.isConsentChecked();
                    }
                    // safeUnbox turns a null LiveData or a null value into false, so setChecked
                    // receives false rather than null.
                    updateLiveDataRegistration(3, modelIsConsentChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isConsentChecked.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelIsConsentChecked = androidx.databinding.ViewDataBinding.safeUnbox(modelIsConsentChecked != null ? modelIsConsentChecked.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.checkboxText
                        modelCheckboxText = model.getCheckboxText();
                    }
                    updateLiveDataRegistration(4, modelCheckboxText);


                    if (modelCheckboxText != null) {
                        // read model.checkboxText.getValue()
                        modelCheckboxTextValue = modelCheckboxText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.descriptionText
                        modelDescriptionText = model.getDescriptionText();
                    }
                    updateLiveDataRegistration(5, modelDescriptionText);


                    // The description is a Spanned; whether it is present, not what it says,
                    // decides the view's visibility further down.
                    if (modelDescriptionText != null) {
                        // read model.descriptionText.getValue()
                        modelDescriptionTextValue = modelDescriptionText.getValue();
                    }


                    // read (model.descriptionText.getValue()) != null
                    modelDescriptionTextValueNotNull = modelDescriptionTextValue != null;
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.MBLoadingSpinner.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelLoading1));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            WidgetBindingsKt.setChecked(this.checkboxConsentCdv, androidxDatabindingViewDataBindingSafeUnboxModelIsConsentChecked);
        }
        // Only a pass with bit 7 set installs the checked-change listener; setModel and LiveData
        // changes leave the current listener in place.
        if ((dirtyFlags & 0x80L) != 0) {

            WidgetBindingsKt.setOnCheckedChange(this.checkboxConsentCdv, mCallback2);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.ivIcon, androidxDatabindingViewDataBindingSafeUnboxModelTitleIcon);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.tvConsentCdv.setText(modelCheckboxTextValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Sets the Spanned through the library text adapter. Visibility follows whether the
            // value is non-null, so a null description passes false to the visibility conversion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelDescriptionTextValue);
            this.tvDescription.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelDescriptionTextValueNotNull));
        }
        // Headline and checkbox label are plain Strings, and a null from a missing model or
        // LiveData is passed straight to setText.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvHeadline.setText(modelHeadlineTextValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean isChecked) {
        // localize variables for thread safety
        // model
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentConsentViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // A toggle that happens before any model is set is dropped. sourceId is not checked
        // because mCallback2, with id 1, is the only callback.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // Hands the user's new checked state to the model. The checkbox's bound state is
            // refreshed from isConsentChecked only when that LiveData changes and raises bit 3.
            model.onCheckedChanged(isChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.headlineText
        flag 2 (0x4L): model.titleIcon
        flag 3 (0x8L): model.isConsentChecked
        flag 4 (0x10L): model.checkboxText
        flag 5 (0x20L): model.descriptionText
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
