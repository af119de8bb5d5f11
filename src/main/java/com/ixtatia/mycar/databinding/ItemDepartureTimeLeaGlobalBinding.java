/*
 * Binds the item_departure_time_lea_global layout to typed final fields. The layout has a
 * ConstraintLayout root with delete and info icons, two dividers, a dot text, a switch, a
 * learned-time text, its container and label, and a slots text. inflate creates the views and
 * hands the root to bind. bind uses the root itself for cvLeaEntry and resolves the other ten
 * views by ID in a fixed order. The first ID that cannot be found ends the call with a
 * NullPointerException instead of a partly filled binding.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

/**
 * The constructor is private, so instances exist only after bind has found all ten children.
 */
public final class ItemDepartureTimeLeaGlobalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns the root directly.
   */
  @NonNull
  public final ConstraintLayout cvLeaEntry;

  @NonNull
  public final ImageView deleteLea;

  /**
   * divider and dividerView are separate IDs, and both must be present for bind to succeed.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MBBody2TextView dot;

  @NonNull
  public final MBSwitch enabled;

  @NonNull
  public final ImageView infoLea;

  @NonNull
  public final MBBody2TextView learnedTime;

  @NonNull
  public final LinearLayout learnedTimeContainer;

  @NonNull
  public final MBBody2TextView learnedTimeLabel;

  @NonNull
  public final MBBody1TextView slots;

  private ItemDepartureTimeLeaGlobalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvLeaEntry, @NonNull ImageView deleteLea, @NonNull View divider,
      @NonNull View dividerView, @NonNull MBBody2TextView dot, @NonNull MBSwitch enabled,
      @NonNull ImageView infoLea, @NonNull MBBody2TextView learnedTime,
      @NonNull LinearLayout learnedTimeContainer, @NonNull MBBody2TextView learnedTimeLabel,
      @NonNull MBBody1TextView slots) {
    this.rootView = rootView;
    this.cvLeaEntry = cvLeaEntry;
    this.deleteLea = deleteLea;
    this.divider = divider;
    this.dividerView = dividerView;
    this.dot = dot;
    this.enabled = enabled;
    this.infoLea = infoLea;
    this.learnedTime = learnedTime;
    this.learnedTimeContainer = learnedTimeContainer;
    this.learnedTimeLabel = learnedTimeLabel;
    this.slots = slots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureTimeLeaGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams derived from its layout attributes until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureTimeLeaGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_departure_time_lea_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureTimeLeaGlobalBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores its ID and breaks out of this block, so the exception names only the
    // first absent view in this order.
    missingId: {
      // findChildViewById does not match the root itself, so the root is cast and reused. A
      // non-ConstraintLayout root fails here with ClassCastException before any lookup.
      ConstraintLayout cvLeaEntry = (ConstraintLayout) rootView;

      ImageView deleteLea = ViewBindings.findChildViewById(rootView, R.id.delete_lea);
      if (deleteLea == null) {
        id = R.id.delete_lea;
        break missingId;
      }

      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
      if (dividerView == null) {
        id = R.id.dividerView;
        break missingId;
      }

      MBBody2TextView dot = ViewBindings.findChildViewById(rootView, R.id.dot);
      if (dot == null) {
        id = R.id.dot;
        break missingId;
      }

      MBSwitch enabled = ViewBindings.findChildViewById(rootView, R.id.enabled);
      if (enabled == null) {
        id = R.id.enabled;
        break missingId;
      }

      ImageView infoLea = ViewBindings.findChildViewById(rootView, R.id.info_lea);
      if (infoLea == null) {
        id = R.id.info_lea;
        break missingId;
      }

      // Example: if learned_time and slots are both absent, this check breaks first, and slots is
      // never looked up.
      MBBody2TextView learnedTime = ViewBindings.findChildViewById(rootView, R.id.learned_time);
      if (learnedTime == null) {
        id = R.id.learned_time;
        break missingId;
      }

      LinearLayout learnedTimeContainer = ViewBindings.findChildViewById(rootView, R.id.learned_time_container);
      if (learnedTimeContainer == null) {
        id = R.id.learned_time_container;
        break missingId;
      }

      MBBody2TextView learnedTimeLabel = ViewBindings.findChildViewById(rootView, R.id.learned_time_label);
      if (learnedTimeLabel == null) {
        id = R.id.learned_time_label;
        break missingId;
      }

      MBBody1TextView slots = ViewBindings.findChildViewById(rootView, R.id.slots);
      if (slots == null) {
        id = R.id.slots;
        break missingId;
      }

      // Reaching this point means all ten lookups returned views.
      return new ItemDepartureTimeLeaGlobalBinding((ConstraintLayout) rootView, cvLeaEntry,
          deleteLea, divider, dividerView, dot, enabled, infoLea, learnedTime, learnedTimeContainer,
          learnedTimeLabel, slots);
    }
    // getResourceName gives a readable name such as com.ixtatia.mycar:id/delete_lea for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
