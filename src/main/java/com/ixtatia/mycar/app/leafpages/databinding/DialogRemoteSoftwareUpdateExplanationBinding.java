/*
 * Wraps the views of the dialog_remote_software_update_explanation layout in one object, with a
 * typed, non-null field for each named view. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or hand an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order. It either returns a fully populated
 * instance or throws on the first id it cannot find, so a half-filled binding is never returned.
 * Instances hold no state beyond the view references set once in the constructor.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mycar.app.leafpages.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

/**
 * Only bind can create an instance, since the constructor is private; every public field is final
 * and refers to a view inside the tree returned by getRoot.
 */
public final class DialogRemoteSoftwareUpdateExplanationBinding implements ViewBinding {
  /**
   * The inflated root itself; the same object is also exposed as dialogRoot, because bind casts
   * the root rather than searching for a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerInstallationPopup;

  /**
   * Not looked up by id: bind assigns the root view cast to ConstraintLayout, so dialogRoot and
   * getRoot() are the same object for every instance.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final View explanationDividerRow1;

  @NonNull
  public final View explanationDividerRow2;

  @NonNull
  public final View explanationDividerRow3;

  @NonNull
  public final ImageView explanationImage;

  @NonNull
  public final ImageView explanationImageRow1;

  @NonNull
  public final ImageView explanationImageRow2;

  @NonNull
  public final ImageView explanationImageRow3;

  @NonNull
  public final MBBody1TextView explanationTextRow1;

  @NonNull
  public final MBBody1TextView explanationTextRow2;

  @NonNull
  public final MBBody1TextView explanationTextRow3;

  @NonNull
  public final MBBody1TextView explanationTopInfo;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final TextView txtInstallationPopup;

  @NonNull
  public final MBBody1TextView txtSoftwareUpdateCarLine;

  @NonNull
  public final MBHeadline4SerifTextView txtSoftwareUpdateTitle;

  /**
   * Stores the references unchanged with no checks of its own; bind checks each one for null
   * before calling here.
   */
  private DialogRemoteSoftwareUpdateExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerInstallationPopup, @NonNull ConstraintLayout dialogRoot,
      @NonNull View explanationDividerRow1, @NonNull View explanationDividerRow2,
      @NonNull View explanationDividerRow3, @NonNull ImageView explanationImage,
      @NonNull ImageView explanationImageRow1, @NonNull ImageView explanationImageRow2,
      @NonNull ImageView explanationImageRow3, @NonNull MBBody1TextView explanationTextRow1,
      @NonNull MBBody1TextView explanationTextRow2, @NonNull MBBody1TextView explanationTextRow3,
      @NonNull MBBody1TextView explanationTopInfo, @NonNull LeafPageHeaderView header,
      @NonNull TextView txtInstallationPopup, @NonNull MBBody1TextView txtSoftwareUpdateCarLine,
      @NonNull MBHeadline4SerifTextView txtSoftwareUpdateTitle) {
    this.rootView = rootView;
    this.containerInstallationPopup = containerInstallationPopup;
    this.dialogRoot = dialogRoot;
    this.explanationDividerRow1 = explanationDividerRow1;
    this.explanationDividerRow2 = explanationDividerRow2;
    this.explanationDividerRow3 = explanationDividerRow3;
    this.explanationImage = explanationImage;
    this.explanationImageRow1 = explanationImageRow1;
    this.explanationImageRow2 = explanationImageRow2;
    this.explanationImageRow3 = explanationImageRow3;
    this.explanationTextRow1 = explanationTextRow1;
    this.explanationTextRow2 = explanationTextRow2;
    this.explanationTextRow3 = explanationTextRow3;
    this.explanationTopInfo = explanationTopInfo;
    this.header = header;
    this.txtInstallationPopup = txtInstallationPopup;
    this.txtSoftwareUpdateCarLine = txtSoftwareUpdateCarLine;
    this.txtSoftwareUpdateTitle = txtSoftwareUpdateTitle;
  }

  /**
   * Returns the root passed to bind, meeting the ViewBinding contract so generic code can attach
   * or show the tree without knowing this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout params of the XML root are not resolved against any
   * container, and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static DialogRemoteSoftwareUpdateExplanationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static DialogRemoteSoftwareUpdateExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false so the returned View is the layout root rather
    // than the parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_remote_software_update_explanation, parent, false);
    // Attaching happens here, after inflation, so both paths hand the layout root to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout; the root must be a ConstraintLayout or the
   * cast further down throws ClassCastException.
   */
  @NonNull
  public static DialogRemoteSoftwareUpdateExplanationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // naming exactly the view that was missing; code after the block runs only on failure.
    missingId: {
      id = R.id.container_installation_popup;
      // findChildViewById searches below rootView, and its generic return is cast to the declared
      // type, so a view of another class under this id fails with ClassCastException rather than
      // taking the null break.
      FrameLayout containerInstallationPopup = ViewBindings.findChildViewById(rootView, id);
      if (containerInstallationPopup == null) {
        break missingId;
      }

      // Done after the first lookup, so a tree missing container_installation_popup fails with the
      // missing-id error before the root's type is checked.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.explanation_divider_row_1;
      View explanationDividerRow1 = ViewBindings.findChildViewById(rootView, id);
      if (explanationDividerRow1 == null) {
        break missingId;
      }

      id = R.id.explanation_divider_row_2;
      View explanationDividerRow2 = ViewBindings.findChildViewById(rootView, id);
      if (explanationDividerRow2 == null) {
        break missingId;
      }

      id = R.id.explanation_divider_row_3;
      View explanationDividerRow3 = ViewBindings.findChildViewById(rootView, id);
      if (explanationDividerRow3 == null) {
        break missingId;
      }

      id = R.id.explanation_image;
      ImageView explanationImage = ViewBindings.findChildViewById(rootView, id);
      if (explanationImage == null) {
        break missingId;
      }

      id = R.id.explanation_image_row_1;
      ImageView explanationImageRow1 = ViewBindings.findChildViewById(rootView, id);
      if (explanationImageRow1 == null) {
        break missingId;
      }

      id = R.id.explanation_image_row_2;
      ImageView explanationImageRow2 = ViewBindings.findChildViewById(rootView, id);
      if (explanationImageRow2 == null) {
        break missingId;
      }

      id = R.id.explanation_image_row_3;
      ImageView explanationImageRow3 = ViewBindings.findChildViewById(rootView, id);
      if (explanationImageRow3 == null) {
        break missingId;
      }

      id = R.id.explanation_text_row_1;
      MBBody1TextView explanationTextRow1 = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextRow1 == null) {
        break missingId;
      }

      id = R.id.explanation_text_row_2;
      MBBody1TextView explanationTextRow2 = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextRow2 == null) {
        break missingId;
      }

      id = R.id.explanation_text_row_3;
      MBBody1TextView explanationTextRow3 = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextRow3 == null) {
        break missingId;
      }

      id = R.id.explanation_top_info;
      MBBody1TextView explanationTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (explanationTopInfo == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.txt_installation_popup;
      TextView txtInstallationPopup = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallationPopup == null) {
        break missingId;
      }

      id = R.id.txt_software_update_car_line;
      MBBody1TextView txtSoftwareUpdateCarLine = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateCarLine == null) {
        break missingId;
      }

      id = R.id.txt_software_update_title;
      MBHeadline4SerifTextView txtSoftwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateTitle == null) {
        break missingId;
      }

      // Reached only when all 16 lookups returned non-null, matching the @NonNull promises on the
      // fields.
      return new DialogRemoteSoftwareUpdateExplanationBinding((ConstraintLayout) rootView,
          containerInstallationPopup, dialogRoot, explanationDividerRow1, explanationDividerRow2,
          explanationDividerRow3, explanationImage, explanationImageRow1, explanationImageRow2,
          explanationImageRow3, explanationTextRow1, explanationTextRow2, explanationTextRow3,
          explanationTopInfo, header, txtInstallationPopup, txtSoftwareUpdateCarLine,
          txtSoftwareUpdateTitle);
    }
    // Example: if explanation_image_row_2 is absent, id still holds R.id.explanation_image_row_2,
    // and getResourceName yields its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
