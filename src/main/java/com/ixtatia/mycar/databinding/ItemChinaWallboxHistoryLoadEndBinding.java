/*
 * Binds the end-of-list item layout, which has one text, to a typed field. inflate creates the
 * view and passes the root to bind. bind requires tv_wallbox_load_end and a LinearLayout root
 * before it builds the immutable instance.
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

public final class ItemChinaWallboxHistoryLoadEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWallboxLoadEnd;

  private ItemChinaWallboxHistoryLoadEndBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWallboxLoadEnd) {
    this.rootView = rootView;
    this.tvWallboxLoadEnd = tvWallboxLoadEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. It is attached below only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.item_china_wallbox_history_load_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block holds a single lookup, so a break can only mean tv_wallbox_load_end is absent. id
    // then names that view.
    missingId: {
      id = R.id.tv_wallbox_load_end;
      TextView tvWallboxLoadEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvWallboxLoadEnd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, since getRoot is typed
      // to return one.
      return new ItemChinaWallboxHistoryLoadEndBinding((LinearLayout) rootView, tvWallboxLoadEnd);
    }
    // Converts the missing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
