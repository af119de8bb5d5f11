/*
 * Wraps the LinearLayout root of fragment_fuel_and_pay_webview together with its Toolbar and
 * WebView. Both inflate overloads end in bind. bind looks the two views up by id, toolbar first,
 * and either returns the holder or throws a NullPointerException naming the first id that was not
 * found.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

/**
 * The views of fragment_fuel_and_pay_webview: the toolbar above the web view.
 */
@SuppressWarnings("PMD")
public final class FragmentFuelAndPayWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentFuelAndPayWebviewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelAndPayWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelAndPayWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view. When attachToParent is
    // true, the view is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_fuel_and_pay_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelAndPayWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing id, so a layout lacking both views reports only toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new FragmentFuelAndPayWebviewBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
