/*
 * Gives typed access to a dialog view tree whose ConstraintLayout root holds three text views: one
 * MBBody1TextView and two MBSubtitle2TextViews. The inflate overloads build the tree, attach it
 * only on request and pass the root to bind. bind looks up each view by id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.R;

public final class DailogParkingCardDeactivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBBody1TextView textParkingCardMissingMessage;

  @NonNull
  public final MBSubtitle2TextView textParkingCreditCard;

  @NonNull
  public final MBSubtitle2TextView textPaymentConsent;

  /**
   * Private, so instances come only from bind and only after all three lookups succeeded.
   */
  private DailogParkingCardDeactivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBBody1TextView textParkingCardMissingMessage,
      @NonNull MBSubtitle2TextView textParkingCreditCard,
      @NonNull MBSubtitle2TextView textPaymentConsent) {
    this.rootView = rootView;
    this.textParkingCardMissingMessage = textParkingCardMissingMessage;
    this.textParkingCreditCard = textParkingCreditCard;
    this.textPaymentConsent = textPaymentConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogParkingCardDeactivatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogParkingCardDeactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand so that root is the inflated view and not
    // the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dailog_parking_card_deactivated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogParkingCardDeactivatedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id. If
    // text_parking_credit_card is absent, the message names it and text_payment_consent is never
    // looked up.
    missingId: {
      id = R.id.text_parking_card_missing_message;
      MBBody1TextView textParkingCardMissingMessage = ViewBindings.findChildViewById(rootView, id);
      if (textParkingCardMissingMessage == null) {
        break missingId;
      }

      id = R.id.text_parking_credit_card;
      MBSubtitle2TextView textParkingCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (textParkingCreditCard == null) {
        break missingId;
      }

      id = R.id.text_payment_consent;
      MBSubtitle2TextView textPaymentConsent = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentConsent == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new DailogParkingCardDeactivatedBinding((ConstraintLayout) rootView,
          textParkingCardMissingMessage, textParkingCreditCard, textPaymentConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
