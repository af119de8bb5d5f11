/*
 * Binds the dialog_beta_program_custom layout: an image, a title and two icon-and-text pairs named
 * first and second. bind resolves six children by ID and treats the root itself as the container.
 * It returns a binding holding all of them, or throws for the first ID it cannot find. Both
 * inflate overloads end in bind.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView;
import com.ixtatia.mycar.app.leafpages.R;

public final class DialogBetaProgramCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView betaProgramImage;

  /**
   * Same object as the root; bind assigns the root to it, so it is never a distinct child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final MBBody2TextView firstText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final MBBody2TextView secondText;

  @NonNull
  public final MBHeadline5SerifTextView txtTitle;

  private DialogBetaProgramCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView betaProgramImage, @NonNull ConstraintLayout container,
      @NonNull ImageView firstIcon, @NonNull MBBody2TextView firstText,
      @NonNull ImageView secondIcon, @NonNull MBBody2TextView secondText,
      @NonNull MBHeadline5SerifTextView txtTitle) {
    this.rootView = rootView;
    this.betaProgramImage = betaProgramImage;
    this.container = container;
    this.firstIcon = firstIcon;
    this.firstText = firstText;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view handed to bind is always the layout's own root, because the inflater is never asked
   * to attach. Attaching, when requested, happens through parent.addView, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static DialogBetaProgramCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_beta_program_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Checks run in this order: image, container cast, first icon, first text, second icon, second
    // text, title. The first failure wins; for example, a missing first_icon hides a missing
    // txt_title from the error.
    missingId: {
      id = R.id.beta_program_image;
      ImageView betaProgramImage = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramImage == null) {
        break missingId;
      }

      // Cast right after the first lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any of the icon or text views are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_text;
      // The type is inferred from the variable, so a view of a different class under first_text
      // throws ClassCastException here rather than counting as missing.
      MBBody2TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_text;
      MBBody2TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBHeadline5SerifTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogBetaProgramCustomBinding((ConstraintLayout) rootView, betaProgramImage,
          container, firstIcon, firstText, secondIcon, secondText, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
