/*
 * Holds the fifteen child views of dialog_siriusxm under a ConstraintLayout root. They are a
 * LeafPageHeaderView, an ImageView, a description, three label/value text pairs, three divider
 * views, a loading spinner, a secondary text button and a CommandActionBar. inflate creates the
 * layout and delegates to bind, which resolves each id in turn and builds the instance only if
 * every one is found. The fields are public and final, so callers read views straight from the
 * binding, while the root is reached through getRoot.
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

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

public final class DialogSiriusxmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandActionBar actionBar;

  @NonNull
  public final ImageView bgSiriusxmHeader;

  @NonNull
  public final MBBody2TextView description;

  @NonNull
  public final View firstHDivider;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  @NonNull
  public final MBBody2TextView radioIdLabel;

  @NonNull
  public final MBBody2TextView radioIdValue;

  @NonNull
  public final MBBody2TextView radioPackageLabel;

  @NonNull
  public final MBBody2TextView radioPackageValue;

  @NonNull
  public final View secondHDivider;

  @NonNull
  public final MBSecondaryTextButton secondaryAction;

  @NonNull
  public final View thirdHDivider;

  @NonNull
  public final MBBody2TextView trialEndDateLabel;

  @NonNull
  public final MBBody2TextView trialEndDateValue;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private DialogSiriusxmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandActionBar actionBar, @NonNull ImageView bgSiriusxmHeader,
      @NonNull MBBody2TextView description, @NonNull View firstHDivider,
      @NonNull LeafPageHeaderView header, @NonNull MBLoadingSpinner loadingSpinner,
      @NonNull MBBody2TextView radioIdLabel, @NonNull MBBody2TextView radioIdValue,
      @NonNull MBBody2TextView radioPackageLabel, @NonNull MBBody2TextView radioPackageValue,
      @NonNull View secondHDivider, @NonNull MBSecondaryTextButton secondaryAction,
      @NonNull View thirdHDivider, @NonNull MBBody2TextView trialEndDateLabel,
      @NonNull MBBody2TextView trialEndDateValue) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bgSiriusxmHeader = bgSiriusxmHeader;
    this.description = description;
    this.firstHDivider = firstHDivider;
    this.header = header;
    this.loadingSpinner = loadingSpinner;
    this.radioIdLabel = radioIdLabel;
    this.radioIdValue = radioIdValue;
    this.radioPackageLabel = radioPackageLabel;
    this.radioPackageValue = radioPackageValue;
    this.secondHDivider = secondHDivider;
    this.secondaryAction = secondaryAction;
    this.thirdHDivider = thirdHDivider;
    this.trialEndDateLabel = trialEndDateLabel;
    this.trialEndDateValue = trialEndDateValue;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static DialogSiriusxmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. If attachToParent is true and parent is null,
   * addView throws NullPointerException.
   */
  @NonNull
  public static DialogSiriusxmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_siriusxm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSiriusxmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view and
    // skips the remaining lookups. For example, if header is absent, actionBar through
    // firstHDivider succeed, id is R.id.header, and the message names that resource.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // assigned to the declared type without a check, so a view with this id but another type
      // throws ClassCastException here.
      CommandActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bg_siriusxm_header;
      ImageView bgSiriusxmHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgSiriusxmHeader == null) {
        break missingId;
      }

      id = R.id.description;
      MBBody2TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_h_divider;
      View firstHDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstHDivider == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      MBLoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.radio_id_label;
      MBBody2TextView radioIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioIdLabel == null) {
        break missingId;
      }

      id = R.id.radio_id_value;
      MBBody2TextView radioIdValue = ViewBindings.findChildViewById(rootView, id);
      if (radioIdValue == null) {
        break missingId;
      }

      id = R.id.radio_package_label;
      MBBody2TextView radioPackageLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioPackageLabel == null) {
        break missingId;
      }

      id = R.id.radio_package_value;
      MBBody2TextView radioPackageValue = ViewBindings.findChildViewById(rootView, id);
      if (radioPackageValue == null) {
        break missingId;
      }

      id = R.id.second_h_divider;
      View secondHDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondHDivider == null) {
        break missingId;
      }

      id = R.id.secondary_action;
      MBSecondaryTextButton secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.third_h_divider;
      View thirdHDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdHDivider == null) {
        break missingId;
      }

      id = R.id.trial_end_date_label;
      MBBody2TextView trialEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (trialEndDateLabel == null) {
        break missingId;
      }

      id = R.id.trial_end_date_value;
      MBBody2TextView trialEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (trialEndDateValue == null) {
        break missingId;
      }

      // The arguments follow the same order as the lookups and the constructor parameters.
      // Swapping two views of the same type, such as radioIdLabel and radioIdValue, would still
      // compile but would bind the wrong text view.
      return new DialogSiriusxmBinding((ConstraintLayout) rootView, actionBar, bgSiriusxmHeader,
          description, firstHDivider, header, loadingSpinner, radioIdLabel, radioIdValue,
          radioPackageLabel, radioPackageValue, secondHDivider, secondaryAction, thirdHDivider,
          trialEndDateLabel, trialEndDateValue);
    }
    // getResourceName turns the numeric id into a package:type/name string. If these resources do
    // not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that handle its absence
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
