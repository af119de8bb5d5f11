/*
 * Binds a layout rooted at a FrameLayout to a single CCStringProvider variable and fills nine
 * title text views with strings read from it. The constructors map the inflated tree into a
 * 23-slot array, pass the typed views to the superclass, clear their tags and call invalidateAll
 * so a first pass is queued. setStringProvider, reached directly or through setVariable, stores
 * the provider, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears
 * the dirty bits under the object lock, reads all nine titles when either bit is set, and writes
 * them to the views.
 */
package com.drasazo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasazo.android.BR;
import com.drasazo.android.R;
import com.drasazo.android.utils.text.CCStringProvider;

public class FragmentSepaMandateDetailsBindingImpl extends FragmentSepaMandateDetailsBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that take no bound value are found by id and given slots 10 to 22; slots 0 to 9
        // hold the root and the nine title views, which are located through their layout tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.content lands in slot 10, which the private constructor casts to a
        // NestedScrollView.
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.start_first_keyline, 11);
        sViewsWithIds.put(R.id.end_first_keyline, 12);
        sViewsWithIds.put(R.id.sepa_mandate_body, 13);
        sViewsWithIds.put(R.id.unique_mandate_reference_body, 14);
        sViewsWithIds.put(R.id.debtor_name_body, 15);
        sViewsWithIds.put(R.id.iban_body, 16);
        sViewsWithIds.put(R.id.type_of_payment_body, 17);
        sViewsWithIds.put(R.id.date_body, 18);
        sViewsWithIds.put(R.id.unique_identifier_body, 19);
        sViewsWithIds.put(R.id.creditor_name_body, 20);
        sViewsWithIds.put(R.id.creditor_address_body, 21);
        sViewsWithIds.put(R.id.loading_indicator, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;

    /**
     * The 23 is the bindings array size, one slot for each index from 0 through 22.
     */
    public FragmentSepaMandateDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the superclass means no observed fields, which matches onFieldChange never
     * reporting a change; every array index used here must match the slot the mapping assigned.
     */
    private FragmentSepaMandateDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[21]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[20]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[18]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[15]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[16]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner) bindings[22]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[13]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[17]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[19]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[14]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[2]
            );
        // The root and each bound title view had its tag used to locate it during mapping; the
        // tags are cleared once the references are held.
        this.creditorAddressTitle.setTag(null);
        this.creditorNameTitle.setTag(null);
        this.dateTitle.setTag(null);
        this.debtorNameTitle.setTag(null);
        this.ibanTitle.setTag(null);
        // The root frame is not passed to the superclass, so this class keeps its own reference to
        // it.
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.sepaMandateTitle.setTag(null);
        this.typeOfPaymentTitle.setTag(null);
        this.uniqueIdentifierTitle.setTag(null);
        this.uniqueMandateReferenceTitle.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Queues the first pass, so the titles are written even before any provider is set, as
        // null in that case.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, which replaces the all-ones starting value with 0x2;
     * executeBindings tests the mask 0x3, and 0x2 & 0x3 = 2, so every title is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; there are no child bindings to check.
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
     * Only BR.stringProvider is accepted; any other id is ignored and false is returned. A value
     * of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.stringProvider == variableId) {
            setStringProvider((CCStringProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken, then bit 0x1 is ORed in so earlier bits
     * survive; right after invalidateAll the flags go from 0x2 to 0x3. Listeners on this binding
     * are notified before the rebind is queued.
     */
    @Override
    public void setStringProvider(@Nullable CCStringProvider stringProvider) {
        this.mStringProvider = stringProvider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stringProvider);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs a pending pass: nine locals start null, are filled only from a non-null provider, and
     * are then written to the title views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter call during this pass
        // sets fresh bits and queues another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringProviderSepaMandateDetailsCreditorAddressTitle = null;
        java.lang.String stringProviderSepaMandateDetailsDateTitle = null;
        java.lang.String stringProviderSepaMandateDetailsCreditorIdTitle = null;
        java.lang.String stringProviderSepaMandateDetailsDebtorNameTitle = null;
        java.lang.String stringProviderSepaMandateDetailsMandateTitle = null;
        java.lang.String stringProviderSepaMandateDetailsMandateReferenceTitle = null;
        java.lang.String stringProviderSepaMandateDetailsPaymentTypeTitle = null;
        java.lang.String stringProviderSepaMandateDetailsIbanTitle = null;
        java.lang.String stringProviderSepaMandateDetailsCreditorNameTitle = null;
        // Reading the field once keeps all nine titles from the same provider even if the setter
        // runs during the pass.
        com.drasazo.android.utils.text.CCStringProvider stringProvider = mStringProvider;

        // Mask 0x3 covers both the provider bit and the invalidate-all bit, so either one triggers
        // a full reread.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null provider every title local stays null.
                    if (stringProvider != null) {
                        // read stringProvider.sepaMandateDetailsDateTitle
                        stringProviderSepaMandateDetailsDateTitle = stringProvider.getSepaMandateDetailsDateTitle();
                        // read stringProvider.sepaMandateDetailsCreditorAddressTitle
                        stringProviderSepaMandateDetailsCreditorAddressTitle = stringProvider.getSepaMandateDetailsCreditorAddressTitle();
                        // read stringProvider.sepaMandateDetailsCreditorIdTitle
                        stringProviderSepaMandateDetailsCreditorIdTitle = stringProvider.getSepaMandateDetailsCreditorIdTitle();
                        // read stringProvider.sepaMandateDetailsMandateTitle
                        stringProviderSepaMandateDetailsMandateTitle = stringProvider.getSepaMandateDetailsMandateTitle();
                        // read stringProvider.sepaMandateDetailsMandateReferenceTitle
                        stringProviderSepaMandateDetailsMandateReferenceTitle = stringProvider.getSepaMandateDetailsMandateReferenceTitle();
                        // read stringProvider.sepaMandateDetailsPaymentTypeTitle
                        stringProviderSepaMandateDetailsPaymentTypeTitle = stringProvider.getSepaMandateDetailsPaymentTypeTitle();
                        // read stringProvider.sepaMandateDetailsIbanTitle
                        stringProviderSepaMandateDetailsIbanTitle = stringProvider.getSepaMandateDetailsIbanTitle();
                        // read stringProvider.sepaMandateDetailsCreditorNameTitle
                        stringProviderSepaMandateDetailsCreditorNameTitle = stringProvider.getSepaMandateDetailsCreditorNameTitle();
                        // read stringProvider.sepaMandateDetailsDebtorNameTitle
                        stringProviderSepaMandateDetailsDebtorNameTitle = stringProvider.getSepaMandateDetailsDebtorNameTitle();
                    }
        }
        // The same mask guards the writes, so a null provider sets null text on all nine views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.creditorAddressTitle.setText(stringProviderSepaMandateDetailsCreditorAddressTitle);
            this.creditorNameTitle.setText(stringProviderSepaMandateDetailsCreditorNameTitle);
            this.dateTitle.setText(stringProviderSepaMandateDetailsDateTitle);
            this.debtorNameTitle.setText(stringProviderSepaMandateDetailsDebtorNameTitle);
            this.ibanTitle.setText(stringProviderSepaMandateDetailsIbanTitle);
            this.sepaMandateTitle.setText(stringProviderSepaMandateDetailsMandateTitle);
            this.typeOfPaymentTitle.setText(stringProviderSepaMandateDetailsPaymentTypeTitle);
            // The unique identifier view shows the creditor id title, while
            // uniqueMandateReferenceTitle gets the mandate reference title.
            this.uniqueIdentifierTitle.setText(stringProviderSepaMandateDetailsCreditorIdTitle);
            this.uniqueMandateReferenceTitle.setText(stringProviderSepaMandateDetailsMandateReferenceTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringProvider
        flag 1 (0x2L): null
    flag mapping end*/
}
