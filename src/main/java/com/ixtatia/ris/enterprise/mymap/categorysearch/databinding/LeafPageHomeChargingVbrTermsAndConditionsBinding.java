/*
 * Gives typed access to the six views of the leaf_page_home_charging_vbr_terms_and_conditions
 * layout, among them an accept button, a privacy item text and a WebView, and supplies inflate and
 * bind factories for that layout. Overloads without a component argument delegate to the
 * deprecated ones, passing DataBindingUtil's default component. The deprecated overloads pass the
 * layout id to ViewDataBinding to obtain the concrete binding. The fields are final and set only
 * in the constructor.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public abstract class LeafPageHomeChargingVbrTermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton acceptAgreement;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final MBBody1TextView privacyItem;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final WebView webContent;

  /**
   * The concrete binding passes the looked-up views in this parameter order; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected LeafPageHomeChargingVbrTermsAndConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryButton acceptAgreement, View divider, View divider2,
      MBBody1TextView privacyItem, MBSubtitle1TextView title, WebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptAgreement = acceptAgreement;
    this.divider = divider;
    this.divider2 = divider2;
    this.privacyItem = privacyItem;
    this.title = title;
    this.webContent = webContent;
  }

  @NonNull
  public static LeafPageHomeChargingVbrTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives layout parameters to the inflated view and, when attachToRoot is true, also becomes
   * its parent.
   */
  @NonNull
  @Deprecated
  public static LeafPageHomeChargingVbrTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LeafPageHomeChargingVbrTermsAndConditionsBinding>inflateInternal(inflater, R.layout.leaf_page_home_charging_vbr_terms_and_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static LeafPageHomeChargingVbrTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to add the returned root
   * view to a container.
   */
  @NonNull
  @Deprecated
  public static LeafPageHomeChargingVbrTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LeafPageHomeChargingVbrTermsAndConditionsBinding>inflateInternal(inflater, R.layout.leaf_page_home_charging_vbr_terms_and_conditions, null, false, component);
  }

  public static LeafPageHomeChargingVbrTermsAndConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated from this layout and casts the base class result to this type.
   */
  @Deprecated
  public static LeafPageHomeChargingVbrTermsAndConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LeafPageHomeChargingVbrTermsAndConditionsBinding)bind(component, view, R.layout.leaf_page_home_charging_vbr_terms_and_conditions);
  }
}
