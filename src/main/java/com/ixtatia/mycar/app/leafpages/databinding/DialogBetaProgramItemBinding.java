/*
 * Binds the dialog_beta_program_item layout, which holds an image, title, description, switch,
 * label chip list, arrow and more button. inflate creates the view tree and hands its root to
 * bind. bind resolves the seven children by ID in a fixed order and returns a binding only if
 * every one is present, otherwise throwing with the name of the first absent ID. Callers reach the
 * views through the binding's public final fields.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.app.leafpages.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.InputChipListView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;

public final class DialogBetaProgramItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView betaProgramArrow;

  @NonNull
  public final MBBody2TextView betaProgramDescription;

  @NonNull
  public final ImageView betaProgramImage;

  @NonNull
  public final MBSwitch betaProgramSwitch;

  @NonNull
  public final MBHeadline6TextView betaProgramTitle;

  /**
   * findChildViewById infers this type from the variable, so a view of another class under
   * input_chip_list_beta_program_labels fails with ClassCastException in bind.
   */
  @NonNull
  public final InputChipListView inputChipListBetaProgramLabels;

  @NonNull
  public final ImageView moreButton;

  /**
   * Only bind calls this, after all seven lookups succeed, so none of the fields is ever null.
   */
  private DialogBetaProgramItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView betaProgramArrow, @NonNull MBBody2TextView betaProgramDescription,
      @NonNull ImageView betaProgramImage, @NonNull MBSwitch betaProgramSwitch,
      @NonNull MBHeadline6TextView betaProgramTitle,
      @NonNull InputChipListView inputChipListBetaProgramLabels, @NonNull ImageView moreButton) {
    this.rootView = rootView;
    this.betaProgramArrow = betaProgramArrow;
    this.betaProgramDescription = betaProgramDescription;
    this.betaProgramImage = betaProgramImage;
    this.betaProgramSwitch = betaProgramSwitch;
    this.betaProgramTitle = betaProgramTitle;
    this.inputChipListBetaProgramLabels = inputChipListBetaProgramLabels;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root instead of parent, which bind
    // needs; parent is still used for layout params. Attaching is a separate addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_beta_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out keeps id at the failed lookup. With beta_program_switch and more_button both
    // missing, the error names only beta_program_switch, since the later checks never run.
    missingId: {
      id = R.id.beta_program_arrow;
      ImageView betaProgramArrow = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramArrow == null) {
        break missingId;
      }

      id = R.id.beta_program_description;
      MBBody2TextView betaProgramDescription = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramDescription == null) {
        break missingId;
      }

      id = R.id.beta_program_image;
      ImageView betaProgramImage = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramImage == null) {
        break missingId;
      }

      id = R.id.beta_program_switch;
      MBSwitch betaProgramSwitch = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramSwitch == null) {
        break missingId;
      }

      id = R.id.beta_program_title;
      MBHeadline6TextView betaProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramTitle == null) {
        break missingId;
      }

      id = R.id.input_chip_list_beta_program_labels;
      InputChipListView inputChipListBetaProgramLabels = ViewBindings.findChildViewById(rootView, id);
      if (inputChipListBetaProgramLabels == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all seven children have been found.
      return new DialogBetaProgramItemBinding((ConstraintLayout) rootView, betaProgramArrow,
          betaProgramDescription, betaProgramImage, betaProgramSwitch, betaProgramTitle,
          inputChipListBetaProgramLabels, moreButton);
    }
    // Resources.getResourceName gives the readable package:type/entry name of the failed ID, which
    // is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
