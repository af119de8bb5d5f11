/*
 * Binds the tooltip button layout by inflating it straight into a caller-supplied parent and then
 * treating that parent as the binding root. Because the parent is the root, getRoot returns the
 * caller's own view group, and the three children are looked up beneath it. There is no detached
 * inflation path.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public final class TooltipButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout tooltipClose;

  @NonNull
  public final LinearLayout tooltipContainer;

  @NonNull
  public final MBSubtitle2TextView tooltipTitle;

  private TooltipButtonBinding(@NonNull View rootView, @NonNull LinearLayout tooltipClose,
      @NonNull LinearLayout tooltipContainer, @NonNull MBSubtitle2TextView tooltipTitle) {
    this.rootView = rootView;
    this.tooltipClose = tooltipClose;
    this.tooltipContainer = tooltipContainer;
    this.tooltipTitle = tooltipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because, with a null root, the two-argument inflate would return a detached
    // view and bind would then be handed null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind searches from parent.
    inflater.inflate(R.layout.tooltip_button, parent);
    return bind(parent);
  }

  @NonNull
  public static TooltipButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tooltip_close;
      LinearLayout tooltipClose = ViewBindings.findChildViewById(rootView, id);
      if (tooltipClose == null) {
        break missingId;
      }

      id = R.id.tooltip_container;
      LinearLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.tooltip_title;
      MBSubtitle2TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      // rootView here is the parent given to inflate, so getRoot hands back the caller's container
      // rather than a view made from tooltip_button.
      return new TooltipButtonBinding(rootView, tooltipClose, tooltipContainer, tooltipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
