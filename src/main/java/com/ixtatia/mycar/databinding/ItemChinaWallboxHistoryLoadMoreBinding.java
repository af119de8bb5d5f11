/*
 * Binds the load-more item layout, which has a progress bar and a text, to typed fields. inflate
 * creates the view and passes the root to bind. bind finds both children in order and builds an
 * immutable instance rooted at a LinearLayout, or throws naming the first missing child.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemChinaWallboxHistoryLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbWallboxLoadMore;

  @NonNull
  public final TextView tvWallboxLoadMore;

  private ItemChinaWallboxHistoryLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbWallboxLoadMore, @NonNull TextView tvWallboxLoadMore) {
    this.rootView = rootView;
    this.pbWallboxLoadMore = pbWallboxLoadMore;
    this.tvWallboxLoadMore = tvWallboxLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the parent only shapes layout parameters. If attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_china_wallbox_history_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The progress bar is looked up before the text. If both are missing, the message names
    // pb_wallbox_load_more.
    missingId: {
      id = R.id.pb_wallbox_load_more;
      ProgressBar pbWallboxLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbWallboxLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_wallbox_load_more;
      TextView tvWallboxLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWallboxLoadMore == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout for the cast to
      // pass.
      return new ItemChinaWallboxHistoryLoadMoreBinding((LinearLayout) rootView, pbWallboxLoadMore,
          tvWallboxLoadMore);
    }
    // id still holds the id of the lookup that returned null, and this turns it into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
