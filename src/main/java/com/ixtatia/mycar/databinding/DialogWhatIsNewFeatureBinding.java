/*
 * Wraps the inflated what-is-new feature dialog layout so its seven child views, among them an
 * action button, a bullet-point list and a header image, are reachable through final fields. Both
 * inflate overloads build the tree from R.layout.dialog_what_is_new_feature and pass its root to
 * bind. bind looks up each child by id in a fixed order and either returns a new binding or throws
 * naming the first id it could not find. The constructor is private, so bind is the only way to
 * create an instance.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline3SerifTextView;
import com.ixtatia.mycar.R;

public final class DialogWhatIsNewFeatureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryButton btnAction;

  @NonNull
  public final RecyclerView bulletPointList;

  @NonNull
  public final MBBody1TextView description;

  @NonNull
  public final FrameLayout groupBtnAction;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MBHeadline3SerifTextView title;

  @NonNull
  public final View viewBtnActionShadow;

  private DialogWhatIsNewFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryButton btnAction, @NonNull RecyclerView bulletPointList,
      @NonNull MBBody1TextView description, @NonNull FrameLayout groupBtnAction,
      @NonNull ImageView headerImage, @NonNull MBHeadline3SerifTextView title,
      @NonNull View viewBtnActionShadow) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.bulletPointList = bulletPointList;
    this.description = description;
    this.groupBtnAction = groupBtnAction;
    this.headerImage = headerImage;
    this.title = title;
    this.viewBtnActionShadow = viewBtnActionShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatIsNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatIsNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies layout params, and
    // attachToParent true with a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.dialog_what_is_new_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatIsNewFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btn_action and bullet_point_list are found but description is not, id is left at
    // R.id.description, the break skips the four remaining lookups, and the exception names
    // description.
    missingId: {
      id = R.id.btn_action;
      MBPrimaryButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.bullet_point_list;
      RecyclerView bulletPointList = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointList == null) {
        break missingId;
      }

      id = R.id.description;
      MBBody1TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.group_btn_action;
      FrameLayout groupBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnAction == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.title;
      MBHeadline3SerifTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_btn_action_shadow;
      View viewBtnActionShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnActionShadow == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new DialogWhatIsNewFeatureBinding((ConstraintLayout) rootView, btnAction, bulletPointList,
          description, groupBtnAction, headerImage, title, viewBtnActionShadow);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
