/*
 * Concrete binding for the privacy page that maps its three named views into slots on construction
 * and runs an empty binding pass, since no variables or observed fields are bound. The constructor
 * marks the binding dirty and requests a rebind; executeBindings only resets that flag.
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

public class LeafPageHomeChargingVbrPrivacyBindingImpl extends LeafPageHomeChargingVbrPrivacyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 3 hold title, divider and webContent, and slot 0 is the root layout, so
    // mapBindings is asked for 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.webContent, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public LeafPageHomeChargingVbrPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LeafPageHomeChargingVbrPrivacyBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The parent constructor's parameter order differs from the slot order: divider comes from
    // slot 2 and title from slot 1.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
        , (android.webkit.WebView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that inflation left on the root view, then setRootTag stores this binding on
    // root for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 marks a pending pass, and hasPendingBindings reports true while it is set.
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
      // There is nothing to bind, so clearing the flag completes the pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
