/*
 * Wraps the inflated fragment_post_commit_payment_confirmation layout and exposes its five
 * required child views as typed public fields, so callers do not have to look views up by id. An
 * instance comes either from inflate, which builds the view tree and then hands it to bind, or
 * from bind called directly on a tree that already exists. bind resolves each child by id in a
 * fixed order. It either returns an instance with every field filled or throws, so no field is
 * ever null on a live instance. Two of the fields are ComposeView hosts that can receive Compose
 * content after binding.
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

public final class FragmentPostCommitPaymentConfirmationBinding implements ViewBinding {
/**
 * Private and typed as ConstraintLayout because bind casts the layout root to that type; other
 * code reaches it only through getRoot.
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
 * Private, so the only way to get an instance is through bind, which has already null-checked
 * every argument.
 */
private FragmentPostCommitPaymentConfirmationBinding(@NonNull ConstraintLayout rootView,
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
 * Returns the layout root, which is the view a fragment hands back from onCreateView.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
 * against any container.
 */
@NonNull
public static FragmentPostCommitPaymentConfirmationBinding inflate(
    @NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentPostCommitPaymentConfirmationBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only so the inflater can build layout params for the root. Attachment is
  // always false here and done by hand below, so both cases reach bind with the same root.
  // attachToParent set to true with a null parent fails at addView.
  View root = inflater.inflate(R.layout.fragment_post_commit_payment_confirmation, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentPostCommitPaymentConfirmationBinding bind(@NonNull View rootView) {
  // id is reassigned before each lookup, so after a break it still holds the id of the view that
  // was not found.
  int id;
  // Labeled block: the first failed lookup breaks straight to the throw and skips the rest, so if
  // several views are missing, the earliest in this order is the one reported.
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

    // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
    return new FragmentPostCommitPaymentConfirmationBinding((ConstraintLayout) rootView,
        bottomInfoContainer, carImageView, cardFuelingDetail, fuelingPaymentInfo,
        headlineContent);
  }
  // Turns the numeric id into its readable resource name in package:type/entry form, so the
  // message names the missing view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
