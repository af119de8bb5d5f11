/*
 * Concrete binding for view_tax_number_switch that locates five views, passes them to
 * ViewTaxNumberSwitchBinding and keeps a dirty flag. It declares no variables or expressions, so
 * executing bindings only clears the flag. Construction maps the views, stores them, clears their
 * tags and then requests the first rebind.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;

public class ViewTaxNumberSwitchBindingImpl extends ViewTaxNumberSwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * -1 marks all bits dirty until invalidateAll sets 0x1; any nonzero value makes
   * hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  public ViewTaxNumberSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] views) {
    this(bindingComponent, views, mapBindings(bindingComponent, views, 5, sIncludes, sViewsWithIds));
  }

  private ViewTaxNumberSwitchBindingImpl(DataBindingComponent bindingComponent, View[] views,
      Object[] bindings) {
    // Slot mapping is 0 icon, 1 switch, 2 title, 3 subtitle and 4 info, out of the 5 slots that
    // mapBindings filled.
    super(bindingComponent, views[0], 0
        , (AppCompatImageView) bindings[0]
        , (MBBody2TextView) bindings[4]
        , (MBSubtitle2TextView) bindings[3]
        , (MBSwitch) bindings[1]
        , (MBSubtitle1TextView) bindings[2]
        );
    // Clearing the tags that mapBindings used to find the views leaves them free of binding tags.
    this.taxNumberIcon.setTag(null);
    this.taxNumberInfo.setTag(null);
    this.taxNumberSubtitle.setTag(null);
    this.taxNumberSwitch.setTag(null);
    this.taxNumberTitle.setTag(null);
    setRootTag(views);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which executeBindings also resets under the same monitor.
    synchronized(this) {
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
