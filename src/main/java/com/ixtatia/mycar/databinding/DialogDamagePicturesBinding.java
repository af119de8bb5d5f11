/*
 * Holds typed references to a dialog made of a picture list, a share button, and an error block of
 * an icon, two texts, a retry button and a group. inflate creates the views from the layout and
 * passes the root to bind. bind looks each child up by id and throws at the first one it cannot
 * find. Instances come only from these static methods, and each field is set once in the
 * constructor.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mycar.R;

public final class DialogDamagePicturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBSecondaryButton btnErrorRetry;

  @NonNull
  public final MBSecondaryButton btnShareImages;

  /**
   * A constraint Group, so changing its visibility also changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupError;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final TextView txtErrorDescription;

  @NonNull
  public final TextView txtErrorTitle;

  private DialogDamagePicturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBSecondaryButton btnErrorRetry, @NonNull MBSecondaryButton btnShareImages,
      @NonNull Group groupError, @NonNull ImageView ivError, @NonNull RecyclerView rvPictures,
      @NonNull TextView txtErrorDescription, @NonNull TextView txtErrorTitle) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.btnShareImages = btnShareImages;
    this.groupError = groupError;
    this.ivError = ivError;
    this.rvPictures = rvPictures;
    this.txtErrorDescription = txtErrorDescription;
    this.txtErrorTitle = txtErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDamagePicturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDamagePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params here. Attaching is done afterwards by
    // hand so that bind receives the layout's own root, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_damage_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDamagePicturesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, btn_error_retry first and txt_error_title last, and id is
    // updated before each one. If, say, btn_share_images is absent, the block is left with id
    // still equal to that id, and the later views are never searched.
    missingId: {
      id = R.id.btn_error_retry;
      MBSecondaryButton btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.btn_share_images;
      MBSecondaryButton btnShareImages = ViewBindings.findChildViewById(rootView, id);
      if (btnShareImages == null) {
        break missingId;
      }

      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.rv_pictures;
      RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.txt_error_description;
      TextView txtErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorDescription == null) {
        break missingId;
      }

      id = R.id.txt_error_title;
      TextView txtErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorTitle == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new DialogDamagePicturesBinding((ConstraintLayout) rootView, btnErrorRetry,
          btnShareImages, groupError, ivError, rvPictures, txtErrorDescription, txtErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
