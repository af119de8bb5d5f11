/*
 * Binds the dialog_onboarding_set_up_status layout to typed view references. inflate builds the
 * view tree and hands its root to bind, which finds seven child views by ID and stores them with
 * the root in final fields. A binding is returned only when all seven are found; otherwise bind
 * throws an exception naming the first view it could not find.
 */
package com.ixtatia.mycar.usfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.usfeature.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5TextView;

public final class DialogOnboardingSetUpStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryTextButton btnError;

  @NonNull
  public final ImageView mainCloseIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final MBHeadline5TextView titleErrorDialogHeader;

  @NonNull
  public final MBBody1TextView txtErrorDialogText;

  /**
   * Typed as plain View, like view2, so callers must cast it to reach any subclass methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private so that every instance comes from bind, after each argument has been found non-null.
   */
  private DialogOnboardingSetUpStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryTextButton btnError, @NonNull ImageView mainCloseIcon,
      @NonNull ImageView statusIcon, @NonNull MBHeadline5TextView titleErrorDialogHeader,
      @NonNull MBBody1TextView txtErrorDialogText, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.mainCloseIcon = mainCloseIcon;
    this.statusIcon = statusIcon;
    this.titleErrorDialogHeader = titleErrorDialogHeader;
    this.txtErrorDialogText = txtErrorDialogText;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingSetUpStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingSetUpStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_onboarding_set_up_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingSetUpStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a null breaks out of the block, id still names the
    // missing view; with btn_error absent, the lookup stops at once and reports btn_error.
    missingId: {
      id = R.id.btn_error;
      MBPrimaryTextButton btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.main_close_icon;
      ImageView mainCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainCloseIcon == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title_error_dialog_header;
      MBHeadline5TextView titleErrorDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleErrorDialogHeader == null) {
        break missingId;
      }

      id = R.id.txt_error_dialog_text;
      MBBody1TextView txtErrorDialogText = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorDialogText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new DialogOnboardingSetUpStatusBinding((ConstraintLayout) rootView, btnError,
          mainCloseIcon, statusIcon, titleErrorDialogHeader, txtErrorDialogText, view, view2);
    }
    // Turns the failing ID into its resource name, so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
