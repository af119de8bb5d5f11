/*
 * Holds typed references to a ConstraintLayout root and its fragment container, toolbar and
 * toolbar title. inflate inflates the layout without attaching it, adds it to the parent when
 * asked, and hands the root to bind. bind looks up the three children by id in a fixed order and
 * either builds the holder or throws a NullPointerException naming the first id it could not find.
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

public final class HppChallengeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView hppChallengeActivityContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MBSubtitle1TextView toolbarTitle;

  private HppChallengeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView hppChallengeActivityContainer, @NonNull Toolbar toolbar,
      @NonNull MBSubtitle1TextView toolbarTitle) {
    this.rootView = rootView;
    this.hppChallengeActivityContainer = hppChallengeActivityContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HppChallengeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HppChallengeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not the parent, is returned; attaching is
    // done by hand, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.hpp_challenge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HppChallengeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out while id still holds the missing view's id; if only the
    // toolbar is absent, the message names R.id.toolbar even though the container was found.
    missingId: {
      id = R.id.hpp_challenge_activity_container;
      FragmentContainerView hppChallengeActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (hppChallengeActivityContainer == null) {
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

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException.
      return new HppChallengeActivityBinding((ConstraintLayout) rootView,
          hppChallengeActivityContainer, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
