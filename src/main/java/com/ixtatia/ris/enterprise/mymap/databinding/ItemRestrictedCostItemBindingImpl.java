/*
 * Keeps the restricted cost row's three text views in step with a CostItem whose text, value,
 * subValue, hasValue and hasSubValue are LiveData. setItem and the LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads just the properties whose bits are set, re-registers observers on the
 * current LiveData objects, and pushes texts and visibilities to the views. The item bit feeds
 * every property, so replacing the item refreshes everything, while a change in one LiveData
 * touches only the view that shows it.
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

public class ItemRestrictedCostItemBindingImpl extends ItemRestrictedCostItemBinding {

  /**
   * Both are null: this layout has no included layouts and no views found by id alone, so
   * mapBindings locates all views through their binding tags.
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

  public ItemRestrictedCostItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills a 4-slot array: slot 0 the root
    // ConstraintLayout, slots 1 to 3 the left, right and sub text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemRestrictedCostItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the number of observed slots: 0 for the item and 1 to 5 for its hasValue, hasSubValue,
    // value, subValue and text LiveData, matching the cases in onFieldChange.
    super(bindingComponent, root, 6
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[3]
        );
    this.leftText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rightText.setTag(null);
    this.subText.setTag(null);
    // With the views mapped, their binding tags are cleared and setRootTag links the root view
    // back to this binding.
    setRootTag(root);
    // Starting fully invalidated makes the first executeBindings pass write every view, even if
    // setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the invalidate-all bit; every mask in executeBindings includes it, e.g. 0x40 &
        // 0x61 = 0x40, so each view is rewritten on the next pass.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is pending; this layout has no child bindings to ask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BR.item is accepted; any other id returns false so the caller knows the variable does
    // not belong here.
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
    // Observes the new item in slot 0, replacing the observer on the old one, so its BR._all
    // notifications reach onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 is in every property mask, so a new item refreshes all five reads and all views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // Only a whole-object notification (BR._all) marks the item dirty; any other field id returns
    // false and triggers no rebind.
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
    // Taking and clearing the bits under the same lock the setters use means a change arriving
    // mid-pass sets fresh bits and causes another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These false and null defaults are what the views receive when the item or one of its
    // LiveData is null.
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

    // 0x7f covers all seven bits; with none set there is nothing to read.
    if ((dirtyFlags & 0x7fL) != 0) {


      // 0x43 = item, hasValue and invalidate-all. Example: a hasValue change sets 0x2; 0x2 & 0x43
      // is nonzero so this block runs, while 0x2 & 0x61 is 0 so leftText is left alone.
      if ((dirtyFlags & 0x43L) != 0) {
        // read item != null ? item.hasValue : null
        itemHasValue = (item != null) ? item.getHasValue() : null;

        // Re-registering on each pass keeps slot 1 observing the current item's LiveData; a null
        // here leaves the slot unobserved.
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
    // The write steps reuse the read masks, so each view is set only when the value it shows was
    // read in this pass.
    if ((dirtyFlags & 0x61L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, itemTextGetValue);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, itemValueGetValue);
    }
    if ((dirtyFlags & 0x43L) != 0) {

      // Visibility follows hasValue through BindingConversionsKt, independently of whether value
      // holds text.
      this.rightText.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemHasValueBooleanValue));
    }
    if ((dirtyFlags & 0x51L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, itemSubValueGetValue);
    }
    if ((dirtyFlags & 0x45L) != 0) {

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
