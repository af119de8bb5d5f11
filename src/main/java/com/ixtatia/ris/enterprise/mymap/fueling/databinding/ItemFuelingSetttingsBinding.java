/*
 * Declares the view fields and the item variable shared by every settings-row binding, together
 * with the static entry points that create one. Each inflate or bind overload without a component
 * argument forwards to its sibling that takes a component, passing
 * DataBindingUtil.getDefaultComponent(). Those siblings inflate or bind
 * R.layout.item_fueling_setttings through ViewDataBinding, and the concrete subclass supplies
 * setItem.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingSettingsItem;

public abstract class ItemFuelingSetttingsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView navigate;

  @NonNull
  public final MBBody1TextView subtitle;

  @NonNull
  public final MBSubtitle2TextView title;

  /**
   * Holds the last item passed to setItem; getItem returns it as is, and it is null until an item
   * is set.
   */
  @Bindable
  protected FuelingSettingsItem mItem;

  /**
   * The view references come from the subclass after layout mapping; _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected ItemFuelingSetttingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, ImageView navigate, MBBody1TextView subtitle,
      MBSubtitle2TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.navigate = navigate;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setItem(@Nullable FuelingSettingsItem item);

  @Nullable
  public FuelingSettingsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingSetttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingSetttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so only a true value adds the inflated view to
    // root.
    return ViewDataBinding.<ItemFuelingSetttingsBinding>inflateInternal(inflater, R.layout.item_fueling_setttings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFuelingSetttingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingSetttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<ItemFuelingSetttingsBinding>inflateInternal(inflater, R.layout.item_fueling_setttings, null, false, component);
  }

  @NonNull
  public static ItemFuelingSetttingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingSetttingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding is produced for the view; the cast assumes
    // that binding is of this type.
    return (ItemFuelingSetttingsBinding)bind(component, view, R.layout.item_fueling_setttings);
  }
}
