/*
 * Binds one parking transaction row to a ParkingTransactionItem. setModel stores and watches the
 * item; executeBindings copies title, subtitle, price and time into the texts, hides title or
 * subtitle when empty, and sets the failed-payment error's and the arrow's visibility from two
 * boolean flags on the item. mDirtyFlags holds bit 0x1 for a model change and 0x2 for a full
 * refresh. The text block runs on either bit; the click listener is attached only on 0x2. A tap on
 * the root layout calls the current item's onItemClicked.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ItemParkingTransactionBindingImpl extends ItemParkingTransactionBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is located by id, into slot 7; the other views are located by tag.
        sViewsWithIds.put(R.id.iv_icon, 7);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemParkingTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has eight slots: 0 root, 1 title, 2 subtitle, 3 arrow, 4 time, 5
        // price, 6 error text and 7 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemParkingTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the model uses slot 0.
        super(bindingComponent, root, 1
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            );
        // The error text and the arrow carry bindings, unlike the icon, so their lookup tags are
        // cleared along with those of the texts.
        this.failedPaymentError.setTag(null);
        this.ivArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // The first pass therefore runs without any setModel call: texts are null, title and
        // subtitle are GONE and the listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone reaches both blocks, because the text block tests 0x3 and the listener
                // block tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than model returns false, meaning this layout did not take it.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.transactions.parking.items.ParkingTransactionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.transactions.parking.items.ParkingTransactionItem Model) {
        // Watches the new item at local field 0 so its whole-object notices reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 & 0x2 is 0, so a model swap refreshes the texts but keeps the existing click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings rather than running it, so back-to-back setters collapse into
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.transactions.parking.items.ParkingTransactionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.transactions.parking.items.ParkingTransactionItem Model, int fieldId) {
        // Only BR._all dirties the row; single-property notices return false and leave the views
        // stale until the next setModel or full refresh.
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
        // The flags are copied and cleared under the lock, so changes arriving mid-pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubTitle = null;
        boolean modelIsSelectionCallbackAvailable = false;
        java.lang.String modelPrice = null;
        com.ixtatia.mbappfamily.transactions.parking.items.ParkingTransactionItem model = mModel;
        java.lang.String modelTitle = null;
        int tvSubtitleAndroidBooleanTrueTvSubtitleAndroidVISIBLETvSubtitleAndroidGONE = 0;
        boolean tvTitleEmptyModelTitle = false;
        java.lang.String modelTime = null;
        boolean tvSubtitleEmptyModelSubTitle = false;
        boolean modelIsTransactionFailed = false;
        int tvTitleEmptyModelTitleViewVISIBLEViewGONE = 0;

        // With a null model every field keeps its default: strings null, both boolean flags false,
        // and both emptiness checks true, which hides title and subtitle.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.transactionFailed
                    modelIsTransactionFailed = model.isTransactionFailed();
                    // read model.isSelectionCallbackAvailable
                    modelIsSelectionCallbackAvailable = model.isSelectionCallbackAvailable();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                    // read model.time
                    modelTime = model.getTime();
                }


                // read TextUtils.isEmpty(model.title)
                tvTitleEmptyModelTitle = android.text.TextUtils.isEmpty(modelTitle);
                // read TextUtils.isEmpty(model.subTitle)
                tvSubtitleEmptyModelSubTitle = android.text.TextUtils.isEmpty(modelSubTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(tvTitleEmptyModelTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tvSubtitleEmptyModelSubTitle) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE
                tvTitleEmptyModelTitleViewVISIBLEViewGONE = ((tvTitleEmptyModelTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.subTitle) ? View.GONE : View.VISIBLE
                tvSubtitleAndroidBooleanTrueTvSubtitleAndroidVISIBLETvSubtitleAndroidGONE = ((tvSubtitleEmptyModelSubTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The UI kit's convertBooleanToVisibility turns isTransactionFailed into the error
            // text's visibility and isSelectionCallbackAvailable into the arrow's.
            this.failedPaymentError.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelIsTransactionFailed));
            this.ivArrow.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelIsSelectionCallbackAvailable));
            this.tvPrice.setText(modelPrice);
            this.tvSubtitle.setText(modelSubTitle);
            this.tvSubtitle.setVisibility(tvSubtitleAndroidBooleanTrueTvSubtitleAndroidVISIBLETvSubtitleAndroidGONE);
            this.tvTime.setText(modelTime);
            this.tvTitle.setText(modelTitle);
            this.tvTitle.setVisibility(tvTitleEmptyModelTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on a full refresh, because mCallback55 is fixed at
            // construction.
            this.mboundView0.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback55;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.transactions.parking.items.ParkingTransactionItem model = mModel;



        // A tap with no model bound does nothing; sourceId is not checked because the only click
        // source is created with id 1.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onItemClicked();
        }
    }
}
