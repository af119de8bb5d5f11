/*
 * Exposes the views of fragment_create_review as public final fields, together with a bindable
 * CreateReviewViewModel that a subclass binds into them. Each static factory forwards to
 * ViewDataBinding with R.layout.fragment_create_review. The overloads without a component take
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads carry out the inflate or
 * bind and cast the result.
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
 * Data-binding class for fragment_create_review; a concrete subclass binds the variables into the layout.
 */
public abstract class FragmentCreateReviewBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnDeleteReview;

  /**
   * Both the delete button above and this spinner are fields. Which one is visible is left to the
   * layout or its caller.
   */
  @NonNull
  public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner btnDeleteReviewSpinner;

  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView chargingStarRating;

  @NonNull
  public final android.view.View dividerTitle;

  /**
   * The outer TextInputLayout is kept apart from the TextInputEditText below, so error or hint
   * state goes on this field and the typed text is read from the other.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout editChargingReview;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editTextChargingReview;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout snackbarContainer;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView tvChargingStarTitle;

  /**
   * Set through the subclass's setViewModel and returned as-is by getViewModel. It is null until
   * that call.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel mViewModel;

  /**
   * The eight views are positional, in the same order as the fields. Two arguments of the same
   * type, such as the two views typed as View or TextView subtypes, would still compile if swapped
   * but would bind the wrong widgets.
   */
  protected FragmentCreateReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnDeleteReview,
      com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner btnDeleteReviewSpinner,
      com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView chargingStarRating,
      android.view.View dividerTitle,
      com.google.android.material.textfield.TextInputLayout editChargingReview,
      com.google.android.material.textfield.TextInputEditText editTextChargingReview,
      androidx.coordinatorlayout.widget.CoordinatorLayout snackbarContainer,
      com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView tvChargingStarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteReview = btnDeleteReview;
    this.btnDeleteReviewSpinner = btnDeleteReviewSpinner;
    this.chargingStarRating = chargingStarRating;
    this.dividerTitle = dividerTitle;
    this.editChargingReview = editChargingReview;
    this.editTextChargingReview = editTextChargingReview;
    this.snackbarContainer = snackbarContainer;
    this.tvChargingStarTitle = tvChargingStarTitle;
  }

  /**
   * Abstract here; the subclass decides which views depend on the model and when they refresh.
   */
  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps custom binding adapters in effect without the caller
    // naming them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a null root is not allowed, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentCreateReviewBinding>inflateInternal(inflater, R.layout.fragment_create_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the caller must add the root to a container before it is laid
    // out.
    return ViewDataBinding.<FragmentCreateReviewBinding>inflateInternal(inflater, R.layout.fragment_create_review, null, false, component);
  }

  @NonNull
  public static FragmentCreateReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_create_review, so its layout id maps
    // to a subclass of this type.
    return (FragmentCreateReviewBinding)bind(component, view, R.layout.fragment_create_review);
  }
}
