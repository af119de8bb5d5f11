/*
 * Holds typed references to the eight views of the leaf_page_home_charging_vbr_explanation layout
 * and offers static factories that either inflate that layout or bind an existing view of it. Each
 * inflate or bind overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. The twins hand the layout id to ViewDataBinding, which
 * builds the concrete binding. The view fields are final and set once in the constructor, so
 * callers read views from them rather than looking them up.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public abstract class LeafPageHomeChargingVbrExplanationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final MBBody1TextView homeChargingAdvice1Text;

  @NonNull
  public final MBBody1TextView homeChargingReimbursementText;

  @NonNull
  public final MBSubtitle1TextView listTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final MBBody1TextView txtReimbursementLegalTerms;

  /**
   * Called by the concrete binding with views it has already looked up; _localFieldCount is the
   * number of observed slots the subclass tracks and goes straight to ViewDataBinding.
   */
  protected LeafPageHomeChargingVbrExplanationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, View divider,
      MBBody1TextView homeChargingAdvice1Text, MBBody1TextView homeChargingReimbursementText,
      MBSubtitle1TextView listTitle, ScrollView scrollView, MBSubtitle1TextView title,
      MBBody1TextView txtReimbursementLegalTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.homeChargingAdvice1Text = homeChargingAdvice1Text;
    this.homeChargingReimbursementText = homeChargingReimbursementText;
    this.listTitle = listTitle;
    this.scrollView = scrollView;
    this.title = title;
    this.txtReimbursementLegalTerms = txtReimbursementLegalTerms;
  }

  @NonNull
  public static LeafPageHomeChargingVbrExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters to the inflated view, and when attachToRoot is true the view
   * is also added to root, as with LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static LeafPageHomeChargingVbrExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafPageHomeChargingVbrExplanationBinding>inflateInternal(inflater, R.layout.leaf_page_home_charging_vbr_explanation, root, attachToRoot, component);
  }

  @NonNull
  public static LeafPageHomeChargingVbrExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  @Deprecated
  public static LeafPageHomeChargingVbrExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeafPageHomeChargingVbrExplanationBinding>inflateInternal(inflater, R.layout.leaf_page_home_charging_vbr_explanation, null, false, component);
  }

  public static LeafPageHomeChargingVbrExplanationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout id; the base class call returns a
   * ViewDataBinding that is cast down to this type.
   */
  @Deprecated
  public static LeafPageHomeChargingVbrExplanationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LeafPageHomeChargingVbrExplanationBinding)bind(component, view, R.layout.leaf_page_home_charging_vbr_explanation);
  }
}
