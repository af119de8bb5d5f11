/*
 * Exposes the title, divider and WebView of the leaf_page_home_charging_vbr_privacy layout as
 * final fields and provides inflate and bind factories for that layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * give the layout id to ViewDataBinding to create the concrete binding.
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

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public abstract class LeafPageHomeChargingVbrPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final WebView webContent;

  /**
   * Receives views already found by the concrete binding; _localFieldCount passes through to
   * ViewDataBinding unchanged.
   */
  protected LeafPageHomeChargingVbrPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, MBSubtitle1TextView title, WebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = title;
    this.webContent = webContent;
  }

  @NonNull
  public static LeafPageHomeChargingVbrPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters; when it is true, the
   * inflated view is also added to root.
   */
  @NonNull
  @Deprecated
  public static LeafPageHomeChargingVbrPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafPageHomeChargingVbrPrivacyBinding>inflateInternal(inflater, R.layout.leaf_page_home_charging_vbr_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static LeafPageHomeChargingVbrPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  @Deprecated
  public static LeafPageHomeChargingVbrPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeafPageHomeChargingVbrPrivacyBinding>inflateInternal(inflater, R.layout.leaf_page_home_charging_vbr_privacy, null, false, component);
  }

  public static LeafPageHomeChargingVbrPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for a view inflated from this layout and casts the result to
   * this type.
   */
  @Deprecated
  public static LeafPageHomeChargingVbrPrivacyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LeafPageHomeChargingVbrPrivacyBinding)bind(component, view, R.layout.leaf_page_home_charging_vbr_privacy);
  }
}
