/*
 * Inflates or binds the radius selector layout, a LinearLayout root holding a radio group and
 * three radio buttons. The root is also stored as radiusSelectorLayout, so that field and getRoot
 * refer to one object. inflate creates the tree, attaches it on request and calls bind. bind looks
 * up four children by id, throws on the first one it cannot find, and otherwise builds the binding
 * through the private constructor.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioButton;
import com.ixtatia.mycar.R;

public final class LayoutRadiusSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroupRadius;

  @NonNull
  public final MBRadioButton radioRadiusFirst;

  @NonNull
  public final MBRadioButton radioRadiusSecond;

  @NonNull
  public final MBRadioButton radioRadiusThird;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout radiusSelectorLayout;

  private LayoutRadiusSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroupRadius, @NonNull MBRadioButton radioRadiusFirst,
      @NonNull MBRadioButton radioRadiusSecond, @NonNull MBRadioButton radioRadiusThird,
      @NonNull LinearLayout radiusSelectorLayout) {
    this.rootView = rootView;
    this.radioGroupRadius = radioGroupRadius;
    this.radioRadiusFirst = radioRadiusFirst;
    this.radioRadiusSecond = radioRadiusSecond;
    this.radioRadiusThird = radioRadiusThird;
    this.radiusSelectorLayout = radiusSelectorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadiusSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadiusSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here even when attachToParent is true; parent is passed so the root's
    // layout params fit it.
    View root = inflater.inflate(R.layout.layout_radius_selector, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadiusSelectorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // id is set before each lookup, so if radio_group_radius and radio_radius_first are found but
    // radio_radius_second is not, the error names radio_radius_second.
    missingId: {
      id = R.id.radio_group_radius;
      RadioGroup radioGroupRadius = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRadius == null) {
        break missingId;
      }

      id = R.id.radio_radius_first;
      MBRadioButton radioRadiusFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioRadiusFirst == null) {
        break missingId;
      }

      id = R.id.radio_radius_second;
      MBRadioButton radioRadiusSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioRadiusSecond == null) {
        break missingId;
      }

      id = R.id.radio_radius_third;
      MBRadioButton radioRadiusThird = ViewBindings.findChildViewById(rootView, id);
      if (radioRadiusThird == null) {
        break missingId;
      }

      // The cast comes after the four lookups, so a missing radio view is reported before a root
      // of the wrong type throws ClassCastException.
      LinearLayout radiusSelectorLayout = (LinearLayout) rootView;

      return new LayoutRadiusSelectorBinding((LinearLayout) rootView, radioGroupRadius,
          radioRadiusFirst, radioRadiusSecond, radioRadiusThird, radiusSelectorLayout);
    }
    // The message carries the id's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
