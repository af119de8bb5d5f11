/*
 * Binds the dialog_missing_payment layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind resolves seven child views by id and stores them with the root: two
 * guidelines, a plain separator view, two image buttons and two text views. Lookups run in a fixed
 * order, and the first one that fails ends binding with an exception naming that id. Every listed
 * view must therefore exist under the root for a binding to be built.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;
import com.drasazo.android.R;

/**
 * Every public view field is set once in the private constructor and is non-null for any instance
 * bind returns.
 */
public final class DialogMissingPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBBody1TextView body;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton closeHiddenMirror;

  @NonNull
  public final Guideline endFirstKeyline;

  @NonNull
  public final View separator;

  @NonNull
  public final Guideline startFirstKeyline;

  @NonNull
  public final MBSubtitle2TextView title;

  private DialogMissingPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBBody1TextView body, @NonNull ImageButton close,
      @NonNull ImageButton closeHiddenMirror, @NonNull Guideline endFirstKeyline,
      @NonNull View separator, @NonNull Guideline startFirstKeyline,
      @NonNull MBSubtitle2TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.close = close;
    this.closeHiddenMirror = closeHiddenMirror;
    this.endFirstKeyline = endFirstKeyline;
    this.separator = separator;
    this.startFirstKeyline = startFirstKeyline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMissingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMissingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_missing_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMissingPaymentBinding bind(@NonNull View rootView) {
    // On any missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Checks run in the order of the fields; if both body and title are absent, the message
      // names body because it is looked up first.
      id = R.id.body;
      MBBody1TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_hidden_mirror;
      ImageButton closeHiddenMirror = ViewBindings.findChildViewById(rootView, id);
      if (closeHiddenMirror == null) {
        break missingId;
      }

      id = R.id.end_first_keyline;
      Guideline endFirstKeyline = ViewBindings.findChildViewById(rootView, id);
      if (endFirstKeyline == null) {
        break missingId;
      }

      id = R.id.separator;
      // Fetched as a plain View, so any view type under this id satisfies the lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_first_keyline;
      Guideline startFirstKeyline = ViewBindings.findChildViewById(rootView, id);
      if (startFirstKeyline == null) {
        break missingId;
      }

      id = R.id.title;
      MBSubtitle2TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout throws
      // a ClassCastException here.
      return new DialogMissingPaymentBinding((ConstraintLayout) rootView, body, close,
          closeHiddenMirror, endFirstKeyline, separator, startFirstKeyline, title);
    }
    // getResourceName gives the readable form of the id left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
