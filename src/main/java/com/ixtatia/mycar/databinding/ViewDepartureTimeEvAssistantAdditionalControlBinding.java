/*
 * Binds the views of R.layout.view_departure_time_ev_assistant_additional_control, which inflate
 * adds directly into a caller's container rather than under a separate root. inflate inflates into
 * parent and then runs bind on parent itself, so getRoot returns that container. bind looks up
 * each required id below the given root in a fixed order and builds the binding only when all are
 * found; the first missing id ends with a NullPointerException naming it.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mycar.R;

public final class ViewDepartureTimeEvAssistantAdditionalControlBinding implements ViewBinding {
  /**
   * Typed as plain View because bind never casts it; when created by inflate, this is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field is final, is set once by the constructor, and is named after its id in camel
   * case; for example, txt_ev_assistant_status becomes txtEvAssistantStatus.
   */
  @NonNull
  public final ImageView btnArrowNext;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final MBLoadingSpinner progress;

  @NonNull
  public final MBSwitch switchToggle;

  @NonNull
  public final Guideline textGuideline;

  @NonNull
  public final TextView txtEvAssistantStatus;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  /**
   * Private, so bind is the only source of instances, and every argument has passed a null check.
   */
  private ViewDepartureTimeEvAssistantAdditionalControlBinding(@NonNull View rootView,
      @NonNull ImageView btnArrowNext, @NonNull ImageView btnInfo, @NonNull View divider,
      @NonNull MBLoadingSpinner progress, @NonNull MBSwitch switchToggle,
      @NonNull Guideline textGuideline, @NonNull TextView txtEvAssistantStatus,
      @NonNull TextView txtTitle, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.btnArrowNext = btnArrowNext;
    this.btnInfo = btnInfo;
    this.divider = divider;
    this.progress = progress;
    this.switchToggle = switchToggle;
    this.textGuideline = textGuideline;
    this.txtEvAssistantStatus = txtEvAssistantStatus;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload and no attach flag: the content always goes into parent, so
   * parent is mandatory.
   */
  @NonNull
  public static ViewDepartureTimeEvAssistantAdditionalControlBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks before inflating, so a null parent fails with the message "parent" and nothing is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so there is no separate view to keep; parent becomes the binding's root.
    inflater.inflate(R.layout.view_departure_time_ev_assistant_additional_control, parent);
    // bind searches all of parent's children. If parent already holds views with any of these ids,
    // the first match in child order is the one bound.
    return bind(parent);
  }

  /**
   * Accepts any View as root without a cast, so any container holding every required id among its
   * descendants can be bound.
   */
  @NonNull
  public static ViewDepartureTimeEvAssistantAdditionalControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // Lookups run in the order written, so when several ids are absent, only the first one is
    // reported.
    missingId: {
      id = R.id.btn_arrow_next;
      ImageView btnArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowNext == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.text_guideline;
      Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      id = R.id.txt_ev_assistant_status;
      TextView txtEvAssistantStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtEvAssistantStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new ViewDepartureTimeEvAssistantAdditionalControlBinding(rootView, btnArrowNext,
          btnInfo, divider, progress, switchToggle, textGuideline, txtEvAssistantStatus, txtTitle,
          txtValue);
    }
    // The message carries the full package:type/entry name; a missing switch, for example, ends
    // with :id/switch_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
