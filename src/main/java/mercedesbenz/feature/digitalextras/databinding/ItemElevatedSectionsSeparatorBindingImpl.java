/*
 * Binds a ServiceElevatedSeparatorItem to the separator layout, whose only mapped view is an
 * ElevatedSectionsMiddleSeparator. The constructor maps that view, stores this binding on the root
 * and marks everything dirty; the flag methods then track pending work under the object's lock.
 * setModel only stores the reference, without observing the model or scheduling a rebind.
 * executeBindings only resets the flags, so the model never changes the view.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.serviceactivation.overview.item.ServiceElevatedSeparatorItem;
import mercedesbenz.feature.digitalextras.views.ElevatedSectionsMiddleSeparator;

/**
 * Binding implementation for the elevated sections separator item layout.
 *
 * @see ItemElevatedSectionsSeparatorBinding
 */
public class ItemElevatedSectionsSeparatorBindingImpl extends ItemElevatedSectionsSeparatorBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is mapped by its id alone; the separator is found at index 0 instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ElevatedSectionsMiddleSeparator separator;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2, so
   * hasPendingBindings reports true from the moment of creation.
   */
  private long dirtyFlags = -1L;

  public ItemElevatedSectionsSeparatorBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a one-slot array, and slot 0 holds the separator view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemElevatedSectionsSeparatorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves one observable slot, slot 0, which onFieldChange routes to onChangeModel.
    super(bindingComponent, root, 1
        );
    this.separator = (ElevatedSectionsMiddleSeparator) bindings[0];
    this.separator.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view finds it again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; 0x1 is set only by a change notification from the model.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model variable is accepted; any other id returns false, which tells the caller that
    // this binding does not own that variable.
    if (BR.model == variableId) {
      setModel((ServiceElevatedSeparatorItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ServiceElevatedSeparatorItem Model) {
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((ServiceElevatedSeparatorItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(ServiceElevatedSeparatorItem Model, int fieldId) {
    // Only a whole-object notification marks the model dirty; a change to a single property
    // returns false and leaves the flags as they are.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound from the model; only the pending flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
