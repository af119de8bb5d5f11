/*
 * Writes an OvnManeuverItem's LiveData values into the maneuver row's views. setItem and the
 * LiveData change callbacks only set bits in mDirtyFlags under the instance lock and then request
 * a rebind. executeBindings later takes a snapshot of those bits and clears them, re-reads only
 * the properties whose bit group is set, re-registers observers on the current LiveData, and then
 * updates only the affected views. Bit 0x40 marks a full refresh and is part of every group test,
 * so invalidateAll redraws every view.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;

public class ItemOvnRouteManeuverBindingImpl extends ItemOvnRouteManeuverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both tables are null because every view in the row is bound and is found through its binding
    // tag.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemOvnRouteManeuverBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects the 5 tagged views (root plus four children) into an array indexed by their binding
    // tag number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemOvnRouteManeuverBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the number of observable slots, ids 0 to 5, which match the cases in onFieldChange.
    super(bindingComponent, root, 6
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
        , (android.view.View) bindings[2]
        );
    // The tags were needed only to locate the views during mapping, so they are cleared here.
    this.imgNavigationIcon.setTag(null);
    this.maneuverAddressDescription.setTag(null);
    this.maneuverName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewDotBottom.setTag(null);
    setRootTag(root);
    // Forces the first bind to write every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags instead of OR-ing them, because 0x40 alone already selects every
        // branch in executeBindings.
        mDirtyFlags = 0x40L;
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
    // Returns false for any id other than BR.item, so the caller can tell that this binding has no
    // such variable.
    if (BR.item == variableId) {
      setItem((com.ixtatia.ris.enterprise.mymap.eqroute.item.OvnManeuverItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.eqroute.item.OvnManeuverItem Item) {
    // Slot 1 observes the item itself, and onChangeItem turns its notifications into flag 0x2.
    updateRegistration(1, Item);
    this.mItem = Item;
    synchronized(this) {
      // 0x2 is part of every group mask, so a new item makes all five properties re-read.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids come from the updateRegistration and updateLiveDataRegistration calls. A slot with
    // no case is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeItemAddTitleBottomPadding((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeItem((com.ixtatia.ris.enterprise.mymap.eqroute.item.OvnManeuverItem) object, fieldId);
      case 2 :
        return onChangeItemNavigationIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeItemIsLastItem((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeItemManeuver((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeItemLocationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemAddTitleBottomPadding(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemAddTitleBottomPadding, int fieldId) {
    // These handlers mark dirty only for BR._all; any other property id returns false and
    // schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItem(
      com.ixtatia.ris.enterprise.mymap.eqroute.item.OvnManeuverItem Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemNavigationIcon(
      androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemNavigationIcon, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemIsLastItem(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsLastItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemManeuver(
      androidx.lifecycle.MutableLiveData<java.lang.String> ItemManeuver, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemLocationName(
      androidx.lifecycle.MutableLiveData<java.lang.String> ItemLocationName, int fieldId) {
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
    // The bits are copied and cleared under the lock, so a change that arrives during binding sets
    // fresh bits and causes a new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Integer> itemNavigationIcon = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> itemManeuver = null;
    com.ixtatia.ris.enterprise.mymap.eqroute.item.OvnManeuverItem item = mItem;
    java.lang.String itemManeuverGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemAddTitleBottomPadding = null;
    float maneuverNameAndroidDimenMbUnitX4maneuverNameAndroidDimenCommonDimension0dp = 0;
    int itemNavigationIconGetValue = 0;
    boolean itemLocationNameGetValueIsNotEmpty = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsLastItem = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> itemLocationName = null;
    boolean itemIsLastItemGetValueInverse = false;
    java.lang.String itemLocationNameGetValue = null;
    boolean itemAddTitleBottomPaddingGetValue = false;

    // 0x7f covers bits 0 to 6; the bits 0x80 and 0x100 are only set on the local copy below.
    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x43 is 0x40, 0x02 and 0x01: a full refresh, a new item, or a change to the padding
        // LiveData.
        if ((dirtyFlags & 0x43L) != 0) {
              // read item.addTitleBottomPadding
              itemAddTitleBottomPadding = (item != null) ? item.getAddTitleBottomPadding() : null;
              // Registering again moves the observer to the current item's LiveData; when that
              // LiveData is null, the slot no longer observes anything.
              updateLiveDataRegistration(0, itemAddTitleBottomPadding);
              // read safeUnbox(item.addTitleBottomPadding.getValue())
              itemAddTitleBottomPaddingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemAddTitleBottomPadding != null ? itemAddTitleBottomPadding.getValue() : null);
            // Records the chosen branch in the local copy only; mDirtyFlags is not touched.
            if((dirtyFlags & 0x43L) != 0) {
                if(itemAddTitleBottomPaddingGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // A true value selects mb_unit_x4 as the bottom padding. A false or null value selects
            // common_dimension_0dp, because safeUnbox turns null into false.
            if(itemAddTitleBottomPaddingGetValue) {
                    // read @dimen/mb_unit_x4
                    maneuverNameAndroidDimenMbUnitX4maneuverNameAndroidDimenCommonDimension0dp = maneuverName.getResources().getDimension(R.dimen.mb_unit_x4);
            }
            else {
                    // read @dimen/common_dimension_0dp
                    maneuverNameAndroidDimenMbUnitX4maneuverNameAndroidDimenCommonDimension0dp = maneuverName.getResources().getDimension(R.dimen.common_dimension_0dp);
            }
        }


        // 0x46 is a full refresh, a new item, or a navigation icon change; a null value gives
        // resource id 0.
        if ((dirtyFlags & 0x46L) != 0) {

                if (item != null) {
                    // read item.navigationIcon
                    itemNavigationIcon = item.getNavigationIcon();
                }
                updateLiveDataRegistration(2, itemNavigationIcon);


                // read safeUnbox(item.navigationIcon.getValue())
                itemNavigationIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemNavigationIcon != null ? itemNavigationIcon.getValue() : null);
        }
        // 0x4a is a full refresh, a new item, or an isLastItem change; a null value is read as
        // false and so inverts to true.
        if ((dirtyFlags & 0x4aL) != 0) {

                if (item != null) {
                    // read item.isLastItem
                    itemIsLastItem = item.isLastItem();
                }
                updateLiveDataRegistration(3, itemIsLastItem);


                // read !safeUnbox(item.isLastItem.getValue())
                itemIsLastItemGetValueInverse = !androidx.databinding.ViewDataBinding.safeUnbox(itemIsLastItem != null ? itemIsLastItem.getValue() : null);
        }
        // 0x52 is a full refresh, a new item, or a maneuver text change; a null LiveData leaves
        // the text null.
        if ((dirtyFlags & 0x52L) != 0) {

                if (item != null) {
                    // read item.maneuver
                    itemManeuver = item.getManeuver();
                }
                updateLiveDataRegistration(4, itemManeuver);


                if (itemManeuver != null) {
                    // read item.maneuver.getValue()
                    itemManeuverGetValue = itemManeuver.getValue();
                }
        }
        // 0x62 is a full refresh, a new item, or a location name change.
        if ((dirtyFlags & 0x62L) != 0) {

                if (item != null) {
                    // read item.locationName
                    itemLocationName = item.getLocationName();
                }
                updateLiveDataRegistration(5, itemLocationName);


                if (itemLocationName != null) {
                    // read item.locationName.getValue()
                    itemLocationNameGetValue = itemLocationName.getValue();
                }


                // read !item.locationName.getValue().isEmpty()
                itemLocationNameGetValueIsNotEmpty = !android.text.TextUtils.isEmpty(itemLocationNameGetValue);
        }
    }
    // The views are written only after every value is read, and each view is written under the
    // same mask that read its value.
    if ((dirtyFlags & 0x62L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverAddressDescription, itemLocationNameGetValue);
        // Passes the not-empty check to the visibility converter, so the description's visibility
        // follows whether a location name is present.
        this.maneuverAddressDescription.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemLocationNameGetValueIsNotEmpty));
    }
    if ((dirtyFlags & 0x46L) != 0) {

        // Sets the icon from a drawable resource id taken from the item's navigationIcon LiveData.
        mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.imgNavigationIcon, itemNavigationIconGetValue);
    }
    if ((dirtyFlags & 0x43L) != 0) {

        // Applies the dimension picked in the 0x43 branch as the maneuver name's bottom padding.
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.maneuverName, maneuverNameAndroidDimenMbUnitX4maneuverNameAndroidDimenCommonDimension0dp);
    }
    if ((dirtyFlags & 0x52L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverName, itemManeuverGetValue);
    }
    if ((dirtyFlags & 0x4aL) != 0) {

        // Uses the inverted last-item flag to control the bottom dot's visibility.
        this.viewDotBottom.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsLastItemGetValueInverse));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.addTitleBottomPadding
      flag 1 (0x2L): item
      flag 2 (0x4L): item.navigationIcon
      flag 3 (0x8L): item.isLastItem
      flag 4 (0x10L): item.maneuver
      flag 5 (0x20L): item.locationName
      flag 6 (0x40L): null
      flag 7 (0x80L): safeUnbox(item.addTitleBottomPadding.getValue()) is false
      flag 8 (0x100L): safeUnbox(item.addTitleBottomPadding.getValue()) is true
    flag mapping end*/
}
