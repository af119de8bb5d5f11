/*
 * Concrete binding for the search merchant layout. The public constructor maps the layout's views
 * into an array, with the root at index 0 and the container at index 1, and hands the container to
 * the base class. No view reads the model: setModel only stores it, and executeBindings only
 * clears dirtyFlags. So a binding is pending only from invalidateAll until the next
 * executeBindings.
 */
package mercedesbenz.feature.garage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.garage.BR;
import mercedesbenz.feature.garage.R;

/**
 * Binding implementation for the search merchant activity's layout: nothing is bound from the
 * model, the content container is looked up by id.
 *
 * @see ActivitySearchMerchantBinding
 */
public class ActivitySearchMerchantBindingImpl extends ActivitySearchMerchantBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The container's id maps to slot 1 and the root takes slot 0, which is why mapBindings is
    // asked for 2 slots.
    sViewsWithIds.put(R.id.merchant_content_container, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with all bits set, so the binding counts as pending even before invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  public ActivitySearchMerchantBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivitySearchMerchantBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings true until executeBindings sets it to 0.
        // requestRebind schedules that run.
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
    if (BR.model == variableId) {
      // A value of another type throws ClassCastException here; other variable ids return false.
      setModel((mercedesbenz.feature.garage.dealer.SearchMerchantViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable mercedesbenz.feature.garage.dealer.SearchMerchantViewModel Model) {
    // Neither marks the binding dirty nor requests a rebind, because no expression in the layout
    // uses the model.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no field is observed, so no change ever starts a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
