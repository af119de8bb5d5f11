/*
 * Binds the home booking entry point card. inflate builds the layout, then bind finds the status
 * line item list below the root card and pairs it with the root. The card root is passed twice to
 * the constructor, so rootView and contentContainer are one object. If the list is absent, binding
 * throws a NullPointerException with the id's resource name.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

/** Binding for view {@code item_home_booking_entry_point.xml}. */
public final class ItemHomeBookingEntryPointBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final CardView contentContainer;

  @NonNull public final RecyclerView statusLineItemsRecycler;

  private ItemHomeBookingEntryPointBinding(
      @NonNull CardView rootView,
      @NonNull CardView contentContainer,
      @NonNull RecyclerView statusLineItemsRecycler) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.statusLineItemsRecycler = statusLineItemsRecycler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBookingEntryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBookingEntryPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; passing null, as the one-argument overload does,
    // inflates without them.
    View root = inflater.inflate(R.layout.item_home_booking_entry_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBookingEntryPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_line_items_recycler;
      RecyclerView statusLineItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statusLineItemsRecycler == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a CardView.
      CardView contentContainer = (CardView) rootView;

      return new ItemHomeBookingEntryPointBinding(
          contentContainer, contentContainer, statusLineItemsRecycler);
    }
    // Reached only through break; id is the resource that findChildViewById could not locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
