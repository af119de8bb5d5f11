/*
 * Wraps the beta program survey layout, a page header and a WebView, in typed fields. Both inflate
 * overloads build the layout and pass its root to bind. bind can also wrap an existing tree, and
 * it fails with the missing view's resource name if either child is absent.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.app.leafpages.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

public final class DialogBetaProgramSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeafPageHeaderView header;

  /**
   * The binding only holds the WebView; it applies no settings and loads no content.
   */
  @NonNull
  public final WebView surveyContainer;

  private DialogBetaProgramSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeafPageHeaderView header, @NonNull WebView surveyContainer) {
    this.rootView = rootView;
    this.header = header;
    this.surveyContainer = surveyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaProgramSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the manual attach below keeps the inflated root as the
    // value passed to bind.
    View root = inflater.inflate(R.layout.dialog_beta_program_survey, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramSurveyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // If header is found but surveyContainer is not, id holds R.id.surveyContainer at the break,
    // and the message names surveyContainer.
    missingId: {
      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.surveyContainer;
      WebView surveyContainer = ViewBindings.findChildViewById(rootView, id);
      if (surveyContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-ConstraintLayout root throws ClassCastException
      // here.
      return new DialogBetaProgramSurveyBinding((ConstraintLayout) rootView, header,
          surveyContainer);
    }
    // Only reached through a break; the numeric id becomes a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
