/*
 * Drives the restricted header cost row from a CostItem whose text, value, subValue, hasValue and
 * hasSubValue are LiveData objects. Changes never touch views directly: setItem and the per-slot
 * change handlers OR a bit into mDirtyFlags and ask for a rebind. executeBindings later swaps the
 * bits out under the lock, re-reads only the affected properties, re-attaches observers to the
 * current LiveData, then writes the left, right and sub texts and the two visibilities. Because
 * the item bit appears in every mask, swapping the item refreshes all views, while one LiveData
 * change updates only the view that shows it.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

public class ItemRestrictedHeaderCostItemBindingImpl extends ItemRestrictedHeaderCostItemBinding {

  /**
   * Null because the header layout includes no other layouts and has no id-only views; every view
   * is reached through its binding tag.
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

  public ItemRestrictedHeaderCostItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are collected: index 0 is the root ConstraintLayout and indices 1 to 3 are
    // leftText, rightText and subText, in the order the super call casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemRestrictedHeaderCostItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six observed slots: the item in slot 0 and its five LiveData in slots 1 to 5, the same
    // numbering onFieldChange switches on.
    super(bindingComponent, root, 6
        , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[1]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[3]
        );
    this.leftText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rightText.setTag(null);
    this.subText.setTag(null);
    // Once mapping is done the binding tags are cleared and the root is tagged with this binding
    // instead.
    setRootTag(root);
    // Forces a complete first pass so each view gets a value even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the invalidate-all bit 0x40 is set; since every mask below contains it (0x40 & 0x45
        // = 0x40), the next pass touches each view.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work is just a nonzero bit set, as there are no nested bindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than BR.item is rejected with false and leaves this binding unchanged.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((CostItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CostItem Item) {
    // Moves the slot 0 observer from the previous item to this one so its whole-object changes
    // arrive in onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      // The 0x1 bit belongs to all five read masks, which makes a new item refresh every property.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot id maps to one dirty bit: slot n sets bit 1 << n, e.g. slot 4 (subValue) sets
    // 0x10.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((CostItem) object, fieldId);
      case 1 :
        return onChangeItemHasValue((NonNullableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeItemHasSubValue((NonNullableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeItemValue((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeItemSubValue((MutableLiveData<String>) object, fieldId);
      case 5 :
        return onChangeItemText((NonNullableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(CostItem Item, int fieldId) {
    // A change is accepted only as BR._all; for a single named field the method returns false and
    // no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemHasValue(NonNullableLiveData<Boolean> ItemHasValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemHasSubValue(NonNullableLiveData<Boolean> ItemHasSubValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemValue(MutableLiveData<String> ItemValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemSubValue(MutableLiveData<String> ItemSubValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemText(NonNullableLiveData<String> ItemText, int fieldId) {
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
    // Swapping the bits out under the lock lets updates made during this pass set new bits and
    // schedule another pass instead of vanishing.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // false and null are the fallbacks passed to the views when the item or a LiveData is missing.
    boolean itemHasValueBooleanValue = false;
    java.lang.String itemSubValueGetValue = null;
    com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem item = mItem;
    androidx.lifecycle.MutableLiveData<java.lang.String> itemValue = null;
    java.lang.String itemTextGetValue = null;
    java.lang.String itemValueGetValue = null;
    com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemHasSubValue = null;
    boolean itemHasSubValueBooleanValue = false;
    com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemText = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> itemSubValue = null;
    com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemHasValue = null;

    if ((dirtyFlags & 0x7fL) != 0) {


      // 0x43 is item, hasValue and invalidate-all; a new item (0x1) or a hasValue change (0x2)
      // both match, a text change (0x20) does not.
      if ((dirtyFlags & 0x43L) != 0) {
        // read item != null ? item.hasValue : null
        itemHasValue = (item != null) ? item.getHasValue() : null;

        // Rebinds slot 1 to the current item's hasValue on every pass; with no item it is left
        // without an observer.
        updateLiveDataRegistration(1, itemHasValue);


        if (itemHasValue != null) {
          // read item.hasValue.getValue()
          itemHasValueBooleanValue = ViewDataBinding.safeUnbox(itemHasValue.getValue());
        }
      }
      if ((dirtyFlags & 0x45L) != 0) {
        // read item != null ? item.hasSubValue : null
        itemHasSubValue = (item != null) ? item.getHasSubValue() : null;

        updateLiveDataRegistration(2, itemHasSubValue);


        if (itemHasSubValue != null) {
          // read item.hasSubValue.getValue()
          itemHasSubValueBooleanValue = ViewDataBinding.safeUnbox(itemHasSubValue.getValue());
        }
      }
      if ((dirtyFlags & 0x49L) != 0) {
        // read item != null ? item.value : null
        itemValue = (item != null) ? item.getValue() : null;

        updateLiveDataRegistration(3, itemValue);


        if (itemValue != null) {
          // read item.value.getValue()
          itemValueGetValue = itemValue.getValue();
        }
      }
      if ((dirtyFlags & 0x51L) != 0) {
        // read item != null ? item.subValue : null
        itemSubValue = (item != null) ? item.getSubValue() : null;

        updateLiveDataRegistration(4, itemSubValue);


        if (itemSubValue != null) {
          // read item.subValue.getValue()
          itemSubValueGetValue = itemSubValue.getValue();
        }
      }
      // 0x61 is item, text and invalidate-all, the only inputs of leftText.
      if ((dirtyFlags & 0x61L) != 0) {
        // read item != null ? item.text : null
        itemText = (item != null) ? item.getText() : null;

        updateLiveDataRegistration(5, itemText);


        if (itemText != null) {
          // read item.text.getValue()
          itemTextGetValue = itemText.getValue();
        }
      }
    }
    // The writes use the same masks as the reads, so a view is written only when its inputs were
    // read in this pass.
    if ((dirtyFlags & 0x61L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, itemTextGetValue);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, itemValueGetValue);
    }
    if ((dirtyFlags & 0x43L) != 0) {

      this.rightText.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemHasValueBooleanValue));
    }
    if ((dirtyFlags & 0x51L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, itemSubValueGetValue);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      // subText visibility depends only on hasSubValue, not on whether subValue holds text.
      this.subText.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemHasSubValueBooleanValue));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.hasValue
      flag 2 (0x4L): item.hasSubValue
      flag 3 (0x8L): item.value
      flag 4 (0x10L): item.subValue
      flag 5 (0x20L): item.text
      flag 6 (0x40L): invalidate all
    flag mapping end*/
}
