/*
 * Binds the six child views of the error-dialog layout to typed, non-null fields on top of a
 * LinearLayout root. Both inflate overloads end in bind, and callers may also call bind directly
 * on a view they have already inflated. bind looks up every child before building the object, so a
 * binding exists only when all six views were found. Otherwise it throws a NullPointerException
 * that names the first view it could not find.
 */
package com.ixtatia.ris.enterprise.rcp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.rcp.R;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public final class PawErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MBPrimaryTextButton btnNegative;

  @NonNull
  public final MBPrimaryTextButton btnPositive;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final MBLoadingSpinner pbLoading;

  @NonNull
  public final MBBody1TextView tvBody;

  @NonNull
  public final MBHeadline5SerifTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already checked for null.
   */
  private PawErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MBPrimaryTextButton btnNegative, @NonNull MBPrimaryTextButton btnPositive,
      @NonNull ImageView ivErrorIcon, @NonNull MBLoadingSpinner pbLoading,
      @NonNull MBBody1TextView tvBody, @NonNull MBHeadline5SerifTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivErrorIcon = ivErrorIcon;
    this.pbLoading = pbLoading;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static PawErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is created without a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PawErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attach set to true would return the
    // parent rather than the layout's own root, and bind needs that root. The parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.paw_error_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PawErrorDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor. id still
    // holds the ID that was just tried. For example, if btn_negative and tv_body are both absent,
    // the break happens at btn_negative and tv_body is never looked up.
    missingId: {
      id = R.id.btn_negative;
      MBPrimaryTextButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MBPrimaryTextButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_error_icon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      MBLoadingSpinner pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_body;
      MBBody1TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MBHeadline5SerifTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Children are checked before the root is cast. If the root is not a LinearLayout, a
      // ClassCastException is thrown only after all six lookups succeed.
      return new PawErrorDialogBinding((LinearLayout) rootView, btnNegative, btnPositive,
          ivErrorIcon, pbLoading, tvBody, tvTitle);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message ends with something like ":id/tv_title" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
