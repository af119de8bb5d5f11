/*
 * Binds the view_transactions_diagram layout, an overview image with a headline-style overall
 * price and a total title, after inflating it into a caller-supplied parent. The parent becomes
 * the binding's root. bind looks up the image, the price and the title in that order, and returns
 * the binding only when all three are found; otherwise it throws naming the first missing id.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

/**
 * A class used to access the layout configuration by using view binding.
 */
@SuppressWarnings("PMD")
public final class ViewTransactionsDiagramBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOverview;

  @NonNull
  public final MBHeadline4SerifTextView tvOverallPrice;

  @NonNull
  public final MBBody2TextView tvTotalTitle;

  private ViewTransactionsDiagramBinding(@NonNull final View rootView, @NonNull final ImageView
      ivOverview, @NonNull final MBHeadline4SerifTextView tvOverallPrice, @NonNull final
      MBBody2TextView tvTotalTitle) {
    this.rootView = rootView;
    this.ivOverview = ivOverview;
    this.tvOverallPrice = tvOverallPrice;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionsDiagramBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // A null parent is rejected here with message "parent" because the @NonNull annotation is not
    // enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflated views are attached to it and later found by
    // searching parent in bind.
    inflater.inflate(R.layout.view_transactions_diagram, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTransactionsDiagramBinding bind(@NonNull final View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    missingId: {
      // The lookup order image, price, title decides which id the error names when more than one
      // view is missing.
      id = R.id.iv_overview;
      final ImageView ivOverview = ViewBindings.findChildViewById(rootView, id);
      if (ivOverview == null) {
        break missingId;
      }

      id = R.id.tv_overall_price;
      // The price view must be an MBHeadline4SerifTextView; the lookup result is assigned directly
      // to that type.
      final MBHeadline4SerifTextView tvOverallPrice = ViewBindings.findChildViewById(rootView,
          id);
      if (tvOverallPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      final MBBody2TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      return new ViewTransactionsDiagramBinding(rootView, ivOverview, tvOverallPrice,
          tvTotalTitle);
    }
    // id holds the last id tried. For example, if iv_overview and tv_overall_price are found but
    // tv_total_title is not, id is R.id.tv_total_title and its resource name is reported.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
