/*
 * Binds the seven child views of the dialog_add_payment_method_info layout to public final fields:
 * two text views, a primary and a secondary text button, and three plain views. The inflate
 * overloads inflate the layout and pass its root to bind. bind checks the children in declaration
 * order and returns an instance only if each one is found; otherwise it throws with the resource
 * name of the first missing ID. The root must be a ConstraintLayout, because bind casts it to that
 * type.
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
public final class DialogAddPaymentMethodInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBBody1TextView MBBody1TextView;

  @NonNull
  public final MBHeadline5TextView MBHeadline5TextView;

  @NonNull
  public final MBPrimaryTextButton btnAddPaymentMethod;

  @NonNull
  public final MBSecondaryTextButton btnFuelingCancel;

  /**
   * view, view2 and view3 are typed only as View, yet bind still requires all three to exist.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private; bind is its only caller, and calls it only after every lookup has succeeded.
   */
  private DialogAddPaymentMethodInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBBody1TextView MBBody1TextView, @NonNull MBHeadline5TextView MBHeadline5TextView,
      @NonNull MBPrimaryTextButton btnAddPaymentMethod,
      @NonNull MBSecondaryTextButton btnFuelingCancel, @NonNull View view, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.MBBody1TextView = MBBody1TextView;
    this.MBHeadline5TextView = MBHeadline5TextView;
    this.btnAddPaymentMethod = btnAddPaymentMethod;
    this.btnFuelingCancel = btnFuelingCancel;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a window or
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout's own root and not the parent.
    // Any attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_add_payment_method_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPaymentMethodInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, leaving id set to the failing ID. For
    // example, if R.id.view2 is absent, the first five views are found and the message names
    // view2.
    missingId: {
      id = R.id.MBBody1TextView;
      // The local variable has the same name as its widget class. Inside this method, a later bare
      // use of that name in an expression refers to the variable, so qualify the class name if you
      // need the type there.
      MBBody1TextView MBBody1TextView = ViewBindings.findChildViewById(rootView, id);
      if (MBBody1TextView == null) {
        break missingId;
      }

      id = R.id.MBHeadline5TextView;
      MBHeadline5TextView MBHeadline5TextView = ViewBindings.findChildViewById(rootView, id);
      if (MBHeadline5TextView == null) {
        break missingId;
      }

      id = R.id.btn_add_payment_method;
      MBPrimaryTextButton btnAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.btn_fueling_cancel;
      MBSecondaryTextButton btnFuelingCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelingCancel == null) {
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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast means this layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogAddPaymentMethodInfoBinding((ConstraintLayout) rootView, MBBody1TextView,
          MBHeadline5TextView, btnAddPaymentMethod, btnFuelingCancel, view, view2, view3);
    }
    // getResourceName gives the readable name of whichever ID was being looked up when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
