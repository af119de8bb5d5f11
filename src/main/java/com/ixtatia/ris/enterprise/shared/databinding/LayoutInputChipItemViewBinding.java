/*
 * Binds the layout_input_chip_item_view layout, which has a single required child, the
 * InputChipView with id input_chip_view. inflate attaches the inflated views to the caller's
 * parent and binds that parent, so getRoot returns the parent. bind alone can wrap any view that
 * already holds the chip view.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.shared.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.InputChipView;

public final class LayoutInputChipItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InputChipView inputChipView;

  private LayoutInputChipItemViewBinding(@NonNull View rootView,
      @NonNull InputChipView inputChipView) {
    this.rootView = rootView;
    this.inputChipView = inputChipView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputChipItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent supplied, this inflate overload attaches the result to parent, which is why
    // the next step binds parent rather than a returned child.
    inflater.inflate(R.layout.layout_input_chip_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutInputChipItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.input_chip_view;
      InputChipView inputChipView = ViewBindings.findChildViewById(rootView, id);
      if (inputChipView == null) {
        break missingId;
      }

      // rootView is kept uncast, so the parent may be any View subtype.
      return new LayoutInputChipItemViewBinding(rootView, inputChipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
