/*
 * Connects the route details row to a DetailsItem, but no view expression reads the item. setItem
 * only stores it, and executeBindings only clears the dirty bits. The child views are found by
 * their resource ids, and the root is found by its binding tag.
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

public class ItemRouteDetailsBindingImpl extends ItemRouteDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These children carry no bindings, so they are found by resource id and placed at array slots
    // 1 and 2; slot 0 is the tagged root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_route_details, 1);
    sViewsWithIds.put(R.id.route_details_bottom_bar, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemRouteDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 views are the root and the two children mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemRouteDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one observable slot, id 0, which matches the single case in onFieldChange.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh; it sits above the item bit 0x1.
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.DetailsItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.route.items.DetailsItem Item) {
    // Only the field changes; no flag is set and no rebind is requested.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.DetailsItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(
      com.ixtatia.ris.enterprise.mymap.ui.route.items.DetailsItem Item, int fieldId) {
    // Marks the item bit only for BR._all and ignores notifications for single properties.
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
    // No view depends on the item, so a bind pass only clears the pending bits.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
    flag mapping end*/
}
