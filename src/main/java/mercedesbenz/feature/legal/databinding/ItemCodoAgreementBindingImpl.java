/*
 * Keeps one agreement row in step with its CodoAgreementItem. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, rereads only the values whose bits are set, and pushes them into the
 * checkbox and the two text views. Changes to the item's checked and enabled observables arrive
 * through onFieldChange. Checkbox toggles travel the other way, through mCallback1, to the item.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;

/**
 * Binds one CodoAgreementItem to a checkbox (checked and enabled), its text and the links to its
 * documents. It also serves as the checkbox listener, so each toggle is passed back to the item.
 */
public class ItemCodoAgreementBindingImpl extends ItemCodoAgreementBinding implements mercedesbenz.feature.legal.generated.callback.CheckedChangedListener.Listener {
  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @NonNull private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener mCallback1;

  public ItemCodoAgreementBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps four slots: the root ConstraintLayout at index 0, then the checkbox, description and
    // links at indexes 1 to 3, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCodoAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observables are tracked: item.checked as local field 0 and item.enabled as local field 1.
    super(bindingComponent, root, 2
      , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.checkbox.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDescription.setTag(null);
    this.tvLinks.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new mercedesbenz.feature.legal.generated.callback.CheckedChangedListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit. Every mask in executeBindings includes it, so the next pass
        // rereads all values and also installs the listener and link handling.
        mDirtyFlags = 0x8L;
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
        setItem((mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x4 marks a new item. Masks 0xd, 0xe and 0xc all contain it, so the next pass rereads
      // checked, enabled, text and link from the new object. The listener is not reinstalled.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemChecked(androidx.databinding.ObservableBoolean ItemChecked, int fieldId) {
    // Only a whole-value notice (BR._all) sets the checked bit and returns true, which makes the
    // base class schedule a rebind. Any other property id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemEnabled(androidx.databinding.ObservableBoolean ItemEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    boolean itemCheckedGet = false;
    boolean itemEnabledGet = false;
    // Takes a snapshot of mItem. With a null item every read keeps its default, so the checkbox
    // ends unchecked and disabled and both texts are cleared.
    mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItem item = mItem;
    androidx.databinding.ObservableBoolean itemChecked = null;
    androidx.databinding.ObservableBoolean itemEnabled = null;
    java.lang.String itemText = null;
    java.lang.CharSequence itemDescriptionLink = null;

    if ((dirtyFlags & 0xdL) != 0) {
        if (item != null) {
            // read item.checked
            itemChecked = item.getChecked();
        }
        // Moves the checked observer to the current observable, or drops it when that is null, so
        // a previous item's changes no longer dirty this row.
        updateRegistration(0, itemChecked);
        if (itemChecked != null) {
            // read item.checked.get()
            itemCheckedGet = itemChecked.get();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        if (item != null) {
            // read item.enabled
            itemEnabled = item.getEnabled();
        }
        updateRegistration(1, itemEnabled);
        if (itemEnabled != null) {
            // read item.enabled.get()
            itemEnabledGet = itemEnabled.get();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (item != null) {
            // read item.text
            itemText = item.getText();
            // read item.descriptionLink
            itemDescriptionLink = item.getDescriptionLink();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Example: setting item.checked to true sets 0x1. Since 0x1 & 0xd is nonzero, this step
        // and its read run, while 0x1 & 0xe and 0x1 & 0xc are zero, so enabled and the texts are
        // left untouched. On the first pass this step runs before the listener is installed.
        com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkbox, itemCheckedGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.checkbox.setEnabled(itemEnabledGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Runs only on the full-refresh pass, since neither the listener nor the link handling
        // depends on the item.
        com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkbox, (com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener) mCallback1);
        mercedesbenz.feature.common.utils.bindings.TextViewBindingsKt.setDefaultLinkHandling(this.tvLinks, true);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinks, itemDescriptionLink);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId , boolean checked) {
    // Reads mItem at toggle time, so a row rebound to another item reports to that item, and a
    // toggle with no item is dropped. Only one listener (id 1) exists here, so sourceId is not
    // checked.
    mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItem item = mItem;
    if ((item) != (null)) {
        item.onCheckedChanged(checked);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.checked
      flag 1 (0x2L): item.enabled
      flag 2 (0x4L): item
      flag 3 (0x8L): null
    flag mapping end*/
}
