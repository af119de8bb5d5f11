/*
 * Concrete binding for the target state-of-charge slider. It combines tag lookup and id lookup to
 * fill six view slots and keeps one dirty flag. Since the layout has no variables or observed
 * fields, the flag is the only state that a rebind touches.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public class LayoutBatteryTargetSocSliderBindingImpl extends LayoutBatteryTargetSocSliderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids supply slots 3 to 5. Slots 0 to 2 come from tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.charging_limit, 3);
    sViewsWithIds.put(R.id.max_range_text_view, 4);
    sViewsWithIds.put(R.id.bidi_charging_info_text_view, 5);
  }

  public LayoutBatteryTargetSocSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
    // Six slots, 0 to 5. For example, R.id.charging_limit fills slot 3, which becomes the
    // ComposeView field chargingLimit.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 6, sIncludes, sViewsWithIds));
  }
  private LayoutBatteryTargetSocSliderBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
    super(bindingComponent, views[0], 0
        , (MBBody2TextView) bindings[5]
        , (ComposeView) bindings[3]
        , (MBBody2TextView) bindings[4]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[0]
        );
    // Only the three tag-found views, slots 0 to 2, have their tags cleared.
    this.targetSocIndicatorCardView.setTag(null);
    this.targetSocIndicatorCardViewDragHint.setTag(null);
    this.targetSocIndicatorImageView.setTag(null);

    setRootTag(views);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used.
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
    // Nothing is stored, and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field exists, so no rebind is requested from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flag is all a rebind does.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
