/*
 * Gives typed access to a dialog view tree with a ConstraintLayout root and twelve named
 * descendants: three nested ConstraintLayouts, three ImageViews, two plain View dividers and four
 * TextViews. The inflate overloads build the tree and hand its root to bind, which resolves the
 * twelve views one after another in the constructor's parameter order. An instance is built only
 * when every lookup succeeds. Otherwise bind throws a NullPointerException carrying the resource
 * name of the first missing view, so a binding never holds a null field.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.mymap.R;

public final class DialogParkingConsentMissingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerPaymentConsent;

  @NonNull
  public final View dividerPaymentMethod;

  /**
   * imageView and imageView2 are looked up under R.id.imageView and R.id.imageView2.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgPaymentMethod;

  /**
   * The three ConstraintLayout fields are descendants of the root, not the root itself. The root
   * stays private and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutDataConsent;

  @NonNull
  public final ConstraintLayout layoutPaymentConsent;

  @NonNull
  public final ConstraintLayout layoutPaymentMethod;

  @NonNull
  public final TextView textDataConsent;

  @NonNull
  public final TextView textMissingConsentMessage;

  @NonNull
  public final TextView textPaymentConsent;

  @NonNull
  public final TextView textPaymentMethod;

  /**
   * Private and called only from bind, which passes the cast root first and then the twelve views
   * in field order.
   */
  private DialogParkingConsentMissingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerPaymentConsent, @NonNull View dividerPaymentMethod,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imgPaymentMethod, @NonNull ConstraintLayout layoutDataConsent,
      @NonNull ConstraintLayout layoutPaymentConsent, @NonNull ConstraintLayout layoutPaymentMethod,
      @NonNull TextView textDataConsent, @NonNull TextView textMissingConsentMessage,
      @NonNull TextView textPaymentConsent, @NonNull TextView textPaymentMethod) {
    this.rootView = rootView;
    this.dividerPaymentConsent = dividerPaymentConsent;
    this.dividerPaymentMethod = dividerPaymentMethod;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imgPaymentMethod = imgPaymentMethod;
    this.layoutDataConsent = layoutDataConsent;
    this.layoutPaymentConsent = layoutPaymentConsent;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.textDataConsent = textDataConsent;
    this.textMissingConsentMessage = textMissingConsentMessage;
    this.textPaymentConsent = textPaymentConsent;
    this.textPaymentMethod = textPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParkingConsentMissingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the view is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParkingConsentMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the dialog's own view. It is added to parent afterwards
    // only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_parking_consent_missing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParkingConsentMissingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches rootView's descendants for it and breaks out on null. Because id
    // is reassigned before every search, the error path reports the view that failed. With
    // layout_payment_method absent, the first seven lookups succeed, the block exits with id equal
    // to R.id.layout_payment_method, and the last four views are never searched.
    missingId: {
      id = R.id.divider_payment_consent;
      View dividerPaymentConsent = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentConsent == null) {
        break missingId;
      }

      id = R.id.divider_payment_method;
      View dividerPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_payment_method;
      ImageView imgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_data_consent;
      ConstraintLayout layoutDataConsent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataConsent == null) {
        break missingId;
      }

      id = R.id.layout_payment_consent;
      ConstraintLayout layoutPaymentConsent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentConsent == null) {
        break missingId;
      }

      id = R.id.layout_payment_method;
      ConstraintLayout layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_data_consent;
      TextView textDataConsent = ViewBindings.findChildViewById(rootView, id);
      if (textDataConsent == null) {
        break missingId;
      }

      id = R.id.text_missing_consent_message;
      TextView textMissingConsentMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMissingConsentMessage == null) {
        break missingId;
      }

      id = R.id.text_payment_consent;
      TextView textPaymentConsent = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentConsent == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views. The cast needs the root to
      // be a ConstraintLayout.
      return new DialogParkingConsentMissingBinding((ConstraintLayout) rootView,
          dividerPaymentConsent, dividerPaymentMethod, imageView, imageView2, imgPaymentMethod,
          layoutDataConsent, layoutPaymentConsent, layoutPaymentMethod, textDataConsent,
          textMissingConsentMessage, textPaymentConsent, textPaymentMethod);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
