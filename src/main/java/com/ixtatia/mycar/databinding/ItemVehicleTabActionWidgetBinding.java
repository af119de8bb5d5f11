/*
 * Wraps one inflated item_vehicle_tab_action_widget view tree, a CardView root with an icon, a
 * title and a chevron image. inflate creates the view and delegates to bind, which finds the three
 * children by id and throws a NullPointerException naming the first missing one.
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

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class ItemVehicleTabActionWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * Refers to the root itself, not a separate child; bind assigns it by casting rootView.
   */
  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBBody1TextView title;

  private ItemVehicleTabActionWidgetBinding(@NonNull CardView rootView,
      @NonNull ImageView chevron, @NonNull CardView contentContainer, @NonNull ImageView icon,
      @NonNull MBBody1TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.contentContainer = contentContainer;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTabActionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTabActionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vehicle_tab_action_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTabActionWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is chevron, icon, title; with chevron present and icon absent, id holds
    // R.id.icon when the break lands, and that is the name reported.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      CardView contentContainer = (CardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MBBody1TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemVehicleTabActionWidgetBinding((CardView) rootView, chevron, contentContainer,
          icon, title);
    }
    // Converts the id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
