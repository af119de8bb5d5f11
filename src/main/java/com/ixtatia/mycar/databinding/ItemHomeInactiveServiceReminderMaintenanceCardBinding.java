/*
 * Holds typed references to the views of the inactive service reminder maintenance card, whose
 * layout root is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated view to bind. Both routes end in bind, which looks up seven
 * child views by id and builds the instance through the private constructor. A view that is not
 * found stops construction with an exception naming its id, so a returned binding never holds a
 * null field.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemHomeInactiveServiceReminderMaintenanceCardBinding implements ViewBinding {
  /**
   * Layout root handed out by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icMaintenanceImage;

  @NonNull
  public final View imgDivider;

  @NonNull
  public final MBPrimaryTextButton inactiveServiceReminderButton;

  @NonNull
  public final CardView inactiveServiceReminderCard;

  @NonNull
  public final MBBody2TextView inactiveServiceReminderDescription;

  @NonNull
  public final MBOverlineTextView inactiveServiceReminderSubtitle;

  @NonNull
  public final MBSubtitle1TextView inactiveServiceReminderTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private ItemHomeInactiveServiceReminderMaintenanceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icMaintenanceImage, @NonNull View imgDivider,
      @NonNull MBPrimaryTextButton inactiveServiceReminderButton,
      @NonNull CardView inactiveServiceReminderCard,
      @NonNull MBBody2TextView inactiveServiceReminderDescription,
      @NonNull MBOverlineTextView inactiveServiceReminderSubtitle,
      @NonNull MBSubtitle1TextView inactiveServiceReminderTitle) {
    this.rootView = rootView;
    this.icMaintenanceImage = icMaintenanceImage;
    this.imgDivider = imgDivider;
    this.inactiveServiceReminderButton = inactiveServiceReminderButton;
    this.inactiveServiceReminderCard = inactiveServiceReminderCard;
    this.inactiveServiceReminderDescription = inactiveServiceReminderDescription;
    this.inactiveServiceReminderSubtitle = inactiveServiceReminderSubtitle;
    this.inactiveServiceReminderTitle = inactiveServiceReminderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ItemHomeInactiveServiceReminderMaintenanceCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build the root's layout parameters. Passing false
   * makes the inflater return the layout root itself rather than the parent, and attaching is then
   * done by hand. With attachToParent true the parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemHomeInactiveServiceReminderMaintenanceCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_inactive_service_reminder_maintenance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInactiveServiceReminderMaintenanceCardBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so a failed lookup leaves the offending id
    // here for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, and the only normal exit is the return
    // at its end. Reaching the lines after the block therefore means a view was missing. Lookups
    // run in field order, so when several views are absent only the first is reported; with the
    // image and the divider both missing, the message names the image.
    missingId: {
      id = R.id.ic_maintenance_image;
      ImageView icMaintenanceImage = ViewBindings.findChildViewById(rootView, id);
      if (icMaintenanceImage == null) {
        break missingId;
      }

      id = R.id.img_divider;
      View imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.inactive_service_reminder_button;
      MBPrimaryTextButton inactiveServiceReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (inactiveServiceReminderButton == null) {
        break missingId;
      }

      id = R.id.inactive_service_reminder_card;
      CardView inactiveServiceReminderCard = ViewBindings.findChildViewById(rootView, id);
      if (inactiveServiceReminderCard == null) {
        break missingId;
      }

      id = R.id.inactive_service_reminder_description;
      MBBody2TextView inactiveServiceReminderDescription = ViewBindings.findChildViewById(rootView, id);
      if (inactiveServiceReminderDescription == null) {
        break missingId;
      }

      id = R.id.inactive_service_reminder_subtitle;
      MBOverlineTextView inactiveServiceReminderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inactiveServiceReminderSubtitle == null) {
        break missingId;
      }

      id = R.id.inactive_service_reminder_title;
      MBSubtitle1TextView inactiveServiceReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (inactiveServiceReminderTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when every child id was found.
      return new ItemHomeInactiveServiceReminderMaintenanceCardBinding((ConstraintLayout) rootView,
          icMaintenanceImage, imgDivider, inactiveServiceReminderButton, inactiveServiceReminderCard,
          inactiveServiceReminderDescription, inactiveServiceReminderSubtitle,
          inactiveServiceReminderTitle);
    }
    // Turns the numeric id into its resource name, such as package:id/img_divider, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
