/*
 * Concrete binding for the departure-time card. It finds the layout's views, fills the parent
 * class's fields and tracks pending work with a single dirty flag. The layout declares no
 * variables and no observable fields, so a rebind only clears that flag.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.tags.MBTag;

public class LayoutBatteryDepartureTimeCardBindingImpl extends LayoutBatteryDepartureTimeCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slots 2 to 11 are found by id, and slots 0 and 1
   * come from tags in the layout.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_departuretime, 2);
    sViewsWithIds.put(R.id.schedule_charging, 3);
    sViewsWithIds.put(R.id.schedule_charging_title_text_view, 4);
    sViewsWithIds.put(R.id.schedule_charging_text_view, 5);
    sViewsWithIds.put(R.id.schedule_ignored_warning, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.departure_time, 8);
    sViewsWithIds.put(R.id.departure_time_title_text_view, 9);
    sViewsWithIds.put(R.id.departure_time_text_view, 10);
    sViewsWithIds.put(R.id.departure_time_soc_and_range_text_view, 11);
  }

  public LayoutBatteryDepartureTimeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
    // Twelve slots, indexes 0 to 11, cover the highest index used below. For example,
    // R.id.schedule_charging lands in slot 3, which the private constructor casts to
    // ConstraintLayout for scheduleCharging.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 12, sIncludes, sViewsWithIds));
  }
  private LayoutBatteryDepartureTimeCardBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
    // views[0] is the root, and a field count of 0 means nothing is observed.
    super(bindingComponent, views[0], 0
        , (Barrier) bindings[1]
        , (ConstraintLayout) bindings[8]
        , (CardView) bindings[0]
        , (MBBody2TextView) bindings[11]
        , (MBSubtitle1TextView) bindings[10]
        , (MBBody2TextView) bindings[9]
        , (View) bindings[7]
        , (LinearLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (MBSubtitle1TextView) bindings[5]
        , (MBBody2TextView) bindings[4]
        , (MBTag) bindings[6]
        );
    // Clears the tags on the two tag-located views, leaving those tags free once mapping is done.
    this.barrierBelowCards.setTag(null);
    this.departureTimeCardView.setTag(null);

    // Stores this binding on the root so it can later be looked up from the view.
    setRootTag(views);
    // Sets the dirty bit and schedules a rebind, even though there is nothing to bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because bit 0 is the only flag. This replaces the initial
        // all-ones value during construction.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero means a rebind is pending and executeBindings has not yet run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so the value is ignored and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the flag, since there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
