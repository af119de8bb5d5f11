/*
 * Binds the compound seek bar layout, whose range label and marker rows, slider and progress text
 * are inflated straight into a given parent. There is no detached variant: inflate always attaches
 * to parent and then binds the parent itself, so getRoot returns that parent. bind then requires
 * the four children and throws naming the first missing one.
 */
package com.ixtatia.ris.enterprise.rcp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.slider.MBSlider;
import com.ixtatia.ris.enterprise.rcp.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

/**
 * A view binding for the {@code mb_compound_seek_bar.xml} layout.
 */
public final class MbCompoundSeekBarBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the layout was inflated into, not a view
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout containerRangeLabels;

  @NonNull
  public final LinearLayout containerRangeMarkers;

  @NonNull
  public final MBSlider discreteSlider;

  @NonNull
  public final MBBody1TextView textProgress;

  private MbCompoundSeekBarBinding(@NonNull View rootView,
      @NonNull LinearLayout containerRangeLabels, @NonNull LinearLayout containerRangeMarkers,
      @NonNull MBSlider discreteSlider, @NonNull MBBody1TextView textProgress) {
    this.rootView = rootView;
    this.containerRangeLabels = containerRangeLabels;
    this.containerRangeMarkers = containerRangeMarkers;
    this.discreteSlider = discreteSlider;
    this.textProgress = textProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MbCompoundSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is parent, before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mb_compound_seek_bar, parent);
    // The parent is bound rather than the inflater's return value, so the children are searched
    // for among the parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static MbCompoundSeekBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_range_labels;
      LinearLayout containerRangeLabels = ViewBindings.findChildViewById(rootView, id);
      if (containerRangeLabels == null) {
        break missingId;
      }

      id = R.id.container_range_markers;
      LinearLayout containerRangeMarkers = ViewBindings.findChildViewById(rootView, id);
      if (containerRangeMarkers == null) {
        break missingId;
      }

      id = R.id.discrete_slider;
      MBSlider discreteSlider = ViewBindings.findChildViewById(rootView, id);
      if (discreteSlider == null) {
        break missingId;
      }

      id = R.id.text_progress;
      MBBody1TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any view type is accepted as root.
      return new MbCompoundSeekBarBinding(rootView, containerRangeLabels, containerRangeMarkers,
          discreteSlider, textProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
