/*
 * Binds the charge history layout, holding its TextView and RecyclerView alongside the root.
 * inflate inflates R.layout.dialog_china_wallbox_charge_history and passes the root to bind, which
 * checks both children in order and throws naming the first one absent.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class DialogChinaWallboxChargeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this view and the recycler are required, so a layout lacking either fails in bind instead
   * of leaving a null field.
   */
  @NonNull
  public final TextView wallboxHistoryError;

  @NonNull
  public final RecyclerView wallboxHistoryRecycler;

  private DialogChinaWallboxChargeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView wallboxHistoryError, @NonNull RecyclerView wallboxHistoryRecycler) {
    this.rootView = rootView;
    this.wallboxHistoryError = wallboxHistoryError;
    this.wallboxHistoryRecycler = wallboxHistoryRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChinaWallboxChargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChinaWallboxChargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attachment is done separately so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_china_wallbox_charge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChinaWallboxChargeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, the break after the first check leaves id as
    // R.id.wallbox_history_error, so only that id appears in the message.
    missingId: {
      id = R.id.wallbox_history_error;
      TextView wallboxHistoryError = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHistoryError == null) {
        break missingId;
      }

      id = R.id.wallbox_history_recycler;
      RecyclerView wallboxHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHistoryRecycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both lookups and then fails here with
      // ClassCastException.
      return new DialogChinaWallboxChargeHistoryBinding((ConstraintLayout) rootView,
          wallboxHistoryError, wallboxHistoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
