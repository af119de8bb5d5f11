/*
 * Holds typed references to the root ConstraintLayout and five child views of the range-on-map
 * user info dialog, using plain view binding with no observers or dirty flags. inflate inflates
 * the layout and hands the root to bind. bind looks up each child by id in a fixed order and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.checkboxes.MBCheckBox;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public final class DialogRangeOnMapUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBBody1TextView detail;

  @NonNull
  public final View divider;

  @NonNull
  public final MBCheckBox donotShowCheckBox;

  @NonNull
  public final MBSubtitle2TextView eightyRangeMessage;

  @NonNull
  public final MBSubtitle2TextView fullRangeMessage;

  private DialogRangeOnMapUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBBody1TextView detail, @NonNull View divider, @NonNull MBCheckBox donotShowCheckBox,
      @NonNull MBSubtitle2TextView eightyRangeMessage,
      @NonNull MBSubtitle2TextView fullRangeMessage) {
    this.rootView = rootView;
    this.detail = detail;
    this.divider = divider;
    this.donotShowCheckBox = donotShowCheckBox;
    this.eightyRangeMessage = eightyRangeMessage;
    this.fullRangeMessage = fullRangeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRangeOnMapUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRangeOnMapUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment is done by hand below. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_range_on_map_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRangeOnMapUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path with id still set.
    missingId: {
      id = R.id.detail;
      MBBody1TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.donot_show_check_box;
      MBCheckBox donotShowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (donotShowCheckBox == null) {
        break missingId;
      }

      id = R.id.eighty_range_message;
      MBSubtitle2TextView eightyRangeMessage = ViewBindings.findChildViewById(rootView, id);
      if (eightyRangeMessage == null) {
        break missingId;
      }

      id = R.id.full_range_message;
      MBSubtitle2TextView fullRangeMessage = ViewBindings.findChildViewById(rootView, id);
      if (fullRangeMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogRangeOnMapUserInfoBinding((ConstraintLayout) rootView, detail, divider,
          donotShowCheckBox, eightyRangeMessage, fullRangeMessage);
    }
    // For example, if divider is found but donot_show_check_box is not, id still holds the check
    // box id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
