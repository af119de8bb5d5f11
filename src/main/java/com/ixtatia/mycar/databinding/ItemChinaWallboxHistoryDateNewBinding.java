/*
 * Declares the data-binding form of the newer date section. Its public final fields hold two
 * date-picker includes and two summary includes, each as its own binding, plus dividers, a hint
 * and a wallbox name text view. Instances come only through the static methods, which all end in
 * ViewDataBinding with R.layout.item_china_wallbox_history_date_new and either inflate the layout
 * or bind an existing view. ItemChinaWallboxHistoryDateNewBindingImpl extends this class and
 * supplies the field values through the protected constructor. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;

public abstract class ItemChinaWallboxHistoryDateNewBinding extends ViewDataBinding {
  /**
   * ItemChinaWallboxHistoryDateNewBindingImpl passes null for this and the other include fields
   * when the included view was not found.
   */
  @NonNull
  public final ItemChinaWallboxHistoryDatePickerNewBinding datePickerEnd;

  @NonNull
  public final ItemChinaWallboxHistoryDatePickerNewBinding datePickerStart;

  @NonNull
  public final View dividerShadowFirst;

  @NonNull
  public final ItemChinaWallboxHistoryParamsSumNewBinding layoutWallboxHistoryDuration;

  @NonNull
  public final ItemChinaWallboxHistoryParamsSumNewBinding layoutWallboxHistoryEnergy;

  @NonNull
  public final View pickerDivider3;

  @NonNull
  public final View pickerEndTimeDivider;

  @NonNull
  public final View pickerStartTimeDivider;

  @NonNull
  public final MBBody1TextView textDateHint;

  @NonNull
  public final View wallboxNameDivider;

  @NonNull
  public final MBOverlineTextView wallboxNameView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. ItemChinaWallboxHistoryDateNewBindingImpl
   * passes 0, and its onFieldChange always returns false.
   */
  protected ItemChinaWallboxHistoryDateNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ItemChinaWallboxHistoryDatePickerNewBinding datePickerEnd,
      ItemChinaWallboxHistoryDatePickerNewBinding datePickerStart, View dividerShadowFirst,
      ItemChinaWallboxHistoryParamsSumNewBinding layoutWallboxHistoryDuration,
      ItemChinaWallboxHistoryParamsSumNewBinding layoutWallboxHistoryEnergy, View pickerDivider3,
      View pickerEndTimeDivider, View pickerStartTimeDivider, MBBody1TextView textDateHint,
      View wallboxNameDivider, MBOverlineTextView wallboxNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerEnd = datePickerEnd;
    this.datePickerStart = datePickerStart;
    this.dividerShadowFirst = dividerShadowFirst;
    this.layoutWallboxHistoryDuration = layoutWallboxHistoryDuration;
    this.layoutWallboxHistoryEnergy = layoutWallboxHistoryEnergy;
    this.pickerDivider3 = pickerDivider3;
    this.pickerEndTimeDivider = pickerEndTimeDivider;
    this.pickerStartTimeDivider = pickerStartTimeDivider;
    this.textDateHint = textDateHint;
    this.wallboxNameDivider = wallboxNameDivider;
    this.wallboxNameView = wallboxNameView;
  }

  @NonNull
  public static ItemChinaWallboxHistoryDateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and forwarded to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChinaWallboxHistoryDateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives both the layout id and the attach flag. There is no addView step
    // here, unlike the ViewBinding classes in this package.
    return ViewDataBinding.<ItemChinaWallboxHistoryDateNewBinding>inflateInternal(inflater, R.layout.item_china_wallbox_history_date_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChinaWallboxHistoryDateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChinaWallboxHistoryDateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ItemChinaWallboxHistoryDateNewBinding>inflateInternal(inflater, R.layout.item_china_wallbox_history_date_new, null, false, component);
  }

  /**
   * No per-id lookups happen here. The work is delegated to the component-taking overload.
   */
  public static ItemChinaWallboxHistoryDateNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChinaWallboxHistoryDateNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is keyed by the layout id. Its result is cast to this type.
    return (ItemChinaWallboxHistoryDateNewBinding)bind(component, view, R.layout.item_china_wallbox_history_date_new);
  }
}
