/*
 * Binds the home header service warning card, whose only looked-up child is an included warning
 * layout. bind finds that child by id and hands it to ItemWarningTopViewBinding.bind, so the
 * result nests one binding inside another, with the card root stored as both rootView and
 * contentContainer. A missing warning_item id yields a NullPointerException that names it.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

/** Binding for view {@code item_home_header_service_warning.xml}. */
public final class ItemHomeHeaderServiceWarningBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final CardView contentContainer;

  /**
   * Holds the binding built from the warning_item view, not the view itself.
   */
  @NonNull public final ItemWarningTopViewBinding warningItem;

  private ItemHomeHeaderServiceWarningBinding(
      @NonNull CardView rootView,
      @NonNull CardView contentContainer,
      @NonNull ItemWarningTopViewBinding warningItem) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.warningItem = warningItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderServiceWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderServiceWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_header_service_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderServiceWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.warning_item;
      // Looked up as a plain View, because its typed wrapper is made in the next step.
      View warningItem = ViewBindings.findChildViewById(rootView, id);
      if (warningItem == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view that was found.
      ItemWarningTopViewBinding binding_warningItem = ItemWarningTopViewBinding.bind(warningItem);

      CardView contentContainer = (CardView) rootView;

      return new ItemHomeHeaderServiceWarningBinding(
          (CardView) rootView, contentContainer, binding_warningItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
