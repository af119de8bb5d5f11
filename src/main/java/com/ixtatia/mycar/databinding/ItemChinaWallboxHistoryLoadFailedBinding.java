/*
 * Binds the load-failed item layout, which has one text, to a typed field. Either inflate overload
 * creates the view and calls bind on its root. bind looks up tv_wallbox_load_failed, fails if it
 * is missing, and otherwise builds an immutable instance rooted at a LinearLayout.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemChinaWallboxHistoryLoadFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWallboxLoadFailed;

  private ItemChinaWallboxHistoryLoadFailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWallboxLoadFailed) {
    this.rootView = rootView;
    this.tvWallboxLoadFailed = tvWallboxLoadFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout parameters. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_china_wallbox_history_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup in the block, reaching the throw always means tv_wallbox_load_failed was not
    // found under the root.
    missingId: {
      id = R.id.tv_wallbox_load_failed;
      TextView tvWallboxLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvWallboxLoadFailed == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Otherwise ClassCastException is
      // thrown after the lookup has succeeded.
      return new ItemChinaWallboxHistoryLoadFailedBinding((LinearLayout) rootView,
          tvWallboxLoadFailed);
    }
    // Uses the id left by the failed lookup to build a readable message naming the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
