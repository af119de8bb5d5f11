/*
 * Keeps the start row of route selection in step with its StartItem. The reorder and remove icons
 * show or hide from the item's reorder and delete LiveData flags, the start icon and text come
 * from the current RouteWaypoint, and the text fades to 0.4 alpha when the item reports empty.
 * Changes arrive through setItem, LiveData observers and the waypoint's own property callbacks;
 * each sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings then
 * takes and clears those bits and touches only the views whose inputs changed, while clicks are
 * routed by source id back to the item.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint;
import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.ui.route.items.StartItem;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

public class ItemRouteSelectStartBindingImpl extends ItemRouteSelectStartBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the delimiter is looked up by its view id, landing in slot 5 of the bindings array;
        // the other views fill slots 1 to 4 and the root layout slot 0.
        sViewsWithIds.put(R.id.delimiter, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemRouteSelectStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: the root layout plus five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRouteSelectStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed on here is the observable slot count, which matches the local field ids 0
        // to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
            , (View) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (MBBody1TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that were used to find these views while the layout was mapped.
        this.rootLayout.setTag(null);
        this.rootReorderIcon.setTag(null);
        this.routeRemoveIcon.setTag(null);
        this.routeStartIcon.setTag(null);
        this.txtStart.setTag(null);
        // After the binding is registered on the root view, three listeners are created once with
        // source ids 2, 3 and 1; these are the cases that _internalCallbackOnClick switches on.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        // Starts with every flag set for a full pass, so the first executeBindings reads every
        // input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing drops any pending bits, but 0x100 alone is enough,
                // because every mask tested in executeBindings includes 0x100 and so all views are
                // refreshed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is known here; any other id returns false so the caller can tell
        // it was not applied.
        if (BR.item == variableId) {
            setItem((StartItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable StartItem Item) {
        // Moves slot 0's observer to the new item before the field is replaced.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item itself as changed, and every value derived in executeBindings
            // checks a mask that includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observation slot to its handler; true tells the base class a rebind is needed,
        // and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((StartItem) object, fieldId);
            case 1 :
                return onChangeItemInfoGetValue((RouteWaypoint) object, fieldId);
            case 2 :
                return onChangeItemDeleteEnabled((NonNullableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeItemInfo((MutableLiveData<RouteWaypoint>) object, fieldId);
            case 4 :
                return onChangeItemReoderEnabled((NonNullableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsEmpty((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(StartItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The waypoint is observed both as a whole and per property: a full change sets 0x2, an icon
     * change only 0x40 and a title change only 0x80, so an icon change rebinds the image without
     * resetting the text.
     */
    private boolean onChangeItemInfoGetValue(RouteWaypoint ItemInfoGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDeleteEnabled(NonNullableLiveData<Boolean> ItemDeleteEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfo(MutableLiveData<RouteWaypoint> ItemInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReoderEnabled(NonNullableLiveData<Boolean> ItemReoderEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsEmpty(MutableLiveData<Boolean> ItemIsEmpty, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemIsEmptyItemAlphaFloat0 = 0.0f;
        StartItem item = mItem;
        NonNullableLiveData<Boolean> itemDeleteEnabled = null;
        int itemReoderEnabledRootReorderIconViewVISIBLEViewGONE = 0;
        int itemDeleteEnabledRootRemoveIconViewVISIBLEViewGONE = 0;
        MutableLiveData<RouteWaypoint> itemInfo = null;
        Boolean itemDeleteEnabledGetValue = null;
        MutableLiveData<Boolean> itemIsEmpty = null;
        NonNullableLiveData<Boolean> itemReoderEnabled = null;
        boolean itemReoderEnabledRootReorderIconViewVISIBLEViewGONEItemReoderEnabledGetValue = false;
        int itemInfoGetValueIcon = 0;
        boolean itemDeleteEnabledGetValueRootRemoveIconViewVISIBLEViewGONEItemDeleteEnabledGetValue = false;
        boolean itemIsEmptyGetValue = false;
        Boolean itemReoderEnabledGetValue = null;
        RouteWaypoint itemInfoGetValue = null;
        String itemInfoGetValueTitle = null;
        Boolean itemIsEmptyGetValue_1 = null;

        // 0x1ff covers all nine input bits; when none of them is set, nothing below runs.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x105 is the item (0x1), deleteEnabled (0x4) or a full pass (0x100); a missing item
            // or a null value unboxes to false, which hides the remove icon.
            if ((dirtyFlags & 0x105L) != 0) {

                    // read item.deleteEnabled
                    itemDeleteEnabled = (item != null) ? item.getDeleteEnabled() : null;
                    // Slot 2 now observes the current deleteEnabled LiveData, so a later value
                    // change comes back through onChangeItemDeleteEnabled.
                    updateLiveDataRegistration(2, itemDeleteEnabled);
                    // read item.deleteEnabled.getValue()
                    itemDeleteEnabledGetValue = (itemDeleteEnabled != null) ? itemDeleteEnabled.getValue() : null;
                    // read safeUnbox(item.deleteEnabled.getValue())
                    itemDeleteEnabledGetValueRootRemoveIconViewVISIBLEViewGONEItemDeleteEnabledGetValue = ViewDataBinding.safeUnbox(itemDeleteEnabledGetValue);
                    if (itemDeleteEnabledGetValueRootRemoveIconViewVISIBLEViewGONEItemDeleteEnabledGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    // read (safeUnbox(item.deleteEnabled.getValue())) ? View.VISIBLE : View.GONE
                    itemDeleteEnabledRootRemoveIconViewVISIBLEViewGONE = ((itemDeleteEnabledGetValueRootRemoveIconViewVISIBLEViewGONEItemDeleteEnabledGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1cb joins the icon mask 0x14b and the title mask 0x18b, so the waypoint is read
            // whenever either view needs it. For example, a title-only change of 0x80 passes this
            // test, fails 0x14b so the icon is neither read nor applied, and passes 0x18b so the
            // title is set.
            if ((dirtyFlags & 0x1cbL) != 0) {

                    // read item.info
                    itemInfo = (item != null) ? item.getInfo() : null;
                    updateLiveDataRegistration(3, itemInfo);
                    // read item.info.getValue()
                    itemInfoGetValue = (itemInfo != null) ? itemInfo.getValue() : null;
                    // Slot 1 observes the waypoint object itself, which is how icon and title
                    // changes reach onChangeItemInfoGetValue.
                    updateRegistration(1, itemInfoGetValue);

                // 0x14b leaves out the title bit 0x80; a null waypoint gives icon 0, which is
                // still handed to setImageFromRes.
                if ((dirtyFlags & 0x14bL) != 0) {
                    // read (item.info.getValue()) != null ? item.info.getValue().getIcon : 0
                    itemInfoGetValueIcon = (itemInfoGetValue != null) ? itemInfoGetValue.getIcon() : 0;
                }
                if ((dirtyFlags & 0x18bL) != 0) {
                    // read item.info.getValue().getTitle
                    itemInfoGetValueTitle = (itemInfoGetValue != null) ? itemInfoGetValue.getTitle() : null;
                }
            }
            // 0x111 is the item, reoderEnabled (0x10) or a full pass; a false or null value hides
            // the reorder icon.
            if ((dirtyFlags & 0x111L) != 0) {

                    // read item.reoderEnabled
                    itemReoderEnabled = (item != null) ? item.getReoderEnabled() : null;
                    updateLiveDataRegistration(4, itemReoderEnabled);
                    // read item.reoderEnabled.getValue()
                    itemReoderEnabledGetValue = (itemReoderEnabled != null) ? itemReoderEnabled.getValue() : null;
                    // read safeUnbox(item.reoderEnabled.getValue())
                    itemReoderEnabledRootReorderIconViewVISIBLEViewGONEItemReoderEnabledGetValue = ViewDataBinding.safeUnbox(itemReoderEnabledGetValue);
                    if (itemReoderEnabledRootReorderIconViewVISIBLEViewGONEItemReoderEnabledGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    // read (safeUnbox(item.reoderEnabled.getValue())) ? View.VISIBLE : View.GONE
                    itemReoderEnabledRootReorderIconViewVISIBLEViewGONE = ((itemReoderEnabledRootReorderIconViewVISIBLEViewGONEItemReoderEnabledGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x121 is the item, isEmpty (0x20) or a full pass; an empty item dims the text to
            // alpha 0.4, and anything else, including null, leaves it at 1.0.
            if ((dirtyFlags & 0x121L) != 0) {

                    // read item.isEmpty
                    itemIsEmpty = (item != null) ? item.isEmpty() : null;
                    updateLiveDataRegistration(5, itemIsEmpty);
                    // read item.isEmpty.getValue()
                    itemIsEmptyGetValue_1 = (itemIsEmpty != null) ? itemIsEmpty.getValue() : null;
                    // read safeUnbox(item.isEmpty.getValue())
                    itemIsEmptyGetValue = ViewDataBinding.safeUnbox(itemIsEmptyGetValue_1);
                if((dirtyFlags & 0x121L) != 0) {
                    if(itemIsEmptyGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read safeUnbox(item.isEmpty.getValue()) ? 0.4 : 1.0
                    itemIsEmptyItemAlphaFloat0 = ((itemIsEmptyGetValue) ? (0.4f) : (1.0f));
            }
        }
        // 0x100 marks a full rebind, which also attaches the click listeners
        if ((dirtyFlags & 0x100L) != 0) {
            // Each listener carries its source id: the reorder icon sends 1, the text 2 and the
            // remove icon 3.
            this.rootReorderIcon.setOnClickListener(mCallback5);
            this.routeRemoveIcon.setOnClickListener(mCallback7);
            this.txtStart.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.rootReorderIcon.setVisibility(itemReoderEnabledRootReorderIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.routeRemoveIcon.setVisibility(itemDeleteEnabledRootRemoveIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14bL) != 0) {
            ImageViewBindingsKt.setImageFromRes(this.routeStartIcon, itemInfoGetValueIcon);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // View.setAlpha exists only from API level 11, so older builds skip the fade.
            if(getBuildSdkInt() >= 11) {
                this.txtStart.setAlpha(itemIsEmptyItemAlphaFloat0);
            }
        }
        if ((dirtyFlags & 0x18bL) != 0) {
            TextViewBindingAdapter.setText(this.txtStart, itemInfoGetValueTitle);
        }
    }

    /**
     * Reads mItem once into a local, so a concurrent setItem cannot make it null between the check
     * and the call; with no item, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // The reorder icon (id 1) and the text (id 2) both call onClicked, and only the remove
            // icon (id 3) calls onRemoved.
            case 1: {
                // localize variables for thread safety
                StartItem item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                StartItem item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                StartItem item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onRemoved();
                }
                break;
            }
        }
    }
    /**
     * These listener instances are built once in the constructor and reattached on each full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    // dirty flag
    private  long mDirtyFlags = -1L;
}
