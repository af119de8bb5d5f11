/*
 * Writes a ChargingTransactionItem into the row's views and forwards row clicks to the item.
 * setModel and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the lock, reads each model field once, derives visibilities,
 * and pushes text, images and visibility to the views. Bit 0x1 marks a changed model and bit 0x2 a
 * full refresh, which also installs the click listener on the root layout. The click callback
 * reads mModel at click time, so it targets whichever item was bound last.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

public class ItemChargingTransactionsBindingImpl extends ItemChargingTransactionsBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so every bound view is located through its binding tag, with no included
     * layouts and no views picked by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single listener, source id 1, which routes clicks on the root layout to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemChargingTransactionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root ConstraintLayout and 1 to 9 are the tagged child views
        // that the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChargingTransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find the views, so they do not remain
        // on the views.
        this.ivGreenChargingDivider.setTag(null);
        this.ivGreenChargingLogo.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvGreenChargingDetails.setTag(null);
        this.tvKwhUnits.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        // Links root to this binding so that a later lookup of the binding for the same view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback49 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills the views and installs the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone covers both the model-driven views, tested
                // with mask 0x3, and the listener, tested with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.transactions.charging.items.ChargingTransactionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.transactions.charging.items.ChargingTransactionItem Model) {
        // Moves the observer registration on local field 0 to the new item, so onFieldChange hears
        // from it and no longer from the previous one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that model changed, then schedules a rebind instead
        // of updating the views at once.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setModel; no other field is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.transactions.charging.items.ChargingTransactionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.transactions.charging.items.ChargingTransactionItem Model, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the row; a notification for a single
        // property returns false, and the views keep their values until the next whole change or
        // setModel.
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelKWhUnits = null;
        java.lang.String modelAddress = null;
        java.lang.String modelName = null;
        boolean modelKWhUnitsEmpty = false;
        boolean modelAddressEmpty = false;
        boolean modelNameEmpty = false;
        java.lang.String modelPrice = null;
        boolean modelIsGreenEnergy = false;
        // Reads mModel once into a local so the whole pass works on one item even if setModel runs
        // meanwhile.
        com.ixtatia.mbappfamily.transactions.charging.items.ChargingTransactionItem model = mModel;
        int modelChargingImageResId = 0;
        int modelKWhUnitsEmptyViewGONEViewVISIBLE = 0;
        int modelAddressEmptyViewGONEViewVISIBLE = 0;
        java.lang.String modelSavedCO2 = null;
        int modelNameEmptyViewGONEViewVISIBLE = 0;
        java.lang.String modelTime = null;
        boolean modelSavedCO2Null = false;
        boolean greenChargingDividerHidden = true;
        int greenChargingDividerVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every string stays null and the image id stays 0, so the texts
                // are cleared, the empty checks below hide name, address and kWh, and savedCO2
                // counts as null.
                if (model != null) {
                    // read model.KWhUnits
                    modelKWhUnits = model.getKWhUnits();
                    // read model.address
                    modelAddress = model.getAddress();
                    // read model.name
                    modelName = model.getName();
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.savedCO2
                    modelSavedCO2 = model.getSavedCO2();
                    // read model.chargingImageResId
                    modelChargingImageResId = model.getChargingImageResId();
                    // read model.time
                    modelTime = model.getTime();
                }
                // read TextUtils.isEmpty(model.KWhUnits)
                modelKWhUnitsEmpty = android.text.TextUtils.isEmpty(modelKWhUnits);
                // read TextUtils.isEmpty(model.address)
                modelAddressEmpty = android.text.TextUtils.isEmpty(modelAddress);
                // read TextUtils.isEmpty(model.name)
                modelNameEmpty = android.text.TextUtils.isEmpty(modelName);
                // read model.savedCO2 == null
                modelSavedCO2Null = (modelSavedCO2) == (null);
                // read model.savedCO2 != null
                modelIsGreenEnergy = (modelSavedCO2) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelKWhUnitsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelAddressEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelNameEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelSavedCO2Null) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // TextUtils.isEmpty treats null and "" alike, so a missing or blank kWh value gives 8
            // (View.GONE) and any other text gives 0 (View.VISIBLE); address and name follow the
            // same rule.
            if (modelKWhUnitsEmpty) {
                modelKWhUnitsEmptyViewGONEViewVISIBLE = 8;
            }
            else {
                modelKWhUnitsEmptyViewGONEViewVISIBLE = 0;
            }
            if (modelAddressEmpty) {
                modelAddressEmptyViewGONEViewVISIBLE = 8;
            }
            else {
                modelAddressEmptyViewGONEViewVISIBLE = 0;
            }
            if (modelNameEmpty) {
                modelNameEmptyViewGONEViewVISIBLE = 8;
            }
            else {
                modelNameEmptyViewGONEViewVISIBLE = 0;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the divider is shown only when there are green charging details and kWh units
            if (!modelSavedCO2Null) {
                // Example: savedCO2 "1.2" with kWhUnits "" keeps the divider hidden (8), and with
                // kWhUnits "22" it becomes visible (0); with savedCO2 null the initial true
                // stands.
                greenChargingDividerHidden = modelKWhUnitsEmpty;
            }
            if (greenChargingDividerHidden) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            if (greenChargingDividerHidden) {
                greenChargingDividerVisibility = 8;
            }
            else {
                greenChargingDividerVisibility = 0;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivGreenChargingDivider.setVisibility(greenChargingDividerVisibility);
            // Logo and CO2 details share one flag, savedCO2 != null, so they appear and disappear
            // together; an empty but non-null savedCO2 still counts as green.
            this.ivGreenChargingLogo.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelIsGreenEnergy));
            this.ivIcon.setImageResource(modelChargingImageResId);
            this.tvAddress.setText(modelAddress);
            this.tvAddress.setVisibility(modelAddressEmptyViewGONEViewVISIBLE);
            this.tvGreenChargingDetails.setText(modelSavedCO2);
            this.tvGreenChargingDetails.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelIsGreenEnergy));
            this.tvKwhUnits.setText(modelKWhUnits);
            this.tvKwhUnits.setVisibility(modelKWhUnitsEmptyViewGONEViewVISIBLE);
            this.tvName.setText(modelName);
            this.tvName.setVisibility(modelNameEmptyViewGONEViewVISIBLE);
            // Price and time have no visibility rule; a null value only clears the text.
            this.tvPrice.setText(modelPrice);
            this.tvTime.setText(modelTime);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full refresh (bit 0x2), which the constructor's invalidateAll
            // triggers; a plain model change does not reinstall the listener.
            this.mboundView0.setOnClickListener(mCallback49);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.transactions.charging.items.ChargingTransactionItem model = mModel;



        // Checks the local copy, so a click with no model bound does nothing; sourceId is not
        // consulted because the only callback has id 1.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onItemClicked();
        }
    }
}
