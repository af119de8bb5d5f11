/*
 * Exposes typed, non-null references to the views of the leaf_page_home_charging_cdr_explanation
 * layout: a title, a scroll view, a container, history texts, a divider, a list title, four advice
 * icon and text pairs, and an info text with its icon. It declares no bindable variable, so it
 * only gives direct view access. Each inflate and bind overload without a component argument
 * fetches DataBindingUtil's default component and forwards it to the overload that takes it as an
 * Object. That overload inflates or binds this layout and returns the binding.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public abstract class LeafPageHomeChargingCdrExplanationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionInfoIcon;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView homeChargingAdvice1Icon;

  @NonNull
  public final MBBody1TextView homeChargingAdvice1Text;

  @NonNull
  public final ImageView homeChargingAdvice2Icon;

  @NonNull
  public final MBBody1TextView homeChargingAdvice2Text;

  @NonNull
  public final ImageView homeChargingAdvice3Icon;

  @NonNull
  public final MBBody1TextView homeChargingAdvice3Text;

  @NonNull
  public final ImageView homeChargingAdvice4Icon;

  @NonNull
  public final MBBody1TextView homeChargingAdvice4Text;

  @NonNull
  public final MBBody2TextView homeChargingHistoryInfoText;

  @NonNull
  public final MBBody1TextView homeChargingHistoryText1;

  @NonNull
  public final MBSubtitle1TextView listTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MBSubtitle1TextView title;

  /**
   * Stores each view handed over by the concrete binding in its parameter order. _localFieldCount
   * goes to ViewDataBinding as the number of observable slots, and the concrete binding passes 0.
   */
  protected LeafPageHomeChargingCdrExplanationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionInfoIcon, ConstraintLayout container, View divider,
      ImageView homeChargingAdvice1Icon, MBBody1TextView homeChargingAdvice1Text,
      ImageView homeChargingAdvice2Icon, MBBody1TextView homeChargingAdvice2Text,
      ImageView homeChargingAdvice3Icon, MBBody1TextView homeChargingAdvice3Text,
      ImageView homeChargingAdvice4Icon, MBBody1TextView homeChargingAdvice4Text,
      MBBody2TextView homeChargingHistoryInfoText, MBBody1TextView homeChargingHistoryText1,
      MBSubtitle1TextView listTitle, ScrollView scrollView, MBSubtitle1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionInfoIcon = actionInfoIcon;
    this.container = container;
    this.divider = divider;
    this.homeChargingAdvice1Icon = homeChargingAdvice1Icon;
    this.homeChargingAdvice1Text = homeChargingAdvice1Text;
    this.homeChargingAdvice2Icon = homeChargingAdvice2Icon;
    this.homeChargingAdvice2Text = homeChargingAdvice2Text;
    this.homeChargingAdvice3Icon = homeChargingAdvice3Icon;
    this.homeChargingAdvice3Text = homeChargingAdvice3Text;
    this.homeChargingAdvice4Icon = homeChargingAdvice4Icon;
    this.homeChargingAdvice4Text = homeChargingAdvice4Text;
    this.homeChargingHistoryInfoText = homeChargingHistoryInfoText;
    this.homeChargingHistoryText1 = homeChargingHistoryText1;
    this.listTitle = listTitle;
    this.scrollView = scrollView;
    this.title = title;
  }

  @NonNull
  public static LeafPageHomeChargingCdrExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies the default component; the overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static LeafPageHomeChargingCdrExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding returned is still the
    // one for this layout's own root view.
    return ViewDataBinding.<LeafPageHomeChargingCdrExplanationBinding>inflateInternal(inflater, R.layout.leaf_page_home_charging_cdr_explanation, root, attachToRoot, component);
  }

  @NonNull
  public static LeafPageHomeChargingCdrExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload that takes the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static LeafPageHomeChargingCdrExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view unattached, leaving the caller to add it to a
    // container.
    return ViewDataBinding.<LeafPageHomeChargingCdrExplanationBinding>inflateInternal(inflater, R.layout.leaf_page_home_charging_cdr_explanation, null, false, component);
  }

  @NonNull
  public static LeafPageHomeChargingCdrExplanationBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static LeafPageHomeChargingCdrExplanationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // leaf_page_home_charging_cdr_explanation.
    return (LeafPageHomeChargingCdrExplanationBinding)bind(component, view, R.layout.leaf_page_home_charging_cdr_explanation);
  }
}
