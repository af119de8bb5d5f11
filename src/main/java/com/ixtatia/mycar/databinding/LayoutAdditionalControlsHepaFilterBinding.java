/*
 * Binds layout_additional_controls_hepa_filter, a LinearLayout that nests two other bindings
 * beside its own views. bind first looks up the doubles child and binds it with
 * LayoutAdditionalControlsDoubleBinding.bind. It then finds the hepa_filter text and the
 * hepa_filter_body container. Last, it binds the info child with
 * LayoutAdditionalInfoPreconditionBinding.bind. Callers reach the nested views through the doubles
 * and info fields instead of doing their own lookups.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

public final class LayoutAdditionalControlsHepaFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a child binding, not a View; its getRoot is the view found under the id doubles.
   */
  @NonNull
  public final LayoutAdditionalControlsDoubleBinding doubles;

  @NonNull
  public final MBBody1TextView hepaFilter;

  @NonNull
  public final ConstraintLayout hepaFilterBody;

  @NonNull
  public final LayoutAdditionalInfoPreconditionBinding info;

  private LayoutAdditionalControlsHepaFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAdditionalControlsDoubleBinding doubles,
      @NonNull MBBody1TextView hepaFilter, @NonNull ConstraintLayout hepaFilterBody,
      @NonNull LayoutAdditionalInfoPreconditionBinding info) {
    this.rootView = rootView;
    this.doubles = doubles;
    this.hepaFilter = hepaFilter;
    this.hepaFilterBody = hepaFilterBody;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalControlsHepaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionalControlsHepaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_additional_controls_hepa_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionalControlsHepaFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doubles;
      View doubles = ViewBindings.findChildViewById(rootView, id);
      if (doubles == null) {
        break missingId;
      }
      // The nested bind runs before hepa_filter is checked. So if the doubles view lacks
      // additional_control_second, LayoutAdditionalControlsDoubleBinding.bind throws and names
      // that inner id, and the outer lookups never happen.
      LayoutAdditionalControlsDoubleBinding binding_doubles = LayoutAdditionalControlsDoubleBinding.bind(doubles);

      id = R.id.hepa_filter;
      MBBody1TextView hepaFilter = ViewBindings.findChildViewById(rootView, id);
      if (hepaFilter == null) {
        break missingId;
      }

      id = R.id.hepa_filter_body;
      ConstraintLayout hepaFilterBody = ViewBindings.findChildViewById(rootView, id);
      if (hepaFilterBody == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // This line checks only that the info view is present; what it must contain is decided
      // inside LayoutAdditionalInfoPreconditionBinding.bind.
      LayoutAdditionalInfoPreconditionBinding binding_info = LayoutAdditionalInfoPreconditionBinding.bind(info);

      return new LayoutAdditionalControlsHepaFilterBinding((LinearLayout) rootView,
          binding_doubles, hepaFilter, hepaFilterBody, binding_info);
    }
    // At this point id is whichever of doubles, hepa_filter, hepa_filter_body or info was tried
    // last. Failures inside the nested bindings throw their own exception before reaching this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
