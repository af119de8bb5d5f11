/*
 * Gives typed access to the views of the item_alerts_list layout: an icon, title, subtitle and
 * state text, a chevron image and the container holding the text. inflate creates the layout and
 * forwards its root to bind, which looks up each of the six children by id in a fixed order. The
 * instance is built only when all six are present; a missing child ends in a NullPointerException
 * naming its id, so the @NonNull fields never hold null.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class ItemAlertsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final MBSubtitle2TextView alertState;

  @NonNull
  public final MBBody1TextView alertSubtitle;

  @NonNull
  public final MBBody1TextView alertTitle;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Private: bind is the only caller, and it has already rejected null for every argument.
   */
  private ItemAlertsListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alertIcon,
      @NonNull MBSubtitle2TextView alertState, @NonNull MBBody1TextView alertSubtitle,
      @NonNull MBBody1TextView alertTitle, @NonNull ImageView chevron,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertState = alertState;
    this.alertSubtitle = alertSubtitle;
    this.alertTitle = alertTitle;
    this.chevron = chevron;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the layout root are not applied, and the returned
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so attaching stays under attachToParent below, while parent still gives the
    // root matching layout params.
    View root = inflater.inflate(R.layout.item_alerts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: each failed check breaks out with id set to the view just searched for. For
    // example, a missing alert_subtitle leaves id equal to R.id.alert_subtitle after the icon and
    // state were found.
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_state;
      MBSubtitle2TextView alertState = ViewBindings.findChildViewById(rootView, id);
      if (alertState == null) {
        break missingId;
      }

      id = R.id.alert_subtitle;
      MBBody1TextView alertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (alertSubtitle == null) {
        break missingId;
      }

      id = R.id.alert_title;
      MBBody1TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a ConstraintLayout, even
      // when all six children were found.
      return new ItemAlertsListBinding((ConstraintLayout) rootView, alertIcon, alertState,
          alertSubtitle, alertTitle, chevron, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
