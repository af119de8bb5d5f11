/*
 * Binds the seven child views of the dialog_fueling_error layout: a title and a description text
 * view, two button fields, and three plain views, one of them named ctaDivider. inflate builds the
 * tree and always passes its root to bind. bind resolves each child by ID in field order and
 * constructs the binding only when all seven resolve. Otherwise it throws, naming the resource of
 * the first missing one.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5TextView;

@SuppressWarnings("PMD")
public final class DialogFuelingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryTextButton btnCtaOne;

  @NonNull
  public final MBSecondaryTextButton btnCtaTwo;

  @NonNull
  public final View ctaDivider;

  @NonNull
  public final MBBody1TextView txtDescription;

  /**
   * Shares the txt_title ID name with ContainerFuelingFlowBinding but uses a different widget
   * class. Each binding searches only under its own root, so the two lookups never see each
   * other's view.
   */
  @NonNull
  public final MBHeadline5TextView txtTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so every instance comes from bind with all seven views already confirmed present.
   */
  private DialogFuelingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryTextButton btnCtaOne, @NonNull MBSecondaryTextButton btnCtaTwo,
      @NonNull View ctaDivider, @NonNull MBBody1TextView txtDescription,
      @NonNull MBHeadline5TextView txtTitle, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCtaOne = btnCtaOne;
    this.btnCtaTwo = btnCtaTwo;
    this.ctaDivider = ctaDivider;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuelingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; attaching the result to a dialog or hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuelingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_fueling_error, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuelingErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here with id still set to the failing lookup. For example, if
    // txt_description is missing, the first three lookups succeed, id stays at
    // R.id.txt_description, and the exception names it.
    missingId: {
      id = R.id.btn_cta_one;
      MBPrimaryTextButton btnCtaOne = ViewBindings.findChildViewById(rootView, id);
      if (btnCtaOne == null) {
        break missingId;
      }

      id = R.id.btn_cta_two;
      MBSecondaryTextButton btnCtaTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnCtaTwo == null) {
        break missingId;
      }

      id = R.id.cta_divider;
      View ctaDivider = ViewBindings.findChildViewById(rootView, id);
      if (ctaDivider == null) {
        break missingId;
      }

      id = R.id.txt_description;
      MBBody1TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBHeadline5TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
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

      // The root is cast to ConstraintLayout, so a layout with any other root type fails here.
      return new DialogFuelingErrorBinding((ConstraintLayout) rootView, btnCtaOne, btnCtaTwo,
          ctaDivider, txtDescription, txtTitle, view, view2);
    }
    // The numeric ID is turned into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
