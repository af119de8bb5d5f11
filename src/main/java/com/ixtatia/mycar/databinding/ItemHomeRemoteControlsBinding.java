/*
 * Wraps the view tree of the item_home_remote_controls layout in typed final fields: a CardView
 * with a driving-mode container, a RecyclerView and two text views. inflate builds the tree and
 * hands it to bind, which finds each child by id and then calls the private constructor. bind
 * throws if a required child is absent.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemHomeRemoteControlsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final ConstraintLayout itemDrivingModeContainer;

  @NonNull
  public final RecyclerView remoteControlsRecycler;

  @NonNull
  public final MBBody2TextView tvCustomize;

  @NonNull
  public final MBBody2TextView tvTitle;

  private ItemHomeRemoteControlsBinding(@NonNull CardView rootView,
      @NonNull CardView contentContainer, @NonNull ConstraintLayout itemDrivingModeContainer,
      @NonNull RecyclerView remoteControlsRecycler, @NonNull MBBody2TextView tvCustomize,
      @NonNull MBBody2TextView tvTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.itemDrivingModeContainer = itemDrivingModeContainer;
    this.remoteControlsRecycler = remoteControlsRecycler;
    this.tvCustomize = tvCustomize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRemoteControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root unattached and its layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRemoteControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_remote_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRemoteControlsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception after this block.
    int id;
    missingId: {
      // The cast needs no id, so id is first assigned after it. Every break follows an assignment,
      // which keeps id set when the message is built. A root that is not a CardView throws
      // ClassCastException here.
      CardView contentContainer = (CardView) rootView;

      id = R.id.item_driving_mode_container;
      ConstraintLayout itemDrivingModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDrivingModeContainer == null) {
        break missingId;
      }

      id = R.id.remoteControlsRecycler;
      RecyclerView remoteControlsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlsRecycler == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      MBBody2TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MBBody2TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeRemoteControlsBinding((CardView) rootView, contentContainer,
          itemDrivingModeContainer, remoteControlsRecycler, tvCustomize, tvTitle);
    }
    // Runs only after a break; getResourceName gives the package:type/entry name of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
