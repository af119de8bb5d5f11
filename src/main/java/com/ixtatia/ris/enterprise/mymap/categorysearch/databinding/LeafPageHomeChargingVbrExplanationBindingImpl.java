/*
 * Concrete binding for the explanation page: it finds the page's views once through an id-to-slot
 * map and keeps a binding cycle with nothing to write, since no variables or observed fields are
 * bound. Construction maps the views, clears the root tag, marks the binding dirty and requests a
 * rebind; executeBindings then only clears the dirty flag.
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

public class LeafPageHomeChargingVbrExplanationBindingImpl extends LeafPageHomeChargingVbrExplanationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to its slot in the array that mapBindings fills. For example, R.id.title
    // maps to slot 1, which the private constructor casts and passes as title. Slot 0 is the root
    // layout and is not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.home_charging_reimbursement_text, 4);
    sViewsWithIds.put(R.id.txt_reimbursement_legal_terms, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.list_title, 7);
    sViewsWithIds.put(R.id.home_charging_advice_1_text, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public LeafPageHomeChargingVbrExplanationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the slot count: the root at slot 0 plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LeafPageHomeChargingVbrExplanationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 local fields because this binding observes nothing, which is why onFieldChange has no
    // cases.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.view.View) bindings[6]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[8]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
        , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[7]
        , (android.widget.ScrollView) bindings[2]
        , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that inflation left on the root layout once mapping no longer needs it;
    // setRootTag then records this binding on root so a later bind call on that view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding uses; any nonzero value makes hasPendingBindings
        // report true until executeBindings runs.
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
      // There is nothing to write to the views, so a pass only resets the flags, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
