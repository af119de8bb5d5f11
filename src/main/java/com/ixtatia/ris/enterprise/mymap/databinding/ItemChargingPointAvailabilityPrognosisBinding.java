/*
 * Declares the binding contract for the charging point availability prognosis item layout. Its
 * chart, seven day checkboxes, chart container, hour texts, no-data text and info bubble are held
 * as final view fields, and the bound AvailabilityPrognosis is kept in mItem. The static inflate
 * and bind factories pass the layout id to ViewDataBinding, which builds the concrete binding. The
 * forms without a component use DataBindingUtil's default component. Subclasses supply setItem and
 * decide how the item's values reach the views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis;
import com.github.mikephil.charting.charts.BarChart;

public abstract class ItemChargingPointAvailabilityPrognosisBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chartPopularTimes;

  /**
   * In the implementation, day1 through day7 are checked and clicked for Monday through Sunday, in
   * that order.
   */
  @NonNull
  public final CheckBox day1;

  @NonNull
  public final CheckBox day2;

  @NonNull
  public final CheckBox day3;

  @NonNull
  public final CheckBox day4;

  @NonNull
  public final CheckBox day5;

  @NonNull
  public final CheckBox day6;

  @NonNull
  public final CheckBox day7;

  /**
   * Shown only when the chart data has at least one entry; txtNoDataAvailable is tied to the
   * opposite case.
   */
  @NonNull
  public final ConstraintLayout layoutPrognosisChart;

  @NonNull
  public final MBSubtitle2TextView txtHighlightedHour;

  @NonNull
  public final MBCaptionTextView txtHighlightedHourInfo;

  @NonNull
  public final MBBody1TextView txtNoDataAvailable;

  /**
   * Mapped by id only; no binding expression writes to it.
   */
  @NonNull
  public final View viewInfoBubble;

  /**
   * Null until setItem is called, and it can be set back to null, so callers of getItem must
   * handle null.
   */
  @Bindable
  protected AvailabilityPrognosis mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementation
   * passes 5.
   */
  protected ItemChargingPointAvailabilityPrognosisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart chartPopularTimes, CheckBox day1, CheckBox day2,
      CheckBox day3, CheckBox day4, CheckBox day5, CheckBox day6, CheckBox day7,
      ConstraintLayout layoutPrognosisChart, MBSubtitle2TextView txtHighlightedHour,
      MBCaptionTextView txtHighlightedHourInfo, MBBody1TextView txtNoDataAvailable,
      View viewInfoBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartPopularTimes = chartPopularTimes;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.layoutPrognosisChart = layoutPrognosisChart;
    this.txtHighlightedHour = txtHighlightedHour;
    this.txtHighlightedHourInfo = txtHighlightedHourInfo;
    this.txtNoDataAvailable = txtNoDataAvailable;
    this.viewInfoBubble = viewInfoBubble;
  }

  public abstract void setItem(@Nullable AvailabilityPrognosis item);

  @Nullable
  public AvailabilityPrognosis getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointAvailabilityPrognosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointAvailabilityPrognosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemChargingPointAvailabilityPrognosisBinding>inflateInternal(inflater, R.layout.item_charging_point_availability_prognosis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointAvailabilityPrognosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointAvailabilityPrognosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so parent-dependent layout parameters are not applied and nothing
    // is attached.
    return ViewDataBinding.<ItemChargingPointAvailabilityPrognosisBinding>inflateInternal(inflater, R.layout.item_charging_point_availability_prognosis, null, false, component);
  }

  public static ItemChargingPointAvailabilityPrognosisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointAvailabilityPrognosisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_charging_point_availability_prognosis; the
    // layout id lets ViewDataBinding pick the matching binding class.
    return (ItemChargingPointAvailabilityPrognosisBinding)bind(component, view, R.layout.item_charging_point_availability_prognosis);
  }
}
