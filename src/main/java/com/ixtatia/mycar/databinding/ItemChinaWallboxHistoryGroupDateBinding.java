/*
 * Binds the group-date row layout, which has a date text and a total text, to typed fields.
 * inflate creates the row and hands its root to bind. bind requires both texts to be present and
 * the root to be a ConstraintLayout before it builds the immutable instance.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemChinaWallboxHistoryGroupDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textWallboxGroupDate;

  @NonNull
  public final TextView textWallboxGroupTotal;

  private ItemChinaWallboxHistoryGroupDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textWallboxGroupDate, @NonNull TextView textWallboxGroupTotal) {
    this.rootView = rootView;
    this.textWallboxGroupDate = textWallboxGroupDate;
    this.textWallboxGroupTotal = textWallboxGroupTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChinaWallboxHistoryGroupDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinaWallboxHistoryGroupDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters. It is attached below only when attachToParent
    // is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.item_china_wallbox_history_group_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaWallboxHistoryGroupDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The two lookups run in order: date first, then total. If both views are missing, only the
    // date id is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.text_wallbox_group_date;
      TextView textWallboxGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxGroupDate == null) {
        break missingId;
      }

      id = R.id.text_wallbox_group_total;
      TextView textWallboxGroupTotal = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxGroupTotal == null) {
        break missingId;
      }

      // Both children were found by the time this runs. The remaining failure is a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemChinaWallboxHistoryGroupDateBinding((ConstraintLayout) rootView,
          textWallboxGroupDate, textWallboxGroupTotal);
    }
    // id still holds the id of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
