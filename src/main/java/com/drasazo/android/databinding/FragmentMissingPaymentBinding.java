/*
 * Wraps the fragment_missing_payment layout, a ConstraintLayout holding a body text view and two
 * guidelines, without any data binding. inflate creates the view tree, and bind looks up each
 * required child by id, failing with the name of the first one that is absent.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.drasazo.android.R;

public final class FragmentMissingPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBBody1TextView body;

  @NonNull
  public final Guideline endFirstKeyline;

  @NonNull
  public final Guideline startFirstKeyline;

  private FragmentMissingPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBBody1TextView body, @NonNull Guideline endFirstKeyline,
      @NonNull Guideline startFirstKeyline) {
    this.rootView = rootView;
    this.body = body;
    this.endFirstKeyline = endFirstKeyline;
    this.startFirstKeyline = startFirstKeyline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so bind always receives the
    // layout's own root. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_missing_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissingPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that finds nothing breaks out of this block with id still holding the missing
    // view's id; only a complete set reaches the constructor.
    missingId: {
      id = R.id.body;
      MBBody1TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.end_first_keyline;
      Guideline endFirstKeyline = ViewBindings.findChildViewById(rootView, id);
      if (endFirstKeyline == null) {
        break missingId;
      }

      id = R.id.start_first_keyline;
      Guideline startFirstKeyline = ViewBindings.findChildViewById(rootView, id);
      if (startFirstKeyline == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; passing another view type
      // throws ClassCastException.
      return new FragmentMissingPaymentBinding((ConstraintLayout) rootView, body, endFirstKeyline,
          startFirstKeyline);
    }
    // getResourceName turns the id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
