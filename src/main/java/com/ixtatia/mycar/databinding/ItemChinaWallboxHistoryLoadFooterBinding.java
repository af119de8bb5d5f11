/*
 * Binds the combined list footer layout to typed fields. Its views are a progress bar, load-more,
 * load-end and load-failed texts, a load-more container and a divider. inflate creates the footer
 * and passes its root to bind. bind needs all six children and a RelativeLayout root, and reports
 * the first child missing in lookup order. The resulting instance is immutable.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class ItemChinaWallboxHistoryLoadFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbWallboxLoadMore;

  @NonNull
  public final MBBody1TextView tvWallboxLoadEnd;

  @NonNull
  public final MBBody1TextView tvWallboxLoadFailed;

  @NonNull
  public final MBBody1TextView tvWallboxLoadMore;

  /**
   * Typed as LinearLayout, unlike the three texts, which are MBBody1TextView.
   */
  @NonNull
  public final LinearLayout wallboxHistoryLoadMore;

  /**
   * Typed only as View, so any view class carrying wallbox_name_divider passes the lookup.
   */
  @NonNull
  public final View wallboxNameDivider;

  private ItemChinaWallboxHistoryLoadFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbWallboxLoadMore, @NonNull MBBody1TextView tvWallboxLoadEnd,
      @NonNull MBBody1TextView tvWallboxLoadFailed, @NonNull MBBody1TextView tvWallboxLoadMore,
      @NonNull LinearLayout wallboxHistoryLoadMore, @NonNull View wallboxNameDivider) {
    this.rootView = rootView;
    this.pbWallboxLoadMore = pbWallboxLoadMore;
    this.tvWallboxLoadEnd = tvWallboxLoadEnd;
    this.tvWallboxLoadFailed = tvWallboxLoadFailed;
    this.tvWallboxLoadMore = tvWallboxLoadMore;
    this.wallboxHistoryLoadMore = wallboxHistoryLoadMore;
    this.wallboxNameDivider = wallboxNameDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the footer root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_china_wallbox_history_load_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaWallboxHistoryLoadFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the six lookups first stores its id, so a break leaves id pointing at the first
    // absent view. For example, if only tv_wallbox_load_more and wallbox_name_divider were
    // missing, the message would name tv_wallbox_load_more, because it is checked first.
    missingId: {
      id = R.id.pb_wallbox_load_more;
      ProgressBar pbWallboxLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbWallboxLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_wallbox_load_end;
      MBBody1TextView tvWallboxLoadEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvWallboxLoadEnd == null) {
        break missingId;
      }

      id = R.id.tv_wallbox_load_failed;
      MBBody1TextView tvWallboxLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvWallboxLoadFailed == null) {
        break missingId;
      }

      id = R.id.tv_wallbox_load_more;
      MBBody1TextView tvWallboxLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWallboxLoadMore == null) {
        break missingId;
      }

      id = R.id.wallbox_history_load_more;
      LinearLayout wallboxHistoryLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHistoryLoadMore == null) {
        break missingId;
      }

      id = R.id.wallbox_name_divider;
      View wallboxNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (wallboxNameDivider == null) {
        break missingId;
      }

      // Every child was found by this point. The cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ItemChinaWallboxHistoryLoadFooterBinding((RelativeLayout) rootView,
          pbWallboxLoadMore, tvWallboxLoadEnd, tvWallboxLoadFailed, tvWallboxLoadMore,
          wallboxHistoryLoadMore, wallboxNameDivider);
    }
    // Runs only after a break and names the first missing view through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
