/*
 * Holds typed references to the divider, image and subtitle text view of the
 * item_departure_time_explanation layout. Both inflate overloads end in bind, which looks up each
 * child by ID once, so callers read the fields instead of searching the tree again.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * assigned exactly once.
 */
public final class ItemDepartureTimeExplanationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View explanationDivider;

  @NonNull
  public final ImageView imgExplanation;

  @NonNull
  public final MBSubtitle2TextView txtExplanation;

  private ItemDepartureTimeExplanationBinding(@NonNull FrameLayout rootView,
      @NonNull View explanationDivider, @NonNull ImageView imgExplanation,
      @NonNull MBSubtitle2TextView txtExplanation) {
    this.rootView = rootView;
    this.explanationDivider = explanationDivider;
    this.imgExplanation = imgExplanation;
    this.txtExplanation = txtExplanation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureTimeExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no LayoutParams until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureTimeExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. When
    // attachToParent is true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_departure_time_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureTimeExplanationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup sets id and leaves this block at once, so only the first missing view in
    // this order gets reported.
    missingId: {
      View explanationDivider = ViewBindings.findChildViewById(rootView, R.id.explanation_divider);
      if (explanationDivider == null) {
        id = R.id.explanation_divider;
        break missingId;
      }

      ImageView imgExplanation = ViewBindings.findChildViewById(rootView, R.id.img_explanation);
      if (imgExplanation == null) {
        id = R.id.img_explanation;
        break missingId;
      }

      MBSubtitle2TextView txtExplanation = ViewBindings.findChildViewById(rootView, R.id.txt_explanation);
      if (txtExplanation == null) {
        id = R.id.txt_explanation;
        break missingId;
      }

      // Reaching this return means all three views were found. The cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new ItemDepartureTimeExplanationBinding((FrameLayout) rootView, explanationDivider,
          imgExplanation, txtExplanation);
    }
    // Turns the numeric ID into a name such as com.ixtatia.mycar:id/txt_explanation for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
