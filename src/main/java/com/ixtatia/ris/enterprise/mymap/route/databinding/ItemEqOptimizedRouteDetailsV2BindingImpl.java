/*
 * Keeps the views of one route-stop row in step with an EqOptimizedRouteDetailsV2Item and the
 * LiveData properties it exposes. setItem (or setVariable with BR.item) stores the item and marks
 * it dirty, and each registered LiveData reports back through onFieldChange, which sets one bit
 * per local field id in mDirtyFlags. executeBindings then takes and clears those bits, reads only
 * the properties whose bit, the item bit or the invalidate-all bit is set, and writes text,
 * drawables, tints and visibilities onto the views. The visibility of the charging views combines
 * isOrigin with isDestination. A tap on the root layout reaches _internalCallbackOnClick through
 * mCallback8, which calls onClicked on the item held at that moment.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;

/**
 * Implements the generated Listener interface so that the OnClickListener built in the constructor
 * can call back into _internalCallbackOnClick with its source id.
 */
public class ItemEqOptimizedRouteDetailsV2BindingImpl extends ItemEqOptimizedRouteDetailsV2Binding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no other binding layouts, so mapBindings has no
     * included-layout slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding tag; the other
     * slots are found through their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card is located by id, and it lands in slot 17, the last of the 18 slots that
        // mapBindings allocates.
        sViewsWithIds.put(R.id.card, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These views are kept here instead of being passed to the base constructor; rootLayout,
     * startLine and endLine come from slots 0, 1 and 3.
     */
    @NonNull
    private final android.view.View startLine;
    @NonNull
    private final android.view.View endLine;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemEqOptimizedRouteDetailsV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns an array of 18 views, slots 0
        // to 17. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemEqOptimizedRouteDetailsV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the count of local field ids, 0 through 16, that setItem, the LiveData
        // registrations and onFieldChange use. The casted slots must follow the order of the base
        // constructor's parameters, or views get bound to the wrong fields.
        super(bindingComponent, root, 17
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[16]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find each view, so those marker tags do not
        // stay on the views after binding.
        this.arrivalBattery.setTag(null);
        this.departureBattery.setTag(null);
        this.endChevron.setTag(null);
        this.footer.setTag(null);
        this.locationAddress.setTag(null);
        this.locationName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startLine = (android.view.View) bindings[1];
        this.startLine.setTag(null);
        this.endLine = (android.view.View) bindings[3];
        this.endLine.setTag(null);
        this.plug.setTag(null);
        this.startChevron.setTag(null);
        this.stopIcon.setTag(null);
        this.topIcon.setTag(null);
        this.topTxt.setTag(null);
        this.txtArrivalSoc.setTag(null);
        this.txtChargeDuration.setTag(null);
        this.txtDepartureSoc.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 1);
        // Runs last so that every view field and the callback are assigned before the first rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20000 is bit 17, the invalidate-all bit, and every
                // mask tested in executeBindings contains it, so the next pass reads and applies
                // every property. The assignment also replaces the all-ones value the field is
                // declared with.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings to run later rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is known. Any other id leaves the binding untouched and returns
        // false so the caller can tell the variable was not applied.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsV2Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsV2Item Item) {
        // Slot 0 observes the item itself. Passing null drops the observer left over from a
        // previous item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new item re-reads every
            // property and re-registers each LiveData observer against the new item's instances.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding that its item property changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and
        // each handler sets bit 1 << id. For example, id 9 (travel info) sets 0x200 and id 16 (end
        // SoC icon) sets 0x10000.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsV2Item) object, fieldId);
            case 1 :
                return onChangeItemChargeDuration((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemIsOrigin((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsOrigin1((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemStartSocColor((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeItemIconColor((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeItemLocationAddress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemLocationIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeItemIsDestination((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeItemTravelInfo((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeItemLocationName((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeItemStartSoc((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeItemStartSocIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 13 :
                return onChangeItemInfoColor((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeItemEndSocColor((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeItemEndSoc((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeItemEndSocIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        // An unknown id leaves the flags unchanged and reports that nothing changed.
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsV2Item Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty. A notification for one
        // specific property id of the item is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every LiveData handler below follows this pattern with its own bit. LiveData observers
     * report with BR._all, so a value change always marks the bit.
     */
    private boolean onChangeItemChargeDuration(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemChargeDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsOrigin(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOrigin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * isOrigin is registered twice. Slot 2 (bit 0x4) drives topIcon and topTxt, and slot 3 (bit
     * 0x8) drives startLine and the charge-info views. Each registration gets its own observer, so
     * one change to isOrigin reaches both handlers.
     */
    private boolean onChangeItemIsOrigin1(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOrigin1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStartSocColor(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemStartSocColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIconColor(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemIconColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLocationAddress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemLocationAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLocationIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ItemLocationIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsDestination(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsDestination, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTravelInfo(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemTravelInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLocationName(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemLocationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStartSoc(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemStartSoc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStartSocIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ItemStartSocIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfoColor(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemInfoColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEndSocColor(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemEndSocColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEndSoc(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemEndSoc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEndSocIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ItemEndSocIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. A change that arrives while binding sets
        // fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, false or 0, so with a null item the texts become null, derived
        // booleans false and colors 0, unless safeUnbox inverts them below.
        java.lang.String itemChargeDurationValue = null;
        boolean itemIsOriginValueInverse = false;
        int itemStartSocColorValue = 0;
        com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsV2Item item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemChargeDuration = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemTravelInfo = null;
        int itemEndSocColorValue = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOrigin = null;
        java.lang.String itemStartSocValue = null;
        java.lang.String itemTravelInfoValue = null;
        android.graphics.drawable.Drawable itemLocationIconGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemInfoColor = null;
        java.lang.String itemLocationAddressValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemStartSoc = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemIconColor = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOrigin1 = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsDestination = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemEndSocColor = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemStartSocColor = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemLocationAddress = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ItemLocationIcon = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemLocationName = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ItemStartSocIcon = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemEndSoc = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ItemEndSocIcon = null;
        java.lang.String itemLocationNameValue = null;
        java.lang.String itemEndSocValue = null;
        android.graphics.drawable.Drawable itemStartSocIconGetValue = null;
        boolean itemIsDestinationValueInverse = false;
        java.lang.Integer itemInfoColorValue = null;
        int itemIconColorValue = 0;
        boolean itemStopOver = false;
        android.graphics.drawable.Drawable itemEndSocIconGetValue = null;
        boolean ItemIsOrigin1ValueInverse = false;
        java.lang.Boolean itemIsOriginValue = null;
        java.lang.Boolean ItemIsOrigin1Value = null;
        java.lang.Boolean itemIsDestinationValue = null;
        boolean startLineVisible = false;
        boolean endLineVisible = false;
        boolean chargeInfoVisible = false;

        // 0x3ffff covers bits 0 to 17, the item, the 16 LiveData slots and invalidate-all. Bits
        // 0x40000 and 0x80000 are only set on the local copy further down.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each mask is invalidate-all (0x20000), the item (0x1) and one property bit. Here
            // 0x20003 adds 0x2, the charge duration slot.
            if ((dirtyFlags & 0x20003L) != 0) {

                    if (item != null) {
                        // read item.getChargeDuration()
                        ItemChargeDuration = item.getChargeDuration();
                    }
                    // Registers even when the LiveData is null, so an instance from a previous
                    // item stops notifying this binding.
                    updateLiveDataRegistration(1, ItemChargeDuration);


                    if (ItemChargeDuration != null) {
                        // read item.getChargeDuration().getValue()
                        itemChargeDurationValue = ItemChargeDuration.getValue();
                    }
            }
            // Uses the slot 2 copy of isOrigin. safeUnbox turns a null value into false, so an
            // unknown origin counts as not origin and the inverse comes out true.
            if ((dirtyFlags & 0x20005L) != 0) {

                    if (item != null) {
                        // read item.isOrigin()
                        ItemIsOrigin = item.isOrigin();
                    }
                    updateLiveDataRegistration(2, ItemIsOrigin);


                    if (ItemIsOrigin != null) {
                        // read item.isOrigin().getValue()
                        itemIsOriginValue = ItemIsOrigin.getValue();
                    }


                    // read !item.isOrigin().getValue()
                    itemIsOriginValueInverse = !androidx.databinding.ViewDataBinding.safeUnbox(itemIsOriginValue);
            }
            // The mask 0x20109 also holds isDestination's bit 0x100, because chargeInfoVisible
            // depends on both values. A destination change therefore re-evaluates this origin
            // branch too.
            if ((dirtyFlags & 0x20109L) != 0) {

                    if (item != null) {
                        // read item.isOrigin()
                        ItemIsOrigin1 = item.isOrigin();
                    }
                    updateLiveDataRegistration(3, ItemIsOrigin1);


                    if (ItemIsOrigin1 != null) {
                        // read item.isOrigin().getValue()
                        ItemIsOrigin1Value = ItemIsOrigin1.getValue();
                    }


                    // read !item.isOrigin().getValue()
                    ItemIsOrigin1ValueInverse = !androidx.databinding.ViewDataBinding.safeUnbox(ItemIsOrigin1Value);
                // Records which side of the origin test was taken. 0x80000 (not origin) makes the
                // later isDestination block run. 0x40000 (origin) leads to no destination read,
                // and the charge-info views get false.
                if ((dirtyFlags & 0x20109L) != 0) {
                    // when this is not the origin, item.isDestination() has to be read as well
                    if (ItemIsOrigin1ValueInverse) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // The start line depends only on isOrigin's slot 3 bit 0x8, so a destination
                // change alone does not rewrite it.
                if ((dirtyFlags & 0x20009L) != 0) {
                    startLineVisible = ItemIsOrigin1ValueInverse;
                }
            }
            // The start-SoC color tints arrivalBattery, and safeUnbox turns a null value into
            // color 0.
            if ((dirtyFlags & 0x20011L) != 0) {

                    if (item != null) {
                        // read item.getStartSocColor()
                        ItemStartSocColor = item.getStartSocColor();
                    }
                    updateLiveDataRegistration(4, ItemStartSocColor);


                    if (ItemStartSocColor != null) {
                        // read item.getStartSocColor().getValue()
                        itemStartSocColorValue = androidx.databinding.ViewDataBinding.safeUnbox(ItemStartSocColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x20021L) != 0) {

                    if (item != null) {
                        // read item.getIconColor()
                        ItemIconColor = item.getIconColor();
                    }
                    updateLiveDataRegistration(5, ItemIconColor);


                    if (ItemIconColor != null) {
                        // read item.getIconColor().getValue()
                        itemIconColorValue = androidx.databinding.ViewDataBinding.safeUnbox(ItemIconColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x20041L) != 0) {

                    if (item != null) {
                        // read item.getLocationAddress()
                        ItemLocationAddress = item.getLocationAddress();
                    }
                    updateLiveDataRegistration(6, ItemLocationAddress);


                    if (ItemLocationAddress != null) {
                        // read item.getLocationAddress().getValue()
                        itemLocationAddressValue = ItemLocationAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x20081L) != 0) {

                    if (item != null) {
                        // read item.getLocationIcon()
                        ItemLocationIcon = item.getLocationIcon();
                    }
                    updateLiveDataRegistration(7, ItemLocationIcon);


                    if (ItemLocationIcon != null) {
                        // read item.getLocationIcon().getValue()
                        itemLocationIconGetValue = ItemLocationIcon.getValue();
                    }
            }
            // endLineVisible is the inverse of isDestination, so a null value (unboxed to false)
            // shows the end line.
            if ((dirtyFlags & 0x20101L) != 0) {

                    if (item != null) {
                        // read item.isDestination()
                        ItemIsDestination = item.isDestination();
                    }
                    updateLiveDataRegistration(8, ItemIsDestination);


                    if (ItemIsDestination != null) {
                        // read item.isDestination().getValue()
                        itemIsDestinationValue = ItemIsDestination.getValue();
                    }


                    // read !item.isDestination().getValue()
                    itemIsDestinationValueInverse = !androidx.databinding.ViewDataBinding.safeUnbox(itemIsDestinationValue);
                    endLineVisible = itemIsDestinationValueInverse;
            }
            if ((dirtyFlags & 0x20201L) != 0) {

                    if (item != null) {
                        // read item.getTravelInfo()
                        ItemTravelInfo = item.getTravelInfo();
                    }
                    updateLiveDataRegistration(9, ItemTravelInfo);


                    if (ItemTravelInfo != null) {
                        // read item.getTravelInfo().getValue()
                        itemTravelInfoValue = ItemTravelInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0x20401L) != 0) {

                    if (item != null) {
                        // read item.getLocationName()
                        ItemLocationName = item.getLocationName();
                    }
                    updateLiveDataRegistration(10, ItemLocationName);


                    if (ItemLocationName != null) {
                        // read item.getLocationName().getValue()
                        itemLocationNameValue = ItemLocationName.getValue();
                    }
            }
            // isStopOver is a plain boolean with no observer. It is read only on the item or
            // invalidate-all bits, so later changes reach the view only through setItem or
            // invalidateAll.
            if ((dirtyFlags & 0x20001L) != 0) {

                    if (item != null) {
                        // read item.isStopOver()
                        itemStopOver = item.isStopOver();
                    }
            }
            if ((dirtyFlags & 0x20801L) != 0) {

                    if (item != null) {
                        // read item.getStartSoc()
                        ItemStartSoc = item.getStartSoc();
                    }
                    updateLiveDataRegistration(11, ItemStartSoc);


                    if (ItemStartSoc != null) {
                        // read item.getStartSoc().getValue()
                        itemStartSocValue = ItemStartSoc.getValue();
                    }
            }
            if ((dirtyFlags & 0x21001L) != 0) {

                    if (item != null) {
                        // read item.getStartSocIcon()
                        ItemStartSocIcon = item.getStartSocIcon();
                    }
                    updateLiveDataRegistration(12, ItemStartSocIcon);


                    if (ItemStartSocIcon != null) {
                        // read item.getStartSocIcon().getValue()
                        itemStartSocIconGetValue = ItemStartSocIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x22001L) != 0) {

                    if (item != null) {
                        // read item.getInfoColor()
                        ItemInfoColor = item.getInfoColor();
                    }
                    updateLiveDataRegistration(13, ItemInfoColor);


                    if (ItemInfoColor != null) {
                        // read item.getInfoColor().getValue()
                        itemInfoColorValue = ItemInfoColor.getValue();
                    }
            }
            if ((dirtyFlags & 0x24001L) != 0) {

                    if (item != null) {
                        // read item.getEndSocColor()
                        ItemEndSocColor = item.getEndSocColor();
                    }
                    updateLiveDataRegistration(14, ItemEndSocColor);


                    if (ItemEndSocColor != null) {
                        // read item.getEndSocColor().getValue()
                        itemEndSocColorValue = androidx.databinding.ViewDataBinding.safeUnbox(ItemEndSocColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x28001L) != 0) {

                    if (item != null) {
                        // read item.getEndSoc()
                        ItemEndSoc = item.getEndSoc();
                    }
                    updateLiveDataRegistration(15, ItemEndSoc);


                    if (ItemEndSoc != null) {
                        // read item.getEndSoc().getValue()
                        itemEndSocValue = ItemEndSoc.getValue();
                    }
            }
            // The end-SoC icon and color feed departureBattery, while the start-SoC icon and color
            // feed arrivalBattery.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (item != null) {
                        // read item.getEndSocIcon()
                        ItemEndSocIcon = item.getEndSocIcon();
                    }
                    updateLiveDataRegistration(16, ItemEndSocIcon);


                    if (ItemEndSocIcon != null) {
                        // read item.getEndSocIcon().getValue()
                        itemEndSocIconGetValue = ItemEndSocIcon.getValue();
                    }
            }
        }
        // Runs only when the not-origin branch bit 0x80000 was set above. When the item is null,
        // it keeps the isDestination values that the earlier destination block may have read.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read item.isDestination()
                ItemIsDestination = ((item != null) ? item.isDestination() : ItemIsDestination);
                // Registering slot 8 again with the same LiveData keeps its existing observer.
                updateLiveDataRegistration(8, ItemIsDestination);


                // read item.isDestination().getValue()
                itemIsDestinationValue = ((ItemIsDestination != null) ? ItemIsDestination.getValue() : itemIsDestinationValue);


                // read !item.isDestination().getValue()
                itemIsDestinationValueInverse = !androidx.databinding.ViewDataBinding.safeUnbox(itemIsDestinationValue);
        }
        // Charge info is shown only when the stop is neither origin nor destination. Origin false
        // and destination false gives true, origin false and destination true gives false, and
        // origin true gives false without using the destination value.
        if ((dirtyFlags & 0x20109L) != 0) {
                // read !item.isOrigin().getValue() ? !item.isDestination().getValue() : false
                chargeInfoVisible = ((ItemIsOrigin1ValueInverse) ? (itemIsDestinationValueInverse) : (false));
        }

        // Each view write reuses the mask of the read that produced its value, so a view is
        // touched only when its source, the item or invalidate-all is dirty.
        if ((dirtyFlags & 0x21001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrivalBattery, itemStartSocIconGetValue);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            // The tint is an int color, which is 0 when the LiveData or its value is null.
            com.ixtatia.ris.enterprise.shared.utils.UiBindings.setImageTint(this.arrivalBattery, itemStartSocColorValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.departureBattery, itemEndSocIconGetValue);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            com.ixtatia.ris.enterprise.shared.utils.UiBindings.setImageTint(this.departureBattery, itemEndSocColorValue);
        }
        // All six charging views share chargeInfoVisible, so they always show or hide together.
        if ((dirtyFlags & 0x20109L) != 0) {

            this.departureBattery.setVisibility((BindingConversionsKt.convertBooleanToVisibility(chargeInfoVisible)));
            this.endChevron.setVisibility((BindingConversionsKt.convertBooleanToVisibility(chargeInfoVisible)));
            this.plug.setVisibility((BindingConversionsKt.convertBooleanToVisibility(chargeInfoVisible)));
            this.startChevron.setVisibility((BindingConversionsKt.convertBooleanToVisibility(chargeInfoVisible)));
            this.txtChargeDuration.setVisibility((BindingConversionsKt.convertBooleanToVisibility(chargeInfoVisible)));
            this.txtDepartureSoc.setVisibility((BindingConversionsKt.convertBooleanToVisibility(chargeInfoVisible)));
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            // The info color becomes a color drawable for the footer background. A null color
            // unboxes to 0 first.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footer, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(itemInfoColorValue)));
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddress, itemLocationAddressValue);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationName, itemLocationNameValue);
        }
        if ((dirtyFlags & 0x20001L) != 0) {

            // Attaches mCallback8 and sets the root layout's clickable state to itemStopOver, so
            // the row accepts taps only when the item reports a stopover.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, mCallback8, itemStopOver);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            // The start line is shown unless the stop is the origin, using the slot 3 value.
            this.startLine.setVisibility((BindingConversionsKt.convertBooleanToVisibility(startLineVisible)));
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            // The end line is shown unless the stop is the destination.
            this.endLine.setVisibility((BindingConversionsKt.convertBooleanToVisibility(endLineVisible)));
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stopIcon, itemLocationIconGetValue);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            com.ixtatia.ris.enterprise.shared.utils.UiBindings.setImageTint(this.stopIcon, itemIconColorValue);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            // topIcon and topTxt follow the slot 2 isOrigin value and are hidden for the origin.
            // topTxt's text is set separately from travel info.
            this.topIcon.setVisibility((BindingConversionsKt.convertBooleanToVisibility(itemIsOriginValueInverse)));
            this.topTxt.setVisibility((BindingConversionsKt.convertBooleanToVisibility(itemIsOriginValueInverse)));
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTxt, itemTravelInfoValue);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtArrivalSoc, itemStartSocValue);
        }
        // The charge duration text is written even while the charge-info views are hidden, so it
        // is already current when they become visible.
        if ((dirtyFlags & 0x20003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChargeDuration, itemChargeDurationValue);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDepartureSoc, itemEndSocValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mItem when the tap happens, so the click reaches the current item rather than the
        // one present at binding time.
        com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsV2Item item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is null before any setItem call or after setItem(null); in that case the tap
        // does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            // Hands the tap to the item; the binding holds no click logic of its own.
            item.onClicked();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
