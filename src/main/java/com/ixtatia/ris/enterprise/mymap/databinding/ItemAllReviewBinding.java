/*
 * Declares the binding type for item_all_review. It exposes three views by field name and holds a
 * bindable ReviewItem. A subclass passes the views it finds into the protected constructor, which
 * stores them once in final fields. Every static inflate and bind overload ends in inflateInternal
 * or the base bind with R.layout.item_all_review, using the default component when none is passed.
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
 * Data-binding class for item_all_review; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemAllReviewBinding extends ViewDataBinding {
  /**
   * Exposed so callers can reach these views directly. They are final and set once by the
   * constructor.
   */
  @NonNull
  public final android.view.View dividerTitle;

  @NonNull
  public final com.ixtatia.ris.enterprise.shared.ui.custom.ShowMoreTextView tvComment;

  @NonNull
  public final android.widget.TextView tvCommentTimestamp;

  /**
   * Set only through a subclass's setItem, so getItem returns null until then.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem mItem;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses. The view
   * arguments must already be resolved from the inflated layout.
   */
  protected ItemAllReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerTitle,
      com.ixtatia.ris.enterprise.shared.ui.custom.ShowMoreTextView tvComment,
      android.widget.TextView tvCommentTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTitle = dividerTitle;
    this.tvComment = tvComment;
    this.tvCommentTimestamp = tvCommentTimestamp;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAllReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllReviewBinding>inflateInternal(inflater, R.layout.item_all_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<ItemAllReviewBinding>inflateInternal(inflater, R.layout.item_all_review, null, false, component);
  }

  @NonNull
  public static ItemAllReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_all_review layout.
    return (ItemAllReviewBinding)bind(component, view, R.layout.item_all_review);
  }
}
