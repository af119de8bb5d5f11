/*
 * Binds the service activation card, holding an activate button, an app icon, a loading spinner, a
 * separator and three text views under a CardView root. Callers go through inflate, which always
 * inflates detached and attaches only on request, or call bind on an existing root. bind resolves
 * the seven children in a fixed order. The first id not found is turned into its resource name and
 * thrown as a NullPointerException; otherwise the private constructor stores every reference.
 * getRoot returns the card.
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

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemMercedesMeChargeCardServiceActivationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the card's button, bound once here so click listeners and enabled state can be set
   * without further lookups.
   */
  @NonNull
  public final MBPrimaryTextButton activateButton;

  @NonNull
  public final ImageView iconAppIcon;

  /**
   * The spinner is bound alongside the button, so callers can switch between the two through these
   * fields without searching the tree.
   */
  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  /**
   * Held as a plain View because only its visibility or layout is used, and any View type with
   * this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final MBBody2TextView textBody;

  @NonNull
  public final MBOverlineTextView textSubHeadline;

  @NonNull
  public final MBSubtitle1TextView textTitle;

  private ItemMercedesMeChargeCardServiceActivationBinding(@NonNull CardView rootView,
      @NonNull MBPrimaryTextButton activateButton, @NonNull ImageView iconAppIcon,
      @NonNull MBLoadingSpinner loadingSpinner, @NonNull View separator,
      @NonNull MBBody2TextView textBody, @NonNull MBOverlineTextView textSubHeadline,
      @NonNull MBSubtitle1TextView textTitle) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.iconAppIcon = iconAppIcon;
    this.loadingSpinner = loadingSpinner;
    this.separator = separator;
    this.textBody = textBody;
    this.textSubHeadline = textSubHeadline;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMercedesMeChargeCardServiceActivationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMercedesMeChargeCardServiceActivationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. With attachToParent true it is added after inflation, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_mercedes_me_charge_card_service_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMercedesMeChargeCardServiceActivationBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from activate_button to text_title. If several views are missing, only the
    // earliest one in that order is reported. For example, with both the button and the title gone
    // the message names activate_button.
    missingId: {
      id = R.id.activate_button;
      MBPrimaryTextButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.icon_app_icon;
      ImageView iconAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconAppIcon == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      MBLoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_body;
      MBBody2TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_sub_headline;
      MBOverlineTextView textSubHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textSubHeadline == null) {
        break missingId;
      }

      id = R.id.text_title;
      MBSubtitle1TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all seven lookups succeed. A non-card root with
      // every child present fails here with ClassCastException.
      return new ItemMercedesMeChargeCardServiceActivationBinding((CardView) rootView,
          activateButton, iconAppIcon, loadingSpinner, separator, textBody, textSubHeadline,
          textTitle);
    }
    // id still holds the value from the failed step, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
