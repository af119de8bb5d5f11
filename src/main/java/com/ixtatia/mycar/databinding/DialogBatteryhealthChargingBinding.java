/*
 * Binds the dialog_batteryhealth_charging layout to typed fields for its twelve required child
 * views: a battery card and a health card, each with header, footer and icon, plus the
 * placeholder, content, background and explanation views around them. Both inflate overloads end
 * in bind, and bind can also be handed a view that was inflated elsewhere. bind looks up each view
 * by id in a fixed order. It either returns a binding whose fields are all set or throws, naming
 * the first id it could not find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogBatteryhealthChargingBinding implements ViewBinding {
  /**
   * Top element of the layout, returned by getRoot. bind casts its argument to ConstraintLayout,
   * so a layout whose top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView batteryCard;

  @NonNull
  public final MBBody1TextView batteryCardFooter;

  @NonNull
  public final MBSubtitle2TextView batteryCardHeader;

  @NonNull
  public final AppCompatImageView batteryCardIcon;

  /**
   * Declared as a plain View, so the layout may use any view class for this id without a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final View cardsBackgroundView;

  @NonNull
  public final LinearLayoutCompat cardsPlaceholder;

  @NonNull
  public final LinearLayoutCompat contentInformation;

  @NonNull
  public final MaterialCardView healthCard;

  @NonNull
  public final MBBody1TextView healthCardFooter;

  @NonNull
  public final MBSubtitle2TextView healthCardHeader;

  @NonNull
  public final AppCompatImageView healthCardIcon;

  @NonNull
  public final MBBody2TextView topStarterBatteryExplanation;

  /**
   * Private, so bind is the only way to create an instance, which means every field holds a view
   * that was found. The fields are final and never reassigned.
   */
  private DialogBatteryhealthChargingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView batteryCard, @NonNull MBBody1TextView batteryCardFooter,
      @NonNull MBSubtitle2TextView batteryCardHeader, @NonNull AppCompatImageView batteryCardIcon,
      @NonNull View cardsBackgroundView, @NonNull LinearLayoutCompat cardsPlaceholder,
      @NonNull LinearLayoutCompat contentInformation, @NonNull MaterialCardView healthCard,
      @NonNull MBBody1TextView healthCardFooter, @NonNull MBSubtitle2TextView healthCardHeader,
      @NonNull AppCompatImageView healthCardIcon,
      @NonNull MBBody2TextView topStarterBatteryExplanation) {
    this.rootView = rootView;
    this.batteryCard = batteryCard;
    this.batteryCardFooter = batteryCardFooter;
    this.batteryCardHeader = batteryCardHeader;
    this.batteryCardIcon = batteryCardIcon;
    this.cardsBackgroundView = cardsBackgroundView;
    this.cardsPlaceholder = cardsPlaceholder;
    this.contentInformation = contentInformation;
    this.healthCard = healthCard;
    this.healthCardFooter = healthCardFooter;
    this.healthCardHeader = healthCardHeader;
    this.healthCardIcon = healthCardIcon;
    this.topStarterBatteryExplanation = topStarterBatteryExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryhealthChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryhealthChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because with true LayoutInflater would return the
    // parent instead of the inflated view, and bind needs the layout's own root. The parent is
    // still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.dialog_batteryhealth_charging, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a caller asking to attach must pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryhealthChargingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that fails breaks out of this block with id still holding the id it searched
    // for, so the code after the block can report exactly which view was missing.
    missingId: {
      id = R.id.battery_card;
      MaterialCardView batteryCard = ViewBindings.findChildViewById(rootView, id);
      if (batteryCard == null) {
        break missingId;
      }

      id = R.id.battery_card_footer;
      MBBody1TextView batteryCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (batteryCardFooter == null) {
        break missingId;
      }

      id = R.id.battery_card_header;
      MBSubtitle2TextView batteryCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (batteryCardHeader == null) {
        break missingId;
      }

      id = R.id.battery_card_icon;
      AppCompatImageView batteryCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryCardIcon == null) {
        break missingId;
      }

      id = R.id.cards_background_view;
      View cardsBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (cardsBackgroundView == null) {
        break missingId;
      }

      id = R.id.cards_placeholder;
      LinearLayoutCompat cardsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cardsPlaceholder == null) {
        break missingId;
      }

      id = R.id.content_information;
      LinearLayoutCompat contentInformation = ViewBindings.findChildViewById(rootView, id);
      if (contentInformation == null) {
        break missingId;
      }

      id = R.id.health_card;
      MaterialCardView healthCard = ViewBindings.findChildViewById(rootView, id);
      if (healthCard == null) {
        break missingId;
      }

      id = R.id.health_card_footer;
      MBBody1TextView healthCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (healthCardFooter == null) {
        break missingId;
      }

      id = R.id.health_card_header;
      MBSubtitle2TextView healthCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (healthCardHeader == null) {
        break missingId;
      }

      id = R.id.health_card_icon;
      AppCompatImageView healthCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (healthCardIcon == null) {
        break missingId;
      }

      id = R.id.top_starter_battery_explanation;
      MBBody2TextView topStarterBatteryExplanation = ViewBindings.findChildViewById(rootView, id);
      if (topStarterBatteryExplanation == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so the constructor gets no null view.
      return new DialogBatteryhealthChargingBinding((ConstraintLayout) rootView, batteryCard,
          batteryCardFooter, batteryCardHeader, batteryCardIcon, cardsBackgroundView,
          cardsPlaceholder, contentInformation, healthCard, healthCardFooter, healthCardHeader,
          healthCardIcon, topStarterBatteryExplanation);
    }
    // getResourceName gives the full package:id/name form, so a missing battery card yields a
    // message ending in :id/battery_card. Since lookups run in field order, if both battery_card
    // and health_card are missing, only battery_card is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
