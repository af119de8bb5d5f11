/*
 * Binds one fuel-and-pay transaction row to a FuelAndPayTransactionItem. setModel stores the item,
 * watches it for whole-object change notices and schedules a rebind. executeBindings then copies
 * price, volume and average price, address, brand and time into the text views, and hides title
 * and subtitle when brand or address is empty. The shared mDirtyFlags word passes the work between
 * these calls: bit 0x1 marks a model change and bit 0x2 a full refresh that also attaches the row
 * click listener. A tap on the root layout reaches _internalCallbackOnClick, which forwards it to
 * the current item's onItemClicked.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ItemFuelAndPayTransactionBindingImpl extends ItemFuelAndPayTransactionBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon is located by view id, landing in slot 6 of the bindings array; the other
        // views are located through the binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 6);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFuelAndPayTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has seven slots: index 0 is the root ConstraintLayout and index 6 the
        // icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFuelAndPayTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the model uses one, at slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used to find the views, so they do
        // not linger as ordinary view tags.
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvVolumeAvgPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // The first executeBindings therefore runs without any setModel call: the row gets its
        // click listener and null texts with title and subtitle hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone reaches every block of
                // executeBindings: the text block tests 0x3 and the listener block tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model is the only variable this layout has; any other id returns false, which tells the
        // caller the value was not applied.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.transactions.fuelandpay.items.FuelAndPayTransactionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.transactions.fuelandpay.items.FuelAndPayTransactionItem Model) {
        // Registers the item at local field 0, so its change notices arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 triggers the text pass but not the listener block (0x1 & 0x2 is 0), so a
            // model swap keeps the existing click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings instead of running it at once, so several setter calls in a
        // row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.transactions.fuelandpay.items.FuelAndPayTransactionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.transactions.fuelandpay.items.FuelAndPayTransactionItem Model, int fieldId) {
        // Only a whole-object notice (BR._all) dirties the row; a change reported for a single
        // property returns false and leaves the views as they are.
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPrice = null;
        java.lang.String modelAddress = null;
        com.ixtatia.mbappfamily.transactions.fuelandpay.items.FuelAndPayTransactionItem model = mModel;
        java.lang.String modelVolumeAndAvgPrice = null;
        int tvSubtitleAndroidBooleanTrueTvSubtitleAndroidVISIBLETvSubtitleAndroidGONE = 0;
        java.lang.String modelBrand = null;
        boolean tvTitleEmptyModelBrand = false;
        boolean tvSubtitleEmptyModelAddress = false;
        java.lang.String modelTime = null;
        int tvTitleEmptyModelBrandViewVISIBLEViewGONE = 0;

        // Runs on a model change or a full refresh. With a null model every string stays null,
        // both TextUtils.isEmpty checks return true, and title and subtitle end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.volumeAndAvgPrice
                    modelVolumeAndAvgPrice = model.getVolumeAndAvgPrice();
                    // read model.address
                    modelAddress = model.getAddress();
                    // read model.brand
                    modelBrand = model.getBrand();
                    // read model.time
                    modelTime = model.getTime();
                }


                // read TextUtils.isEmpty(model.address)
                tvSubtitleEmptyModelAddress = android.text.TextUtils.isEmpty(modelAddress);
                // read TextUtils.isEmpty(model.brand)
                tvTitleEmptyModelBrand = android.text.TextUtils.isEmpty(modelBrand);
            if((dirtyFlags & 0x3L) != 0) {
                if(tvSubtitleEmptyModelAddress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tvTitleEmptyModelBrand) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read TextUtils.isEmpty(model.address) ? View.GONE : View.VISIBLE
                tvSubtitleAndroidBooleanTrueTvSubtitleAndroidVISIBLETvSubtitleAndroidGONE = ((tvSubtitleEmptyModelAddress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.brand) ? View.GONE : View.VISIBLE
                tvTitleEmptyModelBrandViewVISIBLEViewGONE = ((tvTitleEmptyModelBrand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on a full refresh (bit 0x2), because mCallback54 never
            // changes after construction.
            this.mboundView0.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: brand null and address non-empty leaves tvTitle GONE with null text, while
            // tvSubtitle is VISIBLE and shows the address.
            this.tvPrice.setText(modelPrice);
            this.tvSubtitle.setText(modelAddress);
            this.tvSubtitle.setVisibility(tvSubtitleAndroidBooleanTrueTvSubtitleAndroidVISIBLETvSubtitleAndroidGONE);
            this.tvTime.setText(modelTime);
            this.tvTitle.setText(modelBrand);
            this.tvTitle.setVisibility(tvTitleEmptyModelBrandViewVISIBLEViewGONE);
            this.tvVolumeAvgPrice.setText(modelVolumeAndAvgPrice);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback54;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.transactions.fuelandpay.items.FuelAndPayTransactionItem model = mModel;



        // mModel is read once into a local, and a tap with no model bound does nothing. sourceId
        // is not checked because the only click source is created with id 1.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onItemClicked();
        }
    }
}
