/*
 * Base binding for the item_poi_action_single_button layout: it holds the layout's five views as
 * final fields and keeps the bound PoiActionSingleButtonsItem in mItem. Unlike the blue-button
 * binding, here button is a plain ImageView and a loading spinner is added. Instances come only
 * from the static inflate and bind methods, which inflate the layout or wrap an existing view. The
 * overloads without a component pass DataBindingUtil's default component. setItem is left to a
 * subclass.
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

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem;

public abstract class ItemPoiActionSingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBLoadingSpinner loadingAnimation;

  @NonNull
  public final MBCaptionTextView tvSubtitle;

  @NonNull
  public final TextView txtActionSecondary;

  /**
   * Exposed through getItem and stored by the subclass's setItem.
   */
  @Bindable
  protected PoiActionSingleButtonsItem mItem;

  /**
   * Each view argument is already resolved from the inflated layout; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ItemPoiActionSingleButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView button, ImageView icon, MBLoadingSpinner loadingAnimation,
      MBCaptionTextView tvSubtitle, TextView txtActionSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.loadingAnimation = loadingAnimation;
    this.tvSubtitle = tvSubtitle;
    this.txtActionSecondary = txtActionSecondary;
  }

  /**
   * Abstract here; storing the item and refreshing the views is up to the subclass.
   */
  public abstract void setItem(@Nullable PoiActionSingleButtonsItem item);

  @Nullable
  public PoiActionSingleButtonsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPoiActionSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiActionSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot then has no parent to attach to.
    return ViewDataBinding.<ItemPoiActionSingleButtonBinding>inflateInternal(inflater, R.layout.item_poi_action_single_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoiActionSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiActionSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no container layout params.
    return ViewDataBinding.<ItemPoiActionSingleButtonBinding>inflateInternal(inflater, R.layout.item_poi_action_single_button, null, false, component);
  }

  @NonNull
  public static ItemPoiActionSingleButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiActionSingleButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view inflated from item_poi_action_single_button rather than inflating a new one.
    return (ItemPoiActionSingleButtonBinding)bind(component, view, R.layout.item_poi_action_single_button);
  }
}
