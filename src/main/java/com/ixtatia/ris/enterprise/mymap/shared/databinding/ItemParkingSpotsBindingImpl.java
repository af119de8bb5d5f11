/*
 * Turns a `ParkingItem` into what one parking row shows, and routes taps on the row to the item.
 * `setItem` stores the item, sets dirty bit `0x1` and requests a rebind. Each `LiveData` the item
 * exposes (available-spot text, title, address, distance) is observed in its own slot 1–4, and a
 * change to one sets only its own bit (`0x2`–`0x10`). `executeBindings` snapshots and clears the
 * dirty mask, then recomputes and writes only the views whose masks share a bit with it. Bit
 * `0x20` means "refresh everything" and is set by `invalidateAll`. Clicks on the root layout reach
 * `_internalCallbackOnClick`, which calls the item's `onClicked`.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDistanceService;
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem;
import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

public class ItemParkingSpotsBindingImpl extends ItemParkingSpotsBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with ids but no bound expressions go in slots 7 and 8 of the bindings array. Slots 0–6
    // hold the root and the views that carry bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.distance_marker_icon, 7);
    sViewsWithIds.put(R.id.divider, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  private final android.view.View.OnClickListener mCallback;

  /**
   * Starts with every bit set, but the constructor's `invalidateAll` replaces this with `0x20`
   * before any bind runs.
   */
  private long mDirtyFlags = -1L;

  public ItemParkingSpotsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // `mapBindings` walks the inflated tree and fills a 9-slot array. Indexes come from each
    // view's binding tag or from `sViewsWithIds`.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemParkingSpotsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The five observable slots are 0 for the item and 1–4 for the item's four `LiveData` fields,
    // matching the cases in `onFieldChange`.
    super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[2]
        );
    // Clears the tags that `mapBindings` used to find these views, once each has been stored.
    this.dotDivider.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.parkingSpotDistance.setTag(null);
    this.parkingSpotsAddress.setTag(null);
    this.parkingSpotsAvailability.setTag(null);
    this.parkingSpotsIcon.setTag(null);
    this.parkingSpotsTitle.setTag(null);
    // Lets a later `bind(view)` on this root find this binding instead of creating another.
    setRootTag(root);
    // The 1 comes back as `sourceId` in `_internalCallbackOnClick`. With a single callback, that
    // method ignores it.
    mCallback = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
    // Schedules a first full bind. Even before an item is set, the views get a state: null texts,
    // visible availability, text color 0 and icon 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Every mask tested in `executeBindings` contains `0x20`, so this
        // one bit refreshes all views and attaches the click listener.
        mDirtyFlags = 0x20L;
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
    // Only `BR.item` is handled. Any other id returns false so the caller knows this binding has
    // no such variable.
    if (BR.item == variableId) {
      setItem((com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem Item) {
    // Moves the slot-0 registration to the new item, so changes on a previously bound item no
    // longer mark this binding dirty.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      // `0x1` is part of every data mask (`0x23`, `0x25`, `0x21`, `0x29`, `0x31`). A new item
      // therefore recomputes all data-driven views, but it does not re-set the click listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // `localFieldId` is the slot number given when the object was registered. Returning true tells
    // the base class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem) object, fieldId);
      case 1 :
        return onChangeItemAvailableSpotText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeItemTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeItemAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeItemDistanceServiceDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem Item, int fieldId) {
    // Only a whole-object change (`BR._all`) dirties the item. A notification for any single
    // property returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemAvailableSpotText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAvailableSpotText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // `0x2` falls only in mask `0x23`, so a new availability string refreshes just the
          // availability text.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // `0x4` falls only in mask `0x25`, so only the title text is rewritten.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAddress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // `0x8` falls only in mask `0x29`, so only the address text is rewritten.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemDistanceServiceDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDistanceServiceDistance, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // `0x10` falls only in mask `0x31`, so only the distance text is rewritten.
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means any change that arrives during this
      // bind sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ParkingItem Item = mItem;
    int itemAvailabilityInvisibleViewINVISIBLEViewVISIBLE = 0;
    java.lang.String itemDistanceServiceDistanceGetValue = null;
    int itemSpotColor = 0;
    java.lang.String itemAddressGetValue = null;
    java.lang.String itemAvailableSpotTextGetValue = null;
    java.lang.String itemTitleGetValue = null;
    int itemIcon = 0;

    // `0x3f` is the union of bits `0x1` through `0x20`. When none is set, all item reads are
    // skipped.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x23L) != 0) {
            MutableLiveData<String> itemAvailableSpotText = null;
            if (Item != null) {
                // read item.availableSpotText
                itemAvailableSpotText = Item.getAvailableSpotText();
            }
            // Runs even when the `LiveData` is null, so slot 1 always tracks whatever the current
            // item holds.
            updateLiveDataRegistration(1, itemAvailableSpotText);
            if (itemAvailableSpotText != null) {
                // read item.availableSpotText.getValue()
                itemAvailableSpotTextGetValue = itemAvailableSpotText.getValue();
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            MutableLiveData<String> itemTitle = null;
            if (Item != null) {
                // read item.title
                itemTitle = Item.getTitle();
            }
            updateLiveDataRegistration(2, itemTitle);
            if (itemTitle != null) {
                // read item.title.getValue()
                itemTitleGetValue = itemTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Example: an item reporting availability invisible yields `View.INVISIBLE` for both
            // the availability text and the dot. Otherwise the value stays 0, which is
            // `View.VISIBLE`.
            boolean itemIsAvailabilityInvisible = false;
            if (Item != null) {
                // read item.spotColor
                itemSpotColor = Item.getSpotColor();
                // read item.icon
                itemIcon = Item.getIcon();
                // read item.availabilityInvisible
                itemIsAvailabilityInvisible = Item.isAvailabilityInvisible();
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if(itemIsAvailabilityInvisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (itemIsAvailabilityInvisible) {
                itemAvailabilityInvisibleViewINVISIBLEViewVISIBLE = android.view.View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            MutableLiveData<String> itemAddress = null;
            if (Item != null) {
                // read item.address
                itemAddress = Item.getAddress();
            }
            updateLiveDataRegistration(3, itemAddress);
            if (itemAddress != null) {
                // read item.address.getValue()
                itemAddressGetValue = itemAddress.getValue();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both a null item and a null distance service leave the distance `LiveData`, and so
            // the distance text, null.
            CategorySearchDistanceService itemDistanceService = null;
            if (Item != null) {
                // read item.distanceService
                itemDistanceService = Item.getDistanceService();
            }
            MutableLiveData<String> itemDistanceServiceDistance = null;
            if (itemDistanceService != null) {
                // read item.distanceService.distance
                itemDistanceServiceDistance = itemDistanceService.getDistance();
            }
            updateLiveDataRegistration(4, itemDistanceServiceDistance);
            if (itemDistanceServiceDistance != null) {
                // read item.distanceService.distance.getValue()
                itemDistanceServiceDistanceGetValue = itemDistanceServiceDistance.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x21L) != 0) {
        // The dot divider and the availability text share one visibility value, so they are always
        // hidden or shown together.
        this.dotDivider.setVisibility(itemAvailabilityInvisibleViewINVISIBLEViewVISIBLE);
        this.parkingSpotsAvailability.setTextColor(itemSpotColor);
        this.parkingSpotsAvailability.setVisibility(itemAvailabilityInvisibleViewINVISIBLEViewVISIBLE);
        ImageViewBindingsKt.setImageFromRes(this.parkingSpotsIcon, itemIcon);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Only the full-refresh bit attaches the listener. `mCallback` never changes and reads
        // `mItem` at click time, so a new item needs no re-attachment.
        this.rootLayout.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // Refreshed for a new item (`0x1`), a new distance value (`0x10`) or a full refresh
        // (`0x20`).
        TextViewBindingAdapter.setText(this.parkingSpotDistance, itemDistanceServiceDistanceGetValue);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        TextViewBindingAdapter.setText(this.parkingSpotsAddress, itemAddressGetValue);
    }
    if ((dirtyFlags & 0x23L) != 0) {
        TextViewBindingAdapter.setText(this.parkingSpotsAvailability, itemAvailableSpotTextGetValue);
    }
    if ((dirtyFlags & 0x25L) != 0) {
        TextViewBindingAdapter.setText(this.parkingSpotsTitle, itemTitleGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads `mItem` when the click happens, so the tap goes to the item bound at that moment. With
    // no item bound, the tap does nothing.
    com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;

    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      item.onClicked();
    }
  }
}
