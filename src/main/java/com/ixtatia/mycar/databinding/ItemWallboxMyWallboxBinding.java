/*
 * Binds the twelve child views of the wallbox summary card to final, typed fields next to its root
 * CardView, so an adapter or screen can fill in name, status, energy, duration and images without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each view in a fixed order, and stops and throws at the first ID it cannot find. The
 * private constructor runs only once every lookup has succeeded, so a binding never holds a null
 * view. Fields are public and final: callers may change the views' contents but never which views
 * the binding points to.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public final class ItemWallboxMyWallboxBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView; this is the view to add to a list or parent container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final MBHeadline4SerifTextView durationValue;

  @NonNull
  public final MBHeadline4SerifTextView energyValue;

  @NonNull
  public final MBBody2TextView wallboxId;

  @NonNull
  public final ImageView wallboxImg;

  @NonNull
  public final ImageView wallboxImgCharginExp;

  @NonNull
  public final FrameLayout wallboxImgFrame;

  @NonNull
  public final MBBody1TextView wallboxLocationName;

  @NonNull
  public final MBHeadline5SerifTextView wallboxName;

  @NonNull
  public final MBLoadingSpinner wallboxPendingSpinner;

  @NonNull
  public final MBBody2TextView wallboxStatus;

  /**
   * Reached only from bind, so every argument has already been found in the layout and checked for
   * null.
   */
  private ItemWallboxMyWallboxBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull MBHeadline4SerifTextView durationValue, @NonNull MBHeadline4SerifTextView energyValue,
      @NonNull MBBody2TextView wallboxId, @NonNull ImageView wallboxImg,
      @NonNull ImageView wallboxImgCharginExp, @NonNull FrameLayout wallboxImgFrame,
      @NonNull MBBody1TextView wallboxLocationName,
      @NonNull MBHeadline5SerifTextView wallboxName,
      @NonNull MBLoadingSpinner wallboxPendingSpinner, @NonNull MBBody2TextView wallboxStatus) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.durationValue = durationValue;
    this.energyValue = energyValue;
    this.wallboxId = wallboxId;
    this.wallboxImg = wallboxImg;
    this.wallboxImgCharginExp = wallboxImgCharginExp;
    this.wallboxImgFrame = wallboxImgFrame;
    this.wallboxLocationName = wallboxLocationName;
    this.wallboxName = wallboxName;
    this.wallboxPendingSpinner = wallboxPendingSpinner;
    this.wallboxStatus = wallboxStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The null parent means the root's layout_* attributes are not turned into LayoutParams; a
   * RecyclerView-style caller should use the three-argument overload with its parent instead.
   */
  @NonNull
  public static ItemWallboxMyWallboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallboxMyWallboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the card root, which bind casts
    // to CardView; inflating into the parent would return the parent instead.
    View root = inflater.inflate(R.layout.item_wallbox_my_wallbox, parent, false);
    // parent is @Nullable, but it must be non-null here, because addView on null throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallboxMyWallboxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent only the earliest is
      // reported; a layout missing both divider and wallbox_status fails on divider and never
      // checks the rest.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration_value;
      MBHeadline4SerifTextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.energy_value;
      MBHeadline4SerifTextView energyValue = ViewBindings.findChildViewById(rootView, id);
      if (energyValue == null) {
        break missingId;
      }

      id = R.id.wallbox_id;
      MBBody2TextView wallboxId = ViewBindings.findChildViewById(rootView, id);
      if (wallboxId == null) {
        break missingId;
      }

      id = R.id.wallbox_img;
      ImageView wallboxImg = ViewBindings.findChildViewById(rootView, id);
      if (wallboxImg == null) {
        break missingId;
      }

      id = R.id.wallbox_img_chargin_exp;
      ImageView wallboxImgCharginExp = ViewBindings.findChildViewById(rootView, id);
      if (wallboxImgCharginExp == null) {
        break missingId;
      }

      id = R.id.wallbox_img_frame;
      FrameLayout wallboxImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (wallboxImgFrame == null) {
        break missingId;
      }

      id = R.id.wallbox_location_name;
      MBBody1TextView wallboxLocationName = ViewBindings.findChildViewById(rootView, id);
      if (wallboxLocationName == null) {
        break missingId;
      }

      id = R.id.wallbox_name;
      MBHeadline5SerifTextView wallboxName = ViewBindings.findChildViewById(rootView, id);
      if (wallboxName == null) {
        break missingId;
      }

      id = R.id.wallbox_pending_spinner;
      MBLoadingSpinner wallboxPendingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPendingSpinner == null) {
        break missingId;
      }

      id = R.id.wallbox_status;
      MBBody2TextView wallboxStatus = ViewBindings.findChildViewById(rootView, id);
      if (wallboxStatus == null) {
        break missingId;
      }

      // The root must really be a CardView, or this cast throws ClassCastException even though all
      // twelve children were found.
      return new ItemWallboxMyWallboxBinding((CardView) rootView, container, divider, durationValue,
          energyValue, wallboxId, wallboxImg, wallboxImgCharginExp, wallboxImgFrame,
          wallboxLocationName, wallboxName, wallboxPendingSpinner, wallboxStatus);
    }
    // id holds the ID of the lookup that broke out, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
