/*
 * Wraps the beta program notifications dialog in typed fields. These cover a title with a divider,
 * a close icon, a check icon, a content image, two content text views and an info row. Both
 * inflate overloads build the layout and pass its root to bind, which can also wrap an existing
 * tree. Unlike the other children, container is the root itself rather than a looked-up view, so
 * container and getRoot return the same object.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.app.leafpages.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public final class DialogBetaProgramNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseIcon;

  @NonNull
  public final AppCompatImageView checkIcon;

  /**
   * Same object as rootView; bind fills it by casting the root, never by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final AppCompatImageView imageContent;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final MBBody1TextView txtContent;

  @NonNull
  public final MBBody1TextView txtContentSpannable;

  @NonNull
  public final MBHeadline5SerifTextView txtTitle;

  /**
   * Private; rootView and container receive the same instance from bind.
   */
  private DialogBetaProgramNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCloseIcon, @NonNull AppCompatImageView checkIcon,
      @NonNull ConstraintLayout container, @NonNull View dividerTitle, @NonNull ImageView iconInfo,
      @NonNull AppCompatImageView imageContent, @NonNull LinearLayout layoutInfo,
      @NonNull MBBody1TextView txtContent, @NonNull MBBody1TextView txtContentSpannable,
      @NonNull MBHeadline5SerifTextView txtTitle) {
    this.rootView = rootView;
    this.btnCloseIcon = btnCloseIcon;
    this.checkIcon = checkIcon;
    this.container = container;
    this.dividerTitle = dividerTitle;
    this.iconInfo = iconInfo;
    this.imageContent = imageContent;
    this.layoutInfo = layoutInfo;
    this.txtContent = txtContent;
    this.txtContentSpannable = txtContentSpannable;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no generated layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaProgramNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below so the inflated root, not the
    // parent, goes to bind.
    View root = inflater.inflate(R.layout.dialog_beta_program_notifications, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in order and stop at the first absent view; for example, if btn_close_icon is
    // missing, the check icon is never searched and the exception names btn_close_icon.
    missingId: {
      id = R.id.btn_close_icon;
      ImageView btnCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseIcon == null) {
        break missingId;
      }

      id = R.id.check_icon;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // Uses no id, so this step cannot break out, and it throws ClassCastException before any
      // later lookup if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.image_content;
      AppCompatImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.txt_content;
      MBBody1TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_content_spannable;
      MBBody1TextView txtContentSpannable = ViewBindings.findChildViewById(rootView, id);
      if (txtContentSpannable == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBHeadline5SerifTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView, giving the same object already held in
      // container.
      return new DialogBetaProgramNotificationsBinding((ConstraintLayout) rootView, btnCloseIcon,
          checkIcon, container, dividerTitle, iconInfo, imageContent, layoutInfo, txtContent,
          txtContentSpannable, txtTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
