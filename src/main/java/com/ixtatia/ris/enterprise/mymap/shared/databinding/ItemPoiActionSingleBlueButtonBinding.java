/*
 * Base binding for the item_poi_action_single_blue_button layout: it holds the layout's four views
 * as final fields and keeps the bound PoiActionSingleButtonsItem in mItem. Instances come only
 * from the static inflate and bind methods, which either inflate the layout or wrap a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads that take one. A concrete subclass implements setItem and applies
 * the item's values to the views.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem;

public abstract class ItemPoiActionSingleBlueButtonBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBCaptionTextView tvSubtitle;

  @NonNull
  public final TextView txtActionSecondary;

  /**
   * Read through getItem and written by the subclass's setItem; it stays null until an item is
   * set.
   */
  @Bindable
  protected PoiActionSingleButtonsItem mItem;

  /**
   * Each view argument is already resolved from the inflated layout; _localFieldCount is the
   * number of observable fields the base class tracks for this binding.
   */
  protected ItemPoiActionSingleBlueButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryButton button, ImageView icon, MBCaptionTextView tvSubtitle,
      TextView txtActionSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.tvSubtitle = tvSubtitle;
    this.txtActionSecondary = txtActionSecondary;
  }

  /**
   * Abstract here; storing the item and scheduling a rebind of the views is left to the subclass.
   */
  public abstract void setItem(@Nullable PoiActionSingleButtonsItem item);

  @Nullable
  public PoiActionSingleButtonsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPoiActionSingleBlueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; root may be null, and then
    // there is no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiActionSingleBlueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPoiActionSingleBlueButtonBinding>inflateInternal(inflater, R.layout.item_poi_action_single_blue_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoiActionSingleBlueButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiActionSingleBlueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached and gets no layout params
    // from a container.
    return ViewDataBinding.<ItemPoiActionSingleBlueButtonBinding>inflateInternal(inflater, R.layout.item_poi_action_single_blue_button, null, false, component);
  }

  @NonNull
  public static ItemPoiActionSingleBlueButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiActionSingleBlueButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemPoiActionSingleBlueButtonBinding)bind(component, view, R.layout.item_poi_action_single_blue_button);
  }
}
