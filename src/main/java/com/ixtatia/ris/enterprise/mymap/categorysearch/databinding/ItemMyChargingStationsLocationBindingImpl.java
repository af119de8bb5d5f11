/*
 * Keeps the location row's views in step with a StationLocationItem. setItem and changes of the
 * item's url LiveData only set dirty bits and ask for a rebind. executeBindings later takes those
 * bits, re-reads the url, moves the observer onto the current LiveData and loads a preview; on a
 * full rebind it also attaches the click listener. Taps reach _internalCallbackOnClick, which
 * forwards to whichever item is held at that moment. mDirtyFlags is only read or written inside
 * synchronized(this), so bits set while a bind runs are kept for the next pass.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;

/**
 * Binds a StationLocationItem: the map image of its url over the map placeholder; a tap calls the item's
 * onLocationClicked. Dirty bits: 0x1 item.locationImageUrl, 0x2 item, 0x4 full rebind.
 */
public class ItemMyChargingStationsLocationBindingImpl extends ItemMyChargingStationsLocationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMyChargingStationsLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers two views, the root frame at index 0 and the image at index 1, which
        // the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationsLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot: 0 item.locationImageUrl.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.locationImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // By this point the field initializer has set mDirtyFlags to all ones, and this call
        // replaces that with 0x4. Since 0x4 passes both masks in executeBindings, the first bind
        // reads the url and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already selects every step of
                // executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from a setter or a LiveData change until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted and returns true; any other id changes nothing and returns
        // false. A value of another type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.StationLocationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.StationLocationItem Item) {
        // mItem is written outside the lock and only the dirty bit is guarded; executeBindings
        // reads mItem after it has taken the flags.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules a bind rather than running one, so the views change after this call returns.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the url LiveData, which reports changes with BR._all. Returning true tells the
        // base class to schedule a rebind; any other slot or id changes nothing.
        if (localFieldId == 0 && fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a change made while this bind runs sets
            // fresh bits and leads to another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.StationLocationItem item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemLocationImageUrl = null;
        java.lang.String itemLocationImageUrlGetValue = null;

        // 0x7 takes the url, item and full-rebind bits, so any of them re-reads the url. For
        // example, setItem leaves 0x2, and 0x2 & 0x7 = 0x2 runs this block.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.locationImageUrl
                    itemLocationImageUrl = item.getLocationImageUrl();
                }
                // Runs even when itemLocationImageUrl is null, so slot 0 stops observing the
                // previous item's LiveData once the item is cleared or replaced.
                updateLiveDataRegistration(0, itemLocationImageUrl);
                if (itemLocationImageUrl != null) {
                    // read item.locationImageUrl.getValue()
                    itemLocationImageUrlGetValue = itemLocationImageUrl.getValue();
                }
            // Without an item no image is loaded.
            if (itemLocationImageUrlGetValue != null) {
                // With a null url this call is skipped and the image keeps whatever it last
                // showed. The placeholder drawable is looked up again on each call.
                com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.bindLocationImagePreview(this.locationImage, itemLocationImageUrlGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.locationImage.getContext(), com.ixtatia.ris.enterprise.mymap.categorysearch.R.drawable.bg_map_placeholder));
            }
        }
        // Only a full rebind sets the listener. The callback reads mItem when tapped, so a new
        // item needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.StationLocationItem item = mItem;
        // mItem is read once into a local so that the null check and the call see the same item; a
        // tap with no item bound is ignored.
        if ((item) != (null)) {
            item.onLocationClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
