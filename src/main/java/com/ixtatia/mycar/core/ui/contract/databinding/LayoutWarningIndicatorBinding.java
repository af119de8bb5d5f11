/*
 * Binds the layout_warning_indicator layout, a LinearLayout root holding one required ImageView.
 * With only one child there is no labeled block: bind does a single lookup and throws at once if
 * it fails.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.core.ui.contract.R;

public final class LayoutWarningIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the child ImageView found under the root by id; the root itself is held in rootView.
   */
  @NonNull
  public final ImageView layoutWarningIndicator;

  private LayoutWarningIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutWarningIndicator) {
    this.rootView = rootView;
    this.layoutWarningIndicator = layoutWarningIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarningIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarningIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_warning_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarningIndicatorBinding bind(@NonNull View rootView) {
    int id = R.id.layout_warning_indicator;
    ImageView layoutWarningIndicator = ViewBindings.findChildViewById(rootView, id);
    if (layoutWarningIndicator == null) {
      // The message uses the resource name for the id, not the raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the given root to be a LinearLayout.
    return new LayoutWarningIndicatorBinding((LinearLayout) rootView, layoutWarningIndicator);
  }
}
