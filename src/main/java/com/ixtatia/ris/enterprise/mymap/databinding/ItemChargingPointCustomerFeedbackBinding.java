/*
 * Binding base for the customer-feedback card. It exposes the card's views as final fields: the
 * two buttons, the dividers, the star rating, the comment and its timestamp, and the header, info,
 * rating and count texts. It also stores the bound feedback item. Subclasses locate each view in
 * the inflated layout and pass it to the constructor, and the static factories either inflate the
 * layout or wrap an existing root view and return the subclass instance.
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
 * Data-binding class for item_charging_point_customer_feedback; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemChargingPointCustomerFeedbackBinding extends ViewDataBinding {
  /**
   * Each view field is public, final and assigned once in the constructor. The non-null annotation
   * holds only if the subclass passes a view for every argument.
   */
  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnShowMoreReviews;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnWriteReview;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final android.widget.ImageView dividerShadow;

  /**
   * The rating and comment fields are typed as the app's own view classes, so callers reach those
   * classes' methods without casting.
   */
  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView ratingView;

  @NonNull
  public final com.ixtatia.ris.enterprise.shared.ui.custom.ShowMoreTextView tvComment;

  @NonNull
  public final android.widget.TextView tvCommentTimestamp;

  @NonNull
  public final android.widget.TextView tvHeaderDescription;

  @NonNull
  public final android.widget.TextView tvInfoReview;

  @NonNull
  public final android.widget.TextView tvOverallRating;

  @NonNull
  public final android.widget.TextView tvRatingTotalCount;

  /**
   * Holds the last item passed to the subclass's setItem; null until then.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem mItem;

  protected ItemChargingPointCustomerFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnShowMoreReviews,
      com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnWriteReview,
      android.view.View divider,
      android.view.View divider2,
      android.widget.ImageView dividerShadow,
      com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView ratingView,
      com.ixtatia.ris.enterprise.shared.ui.custom.ShowMoreTextView tvComment,
      android.widget.TextView tvCommentTimestamp,
      android.widget.TextView tvHeaderDescription,
      android.widget.TextView tvInfoReview,
      android.widget.TextView tvOverallRating,
      android.widget.TextView tvRatingTotalCount) {
    // Base state is built first. The twelve view arguments are then stored without checks, so a
    // null passed here stays null despite the annotation.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowMoreReviews = btnShowMoreReviews;
    this.btnWriteReview = btnWriteReview;
    this.divider = divider;
    this.divider2 = divider2;
    this.dividerShadow = dividerShadow;
    this.ratingView = ratingView;
    this.tvComment = tvComment;
    this.tvCommentTimestamp = tvCommentTimestamp;
    this.tvHeaderDescription = tvHeaderDescription;
    this.tvInfoReview = tvInfoReview;
    this.tvOverallRating = tvOverallRating;
    this.tvRatingTotalCount = tvRatingTotalCount;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the overload that takes a component does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the card layout; attachToRoot decides whether the new view is added to
    // root or root only supplies layout parameters.
    return ViewDataBinding.<ItemChargingPointCustomerFeedbackBinding>inflateInternal(inflater, R.layout.item_charging_point_customer_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemChargingPointCustomerFeedbackBinding>inflateInternal(inflater, R.layout.item_charging_point_customer_feedback, null, false, component);
  }

  @NonNull
  public static ItemChargingPointCustomerFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointCustomerFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (ItemChargingPointCustomerFeedbackBinding)bind(component, view, R.layout.item_charging_point_customer_feedback);
  }
}
