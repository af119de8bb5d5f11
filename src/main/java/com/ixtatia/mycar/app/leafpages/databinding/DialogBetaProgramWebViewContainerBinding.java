/*
 * Wraps the dialog_beta_program_web_view_container layout so callers reach its web view and header
 * through typed fields instead of repeated ID lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind finds each required child and creates an instance only when all
 * of them exist, and it can also be called directly on a tree inflated elsewhere.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.app.leafpages.R;
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebView;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

public final class DialogBetaProgramWebViewContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BetaProgramWebView betaProgramWebView;

  @NonNull
  public final LeafPageHeaderView header;

  /**
   * Private, so bind is the only way to get an instance, and every field has been checked for null
   * before it is stored.
   */
  private DialogBetaProgramWebViewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetaProgramWebView betaProgramWebView, @NonNull LeafPageHeaderView header) {
    this.rootView = rootView;
    this.betaProgramWebView = betaProgramWebView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramWebViewContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaProgramWebViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps the new
    // view detached; attaching happens by hand below, and a null parent with attachToParent true
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_beta_program_web_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramWebViewContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first ID
    // not found; the code after this block runs only after a break, because the block otherwise
    // ends in a return.
    missingId: {
      id = R.id.beta_program_web_view;
      BetaProgramWebView betaProgramWebView = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramWebView == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogBetaProgramWebViewContainerBinding((ConstraintLayout) rootView,
          betaProgramWebView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
