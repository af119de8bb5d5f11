/*
 * Resolves all fifteen view slots from the inflated tree and keeps a bit mask of pending changes.
 * When a rebind runs, it copies four texts from the string provider into the two text fields, the
 * scan button and the consent text. Setting the provider or invalidating everything sets bits in
 * mDirtyFlags and asks the base to rebind. executeBindings later takes and clears the mask under
 * the same lock and applies the texts when either relevant bit is set.
 */
package com.drasazo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasazo.android.BR;
import com.drasazo.android.R;

public class FragmentCreateSepaMandateBindingImpl extends FragmentCreateSepaMandateBinding {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 5 to 14 of the bindings
     * array. Slots 0 to 4 hold the root and the four views that receive texts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_first_keyline, 5);
        sViewsWithIds.put(R.id.end_first_keyline, 6);
        sViewsWithIds.put(R.id.store_for_future_switch, 7);
        sViewsWithIds.put(R.id.store_for_future_barrier, 8);
        sViewsWithIds.put(R.id.sepa_description, 9);
        sViewsWithIds.put(R.id.sepa_description_loading_spinner, 10);
        sViewsWithIds.put(R.id.sepa_description_and_loading_barrier, 11);
        sViewsWithIds.put(R.id.sepa_transaction_type, 12);
        sViewsWithIds.put(R.id.sepa_additional_description, 13);
        sViewsWithIds.put(R.id.confirm_button, 14);
    }
    /**
     * The NestedScrollView found at slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;


    public FragmentCreateSepaMandateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 15 slots, one per view used here. The
        // private constructor then hands these views to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCreateSepaMandateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[13]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner) bindings[10]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBodyTextView) bindings[3]
            );
        // Clears the tags that marked these views during lookup. setRootTag then links the root
        // view back to this binding.
        this.ibanTextInput.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextInput.setTag(null);
        this.scanButton.setTag(null);
        this.storeForFutureText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes all four texts, even if no provider is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for invalidate-all and bit 0x1 for a changed string provider.
                // Assigning rather than OR-ing drops earlier bits, which loses nothing because 0x2
                // alone already triggers every binding.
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
        // Only the stringProvider variable is known; any other id leaves state untouched and
        // returns false.
        if (BR.stringProvider == variableId) {
            setStringProvider((com.drasazo.android.utils.text.CCStringProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringProvider(@Nullable com.drasazo.android.utils.text.CCStringProvider StringProvider) {
        this.mStringProvider = StringProvider;
        synchronized(this) {
            // Sets the provider bit under the lock that executeBindings uses, so a change that
            // races with a running rebind is kept for the next one. Example: a set before the
            // first rebind leaves 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stringProvider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered (the count passed up is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set after this point wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasazo.android.utils.text.CCStringProvider stringProvider = mStringProvider;
        java.lang.String stringProviderCreateSepaStoreConsent = null;
        java.lang.String stringProviderCreateSepaIbanPlaceholder = null;
        java.lang.String stringProviderCreditCardFormScanLabel = null;
        java.lang.String stringProviderCreateSepaNamePlaceholder = null;

        // The 0x3 mask matches either bit. A null provider leaves all four strings null, so the
        // hints and texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (stringProvider != null) {
                    // read stringProvider.createSepaStoreConsent
                    stringProviderCreateSepaStoreConsent = stringProvider.getCreateSepaStoreConsent();
                    // read stringProvider.createSepaIbanPlaceholder
                    stringProviderCreateSepaIbanPlaceholder = stringProvider.getCreateSepaIbanPlaceholder();
                    // read stringProvider.creditCardFormScanLabel
                    stringProviderCreditCardFormScanLabel = stringProvider.getCreditCardFormScanLabel();
                    // read stringProvider.createSepaNamePlaceholder
                    stringProviderCreateSepaNamePlaceholder = stringProvider.getCreateSepaNamePlaceholder();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.hint(this.ibanTextInput, stringProviderCreateSepaIbanPlaceholder);
            com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.hint(this.nameTextInput, stringProviderCreateSepaNamePlaceholder);
            this.scanButton.setText(stringProviderCreditCardFormScanLabel);
            this.storeForFutureText.setText(stringProviderCreateSepaStoreConsent);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
