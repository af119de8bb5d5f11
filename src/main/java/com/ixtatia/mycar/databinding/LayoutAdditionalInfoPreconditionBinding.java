/*
 * Binds the views of a card layout that holds an info icon and a text, giving typed access to them
 * either by inflating the layout or from a view that is already inflated. Both inflate paths end
 * in bind, which checks that each required child exists before it builds the holder. The root card
 * is exposed twice, once as getRoot() and once as container.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class LayoutAdditionalInfoPreconditionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final MBBody2TextView txtContent;

  private LayoutAdditionalInfoPreconditionBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull ImageView ivInfo,
      @NonNull MBBody2TextView txtContent) {
    this.rootView = rootView;
    this.container = container;
    this.ivInfo = ivInfo;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalInfoPreconditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionalInfoPreconditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so root is
    // the inflated card rather than the parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_additional_info_precondition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionalInfoPreconditionBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    CardView container = (CardView) rootView;

    int id;
    // Each lookup stores its id in id before it searches. A break therefore leaves id holding the
    // first missing view, and the exception below names that one. If both views are present, the
    // block returns and the throw is never reached.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.txt_content;
      MBBody2TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new LayoutAdditionalInfoPreconditionBinding((CardView) rootView, container, ivInfo,
          txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
