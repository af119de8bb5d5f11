/*
 * Binds the fragment_post_commit_payment_summary layout to typed fields. These are the same five
 * child views the confirmation binding holds, looked up here in a different layout resource.
 * inflate creates the view tree and delegates to bind. bind checks each required id in turn and
 * throws on the first one that is absent, so a returned instance has every field set. The two
 * ComposeView fields are hosts for Compose content that callers set after binding.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.BottomInfoContainer;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.HeadlineContainer;

public final class FragmentPostCommitPaymentSummaryBinding implements ViewBinding {
/**
 * Holds the layout root as a ConstraintLayout, the type bind casts it to. It is exposed only
 * through getRoot.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final BottomInfoContainer bottomInfoContainer;

@NonNull
public final ImageView carImageView;

@NonNull
public final androidx.compose.ui.platform.ComposeView cardFuelingDetail;

@NonNull
public final androidx.compose.ui.platform.ComposeView fuelingPaymentInfo;

@NonNull
public final HeadlineContainer headlineContent;

/**
 * Reachable only from bind, after each view has been found, which is why every parameter can be
 * marked non-null.
 */
private FragmentPostCommitPaymentSummaryBinding(@NonNull ConstraintLayout rootView,
    @NonNull BottomInfoContainer bottomInfoContainer, @NonNull ImageView carImageView,
    @NonNull androidx.compose.ui.platform.ComposeView cardFuelingDetail,
    @NonNull androidx.compose.ui.platform.ComposeView fuelingPaymentInfo,
    @NonNull HeadlineContainer headlineContent) {
  this.rootView = rootView;
  this.bottomInfoContainer = bottomInfoContainer;
  this.carImageView = carImageView;
  this.cardFuelingDetail = cardFuelingDetail;
  this.fuelingPaymentInfo = fuelingPaymentInfo;
  this.headlineContent = headlineContent;
}

/**
 * The covariant return type lets callers use ConstraintLayout methods on the root without casting.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Shorthand for the three-argument inflate with a null parent and no attachment.
 */
@NonNull
public static FragmentPostCommitPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentPostCommitPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent lets the inflater derive the root's layout params, while false keeps it
  // detached until the explicit addView below. A true flag requires a non-null parent.
  View root = inflater.inflate(R.layout.fragment_post_commit_payment_summary, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentPostCommitPaymentSummaryBinding bind(@NonNull View rootView) {
  // Updated before every lookup so the error path knows which id failed.
  int id;
  // Any break from this block lands on the throw. Lookups run in declaration order, and the first
  // missing view stops the rest.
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
    androidx.compose.ui.platform.ComposeView cardFuelingDetail = ViewBindings.findChildViewById(rootView, id);
    if (cardFuelingDetail == null) {
      break missingId;
    }

    id = R.id.fueling_payment_info;
    androidx.compose.ui.platform.ComposeView fuelingPaymentInfo = ViewBindings.findChildViewById(rootView, id);
    if (fuelingPaymentInfo == null) {
      break missingId;
    }

    id = R.id.headlineContent;
    HeadlineContainer headlineContent = ViewBindings.findChildViewById(rootView, id);
    if (headlineContent == null) {
      break missingId;
    }

    // Reached only when all five lookups succeeded. The cast fails if the root is not a
    // ConstraintLayout.
    return new FragmentPostCommitPaymentSummaryBinding((ConstraintLayout) rootView,
        bottomInfoContainer, carImageView, cardFuelingDetail, fuelingPaymentInfo,
        headlineContent);
  }
  // Resolves the failing id to its resource name so the exception message identifies the view, not
  // just an integer.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
