/*
 * Holds typed references to the views of fragment_all_review and a bindable AllReviewViewModel
 * slot; a subclass implements setViewModel and the updates. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_all_review. The layout id
 * picks the concrete binding, and the result is cast back to this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so adapters set as the default component
 * also apply here.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Data-binding class for fragment_all_review; a concrete subclass binds the variables into the layout.
 */
public abstract class FragmentAllReviewBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner btnDeleteReviewSpinner;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnWriteReview;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final android.view.View dividerTitle;

  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView ratingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAllReviews;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout snackbarContainer;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView tvChargingStarTitle;

  @NonNull
  public final android.widget.TextView tvInfoReview;

  @NonNull
  public final android.widget.TextView tvOverallRating;

  @NonNull
  public final android.widget.TextView tvRatingTotalCount;

  /**
   * Written only through the subclass's setViewModel. getViewModel returns null until then, or
   * after null is set.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found in the inflated tree and are kept as given, so each public field points into the
   * hierarchy under _root.
   */
  protected FragmentAllReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner btnDeleteReviewSpinner,
      com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnWriteReview,
      android.view.View divider2,
      android.view.View dividerTitle,
      com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView ratingView,
      androidx.recyclerview.widget.RecyclerView rvAllReviews,
      androidx.coordinatorlayout.widget.CoordinatorLayout snackbarContainer,
      com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView tvChargingStarTitle,
      android.widget.TextView tvInfoReview,
      android.widget.TextView tvOverallRating,
      android.widget.TextView tvRatingTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteReviewSpinner = btnDeleteReviewSpinner;
    this.btnWriteReview = btnWriteReview;
    this.divider2 = divider2;
    this.dividerTitle = dividerTitle;
    this.ratingView = ratingView;
    this.rvAllReviews = rvAllReviews;
    this.snackbarContainer = snackbarContainer;
    this.tvChargingStarTitle = tvChargingStarTitle;
    this.tvInfoReview = tvInfoReview;
    this.tvOverallRating = tvOverallRating;
    this.tvRatingTotalCount = tvRatingTotalCount;
  }

  /**
   * Null is accepted. How the views react to a new model is left to the subclass.
   */
  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so the deprecated overload below does the real
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, as with LayoutInflater.inflate. The
    // returned binding then belongs to a view that is already attached.
    return ViewDataBinding.<FragmentAllReviewBinding>inflateInternal(inflater, R.layout.fragment_all_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached after this call and has no layout params until a
    // container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllReviewBinding>inflateInternal(inflater, R.layout.fragment_all_review, null, false, component);
  }

  @NonNull
  public static FragmentAllReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_all_review. The cast works only because
    // that layout id selects a subclass of this type.
    return (FragmentAllReviewBinding)bind(component, view, R.layout.fragment_all_review);
  }
}
