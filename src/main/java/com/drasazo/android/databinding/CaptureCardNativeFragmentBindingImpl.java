/*
 * Keeps the card-capture form's views in step with a view model and a string provider, applying
 * only the parts that changed on each binding pass. Setters and change callbacks OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits,
 * re-reads the affected values and refreshes observer registrations for six view-model fields. It
 * writes hints, labels, visibility, enabled state, checked state, CVV text and spinner positions.
 * Two listeners work in the other direction, copying the consent switch and the CVV text back into
 * the view model. Bit 0x100 from invalidateAll is part of every mask tested, so a full
 * invalidation refreshes every section.
 */
package com.drasazo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.drasazo.android.BR;
import com.drasazo.android.R;

public class CaptureCardNativeFragmentBindingImpl extends CaptureCardNativeFragmentBinding {

    /**
     * The layout has no included layouts, so the mapping step receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 20 of the binding array for views that carry no binding
     * expression. Slots 0 to 12 hold the views that receive values, as the constructor's casts
     * show.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 13);
        sViewsWithIds.put(R.id.endGuideline, 14);
        sViewsWithIds.put(R.id.centerGuideline, 15);
        sViewsWithIds.put(R.id.brandToggleButton, 16);
        sViewsWithIds.put(R.id.defaultBrandButton, 17);
        sViewsWithIds.put(R.id.localBrandButton, 18);
        sViewsWithIds.put(R.id.month_spinner_supporting_text, 19);
        sViewsWithIds.put(R.id.year_spinner_supporting_text, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener consentCheckBoxcheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the consent switch reports a change. It reads the checked state and stores it
        // in the view model's consentGiven flow.
        @Override
        public void onChange() {
            boolean check = com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.getChecked(CaptureCardNativeFragmentBindingImpl.this.consentCheckBox);
            // localize variables
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getConsentGiven()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewmodelConsentGiven = null;
            // viewmodel
            com.drasazo.android.controllers.cardcapture.modal.nativeimpl.CardCaptureNativeViewModel viewmodel = mViewmodel;



            // If there is no view model, or consentGiven returns null, the switch change is
            // dropped and nothing is stored.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // Writing the flow can make the binding's own slot 1 observer set bit 0x2. The
                // next pass then writes the same value back into the switch.
                viewmodelConsentGiven = viewmodel.getConsentGiven();

                if (viewmodelConsentGiven != null) {
                    // read java.lang.Boolean.valueOf(check)
                    java.lang.Boolean valueOf = (check);
                    // read viewmodel.getConsentGiven().setValue(java.lang.Boolean.valueOf(check))
                    viewmodelConsentGiven.setValue(valueOf);
                }
            }
        }
    };
    /**
     * Same path for the CVV field. The text reported by getTextValue goes into the view model's
     * cvv LiveData, and nothing is stored when the model or the LiveData is null.
     */
    private androidx.databinding.InverseBindingListener cvvEditTexttextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.getTextValue(CaptureCardNativeFragmentBindingImpl.this.cvvEditText);
            // localize variables
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getCvv()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCvv = null;
            // viewmodel
            com.drasazo.android.controllers.cardcapture.modal.nativeimpl.CardCaptureNativeViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCvv = viewmodel.getCvv();

                // LiveData.setValue must be called on the main thread.
                if (viewmodelCvv != null) {
                    // read viewmodel.getCvv().setValue(text)
                    viewmodelCvv.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor then calls invalidateAll, which replaces this
     * value with 0x100 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the root's views into a 21-slot array, indices 0 to 20, and hands that array to the
     * private constructor.
     */
    public CaptureCardNativeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CaptureCardNativeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching registration indices 0 to 5 in
        // executeBindings and the cases in onFieldChange. Each cast picks a view by slot, so these
        // slot numbers must agree with sViewsWithIds.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[16]
            , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch) bindings[8]
            , (TextView) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField) bindings[5]
            , (ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (TextView) bindings[19]
            , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner) bindings[12]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (TextView) bindings[20]
        );
        // Clears the tag each bound view carried for mapping, so no mapping value is left on the
        // view.
        this.cardNumberEditText.setTag(null);
        this.confirmButton.setTag(null);
        this.consentBox.setTag(null);
        this.consentCheckBox.setTag(null);
        this.consentCheckBoxText.setTag(null);
        this.consentTextView.setTag(null);
        this.cvvEditText.setTag(null);
        // Slot 0 is the layout root. It has no public field and is held only here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthSpinner.setTag(null);
        this.nameEditText.setTag(null);
        this.progressBar.setTag(null);
        this.scanButton.setTag(null);
        this.yearSpinner.setTag(null);
        // Links the root view to this binding so that the binding can be found from the view
        // later.
        setRootTag(root);
        // Queues the first full pass. Without it, the views would keep their layout defaults until
        // a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x100 is in every mask that executeBindings tests,
                // so any pending bits it overwrites are covered anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is still waiting for a pass. executeBindings is what clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set a variable by its id. Ids other than stringProvider and viewmodel return
     * false, and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.stringProvider == variableId) {
            setStringProvider((com.drasazo.android.utils.text.CCStringProvider) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.drasazo.android.controllers.cardcapture.modal.nativeimpl.CardCaptureNativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringProvider(@Nullable com.drasazo.android.utils.text.CCStringProvider StringProvider) {
        this.mStringProvider = StringProvider;
        synchronized(this) {
            // Bit 0x40 selects only the label section. For example, 0x40 & 0x140 is nonzero while
            // 0x40 & 0x1bf is zero, so no view-model reads run.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding's own property. The rebind request that follows makes
        // the views pick up the change on the next pass.
        notifyPropertyChanged(BR.stringProvider);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.drasazo.android.controllers.cardcapture.modal.nativeimpl.CardCaptureNativeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x80 is part of every view-model mask (0x181, 0x180, 0x182 and the rest). A new
            // model, or null, therefore re-reads and re-registers all six observed fields and both
            // consent flags.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered slot reports a change. The slot number picks the
     * handler, and the cast relies on that slot holding the type registered for it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelExpiryMonth(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewmodelConsentGiven(((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object), fieldId);
            case 2 :
                return onChangeViewmodelCvvError(((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeViewmodelIsLoading(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 4 :
                return onChangeViewmodelExpiryYear(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 5 :
                return onChangeViewmodelCvv(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
        }
        // Unknown slots return false, so no rebind is requested.
        return false;
    }
    /**
     * Only a change reported with the _all id sets bit 0x1. Any other field id returns false and
     * leaves the views as they are.
     */
    private boolean onChangeViewmodelExpiryMonth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelExpiryMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the consentGiven flow in slot 1, bit 0x2.
     */
    private boolean onChangeViewmodelConsentGiven(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewmodelConsentGiven, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the cvvError flow in slot 2, bit 0x4.
     */
    private boolean onChangeViewmodelCvvError(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewmodelCvvError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the isLoading LiveData in slot 3, bit 0x8.
     */
    private boolean onChangeViewmodelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the expiryYear LiveData in slot 4, bit 0x10.
     */
    private boolean onChangeViewmodelExpiryYear(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelExpiryYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the cvv LiveData in slot 5, bit 0x20.
     */
    private boolean onChangeViewmodelCvv(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCvv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works from a snapshot of the bits. Each block below runs only when its mask meets that
     * snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a change arriving during this pass sets a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables
        // stringProvider
        com.drasazo.android.utils.text.CCStringProvider stringProvider = mStringProvider;
        // stringProvider.getCreditCardFormHolderNameLabel()
        java.lang.String stringProviderCreditCardFormHolderNameLabel = null;
        // viewmodel
        com.drasazo.android.controllers.cardcapture.modal.nativeimpl.CardCaptureNativeViewModel viewmodel = mViewmodel;
        // stringProvider.getCreditCardFormConsentLabel()
        java.lang.String stringProviderCreditCardFormConsentLabel = null;
        // viewmodel.getExpiryMonth().getValue()
        java.lang.String viewmodelExpiryMonthGetValue = null;
        // viewmodel.getConsentUIVisible() ? View.VISIBLE : View.GONE
        int viewmodelGetConsentUIVisibleViewVISIBLEViewGONE = 0;
        // viewmodel.getExpiryYear()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelExpiryYear = null;
        // stringProvider.getCreditCardFormNumberLabel()
        java.lang.String stringProviderCreditCardFormNumberLabel = null;
        // viewmodel.getConsentSwitchVisible() ? View.VISIBLE : View.GONE
        int viewmodelGetConsentSwitchVisibleViewVISIBLEViewGONE = 0;
        // viewmodel.getConsentGiven()
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewmodelConsentGiven = null;
        // viewmodel.getExpiryMonth()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelExpiryMonth = null;
        // viewmodel.getExpiryYear().getValue()
        java.lang.String viewmodelExpiryYearGetValue = null;
        // stringProvider.getCreditCardFormCvcLabel()
        java.lang.String stringProviderCreditCardFormCvcLabel = null;
        // viewmodel.getCvv().getValue()
        java.lang.String viewmodelCvvGetValue = null;
        // viewmodel.isLoading().getValue()
        java.lang.Boolean viewmodelIsLoadingGetValue = null;
        // viewmodel.getConsentGiven().getValue()
        java.lang.Boolean viewmodelConsentGivenGetValue = null;
        // viewmodel.isLoading()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsLoading = null;
        // stringProvider.getCreditCardFormScanLabel()
        java.lang.String stringProviderCreditCardFormScanLabel = null;
        // viewmodel.getCvvError()
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewmodelCvvError = null;
        // viewmodel.getCvv()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCvv = null;
        // viewmodel.getCvvError().getValue()
        java.lang.String viewmodelCvvErrorGetValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewmodelConsentGivenGetValue)
        boolean viewmodelConsentGivenGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelConsentGivenGetValue = false;
        // viewmodel.isLoading().getValue() ? View.VISIBLE : View.GONE
        int viewmodelIsLoadingViewVISIBLEViewGONE = 0;
        // androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!safeUnbox(viewmodelIsLoadingGetValue)))
        boolean viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox = false;

        // Mask 0x140 means the string provider changed or everything was invalidated. With a null
        // provider, all five labels stay null.
        if ((dirtyFlags & 0x140L) != 0) {



                if (stringProvider != null) {
                    // read stringProvider.getCreditCardFormHolderNameLabel()
                    stringProviderCreditCardFormHolderNameLabel = stringProvider.getCreditCardFormHolderNameLabel();
                    // read stringProvider.getCreditCardFormConsentLabel()
                    stringProviderCreditCardFormConsentLabel = stringProvider.getCreditCardFormConsentLabel();
                    // read stringProvider.getCreditCardFormNumberLabel()
                    stringProviderCreditCardFormNumberLabel = stringProvider.getCreditCardFormNumberLabel();
                    // read stringProvider.getCreditCardFormCvcLabel()
                    stringProviderCreditCardFormCvcLabel = stringProvider.getCreditCardFormCvcLabel();
                    // read stringProvider.getCreditCardFormScanLabel()
                    stringProviderCreditCardFormScanLabel = stringProvider.getCreditCardFormScanLabel();
                }
        }
        // 0x1bf covers every bit except 0x40. Example: a CVV change alone sets 0x20, and 0x20 &
        // 0x1bf is nonzero, but of the blocks below only the 0x1a0 block matches.
        if ((dirtyFlags & 0x1bfL) != 0) {


                // read viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);

                // updateLiveDataRegistration puts the current LiveData in slot 0 in place of the
                // old one. Null, as when there is no model, only removes the old registration.
                if ((dirtyFlags & 0x181L) != 0) {
                    // read viewmodel != null ? viewmodel.getExpiryMonth() : null
                    viewmodelExpiryMonth = (viewmodelJavaLangObjectNull) ? viewmodel.getExpiryMonth() : null;
                    updateLiveDataRegistration(0, viewmodelExpiryMonth);
                    // read viewmodel.getExpiryMonth().getValue()
                    viewmodelExpiryMonthGetValue = (viewmodelExpiryMonth != null) ? viewmodelExpiryMonth.getValue() : null;
                }
                // The two consent flags are plain getters with no observer, so they are re-read
                // only when the model is replaced or everything is invalidated. With no model,
                // both become GONE.
                if ((dirtyFlags & 0x180L) != 0) {
                    boolean viewmodelConsentUIVisible = false;
                    boolean viewmodelConsentSwitchVisible = false;
                    if (viewmodelJavaLangObjectNull) {
                        viewmodelConsentUIVisible = viewmodel.getConsentUIVisible();
                        viewmodelConsentSwitchVisible = viewmodel.getConsentSwitchVisible();
                    }
                    dirtyFlags |= viewmodelConsentUIVisible ? 0x4000L : 0x2000L;
                    dirtyFlags |= viewmodelConsentSwitchVisible ? 0x400L : 0x200L;
                    // read viewmodel.getConsentUIVisible() ? View.VISIBLE : View.GONE
                    viewmodelGetConsentUIVisibleViewVISIBLEViewGONE = (viewmodelConsentUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewmodel.getConsentSwitchVisible() ? View.VISIBLE : View.GONE
                    viewmodelGetConsentSwitchVisibleViewVISIBLEViewGONE = (viewmodelConsentSwitchVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // StateFlow fields use the Kotlin registration helper instead of the LiveData one.
                // safeUnbox turns a null value into false, so the switch ends up unchecked.
                if ((dirtyFlags & 0x182L) != 0) {
                    // read viewmodel != null ? viewmodel.getConsentGiven() : null
                    viewmodelConsentGiven = (viewmodelJavaLangObjectNull) ? viewmodel.getConsentGiven() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewmodelConsentGiven);
                    // read viewmodel.getConsentGiven().getValue()
                    viewmodelConsentGivenGetValue = (viewmodelConsentGiven != null) ? viewmodelConsentGiven.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelConsentGivenGetValue)
                    viewmodelConsentGivenGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelConsentGivenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelConsentGivenGetValue);
                }
                // Slot 2 follows the error flow. The error text is null when there is no model, no
                // flow or no value.
                if ((dirtyFlags & 0x184L) != 0) {
                    // read viewmodel != null ? viewmodel.getCvvError() : null
                    viewmodelCvvError = (viewmodelJavaLangObjectNull) ? viewmodel.getCvvError() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewmodelCvvError);
                    // read viewmodel.getCvvError().getValue()
                    viewmodelCvvErrorGetValue = (viewmodelCvvError != null) ? viewmodelCvvError.getValue() : null;
                }
                // A null loading value counts as not loading. The enabled flag is its negation, so
                // isLoading true gives enabled false to every view that gets setEnabled below.
                if ((dirtyFlags & 0x188L) != 0) {
                    // read viewmodel != null ? viewmodel.isLoading() : null
                    viewmodelIsLoading = (viewmodelJavaLangObjectNull) ? viewmodel.isLoading() : null;
                    updateLiveDataRegistration(3, viewmodelIsLoading);
                    // read viewmodel.isLoading().getValue()
                    viewmodelIsLoadingGetValue = (viewmodelIsLoading != null) ? viewmodelIsLoading.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingGetValue)
                    boolean viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingGetValue);
                    dirtyFlags |= viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox ? 0x1000L : 0x800L;
                    // the spinner shows while loading
                    viewmodelIsLoadingViewVISIBLEViewGONE = (viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox))
                    viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(!viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox);
                }
                // Slot 4 follows the expiry year, read the same way as the month in slot 0.
                if ((dirtyFlags & 0x190L) != 0) {
                    // read viewmodel != null ? viewmodel.getExpiryYear() : null
                    viewmodelExpiryYear = (viewmodelJavaLangObjectNull) ? viewmodel.getExpiryYear() : null;
                    updateLiveDataRegistration(4, viewmodelExpiryYear);
                    // read viewmodel.getExpiryYear().getValue()
                    viewmodelExpiryYearGetValue = (viewmodelExpiryYear != null) ? viewmodelExpiryYear.getValue() : null;
                }
                // Slot 5 follows the CVV value. That value is written into the field below, and
                // the field's own listener can copy it back.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewmodel != null ? viewmodel.getCvv() : null
                    viewmodelCvv = (viewmodelJavaLangObjectNull) ? viewmodel.getCvv() : null;
                    updateLiveDataRegistration(5, viewmodelCvv);
                    // read viewmodel.getCvv().getValue()
                    viewmodelCvvGetValue = (viewmodelCvv != null) ? viewmodelCvv.getValue() : null;
                }
        }
        // Hints for the three text fields and the scan button text. The consent text goes through
        // the text-view adapter.
        if ((dirtyFlags & 0x140L) != 0) {

            this.cardNumberEditText.setHint(stringProviderCreditCardFormNumberLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentCheckBoxText, stringProviderCreditCardFormConsentLabel);
            this.cvvEditText.setHint(stringProviderCreditCardFormCvcLabel);
            this.nameEditText.setHint(stringProviderCreditCardFormHolderNameLabel);
            this.scanButton.setText(stringProviderCreditCardFormScanLabel);
        }
        // consentBox and consentTextView share the UI flag, while the switch follows its own flag,
        // so the box can be shown with the switch hidden.
        if ((dirtyFlags & 0x180L) != 0) {

            this.consentBox.setVisibility(viewmodelGetConsentUIVisibleViewVISIBLEViewGONE);
            this.consentCheckBox.setVisibility(viewmodelGetConsentSwitchVisibleViewVISIBLEViewGONE);
            this.consentTextView.setVisibility(viewmodelGetConsentUIVisibleViewVISIBLEViewGONE);
        }
        // Runs on consent changes, model changes or full invalidation, with the unboxed value
        // computed above.
        if ((dirtyFlags & 0x182L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.consentCheckBox, viewmodelConsentGivenGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelConsentGivenGetValue);
        }
        // Listeners are attached only on a pass that carries bit 0x100, which the constructor's
        // invalidateAll sets. Later partial passes leave them as they are.
        if ((dirtyFlags & 0x100L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setCheckedListener(this.consentCheckBox, consentCheckBoxcheckedAttrChanged);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setTextFieldListener(this.cvvEditText, cvvEditTexttextAttrChanged);
        }
        // The error string, null when absent, is handed to supportingText for the CVV field.
        if ((dirtyFlags & 0x184L) != 0) {

            com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.supportingText(this.cvvEditText, viewmodelCvvErrorGetValue);
        }
        // Pushes the view model's CVV value into the field. The value is null when there is no
        // model.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.cvvEditText.setText(viewmodelCvvGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.cardNumberEditText.setEnabled(viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox);
            this.confirmButton.setEnabled(viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox);
            this.consentCheckBox.setEnabled(viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox);
            this.cvvEditText.setEnabled(viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox);
            this.monthSpinner.setEnabled(viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox);
            this.nameEditText.setEnabled(viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox);
            // The progress bar follows isLoading directly, while the setEnabled calls around it
            // use the negated value.
            this.progressBar.setVisibility(viewmodelIsLoadingViewVISIBLEViewGONE);
            this.scanButton.setEnabled(viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox);
            this.yearSpinner.setEnabled(viewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanValueOfViewmodelIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Hands the month string, null when absent, to selectedItemPositionFromMonth together
            // with the month spinner.
            com.drasazo.android.controllers.cardcapture.modal.nativeimpl.CardCaptureNativeFragmentKt.selectedItemPositionFromMonth(this.monthSpinner, viewmodelExpiryMonthGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Hands the year string, null when absent, to selectedItemPositionFromYear together
            // with the year spinner.
            com.drasazo.android.controllers.cardcapture.modal.nativeimpl.CardCaptureNativeFragmentKt.selectedItemPositionFromYear(this.yearSpinner, viewmodelExpiryYearGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.expiryMonth
        flag 1 (0x2L): viewmodel.consentGiven
        flag 2 (0x4L): viewmodel.cvvError
        flag 3 (0x8L): viewmodel.isLoading
        flag 4 (0x10L): viewmodel.expiryYear
        flag 5 (0x20L): viewmodel.cvv
        flag 6 (0x40L): stringProvider
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewmodel.consentSwitchVisible is false
        flag 10 (0x400L): viewmodel.consentSwitchVisible is true
        flag 11 (0x800L): viewmodel.isLoading is false
        flag 12 (0x1000L): viewmodel.isLoading is true
        flag 13 (0x2000L): viewmodel.consentUIVisible is false
        flag 14 (0x4000L): viewmodel.consentUIVisible is true
    flag mapping end*/
}
