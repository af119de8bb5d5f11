/*
 * Concrete binding for the terms and conditions page. It fills a seven-slot array from the layout,
 * casts the slots to the parent's view fields and keeps a binding cycle that has nothing to write.
 * The constructor marks the binding dirty and requests a rebind, and executeBindings just resets
 * the flag.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class LeafPageHomeChargingVbrTermsAndConditionsBindingImpl extends LeafPageHomeChargingVbrTermsAndConditionsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Six ids fill slots 1 to 6 and the root layout takes slot 0, hence the count of 7 passed to
    // mapBindings. For example, R.id.acceptAgreement maps to slot 6, which becomes the first view
    // argument to the parent constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.privacyItem, 3);
    sViewsWithIds.put(R.id.divider2, 4);
    sViewsWithIds.put(R.id.webContent, 5);
    sViewsWithIds.put(R.id.acceptAgreement, 6);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public LeafPageHomeChargingVbrTermsAndConditionsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LeafPageHomeChargingVbrTermsAndConditionsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 local fields because nothing is observed, which is why onFieldChange returns false for
    // every slot.
    super(bindingComponent, root, 0
        , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[6]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[4]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
        , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
        , (android.webkit.WebView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the tag that inflation left on the root view, then setRootTag records this binding on
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the one flag in use; it keeps hasPendingBindings true until the next binding
        // pass.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so the pass only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
