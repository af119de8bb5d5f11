/*
 * Binds the capture_cc_activity layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up the fragment container, toolbar and
 * toolbar title by id and keeps them alongside the root. bind throws an exception naming the first
 * child id it cannot find, so a layout change that drops or renames one of these views shows up as
 * soon as the binding is built.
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

/**
 * Instances come only from bind, so every field is non-null once construction succeeds.
 */
public final class CaptureCcActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView captureCcActivityContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MBSubtitle1TextView toolbarTitle;

  private CaptureCcActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView captureCcActivityContainer, @NonNull Toolbar toolbar,
      @NonNull MBSubtitle1TextView toolbarTitle) {
    this.rootView = rootView;
    this.captureCcActivityContainer = captureCcActivityContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureCcActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent is supplied for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureCcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.capture_cc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureCcActivityBinding bind(@NonNull View rootView) {
    // On any missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.capture_cc_activity_container;
      FragmentContainerView captureCcActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureCcActivityContainer == null) {
        break missingId;
      }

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

      // The root itself must be a ConstraintLayout; any other root type fails this cast rather
      // than the missing-view check.
      return new CaptureCcActivityBinding((ConstraintLayout) rootView, captureCcActivityContainer,
          toolbar, toolbarTitle);
    }
    // Turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
