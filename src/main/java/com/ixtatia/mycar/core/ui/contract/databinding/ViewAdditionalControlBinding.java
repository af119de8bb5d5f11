/*
 * Gives typed access to the thirteen child views of the additional-control layout. The layout is
 * inflated directly into a caller-supplied parent, and that parent then serves as the binding's
 * root. inflate adds the layout's views under the parent and hands the parent to bind. bind looks
 * up each child by id in a fixed order and builds the holder only when every lookup succeeds.
 * Otherwise it throws with the resource name of the first id it could not find.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.core.ui.contract.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.doubletextrow.DoubleTextRow;

public final class ViewAdditionalControlBinding implements ViewBinding {
  /**
   * Holds the view passed to bind exactly as given, typed as a plain View rather than cast to a
   * layout class, so any container the caller supplies can act as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnArrowNext;

  @NonNull
  public final ImageView btnHint;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView btnToggleInfo;

  @NonNull
  public final MBBody2TextView descriptionTextRow;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerToggleInfo;

  @NonNull
  public final DoubleTextRow doubleTextRow;

  @NonNull
  public final ImageView imgIndent;

  @NonNull
  public final MBLoadingSpinner progress;

  @NonNull
  public final MBSwitch switchToggle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewRippleEffect;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ViewAdditionalControlBinding(@NonNull View rootView, @NonNull ImageView btnArrowNext,
      @NonNull ImageView btnHint, @NonNull ImageView btnInfo, @NonNull ImageView btnToggleInfo,
      @NonNull MBBody2TextView descriptionTextRow, @NonNull View divider,
      @NonNull View dividerToggleInfo, @NonNull DoubleTextRow doubleTextRow,
      @NonNull ImageView imgIndent, @NonNull MBLoadingSpinner progress,
      @NonNull MBSwitch switchToggle, @NonNull View viewBackground,
      @NonNull View viewRippleEffect) {
    this.rootView = rootView;
    this.btnArrowNext = btnArrowNext;
    this.btnHint = btnHint;
    this.btnInfo = btnInfo;
    this.btnToggleInfo = btnToggleInfo;
    this.descriptionTextRow = descriptionTextRow;
    this.divider = divider;
    this.dividerToggleInfo = dividerToggleInfo;
    this.doubleTextRow = doubleTextRow;
    this.imgIndent = imgIndent;
    this.progress = progress;
    this.switchToggle = switchToggle;
    this.viewBackground = viewBackground;
    this.viewRippleEffect = viewRippleEffect;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or the view given to bind, rather than a view created
    // from the layout itself.
    return rootView;
  }

  @NonNull
  public static ViewAdditionalControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation enforces nothing at run time, so a null parent is rejected here with
    // the message "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is what makes the
    // children reachable by the lookups in bind.
    inflater.inflate(R.layout.view_additional_control, parent);
    // Binding the parent rather than the inflated result makes the parent the root returned by
    // getRoot.
    return bind(parent);
  }

  @NonNull
  public static ViewAdditionalControlBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the id being searched, so
    // the error below names exactly that view. The lookups run in the listed order, so if both
    // btn_hint and progress are absent, the message names btn_hint.
    missingId: {
      id = R.id.btn_arrow_next;
      ImageView btnArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowNext == null) {
        break missingId;
      }

      id = R.id.btn_hint;
      ImageView btnHint = ViewBindings.findChildViewById(rootView, id);
      if (btnHint == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_toggle_info;
      ImageView btnToggleInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleInfo == null) {
        break missingId;
      }

      id = R.id.description_text_row;
      MBBody2TextView descriptionTextRow = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextRow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_toggle_info;
      View dividerToggleInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerToggleInfo == null) {
        break missingId;
      }

      id = R.id.double_text_row;
      DoubleTextRow doubleTextRow = ViewBindings.findChildViewById(rootView, id);
      if (doubleTextRow == null) {
        break missingId;
      }

      id = R.id.img_indent;
      ImageView imgIndent = ViewBindings.findChildViewById(rootView, id);
      if (imgIndent == null) {
        break missingId;
      }

      id = R.id.progress;
      MBLoadingSpinner progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.switch_toggle;
      MBSwitch switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_ripple_effect;
      View viewRippleEffect = ViewBindings.findChildViewById(rootView, id);
      if (viewRippleEffect == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ViewAdditionalControlBinding(rootView, btnArrowNext, btnHint, btnInfo,
          btnToggleInfo, descriptionTextRow, divider, dividerToggleInfo, doubleTextRow, imgIndent,
          progress, switchToggle, viewBackground, viewRippleEffect);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message
    // identifies the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
