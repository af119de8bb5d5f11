/*
 * Abstract binding for the green-charging row layout, holding its divider, icon, title and top
 * shadow views plus the current GreenChargingItem. The static inflate and bind factories all
 * resolve to R.layout.item_green_charging, and since setItem is abstract, a subclass must
 * implement how the item reaches the views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.GreenChargingItem;

public abstract class ItemGreenChargingBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBOverlineTextView title;

  @NonNull
  public final ImageView topShadow;

  /**
   * Bindable field read by getItem; it is assigned by a subclass through setItem.
   */
  @Bindable
  protected GreenChargingItem mItem;

  protected ItemGreenChargingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, MBOverlineTextView title, ImageView topShadow) {
    // _localFieldCount sets how many observer slots the base class keeps for this layout's
    // observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.topShadow = topShadow;
  }

  public abstract void setItem(@Nullable GreenChargingItem item);

  @Nullable
  public GreenChargingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGreenChargingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Defaults the component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGreenChargingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_green_charging under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemGreenChargingBinding>inflateInternal(inflater, R.layout.item_green_charging, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGreenChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGreenChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemGreenChargingBinding>inflateInternal(inflater, R.layout.item_green_charging, null, false, component);
  }

  public static ItemGreenChargingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGreenChargingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which is expected to come from item_green_charging.
    return (ItemGreenChargingBinding)bind(component, view, R.layout.item_green_charging);
  }
}
