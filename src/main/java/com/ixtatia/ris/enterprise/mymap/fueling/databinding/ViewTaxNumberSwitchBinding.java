/*
 * Gives typed access to the icon, info text, subtitle, switch and title of the
 * view_tax_number_switch layout. It creates bindings by inflating that layout or by wrapping a
 * view already inflated from it. Overloads without a component supply DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout resource. The final view fields are set once, through the
 * protected constructor, by ViewTaxNumberSwitchBindingImpl.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

public abstract class ViewTaxNumberSwitchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView taxNumberIcon;

  @NonNull
  public final MBBody2TextView taxNumberInfo;

  @NonNull
  public final MBSubtitle2TextView taxNumberSubtitle;

  /**
   * The switch is exposed as is: neither this class nor ViewTaxNumberSwitchBindingImpl sets a
   * listener or checked state on it, so callers handle it themselves.
   */
  @NonNull
  public final MBSwitch taxNumberSwitch;

  @NonNull
  public final MBSubtitle1TextView taxNumberTitle;

  /**
   * The argument order does not follow the slot order; ViewTaxNumberSwitchBindingImpl picks each
   * view from its own bindings slot.
   */
  protected ViewTaxNumberSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView taxNumberIcon, MBBody2TextView taxNumberInfo,
      MBSubtitle2TextView taxNumberSubtitle, MBSwitch taxNumberSwitch,
      MBSubtitle1TextView taxNumberTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taxNumberIcon = taxNumberIcon;
    this.taxNumberInfo = taxNumberInfo;
    this.taxNumberSubtitle = taxNumberSubtitle;
    this.taxNumberSwitch = taxNumberSwitch;
    this.taxNumberTitle = taxNumberTitle;
  }

  @NonNull
  public static ViewTaxNumberSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object and passed on unchanged.
  @NonNull
  @Deprecated
  public static ViewTaxNumberSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTaxNumberSwitchBinding>inflateInternal(inflater, R.layout.view_tax_number_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTaxNumberSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object and passed on unchanged.
  @NonNull
  @Deprecated
  public static ViewTaxNumberSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root view without parent layout parameters and unattached.
    return ViewDataBinding.<ViewTaxNumberSwitchBinding>inflateInternal(inflater, R.layout.view_tax_number_switch, null, false, component);
  }

  public static ViewTaxNumberSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object and passed on unchanged.
  @Deprecated
  public static ViewTaxNumberSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTaxNumberSwitchBinding)bind(component, view, R.layout.view_tax_number_switch);
  }
}
