package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.drasazo.android.R;

/**
 * View binding for R.layout.view_no_payment_method (the banner shown when no stored asset exists),
 * with no variables. The root view must be a ConstraintLayout.
 */
public final class ViewNoPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addPaymentMethod;

  @NonNull
  public final MBSubtitle1TextView addPaymentMethodText;

  @NonNull
  public final MBBody1TextView noPaymentMethodStoredBody;

  @NonNull
  public final MBSubtitle1TextView noPaymentMethodStoredTitle;

  private ViewNoPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addPaymentMethod, @NonNull MBSubtitle1TextView addPaymentMethodText,
      @NonNull MBBody1TextView noPaymentMethodStoredBody,
      @NonNull MBSubtitle1TextView noPaymentMethodStoredTitle) {
    this.rootView = rootView;
    this.addPaymentMethod = addPaymentMethod;
    this.addPaymentMethodText = addPaymentMethodText;
    this.noPaymentMethodStoredBody = noPaymentMethodStoredBody;
    this.noPaymentMethodStoredTitle = noPaymentMethodStoredTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_payment_method;
      ConstraintLayout addPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethod == null) {
        break missingId;
      }

      id = R.id.add_payment_method_text;
      MBSubtitle1TextView addPaymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.no_payment_method_stored_body;
      MBBody1TextView noPaymentMethodStoredBody = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentMethodStoredBody == null) {
        break missingId;
      }

      id = R.id.no_payment_method_stored_title;
      MBSubtitle1TextView noPaymentMethodStoredTitle = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentMethodStoredTitle == null) {
        break missingId;
      }

      return new ViewNoPaymentMethodBinding((ConstraintLayout) rootView, addPaymentMethod,
          addPaymentMethodText, noPaymentMethodStoredBody, noPaymentMethodStoredTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
