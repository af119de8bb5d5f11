/*
 * Wraps the item_home_stolen_vehicle_help layout in an object that exposes its button, image,
 * divider and three text views as typed fields. Inflation and binding run in sequence: inflate
 * builds the tree, then bind looks up each child. bind either returns the filled holder or throws
 * naming the first missing ID. The root must be a CardView and is used twice, as getRoot() and as
 * contentContainer.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemHomeStolenVehicleHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MBPrimaryTextButton btnStartAssistance;

  /**
   * Refers to the root card itself, not to a nested view.
   */
  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MBBody2TextView txtContent;

  @NonNull
  public final MBOverlineTextView txtHeadline;

  @NonNull
  public final MBSubtitle1TextView txtTitle;

  private ItemHomeStolenVehicleHelpBinding(@NonNull CardView rootView,
      @NonNull MBPrimaryTextButton btnStartAssistance, @NonNull CardView contentContainer,
      @NonNull View divider, @NonNull ImageView image, @NonNull MBBody2TextView txtContent,
      @NonNull MBOverlineTextView txtHeadline, @NonNull MBSubtitle1TextView txtTitle) {
    this.rootView = rootView;
    this.btnStartAssistance = btnStartAssistance;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.image = image;
    this.txtContent = txtContent;
    this.txtHeadline = txtHeadline;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStolenVehicleHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it is left detached and gets only the layout's own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStolenVehicleHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attachment happens below, so the
    // returned root is always this layout's card.
    View root = inflater.inflate(R.layout.item_home_stolen_vehicle_help, parent, false);
    // A null parent with this flag set throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStolenVehicleHelpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names the earliest
    // one, starting with btn_start_assistance.
    missingId: {
      id = R.id.btn_start_assistance;
      MBPrimaryTextButton btnStartAssistance = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAssistance == null) {
        break missingId;
      }

      // Cast after the button check. A root that is not a CardView fails with ClassCastException
      // only if the button exists; otherwise the missing-ID error comes first.
      CardView contentContainer = (CardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txt_content;
      MBBody2TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_headline;
      MBOverlineTextView txtHeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadline == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBSubtitle1TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemHomeStolenVehicleHelpBinding((CardView) rootView, btnStartAssistance,
          contentContainer, divider, image, txtContent, txtHeadline, txtTitle);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null; a missing txt_title,
    // for example, gives a message ending in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
