/*
 * Binds one merchant row to a MerchantChooserItem. The item's name, street, city and opening hours
 * fill four text views, and a tap on the row's root layout calls the item's
 * onShowDealerActionDialog. Unlike the search-screen binding, the item itself is registered as an
 * observed field, so a change notification from it marks the row dirty and triggers a rebind. Two
 * dirty bits are used, 0x1 for the item and 0x2 for a full invalidation, and executeBindings
 * consumes them under the binding's lock.
 */
package mercedesbenz.feature.garage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView;

import mercedesbenz.feature.garage.BR;
import mercedesbenz.feature.garage.R;
import mercedesbenz.feature.garage.dealer.item.MerchantChooserItem;
import mercedesbenz.feature.garage.generated.callback.OnClickListener;

public class ItemChooseMerchantBindingImpl extends ItemChooseMerchantBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The separator is found by id at slot 5 of the six-slot view array. The other views are
        // found by binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.layout_separator, 5);
    }

    // views
    @NonNull
    private final MBElevatedConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemChooseMerchantBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChooseMerchantBindingImpl(DataBindingComponent bindingComponent,
                                          View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the observed item.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (MBBody2TextView) bindings[3]
            , (MBHeadline6SerifTextView) bindings[1]
            , (MBBody2TextView) bindings[2]
            , (MBBody2TextView) bindings[4]
            );
        this.mboundView0 = (MBElevatedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCity.setTag(null);
        this.textMerchantName.setTag(null);
        this.textStreet.setTag(null);
        this.textWorkTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough for a full bind because the text updates test 0x3 and the click
                // listener tests 0x2.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((MerchantChooserItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MerchantChooserItem Item) {
        // Registering before storing means a replaced item stops driving this row and the new one
        // takes over. Passing null only drops the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MerchantChooserItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(MerchantChooserItem Item, int fieldId) {
        // Only a fieldId of BR._all marks the item dirty. A notification for a single property
        // returns false and causes no rebind.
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
        // Example: after setItem alone the snapshot is 0x1. 0x1 & 0x3 is non-zero, so all four
        // texts are re-read and set, while 0x1 & 0x2 is zero, so the click listener is not set
        // again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        String itemCity = null;
        String itemStreet = null;
        String itemOpeningHours = null;
        MerchantChooserItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, all four strings stay null and the text views are set to null.
                if (item != null) {
                    // read item.city
                    itemCity = item.getCity();
                    // read item.name
                    itemName = item.getName();
                    // read item.street
                    itemStreet = item.getStreet();
                    // read item.openingHours
                    itemOpeningHours = item.getOpeningHours();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener reads mItem when tapped, so it stays correct after the item is replaced
            // without being reattached.
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textCity.setText(itemCity);
            this.textMerchantName.setText(itemName);
            this.textStreet.setText(itemStreet);
            this.textWorkTime.setText(itemOpeningHours);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        MerchantChooserItem item = mItem;
        boolean itemNotNull = false;

        itemNotNull = (item) != (null);
        // A tap on a row with no item set does nothing.
        if (itemNotNull) {

            item.onShowDealerActionDialog();
        }
    }
}
