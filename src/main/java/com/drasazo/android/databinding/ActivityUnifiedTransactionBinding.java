/*
 * Binds the activity_unified_transaction layout: a ConstraintLayout root with a toolbar, its title
 * and a fragment container, each held in a public final field. Whether the caller inflates fresh
 * or binds an existing view, an instance is built only in bind after every child is found, so the
 * fields are never null.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.drasazo.android.R;

public final class ActivityUnifiedTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MBSubtitle1TextView toolbarTitle;

  @NonNull
  public final FragmentContainerView unifiedTransactionActivityContainer;

  private ActivityUnifiedTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull MBSubtitle1TextView toolbarTitle,
      @NonNull FragmentContainerView unifiedTransactionActivityContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.unifiedTransactionActivityContainer = unifiedTransactionActivityContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnifiedTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout params from its XML
    // attributes and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnifiedTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unified_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnifiedTransactionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The toolbar is looked up first, then its title, then the container; a layout lacking several
    // of these reports only the earliest in this sequence.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MBSubtitle1TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.unified_transaction_activity_container;
      // The lookup's result is cast to the declared type on assignment, so a view of the wrong
      // class under this ID throws ClassCastException rather than yielding null.
      FragmentContainerView unifiedTransactionActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (unifiedTransactionActivityContainer == null) {
        break missingId;
      }

      return new ActivityUnifiedTransactionBinding((ConstraintLayout) rootView, toolbar,
          toolbarTitle, unifiedTransactionActivityContainer);
    }
    // getResourceName gives the full package:id/name form, for example one ending in
    // id/unified_transaction_activity_container when the last lookup missed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
