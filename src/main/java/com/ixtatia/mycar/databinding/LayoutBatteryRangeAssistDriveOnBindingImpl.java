/*
 * Concrete binding for the range-assist drive-on layout. Every view is found by tag, stored in the
 * parent fields, and then has its tag cleared. A single dirty flag records whether a rebind is
 * pending. With no variables or observed fields, a rebind does nothing except reset that flag.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;

public class LayoutBatteryRangeAssistDriveOnBindingImpl extends LayoutBatteryRangeAssistDriveOnBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // A null id table means mapBindings relies only on the tags in the layout to fill the slots.
    sViewsWithIds = null;
  }

  public LayoutBatteryRangeAssistDriveOnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
    // Seven slots, 0 to 6, one for each view passed to the parent constructor.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 7, sIncludes, sViewsWithIds));
  }
  private LayoutBatteryRangeAssistDriveOnBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
    super(bindingComponent, views[0], 0
        , (MBCaptionTextView) bindings[4]
        , (ImageView) bindings[3]
        , (Group) bindings[0]
        , (ImageView) bindings[2]
        , (MBSubtitle2TextView) bindings[5]
        , (MBCaptionTextView) bindings[6]
        , (View) bindings[1]
        );
    // Each of the seven views was found by its tag, so all seven tags are cleared here.
    this.rangeAssistDriveOnContinueWithTextView.setTag(null);
    this.rangeAssistDriveOnDestinationImageView.setTag(null);
    this.rangeAssistDriveOnGroup.setTag(null);
    this.rangeAssistDriveOnIndicatorImageView.setTag(null);
    this.rangeAssistDriveOnSocTextView.setTag(null);
    this.rangeAssistDriveOnTimeTextView.setTag(null);
    this.rangeAsssistDriveOnGroupHitbox.setTag(null);

    setRootTag(views);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, which replaces the initial all-ones value.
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
    // No variable is stored, and the result is true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flag, because no expressions exist.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
