/*
 * Binds a PaymentItem to a row of payment-option views, turning each of its eight Boolean LiveData
 * flags into a view visibility and routing the button click back to the item. Changes arrive
 * through setItem or through observers on the item and its LiveData fields, and each change sets
 * one bit in mDirtyFlags under a lock on the binding. executeBindings later takes and clears those
 * bits and updates only the views whose mask shares a bit with them. Bit 0x200 marks a full pass:
 * invalidateAll sets it and every mask contains it, so that pass rereads every flag and also
 * attaches the click listener.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implements the callback listener interface so the one OnClickListener made in the constructor,
 * created with this binding and id 1, hands clicks to _internalCallbackOnClick.
 */
public class ItemChargingPointPaymentBindingImpl extends ItemChargingPointPaymentBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only linkout_text gets an id-based slot, index 12; mapBindings stores it at
        // bindings[12], which the constructor hands to the base class, while slots 0 to 11 become
        // the private mboundView fields below.
        sViewsWithIds.put(R.id.linkout_text, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView10 follows showTeslaApp and mboundView11 follows showUnknown; mboundView1,
     * mboundView2 and mboundView3 share the showTitle visibility.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView mboundView10;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView mboundView11;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Each of these five layouts follows a single flag: 4 showMeChargeCard, 5 showMeApp, 6
     * showMbux, 7 showPlugAndCharge, 8 showMercedesMeChargeLinkout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * The button's visibility is never bound; its only binding is the click listener attached on
     * the initial pass, which calls the item's onMercedesMeLinkoutClick.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Maps all 13 view slots, indexes 0 to 12, from the inflated root and passes the resulting
     * array to the private constructor.
     */
    public ItemChargingPointPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of nine observed fields matches the nine localFieldId cases, 0 to 8, handled
        // in onFieldChange.
        super(bindingComponent, root, 9
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag reset to null, here and in the lines below, once it has
        // been taken out of the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding as the root view's tag so the root view can later be mapped back to
        // this binding.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with only the initial-binding bit
        // and schedules the first pass; because every mask contains 0x200, that pass rereads every
        // flag and attaches mCallback3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any pending bits, but nothing is lost,
                // since 0x200 alone already selects every block in executeBindings.
                mDirtyFlags = 0x200L;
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
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem Item) {
        // Moves the observer at slot 2 to the new item, or removes it when Item is null, so later
        // notifications from that item reach onFieldChange case 2 and set bit 0x4.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 appears in every mask in executeBindings, so a new item refreshes all eight
            // visibilities; for example, dirty 0x4 & 0x244 = 0x4, which is nonzero, so
            // showTeslaApp is reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemShowMbux((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemShowPlugAndCharge((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                // Slot 2 is the item itself, not one of its LiveData fields, which is why it is
                // the only case cast to PaymentItem.
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem) object, fieldId);
            case 3 :
                return onChangeItemShowMeApp((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemShowMeChargeCard((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemShowUnknown((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemShowTeslaApp((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemShowMercedesMeChargeLinkout((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeItemShowTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification, BR._all, marks bit 0x1 and returns true; a change reported
     * under any other field id returns false and schedules nothing. Each handler below follows the
     * same pattern for its own bit.
     */
    private boolean onChangeItemShowMbux(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowMbux, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowPlugAndCharge(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowPlugAndCharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowMeApp(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowMeApp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowMeChargeCard(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowMeChargeCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowUnknown(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowUnknown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowTeslaApp(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowTeslaApp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowMercedesMeChargeLinkout(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowMercedesMeChargeLinkout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the dirty bits and clears them in one locked step, so a change that
        // arrives while views are being updated sets fresh bits and leads to another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mItem once, so every block below works from the same item even if setItem runs
        // during this pass.
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem item = mItem;
        // These locals default to null, false and 0; when item or one of its LiveData is null, the
        // flag stays false, and safeUnbox also turns a null LiveData value into false, so the view
        // gets whatever convertBooleanToVisibility returns for false.
        int convertBooleanToVisibility2 = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowTitle = null;
        int convertBooleanToVisibility6 = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowPlugAndCharge = null;
        boolean itemShowPlugAndChargeGetValue = false;
        boolean itemShowMeChargeCardGetValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowTeslaApp = null;
        int convertBooleanToVisibility4 = 0;
        int convertBooleanToVisibility3 = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowMbux = null;
        int convertBooleanToVisibility1 = 0;
        int convertBooleanToVisibility5 = 0;
        boolean itemShowTeslaAppGetValue = false;
        boolean itemShowUnknownGetValue = false;
        int convertBooleanToVisibility7 = 0;
        boolean itemShowTitleGetValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowUnknown = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowMercedesMeChargeLinkout = null;
        boolean itemShowMbuxGetValue = false;
        boolean itemShowMeAppGetValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowMeApp = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowMeChargeCard = null;
        int convertBooleanToVisibility8 = 0;
        boolean itemShowMercedesMeChargeLinkoutGetValue = false;

        // 0x3ff covers all ten flag bits, from 0x1 through 0x200; with none of them set, no
        // LiveData is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x205 = initial 0x200 | item 0x4 | showMbux 0x1, so this flag is reread on the
            // first pass, when the item changes, or when showMbux itself reports a change; each
            // later block uses the same pattern with its own bit.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (item != null) {
                        // read item.showMbux
                        itemShowMbux = item.getShowMbux();
                    }
                    // Re-registers slot 0 on the LiveData the current item holds, so a replaced
                    // LiveData or a null item moves or removes the observer and an old source
                    // stops marking 0x1.
                    updateLiveDataRegistration(0, itemShowMbux);


                    if (itemShowMbux != null) {
                        // read item.showMbux.getValue()
                        itemShowMbuxGetValue = ViewDataBinding.safeUnbox(itemShowMbux.getValue());
                    }

                    // read com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(item.showMbux.getValue())
                    convertBooleanToVisibility4 = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShowMbuxGetValue);
            }
            if ((dirtyFlags & 0x206L) != 0) {

                    if (item != null) {
                        // read item.showPlugAndCharge
                        itemShowPlugAndCharge = item.getShowPlugAndCharge();
                    }
                    // Slot 1 must match bit 0x2 in mask 0x206; registering on a different slot
                    // would make a showPlugAndCharge change mark the wrong bit and refresh the
                    // wrong view.
                    updateLiveDataRegistration(1, itemShowPlugAndCharge);


                    if (itemShowPlugAndCharge != null) {
                        // read item.showPlugAndCharge.getValue()
                        itemShowPlugAndChargeGetValue = ViewDataBinding.safeUnbox(itemShowPlugAndCharge.getValue());
                    }

                    // read com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(item.showPlugAndCharge.getValue())
                    convertBooleanToVisibility5 = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShowPlugAndChargeGetValue);
            }
            if ((dirtyFlags & 0x20cL) != 0) {

                    if (item != null) {
                        // read item.showMeApp
                        itemShowMeApp = item.getShowMeApp();
                    }
                    updateLiveDataRegistration(3, itemShowMeApp);


                    if (itemShowMeApp != null) {
                        // read item.showMeApp.getValue()
                        itemShowMeAppGetValue = ViewDataBinding.safeUnbox(itemShowMeApp.getValue());
                    }

                    // read com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(item.showMeApp.getValue())
                    convertBooleanToVisibility6 = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShowMeAppGetValue);
            }
            if ((dirtyFlags & 0x214L) != 0) {

                    if (item != null) {
                        // read item.showMeChargeCard
                        itemShowMeChargeCard = item.getShowMeChargeCard();
                    }
                    updateLiveDataRegistration(4, itemShowMeChargeCard);


                    if (itemShowMeChargeCard != null) {
                        // read item.showMeChargeCard.getValue()
                        itemShowMeChargeCardGetValue = ViewDataBinding.safeUnbox(itemShowMeChargeCard.getValue());
                    }

                    // read com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(item.showMeChargeCard.getValue())
                    convertBooleanToVisibility8 = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShowMeChargeCardGetValue);
            }
            if ((dirtyFlags & 0x224L) != 0) {

                    if (item != null) {
                        // read item.showUnknown
                        itemShowUnknown = item.getShowUnknown();
                    }
                    updateLiveDataRegistration(5, itemShowUnknown);


                    if (itemShowUnknown != null) {
                        // read item.showUnknown.getValue()
                        itemShowUnknownGetValue = ViewDataBinding.safeUnbox(itemShowUnknown.getValue());
                    }

                    // read com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(item.showUnknown.getValue())
                    convertBooleanToVisibility7 = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShowUnknownGetValue);
            }
            // Example: when only showTeslaApp emits, dirty is 0x40, and 0x40 & 0x244 = 0x40, so
            // this block and the mboundView10 update run, while 0x40 & 0x205 = 0 skips the
            // showMbux block.
            if ((dirtyFlags & 0x244L) != 0) {

                    if (item != null) {
                        // read item.showTeslaApp
                        itemShowTeslaApp = item.getShowTeslaApp();
                    }
                    updateLiveDataRegistration(6, itemShowTeslaApp);


                    if (itemShowTeslaApp != null) {
                        // read item.showTeslaApp.getValue()
                        itemShowTeslaAppGetValue = ViewDataBinding.safeUnbox(itemShowTeslaApp.getValue());
                    }

                    // read com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(item.showTeslaApp.getValue())
                    convertBooleanToVisibility3 = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShowTeslaAppGetValue);
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (item != null) {
                        // read item.showMercedesMeChargeLinkout
                        itemShowMercedesMeChargeLinkout = item.getShowMercedesMeChargeLinkout();
                    }
                    updateLiveDataRegistration(7, itemShowMercedesMeChargeLinkout);


                    if (itemShowMercedesMeChargeLinkout != null) {
                        // read item.showMercedesMeChargeLinkout.getValue()
                        itemShowMercedesMeChargeLinkoutGetValue = ViewDataBinding.safeUnbox(itemShowMercedesMeChargeLinkout.getValue());
                    }

                    // read com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(item.showMercedesMeChargeLinkout.getValue())
                    convertBooleanToVisibility1 = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShowMercedesMeChargeLinkoutGetValue);
            }
            // showTitle uses the highest field bit, 0x100, so its mask is 0x304 = 0x200 | 0x100 |
            // 0x4.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (item != null) {
                        // read item.showTitle
                        itemShowTitle = item.getShowTitle();
                    }
                    updateLiveDataRegistration(8, itemShowTitle);


                    if (itemShowTitle != null) {
                        // read item.showTitle.getValue()
                        itemShowTitleGetValue = ViewDataBinding.safeUnbox(itemShowTitle.getValue());
                    }

                    // read com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(item.showTitle.getValue())
                    convertBooleanToVisibility2 = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShowTitleGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {

            // One showTitle value drives three views, so mboundView1, mboundView2 and mboundView3
            // always share one visibility.
            this.mboundView1.setVisibility(convertBooleanToVisibility2);
            this.mboundView2.setVisibility(convertBooleanToVisibility2);
            this.mboundView3.setVisibility(convertBooleanToVisibility2);
        }
        // Each update below repeats the mask of the block that computed its value, so a view is
        // written only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x244L) != 0) {

            this.mboundView10.setVisibility(convertBooleanToVisibility3);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            this.mboundView11.setVisibility(convertBooleanToVisibility7);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            this.mboundView4.setVisibility(convertBooleanToVisibility8);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            this.mboundView5.setVisibility(convertBooleanToVisibility6);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.mboundView6.setVisibility(convertBooleanToVisibility4);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            this.mboundView7.setVisibility(convertBooleanToVisibility5);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.mboundView8.setVisibility(convertBooleanToVisibility1);
        }
        // The listener depends on no item data, so it is attached only on a pass that carries
        // 0x200, never on item or flag changes alone.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView9.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Checking the local copy rather than mItem means that a setItem(null) racing with the
        // click cannot turn the item null between this check and the call below; a click with no
        // item bound does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            // Every click on mboundView9 ends here, since mCallback3 is the only listener this
            // binding attaches.
            item.onMercedesMeLinkoutClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.showMbux
        flag 1 (0x2L): item.showPlugAndCharge
        flag 2 (0x4L): item
        flag 3 (0x8L): item.showMeApp
        flag 4 (0x10L): item.showMeChargeCard
        flag 5 (0x20L): item.showUnknown
        flag 6 (0x40L): item.showTeslaApp
        flag 7 (0x80L): item.showMercedesMeChargeLinkout
        flag 8 (0x100L): item.showTitle
        flag 9 (0x200L): initial binding
    flag mapping end*/
}
