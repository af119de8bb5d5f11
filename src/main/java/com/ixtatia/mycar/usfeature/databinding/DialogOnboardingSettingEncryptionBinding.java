/*
 * Binds the dialog_onboarding_setting_encryption layout to typed view references. Either inflate
 * overload builds the view tree from the layout and passes its root to bind. bind looks up eleven
 * child views in a fixed order and, only if it finds them all, builds a binding whose final fields
 * hold them with the root. A single missing view makes bind throw, naming that view's resource ID,
 * so callers get either a full binding or an exception.
 */
package com.ixtatia.mycar.usfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.usfeature.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public final class DialogOnboardingSettingEncryptionBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, as the ConstraintLayout that bind cast the given
   * view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyText;

  @NonNull
  public final MBSecondaryTextButton btnNegative;

  @NonNull
  public final MBPrimaryTextButton btnPositive;

  /**
   * Declared as plain View, so callers cast it themselves if they need a subclass.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final MBBody1TextView infoText;

  @NonNull
  public final LinearLayout infoTextBody;

  @NonNull
  public final ImageView ivImageHeader;

  @NonNull
  public final MBBody1TextView legalText;

  @NonNull
  public final MBLoadingSpinner progress;

  @NonNull
  public final MBHeadline5SerifTextView tvSubtitle;

  @NonNull
  public final MBOverlineTextView tvTitle;

  /**
   * Private so instances come only from bind, where every argument has already been found
   * non-null.
   */
  private DialogOnboardingSettingEncryptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bodyText, @NonNull MBSecondaryTextButton btnNegative,
      @NonNull MBPrimaryTextButton btnPositive, @NonNull View dividerBottom,
      @NonNull MBBody1TextView infoText, @NonNull LinearLayout infoTextBody,
      @NonNull ImageView ivImageHeader, @NonNull MBBody1TextView legalText,
      @NonNull MBLoadingSpinner progress, @NonNull MBHeadline5SerifTextView tvSubtitle,
      @NonNull MBOverlineTextView tvTitle) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dividerBottom = dividerBottom;
    this.infoText = infoText;
    this.infoTextBody = infoTextBody;
    this.ivImageHeader = ivImageHeader;
    this.legalText = legalText;
    this.progress = progress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingSettingEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingSettingEncryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params from it, while attachToRoot
    // stays false; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_onboarding_setting_encryption, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingSettingEncryptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the error path after this labeled block; because id is set
    // before each lookup, a missing progress spinner leaves id holding R.id.progress for the
    // message.
    missingId: {
      id = R.id.body_text;
      // Searches the root's descendants by ID; the first null stops all later lookups, so only the
      // first missing view in this order is reported.
      LinearLayout bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      MBSecondaryTextButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MBPrimaryTextButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.info_text;
      MBBody1TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_text_body;
      LinearLayout infoTextBody = ViewBindings.findChildViewById(rootView, id);
      if (infoTextBody == null) {
        break missingId;
      }

      id = R.id.iv_image_header;
      ImageView ivImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivImageHeader == null) {
        break missingId;
      }

      id = R.id.legal_text;
      MBBody1TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.progress;
      MBLoadingSpinner progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      MBHeadline5SerifTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MBOverlineTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new DialogOnboardingSettingEncryptionBinding((ConstraintLayout) rootView, bodyText,
          btnNegative, btnPositive, dividerBottom, infoText, infoTextBody, ivImageHeader, legalText,
          progress, tvSubtitle, tvTitle);
    }
    // getResourceName gives the package:type/entry name for the numeric id, which the
    // NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
