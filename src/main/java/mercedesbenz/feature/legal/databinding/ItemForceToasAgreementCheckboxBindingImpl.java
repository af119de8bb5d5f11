/*
 * Binds one checkbox row to a ToasAgreementCheckboxItem. The item's checked flag drives the
 * checkbox, its text fills the description, and user toggles go back to the item. setItem and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and touches only the views whose bits are set. The
 * item and its checked ObservableBoolean are watched in slots 0 and 1, and the checked-change
 * listener is built once and reads the current item on each event.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;

public class ItemForceToasAgreementCheckboxBindingImpl extends ItemForceToasAgreementCheckboxBinding implements mercedesbenz.feature.legal.generated.callback.CheckedChangedListener.Listener {
  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @NonNull private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener mCallback6;

  public ItemForceToasAgreementCheckboxBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped, matching the casts in the private constructor: index 0 is the root
    // layout, 1 the checkbox and 2 the description text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemForceToasAgreementCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots this binding watches: slot 0 for the item and slot 1
    // for item.checked.
    super(bindingComponent, root, 2
      , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // Clears the tag the layout used to locate the view, so the view no longer carries that
    // marker.
    this.checkbox.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDescription.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new mercedesbenz.feature.legal.generated.callback.CheckedChangedListener(this, 1);
    // The listener must exist before this call, because the first pass of executeBindings hands it
    // to the checkbox.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both the 0x7 and 0x5 masks, so every view is reapplied; only this bit also
        // reinstalls the listener and link handling.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings, since the field starts
      // with all bits set and invalidateAll then sets 0x4.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the item variable is accepted; any other id returns false so the caller can tell it
      // was not applied.
      if (BR.item == variableId) {
        setItem((mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCheckboxItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCheckboxItem Item) {
    // Moves slot 0's watch to the new item, or drops it on null, so a later notification from the
    // old item no longer marks this binding dirty.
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
        return onChangeItem((mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCheckboxItem) object, fieldId);
      case 1 :
        return onChangeItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCheckboxItem Item, int fieldId) {
    // Only a whole-object notification (BR._all) marks the item dirty; a change reported for one
    // named property of the item returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemChecked(androidx.databinding.ObservableBoolean ItemChecked, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // This bit is in the 0x7 mask but not in 0x5, so a checked change reapplies only the
        // checkbox state and leaves the description alone.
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
      // Copying and zeroing the flags inside the lock means changes that arrive during the pass
      // set fresh bits for the next rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean mItemChecked = false;
    mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCheckboxItem item = mItem;
    androidx.databinding.ObservableBoolean mItemCheckedGet = null;
    java.lang.CharSequence tvDescriptionAndroidTextItemText = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.checked
                    mItemCheckedGet = item.getChecked();
                }
        // Slot 1 is re-registered on every pass so it follows the current item's checked
        // observable; with a null item the watch is cleared and the checkbox is set to false.
        updateRegistration(1, mItemCheckedGet);


                if (mItemCheckedGet != null) {
                    // read item.checked.get()
                    mItemChecked = mItemCheckedGet.get();
                }
            // Example: flags 0x2 (only checked changed) give 0x2 & 0x5 == 0, so the text is not
            // re-read; flags 0x1 or 0x4 give a nonzero result and it is.
            if ((dirtyFlags & 0x5L) != 0) {

                        if (item != null) {
                            // read item.text
                            tvDescriptionAndroidTextItemText = item.getText();
                        }
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkbox, mItemChecked);
    }
    // Runs only on a full refresh, so the listener and link handling are installed once rather
    // than on every item change.
    if ((dirtyFlags & 0x4L) != 0) {

        com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkbox, (com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener) mCallback6);
        mercedesbenz.feature.common.utils.bindings.TextViewBindingsKt.setDefaultLinkHandling(this.tvDescription, true);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, tvDescriptionAndroidTextItemText);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId , boolean checked) {
    // The bound item is read when the event fires, so a toggle after setItem(null) is dropped and
    // one after a new setItem reaches the new item; sourceId is ignored because this binding has a
    // single callback.
    mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCheckboxItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

        item.onCheckedChanged(checked);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.checked
      flag 2 (0x4L): null
    flag mapping end*/
}
