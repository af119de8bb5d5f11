/*
 * Gives typed access to the views of the item_charging_point_credit layout and to the
 * CreditRemainingItem shown in it. Each inflate or bind overload without a component argument
 * passes DataBindingUtil's default component to the overload that takes one. That overload hands
 * the layout id to ViewDataBinding, which builds or attaches the binding. A caller first gets an
 * instance here, then supplies data through the abstract setItem, which the subclass implements to
 * store the item and schedule a redraw.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.CreditRemainingItem;

public abstract class ItemChargingPointCreditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout creditRoot;

  @NonNull
  public final MBOverlineTextView navigateTo;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final MBBody1TextView whileChargingTxt;

  @Bindable
  protected CreditRemainingItem mItem;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding; the
   * view arguments arrive already looked up and are stored as given.
   */
  protected ItemChargingPointCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout creditRoot, MBOverlineTextView navigateTo, View titleDivider,
      MBBody1TextView whileChargingTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditRoot = creditRoot;
    this.navigateTo = navigateTo;
    this.titleDivider = titleDivider;
    this.whileChargingTxt = whileChargingTxt;
  }

  public abstract void setItem(@Nullable CreditRemainingItem item);

  @Nullable
  public CreditRemainingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointCreditBinding>inflateInternal(inflater, R.layout.item_charging_point_credit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemChargingPointCreditBinding>inflateInternal(inflater, R.layout.item_charging_point_credit, null, false, component);
  }

  public static ItemChargingPointCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_charging_point_credit layout for the base class to map its
    // child views into this binding type.
    return (ItemChargingPointCreditBinding)bind(component, view, R.layout.item_charging_point_credit);
  }
}
