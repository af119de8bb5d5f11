/*
 * Inflates or wraps the warning item layout and exposes a divider, a DoubleTextRow, two ImageViews
 * and the root again under a second name. bind checks four children by ID in order and throws a
 * NullPointerException naming the first one that is absent. Only the root alias skips a lookup.
 * The inflate overloads end in bind, the only route to the private constructor.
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

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.doubletextrow.DoubleTextRow;

public final class ItemWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final DoubleTextRow doubleTextRow;

  @NonNull
  public final ImageView infoView;

  @NonNull
  public final ImageView lineIcon;

  /**
   * Same object as rootView. bind assigns the cast root to both fields, so viewHolderRangeRoot and
   * getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewHolderRangeRoot;

  private ItemWarningBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull DoubleTextRow doubleTextRow, @NonNull ImageView infoView,
      @NonNull ImageView lineIcon, @NonNull ConstraintLayout viewHolderRangeRoot) {
    this.rootView = rootView;
    this.divider = divider;
    this.doubleTextRow = doubleTextRow;
    this.infoView = infoView;
    this.lineIcon = lineIcon;
    this.viewHolderRangeRoot = viewHolderRangeRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the item rather than the parent.
    // Attachment is done by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.double_text_row;
      DoubleTextRow doubleTextRow = ViewBindings.findChildViewById(rootView, id);
      if (doubleTextRow == null) {
        break missingId;
      }

      id = R.id.info_view;
      ImageView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.line_icon;
      ImageView lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      // No ID lookup happens here, so this field can never trigger the missing-view error. If
      // rootView is not a ConstraintLayout, this cast throws a ClassCastException first.
      ConstraintLayout viewHolderRangeRoot = (ConstraintLayout) rootView;

      return new ItemWarningBinding((ConstraintLayout) rootView, divider, doubleTextRow, infoView,
          lineIcon, viewHolderRangeRoot);
    }
    // Reached only after a break, when id holds the ID of the first missing child among divider,
    // double_text_row, info_view and line_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
