/*
 * Declares the data-binding base for the view_mb_month_picker layout. It exposes the year text, a
 * triangle image, a divider and the months RecyclerView, together with the
 * MBMonthPickerViewObservable model that an implementing class binds to them. Every static inflate
 * or bind overload ends in inflateInternal or ViewDataBinding.bind with this layout id. The
 * overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerViewObservable;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

public abstract class ViewMbMonthPickerBinding extends ViewDataBinding {

  @NonNull
  public final View dividerYear;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RecyclerView recyclerMonths;

  @NonNull
  public final MBSubtitle1TextView tvYear;

  @Bindable
  protected MBMonthPickerViewObservable mModel;

  /**
   * _localFieldCount is the number of observable objects the implementing class tracks; it is
   * passed to ViewDataBinding unchanged.
   */
  protected ViewMbMonthPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerYear, ImageView ivTriangle, RecyclerView recyclerMonths,
      MBSubtitle1TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerYear = dividerYear;
    this.ivTriangle = ivTriangle;
    this.recyclerMonths = recyclerMonths;
    this.tvYear = tvYear;
  }

  /**
   * Abstract so that the implementing class can register the model for change callbacks and mark
   * its views dirty, not just store the reference.
   */
  public abstract void setModel(@Nullable MBMonthPickerViewObservable model);

  @Nullable
  public MBMonthPickerViewObservable getModel() {
    return mModel;
  }

  @NonNull
  public static ViewMbMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMbMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMbMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.view_mb_month_picker being a subclass of
    // this type.
    return ((ViewMbMonthPickerBinding)inflateInternal(inflater, R.layout.view_mb_month_picker, parent, attachToParent, component));
  }

  @NonNull
  @Deprecated
  public static ViewMbMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ViewMbMonthPickerBinding)inflateInternal(inflater, R.layout.view_mb_month_picker, null, false, component));
  }

  @NonNull
  public static ViewMbMonthPickerBinding bind(@NonNull View view) {
    // For a view that already holds this layout's content; the cast in the two-argument form
    // expects that view to have come from view_mb_month_picker.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMbMonthPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMbMonthPickerBinding)bind(component, view, R.layout.view_mb_month_picker);
  }
}
