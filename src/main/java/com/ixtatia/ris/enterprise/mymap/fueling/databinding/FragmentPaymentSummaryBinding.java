/*
 * Gives typed access to the payment-summary layout's five required child views and its
 * ConstraintLayout root. It follows the same path as the payment-start binding: inflate builds
 * R.layout.fragment_payment_summary, optionally attaches it to a parent, then bind checks each id
 * in a fixed order. The first absent id is reported by resource name in a NullPointerException.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.BottomInfoContainer;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.HeadlineContainer;

public final class FragmentPaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomInfoContainer bottomInfoContainer;

  @NonNull
  public final ImageView carImageView;

  /**
   * Both ComposeView fields stay empty until setContent is called on them. Binding only locates
   * the host views.
   */
  @NonNull
  public final ComposeView cardFuelingDetail;

  @NonNull
  public final ComposeView fuelingPaymentInfo;

  @NonNull
  public final HeadlineContainer headlineContent;

  private FragmentPaymentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomInfoContainer bottomInfoContainer, @NonNull ImageView carImageView,
      @NonNull ComposeView cardFuelingDetail, @NonNull ComposeView fuelingPaymentInfo,
      @NonNull HeadlineContainer headlineContent) {
    this.rootView = rootView;
    this.bottomInfoContainer = bottomInfoContainer;
    this.carImageView = carImageView;
    this.cardFuelingDetail = cardFuelingDetail;
    this.fuelingPaymentInfo = fuelingPaymentInfo;
    this.headlineContent = headlineContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies LayoutParams. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves id set to the lookup that failed, and the code after the block turns it
    // into the error. A full success returns inside the block.
    missingId: {
      id = R.id.bottom_info_container;
      BottomInfoContainer bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoContainer == null) {
        break missingId;
      }

      id = R.id.car_image_view;
      ImageView carImageView = ViewBindings.findChildViewById(rootView, id);
      if (carImageView == null) {
        break missingId;
      }

      id = R.id.card_fueling_detail;
      ComposeView cardFuelingDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardFuelingDetail == null) {
        break missingId;
      }

      id = R.id.fueling_payment_info;
      ComposeView fuelingPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (fuelingPaymentInfo == null) {
        break missingId;
      }

      // This id is camelCase while the others use underscores. The lookup must use the exact name
      // declared in the layout.
      id = R.id.headlineContent;
      HeadlineContainer headlineContent = ViewBindings.findChildViewById(rootView, id);
      if (headlineContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. It
      // is reached only after all five lookups succeed.
      return new FragmentPaymentSummaryBinding((ConstraintLayout) rootView, bottomInfoContainer,
          carImageView, cardFuelingDetail, fuelingPaymentInfo, headlineContent);
    }
    // For example, if car_image_view is absent, the message ends with "package:id/car_image_view",
    // because that lookup broke out of the block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
