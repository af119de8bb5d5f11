/*
 * Declares the views and the bindable item of the start-charging-session button layout: a hint
 * text, an error text, a primary and a secondary button, and a StartChargingSessionButton in
 * mItem. The static inflate and bind overloads all end in inflateInternal or bind with the
 * item_charging_start_session_button layout; the shorter ones pass DataBindingUtil's default
 * component. setItem is abstract, so a subclass has to store the item and update the views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton;

public abstract class ItemChargingStartSessionButtonBinding extends ViewDataBinding {
  @NonNull
  public final MBBody2TextView activeChargingHint;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final MBPrimaryButton mercedesMeChargeButton;

  @NonNull
  public final MBSecondaryButton mercedesMeChargingPointButton;

  /**
   * Written only through a subclass's setItem; getItem returns whatever was last stored, null
   * before that.
   */
  @Bindable
  protected StartChargingSessionButton mItem;

  protected ItemChargingStartSessionButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody2TextView activeChargingHint, TextView errorMsg,
      MBPrimaryButton mercedesMeChargeButton, MBSecondaryButton mercedesMeChargingPointButton) {
    // _localFieldCount is the number of observable ids the subclass registers objects under.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeChargingHint = activeChargingHint;
    this.errorMsg = errorMsg;
    this.mercedesMeChargeButton = mercedesMeChargeButton;
    this.mercedesMeChargingPointButton = mercedesMeChargingPointButton;
  }

  public abstract void setItem(@Nullable StartChargingSessionButton Item);

  @Nullable
  public StartChargingSessionButton getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingStartSessionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout parameters and, when attachToRoot is true, receives the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStartSessionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemChargingStartSessionButtonBinding)inflateInternal(inflater, R.layout.item_charging_start_session_button, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChargingStartSessionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStartSessionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return (ItemChargingStartSessionButtonBinding)inflateInternal(inflater, R.layout.item_charging_start_session_button, null, false, bindingComponent);
  }

  @NonNull
  public static ItemChargingStartSessionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStartSessionButtonBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view against this layout's id and casts the result to this binding
    // type.
    return (ItemChargingStartSessionButtonBinding)bind(bindingComponent, view, R.layout.item_charging_start_session_button);
  }
}
