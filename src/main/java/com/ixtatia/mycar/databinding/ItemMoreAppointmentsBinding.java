/*
 * Binds the "more appointments" card, an icon and a text inside a CardView. The inflate overloads
 * build R.layout.item_more_appointments and pass the root to bind, which looks up the two children
 * and throws naming the first absent one. Otherwise bind wraps them with the card in the holder.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class ItemMoreAppointmentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBSubtitle2TextView text;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees no field is
   * null.
   */
  private ItemMoreAppointmentsBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull MBSubtitle2TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAppointmentsBinding bind(@NonNull View rootView) {
    int id;
    // Icon is checked first, so a layout missing both views reports R.id.icon, and text is never
    // searched in that case.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      MBSubtitle2TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to CardView only after both children are found. A different root type
      // with both children present throws ClassCastException here.
      return new ItemMoreAppointmentsBinding((CardView) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
