/*
 * Binds the layout_footnote layout, a ConstraintLayout root that holds an image and a body text
 * view. inflate builds the tree and passes its root to bind; bind finds the image and the text by
 * id, takes the layout field from the root itself, and passes all of them to the private
 * constructor.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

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
import com.ixtatia.mycar.core.ui.contract.R;

public final class LayoutFootnoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFootnote;

  /**
   * Same object as rootView: bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutFootnote;

  @NonNull
  public final MBBody2TextView txtFootnote;

  private LayoutFootnoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFootnote,
      @NonNull ConstraintLayout layoutFootnote, @NonNull MBBody2TextView txtFootnote) {
    this.rootView = rootView;
    this.imgFootnote = imgFootnote;
    this.layoutFootnote = layoutFootnote;
    this.txtFootnote = txtFootnote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootnoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets parent supply layout params, and addView below does
    // the attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_footnote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootnoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report its name.
    int id;
    missingId: {
      id = R.id.img_footnote;
      ImageView imgFootnote = ViewBindings.findChildViewById(rootView, id);
      if (imgFootnote == null) {
        break missingId;
      }

      // No lookup and no change to id happen here, so the failure message can only name
      // img_footnote or txt_footnote. The cast requires rootView to be a ConstraintLayout.
      ConstraintLayout layoutFootnote = (ConstraintLayout) rootView;

      id = R.id.txt_footnote;
      MBBody2TextView txtFootnote = ViewBindings.findChildViewById(rootView, id);
      if (txtFootnote == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, already cast above, as
      // layoutFootnote.
      return new LayoutFootnoteBinding((ConstraintLayout) rootView, imgFootnote, layoutFootnote,
          txtFootnote);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
