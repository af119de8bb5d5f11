/*
 * Fills the caption row's only view, a root text view, from its item. setItem sets bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the bits and sets the text, turning on
 * link handling only in the full-refresh pass marked by 0x2. No observable fields are registered,
 * so only a new item triggers an update.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;

/**
 * Binds one ToasAgreementCaptionItem: its text, with the documents' links opening on click.
 */
public class ItemForceToasAgreementCaptionBindingImpl extends ItemForceToasAgreementCaptionBinding  {
  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull private final android.widget.TextView mboundView0;

  public ItemForceToasAgreementCaptionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps one slot: the root TextView at index 0, which is the only view bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemForceToasAgreementCaptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so the caption text is read once per item rather than observed.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks the full refresh. Mask 0x3 also covers it, so the first pass both sets up link
        // handling and reads the text.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.item == variableId) {
        setItem((mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCaptionItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCaptionItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so this switch has no cases and every change notice returns
    // false.
    switch (localFieldId) {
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
    mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCaptionItem item = mItem;
    java.lang.CharSequence itemText = null;

    // Example: after setItem only 0x1 is set. Since 0x1 & 0x3 is nonzero, the text is reread and
    // applied, while 0x1 & 0x2 is zero, so link handling is not reapplied. A null item sets the
    // text to null.
    if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1

        mercedesbenz.feature.common.utils.bindings.TextViewBindingsKt.setDefaultLinkHandling(this.mboundView0, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
