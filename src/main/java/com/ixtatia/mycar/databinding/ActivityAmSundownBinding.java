/*
 * Holds typed references to the views of the activity_am_sundown layout, obtained either by
 * inflating that layout or by binding a view tree that already exists. Both inflate overloads end
 * in bind. bind looks up each required child by ID, stops at the first one that is absent, and
 * either builds the holder or throws with that ID's resource name. All fields are final and set
 * once in the private constructor, so a holder always refers to the one view tree it was bound to.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline3SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;

public final class ActivityAmSundownBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding contract hands back the
   * top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryButton btnDownloadNow;

  @NonNull
  public final ImageView ivMercedesLogo;

  @NonNull
  public final MBHeadline6TextView txtParagraph1;

  @NonNull
  public final MBHeadline6TextView txtParagraph2;

  @NonNull
  public final MBHeadline6TextView txtParagraph3;

  @NonNull
  public final MBHeadline6TextView txtParagraph4;

  @NonNull
  public final MBHeadline3SerifTextView txtTitle;

  private ActivityAmSundownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryButton btnDownloadNow, @NonNull ImageView ivMercedesLogo,
      @NonNull MBHeadline6TextView txtParagraph1, @NonNull MBHeadline6TextView txtParagraph2,
      @NonNull MBHeadline6TextView txtParagraph3, @NonNull MBHeadline6TextView txtParagraph4,
      @NonNull MBHeadline3SerifTextView txtTitle) {
    this.rootView = rootView;
    this.btnDownloadNow = btnDownloadNow;
    this.ivMercedesLogo = ivMercedesLogo;
    this.txtParagraph1 = txtParagraph1;
    this.txtParagraph2 = txtParagraph2;
    this.txtParagraph3 = txtParagraph3;
    this.txtParagraph4 = txtParagraph4;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmSundownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the layout root's layout_ attributes against a
    // container, so they take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmSundownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the new view rather than the
    // parent, while a non-null parent still supplies the layout params; attaching is then done by
    // hand. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_am_sundown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmSundownBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves it holding
    // the first missing ID. For example, if txt_paragraph_3 is absent, lookups stop there and
    // txt_paragraph_4 and txt_title are never searched.
    missingId: {
      id = R.id.btn_download_now;
      MBPrimaryButton btnDownloadNow = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadNow == null) {
        break missingId;
      }

      id = R.id.iv_mercedes_logo;
      ImageView ivMercedesLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMercedesLogo == null) {
        break missingId;
      }

      id = R.id.txt_paragraph_1;
      MBHeadline6TextView txtParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph1 == null) {
        break missingId;
      }

      id = R.id.txt_paragraph_2;
      MBHeadline6TextView txtParagraph2 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph2 == null) {
        break missingId;
      }

      id = R.id.txt_paragraph_3;
      MBHeadline6TextView txtParagraph3 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph3 == null) {
        break missingId;
      }

      id = R.id.txt_paragraph_4;
      MBHeadline6TextView txtParagraph4 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph4 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBHeadline3SerifTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout. Each assignment above
      // likewise throws ClassCastException if a view with the right ID has a different type.
      return new ActivityAmSundownBinding((ConstraintLayout) rootView, btnDownloadNow,
          ivMercedesLogo, txtParagraph1, txtParagraph2, txtParagraph3, txtParagraph4, txtTitle);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.ixtatia.mycar:id/txt_paragraph_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
