/*
 * Keeps the speed and tariff row in step with a SpeedEnergyItem: it observes the item and five of
 * its live data values, copies their values into the views, and writes text that is edited in the
 * inputs back into the item. Every observed source has one bit in mDirtyFlags, and a change only
 * sets that bit and asks for a rebind. executeBindings then takes a snapshot of the bits and
 * recomputes and rewrites only the views whose mask overlaps them. Clicks on the two info buttons
 * come back through _internalCallbackOnClick with a source id and are sent on to the current item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SpeedEnergyItem;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.shared.utils.Currency;

public class ItemMyChargingStationsSpeedEnergyBindingImpl extends ItemMyChargingStationsSpeedEnergyBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry a resource id are mapped to fixed slots 9 to 12 of the bindings array;
        // the other slots hold the views that have bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.speed, 9);
        sViewsWithIds.put(R.id.delimiter_speed_info, 10);
        sViewsWithIds.put(R.id.tariff, 11);
        sViewsWithIds.put(R.id.delimiter_tariff_info, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and attached to the info buttons during the first full rebind.
     */
    private final android.view.View.OnClickListener speedInfoCallback;
    private final android.view.View.OnClickListener tariffInfoCallback;
    // Writes text edited in the inputs back into the item's live data
    private androidx.databinding.InverseBindingListener speedInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItem.getChargingSpeed().getValue()
            //         is mItem.getChargingSpeed().setValue(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(speedInput);
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemChargingSpeed = null;
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SpeedEnergyItem item = mItem;
            if (item != null) {
                itemChargingSpeed = item.getChargingSpeed();

                if (itemChargingSpeed != null) {
                    itemChargingSpeed.setValue(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tariffInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItem.getChargingTariff().getValue()
            //         is mItem.getChargingTariff().setValue(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tariffInput);
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SpeedEnergyItem item = mItem;
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemChargingTariff = null;
            // item != null
            boolean hasItem = false;
            // item.getChargingTariff() != null
            boolean hasChargingTariff = false;

            hasItem = (item) != (null);
            if (hasItem) {

                itemChargingTariff = item.getChargingTariff();

                hasChargingTariff = (itemChargingTariff) != (null);
                if (hasChargingTariff) {

                    itemChargingTariff.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Each bit marks one source as changed: 0x1 speed, 0x2 tariff, 0x4 item, 0x8 currency, 0x10
     * blocking, 0x20 show errors, and 0x40 a full rebind. 0x80 to 0x400 only appear inside
     * executeBindings, where they record which branch of showErrors was taken. It starts at -1 so
     * every bit is set before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemMyChargingStationsSpeedEnergyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of views in the layout that mapBindings collects into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationsSpeedEnergyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed fields, matching local ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[5]
            );
        // Clears the tag each bound view carried so it could be found during mapping.
        this.btnSpeedInfo.setTag(null);
        this.btnTariffInfo.setTag(null);
        this.energyPriceUnit.setTag(null);
        this.energyPriceUnitOffset.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speedInput.setTag(null);
        this.speedUnit.setTag(null);
        this.speedUnitOffset.setTag(null);
        this.tariffInput.setTag(null);
        // Links the root view to this binding so that a later bind call on that view finds it.
        setRootTag(root);
        // The ids 1 and 2 are the source ids that _internalCallbackOnClick switches on.
        speedInfoCallback = new OnClickListener(this, 1);
        tariffInfoCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x40 is part of every mask in
                // executeBindings and on its own causes every view to be rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one that only holds an interim branch bit, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted, and for any other id the method returns false
        // without storing anything.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SpeedEnergyItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SpeedEnergyItem Item) {
        // Registering under local id 2 routes the item's own change notifications to onChangeItem,
        // and it replaces whatever item was observed before.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            // The item bit alone is enough for every value to be read again, since 0x4 appears in
            // every read mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots given to updateRegistration and
        // updateLiveDataRegistration. Ids 0 and 1 are for the speed and tariff text, 2 for the
        // item, 3 for the currency, 4 for blocking and 5 for show errors.
        switch (localFieldId) {
            case 0 :
                return onChangeItemChargingSpeed((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemChargingTariff((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SpeedEnergyItem) object, fieldId);
            case 3 :
                return onChangeItemUserCurrency((androidx.lifecycle.MediatorLiveData<com.ixtatia.ris.enterprise.shared.utils.Currency>) object, fieldId);
            case 4 :
                return onChangeItemIsBlocking((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemShowErrors((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChargingSpeed(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemChargingSpeed, int fieldId) {
        // Only changes reported with BR._all mark anything dirty; for any other field id the
        // method returns false and no rebind is asked for.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChargingTariff(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemChargingTariff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SpeedEnergyItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUserCurrency(androidx.lifecycle.MediatorLiveData<com.ixtatia.ris.enterprise.shared.utils.Currency> ItemUserCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBlocking(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsBlocking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowErrors(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowErrors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and is handled by the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean speedEmpty = false;
        boolean tariffEmpty = false;
        java.lang.String itemChargingSpeedGetValue = null;
        java.lang.String itemChargingTariffGetValue = null;
        SpeedEnergyItem item = mItem;
        boolean inputEnabled = false;
        Currency itemUserCurrencyGetValue = null;
        boolean showErrors = false;
        NonNullableLiveData<String> itemChargingTariff = null;
        NonNullableLiveData<String> itemChargingSpeed = null;

        // 0x7f covers bits 0x1 to 0x40, so a pass in which none of those is set reads no live data
        // at all.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x45L) != 0) {

                    // read item.getChargingSpeed()
                    itemChargingSpeed = (item != null) ? item.getChargingSpeed() : null;
                    // Registering again on every read moves the observer to the live data of the
                    // current item, so that after setItem the old item's values stop triggering
                    // rebinds.
                    updateLiveDataRegistration(0, itemChargingSpeed);

                    // read item.getChargingSpeed().getValue()
                    itemChargingSpeedGetValue = (itemChargingSpeed != null) ? itemChargingSpeed.getValue() : null;
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    // read item.getChargingTariff()
                    itemChargingTariff = (item != null) ? item.getChargingTariff() : null;
                    updateLiveDataRegistration(1, itemChargingTariff);

                    // read item.getChargingTariff().getValue()
                    itemChargingTariffGetValue = (itemChargingTariff != null) ? itemChargingTariff.getValue() : null;
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    // read item.getUserCurrency()
                    MediatorLiveData<Currency> itemUserCurrency = (item != null) ? item.getUserCurrency() : null;
                    updateLiveDataRegistration(3, itemUserCurrency);

                    // read item.getUserCurrency().getValue()
                    itemUserCurrencyGetValue = (itemUserCurrency != null) ? itemUserCurrency.getValue() : null;
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    // read item.isBlocking()
                    NonNullableLiveData<Boolean> itemIsBlocking = (item != null) ? item.isBlocking() : null;
                    updateLiveDataRegistration(4, itemIsBlocking);

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(item.isBlocking().getValue())
                    inputEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(itemIsBlocking != null ? itemIsBlocking.getValue() : null)));
            }
            // 0x67 is speed, tariff, item, show errors and full. The flag is needed whenever
            // either error state could have changed, even if only one text value changed.
            if ((dirtyFlags & 0x67L) != 0) {

                    // read item.getShowErrors()
                    NonNullableLiveData<Boolean> itemShowErrors = (item != null) ? item.getShowErrors() : null;
                    updateLiveDataRegistration(5, itemShowErrors);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.getShowErrors().getValue())
                    showErrors = ViewDataBinding.safeUnbox(itemShowErrors != null ? itemShowErrors.getValue() : null);
                // For the tariff error, 0x100 records that errors are shown, which makes the
                // emptiness check for the tariff run below.
                if ((dirtyFlags & 0x66L) != 0) {
                    if(showErrors) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // For the speed error, 0x400 does the same. For example, if only 0x1 is dirty and
                // errors are shown, 0x65 matches and 0x400 is set, but 0x66 does not match and
                // tariff errors stay untouched.
                if ((dirtyFlags & 0x65L) != 0) {
                    if(showErrors) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // Reading the speed again is needed when only showErrors changed, because in that case the
        // 0x45 block above did not run and itemChargingSpeedGetValue is still null.
        if ((dirtyFlags & 0x400L) != 0) {

                // read item.getChargingSpeed()
                if (item != null) {
                    itemChargingSpeed = item.getChargingSpeed();
                }
                updateLiveDataRegistration(0, itemChargingSpeed);

                // read item.getChargingSpeed().getValue()
                if (itemChargingSpeed != null) {
                    itemChargingSpeedGetValue = itemChargingSpeed.getValue();
                }

                // read item.getChargingSpeed().getValue().isEmpty()
                speedEmpty = (itemChargingSpeedGetValue != null) ? itemChargingSpeedGetValue.isEmpty() : false;
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // read item.getChargingTariff()
                if (item != null) {
                    itemChargingTariff = item.getChargingTariff();
                }
                updateLiveDataRegistration(1, itemChargingTariff);

                // read item.getChargingTariff().getValue()
                if (itemChargingTariff != null) {
                    itemChargingTariffGetValue = itemChargingTariff.getValue();
                }

                // read item.getChargingTariff().getValue().isEmpty()
                tariffEmpty = (itemChargingTariffGetValue != null) ? itemChargingTariffGetValue.isEmpty() : false;
        }

        // an empty field is only marked as an error while errors are shown
        boolean tariffError = false;
        if((dirtyFlags & 0x66L) != 0) {

                // read showErrors ? item.getChargingTariff().getValue().isEmpty() : false
                tariffError = (showErrors) ? tariffEmpty : false;
        }
        boolean speedError = false;
        if((dirtyFlags & 0x65L) != 0) {

                // read showErrors ? item.getChargingSpeed().getValue().isEmpty() : false
                speedError = (showErrors) ? speedEmpty : false;
        }
        // Listeners, tracking tags and text watchers are set only on a full rebind. A new item
        // does not need them set again, because the callbacks read mItem when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSpeedInfo.setOnClickListener(speedInfoCallback);
            this.btnTariffInfo.setOnClickListener(tariffInfoCallback);
            // The tag is replaced with a tracking field constant after the constructor cleared it.
            this.speedInput.setTag(com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_SPEED);
            // The inverse listener is the only watcher hooked up, and it makes each edit flow back
            // into the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.speedInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, speedInputandroidTextAttrChanged);
            this.tariffInput.setTag(com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_PRICE);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tariffInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tariffInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.bindings.TextViewBindingsKt.priceEnergyUnit(this.energyPriceUnit, itemUserCurrencyGetValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // This runs again when the item is replaced, and each unit label is paired with the
            // input it belongs to.
            com.ixtatia.ris.enterprise.mymap.utils.bindings.TextViewBindingsKt.toggleByFocus(this.energyPriceUnit, this.tariffInput, item);
            com.ixtatia.ris.enterprise.mymap.utils.bindings.TextViewBindingsKt.toggleByFocus(this.speedUnit, this.speedInput, item);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // The offset label receives the same tariff text as the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.energyPriceUnitOffset, itemChargingTariffGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tariffInput, itemChargingTariffGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.speedInput.setEnabled(inputEnabled);
            this.tariffInput.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The speed input and its offset label are always written together from the same
            // value, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedInput, itemChargingSpeedGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedUnitOffset, itemChargingSpeedGetValue);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.speedInput, speedError);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.tariffInput, tariffError);
        }
    }
    /**
     * sourceId is 1 for the speed info button and 2 for the tariff info button, as given to the
     * listeners in the constructor. With a null item the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 2: {
                // item.onInfoChargingTariffClicked()
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SpeedEnergyItem item = mItem;
                boolean hasItem = false;

                hasItem = (item) != (null);
                if (hasItem) {

                    item.onInfoChargingTariffClicked();
                }
                break;
            }
            case 1: {
                // item.onInfoChargingSpeedClicked()
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SpeedEnergyItem item = mItem;
                boolean hasItem = false;

                hasItem = (item) != (null);
                if (hasItem) {

                    item.onInfoChargingSpeedClicked();
                }
                break;
            }
        }
    }
}
