/*
 * Wraps the item_alerts_list_header layout, exposing its icon, title and info text views as typed
 * fields over a ConstraintLayout root. Both inflate variants hand the inflated root to bind, which
 * finds the three children by id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemAlertsListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final MBBody2TextView headerInfo;

  @NonNull
  public final MBBody2TextView headerTitle;

  /**
   * Private, so instances exist only through bind, after all three views were found.
   */
  private ItemAlertsListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerIcon, @NonNull MBBody2TextView headerInfo,
      @NonNull MBBody2TextView headerTitle) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.headerInfo = headerInfo;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. addView runs afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alerts_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertsListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order header_icon, header_info, header_title decides which id is reported: if info and
    // title are both absent, the message names header_info.
    missingId: {
      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_info;
      MBBody2TextView headerInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.header_title;
      MBBody2TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new ItemAlertsListHeaderBinding((ConstraintLayout) rootView, headerIcon, headerInfo,
          headerTitle);
    }
    // This line is only reachable by break, so id is the view just found missing, rendered as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
