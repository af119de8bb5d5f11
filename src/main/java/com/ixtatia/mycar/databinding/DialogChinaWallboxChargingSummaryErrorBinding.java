/*
 * Holds the one TextView of the wallbox charging summary error layout together with its root. As a
 * merge layout it has no root of its own, so inflate needs a parent, inflates into it and binds
 * the parent itself, making getRoot return that parent. bind throws NullPointerException naming
 * the missing view's resource.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtatia.mycar.R;

/**
 * View binding of R.layout.dialog_china_wallbox_charging_summary_error (a merge layout: the root is the parent it is inflated into).
 */
public final class DialogChinaWallboxChargingSummaryErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView wallboxSummaryErrorContent;

  private DialogChinaWallboxChargingSummaryErrorBinding(@NonNull View rootView, @NonNull TextView wallboxSummaryErrorContent) {
    this.rootView = rootView;
    this.wallboxSummaryErrorContent = wallboxSummaryErrorContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChinaWallboxChargingSummaryErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime; a merge layout cannot be inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches the merged children straight to it.
    inflater.inflate(R.layout.dialog_china_wallbox_charging_summary_error, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogChinaWallboxChargingSummaryErrorBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the view id that was not found.
    missingId: {
      id = R.id.wallbox_summary_error_content;
      TextView wallboxSummaryErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (wallboxSummaryErrorContent == null) {
        break missingId;
      }

      return new DialogChinaWallboxChargingSummaryErrorBinding(rootView, wallboxSummaryErrorContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resource names read as package:type/entry, e.g.
    // com.ixtatia.mycar:id/wallbox_summary_error_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
