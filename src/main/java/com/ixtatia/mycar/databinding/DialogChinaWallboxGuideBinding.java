/*
 * Holds direct references to the seven required views of the dialog_china_wallbox_guide layout: an
 * animation, two buttons, two dividers, a subtitle and a title. Either inflate overload creates
 * the view tree and hands it to bind, which looks up each child by id and then calls the private
 * constructor; bind can also wrap a tree inflated elsewhere. A binding is only returned when every
 * lookup succeeds, so no public field is ever null.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5TextView;

public final class DialogChinaWallboxGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView chinaWallboxGuideAnimation;

  @NonNull
  public final MBSecondaryTextButton chinaWallboxGuideBtnNegative;

  @NonNull
  public final MBPrimaryTextButton chinaWallboxGuideBtnPositive;

  @NonNull
  public final View chinaWallboxGuideDividerBottom;

  @NonNull
  public final View chinaWallboxGuideDividerTop;

  @NonNull
  public final MBBody1TextView chinaWallboxGuideSubtitle;

  @NonNull
  public final MBHeadline5TextView chinaWallboxGuideTitle;

  /**
   * Stores the references without checks; bind is the only caller and has already rejected nulls,
   * which is what makes the NonNull annotations hold.
   */
  private DialogChinaWallboxGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView chinaWallboxGuideAnimation,
      @NonNull MBSecondaryTextButton chinaWallboxGuideBtnNegative,
      @NonNull MBPrimaryTextButton chinaWallboxGuideBtnPositive,
      @NonNull View chinaWallboxGuideDividerBottom, @NonNull View chinaWallboxGuideDividerTop,
      @NonNull MBBody1TextView chinaWallboxGuideSubtitle,
      @NonNull MBHeadline5TextView chinaWallboxGuideTitle) {
    this.rootView = rootView;
    this.chinaWallboxGuideAnimation = chinaWallboxGuideAnimation;
    this.chinaWallboxGuideBtnNegative = chinaWallboxGuideBtnNegative;
    this.chinaWallboxGuideBtnPositive = chinaWallboxGuideBtnPositive;
    this.chinaWallboxGuideDividerBottom = chinaWallboxGuideDividerBottom;
    this.chinaWallboxGuideDividerTop = chinaWallboxGuideDividerTop;
    this.chinaWallboxGuideSubtitle = chinaWallboxGuideSubtitle;
    this.chinaWallboxGuideTitle = chinaWallboxGuideTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which bind has already cast the
   * root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChinaWallboxGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout attributes are not turned into params for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChinaWallboxGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attaching is left to
    // addView below, so the returned root is the layout root either way. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_china_wallbox_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChinaWallboxGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Children are checked in this fixed order and the block is left at the first null, so if both
    // btn_positive and title are absent, only btn_positive is reported.
    missingId: {
      id = R.id.china_wallbox_guide_animation;
      // The lookup's type comes from the declared variable, so a view of another class at this id
      // throws ClassCastException here instead of taking the break.
      LottieAnimationView chinaWallboxGuideAnimation = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxGuideAnimation == null) {
        break missingId;
      }

      id = R.id.china_wallbox_guide_btn_negative;
      MBSecondaryTextButton chinaWallboxGuideBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxGuideBtnNegative == null) {
        break missingId;
      }

      id = R.id.china_wallbox_guide_btn_positive;
      MBPrimaryTextButton chinaWallboxGuideBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxGuideBtnPositive == null) {
        break missingId;
      }

      id = R.id.china_wallbox_guide_divider_bottom;
      View chinaWallboxGuideDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxGuideDividerBottom == null) {
        break missingId;
      }

      id = R.id.china_wallbox_guide_divider_top;
      View chinaWallboxGuideDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxGuideDividerTop == null) {
        break missingId;
      }

      id = R.id.china_wallbox_guide_subtitle;
      MBBody1TextView chinaWallboxGuideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxGuideSubtitle == null) {
        break missingId;
      }

      id = R.id.china_wallbox_guide_title;
      MBHeadline5TextView chinaWallboxGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxGuideTitle == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view error.
      return new DialogChinaWallboxGuideBinding((ConstraintLayout) rootView,
          chinaWallboxGuideAnimation, chinaWallboxGuideBtnNegative, chinaWallboxGuideBtnPositive,
          chinaWallboxGuideDividerBottom, chinaWallboxGuideDividerTop, chinaWallboxGuideSubtitle,
          chinaWallboxGuideTitle);
    }
    // Reached only through a break, with id holding the failed constant; getResourceName gives the
    // package:type/entry form, e.g. a message ending in id/china_wallbox_guide_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
