/*
 * Holds direct references to the ten views of the wallbox dialog layout: a headline, body text and
 * top image, a button container, and the add, buy-online and pre-check buttons along with their
 * hints. inflate builds the layout and passes its root to bind. bind looks up each view by id in a
 * fixed order and either returns a fully populated instance or throws, naming the first missing
 * id. All references are final and set once by the private constructor, which only bind calls.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mycar.R;

public final class DialogWallboxBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot as a ConstraintLayout, the class bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryButton addWallboxButton;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * The widget classes come from two packages: the add button and the body text use one, while the
   * text buttons, hints and headline use the other. The imports therefore decide each field's
   * exact class.
   */
  @NonNull
  public final MBPrimaryTextButton buyOnlineBtn;

  @NonNull
  public final MBBody2TextView buyOnlineHint;

  @NonNull
  public final MBHeadline4SerifTextView headline;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MBBody1TextView text;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final MBPrimaryTextButton wallboxPreCheckBtn;

  @NonNull
  public final MBBody2TextView wallboxPreCheckHint;

  private DialogWallboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryButton addWallboxButton, @NonNull LinearLayout buttonContainer,
      @NonNull MBPrimaryTextButton buyOnlineBtn, @NonNull MBBody2TextView buyOnlineHint,
      @NonNull MBHeadline4SerifTextView headline, @NonNull NestedScrollView scroll,
      @NonNull MBBody1TextView text, @NonNull ImageView topImg,
      @NonNull MBPrimaryTextButton wallboxPreCheckBtn, @NonNull MBBody2TextView wallboxPreCheckHint) {
    this.rootView = rootView;
    this.addWallboxButton = addWallboxButton;
    this.buttonContainer = buttonContainer;
    this.buyOnlineBtn = buyOnlineBtn;
    this.buyOnlineHint = buyOnlineHint;
    this.headline = headline;
    this.scroll = scroll;
    this.text = text;
    this.topImg = topImg;
    this.wallboxPreCheckBtn = wallboxPreCheckBtn;
    this.wallboxPreCheckHint = wallboxPreCheckHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so root is always the
    // inflated layout and not the parent.
    View root = inflater.inflate(R.layout.dialog_wallbox, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block with id still holding the failed id.
    // Only a full run of lookups reaches the return.
    missingId: {
      // Lookups search the views inside rootView, not rootView itself, and stop at the first one
      // missing.
      id = R.id.add_wallbox_button;
      MBPrimaryButton addWallboxButton = ViewBindings.findChildViewById(rootView, id);
      if (addWallboxButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buy_online_btn;
      MBPrimaryTextButton buyOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyOnlineBtn == null) {
        break missingId;
      }

      id = R.id.buy_online_hint;
      MBBody2TextView buyOnlineHint = ViewBindings.findChildViewById(rootView, id);
      if (buyOnlineHint == null) {
        break missingId;
      }

      id = R.id.headline;
      MBHeadline4SerifTextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text;
      MBBody1TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.wallbox_pre_check_btn;
      MBPrimaryTextButton wallboxPreCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPreCheckBtn == null) {
        break missingId;
      }

      id = R.id.wallbox_pre_check_hint;
      MBBody2TextView wallboxPreCheckHint = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPreCheckHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all ten lookups have succeeded.
      return new DialogWallboxBinding((ConstraintLayout) rootView, addWallboxButton, buttonContainer,
          buyOnlineBtn, buyOnlineHint, headline, scroll, text, topImg, wallboxPreCheckBtn,
          wallboxPreCheckHint);
    }
    // Reached only through a break. For example, if headline is absent, the first four lookups
    // succeed and id holds R.id.headline. The message then ends with that id's full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
