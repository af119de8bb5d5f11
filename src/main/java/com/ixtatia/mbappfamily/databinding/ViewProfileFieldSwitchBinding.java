/*
 * Binds the view_profile_field_switch layout, a design-kit switch with a body text title, after
 * inflating it directly into a caller-supplied parent. The parent serves as the binding's root.
 * bind looks up the switch and then the title by id, and either returns the binding or throws
 * naming the first one missing.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

/**
 * A class used to access the layout configuration by using view binding.
 */
@SuppressWarnings("PMD")
public final class ViewProfileFieldSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBSwitch profileSwitch;

  @NonNull
  public final MBBody1TextView tvTitle;

  private ViewProfileFieldSwitchBinding(@NonNull final View rootView,
      @NonNull final MBSwitch profileSwitch, @NonNull final MBBody1TextView tvTitle) {
    this.rootView = rootView;
    this.profileSwitch = profileSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileFieldSwitchBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The parameter annotation is not enforced at run time, so a null parent fails here with
    // message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches the layout's views to it, so bind below must
    // search parent for them.
    inflater.inflate(R.layout.view_profile_field_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileFieldSwitchBinding bind(@NonNull final View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    missingId: {
      // profile_switch is checked first, so when both views are absent the error reports
      // profile_switch.
      id = R.id.profile_switch;
      final MBSwitch profileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final MBBody1TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewProfileFieldSwitchBinding(rootView, profileSwitch, tvTitle);
    }
    // id holds the id that failed. For example, a present switch with a missing title leaves id as
    // R.id.tv_title, and that resource name goes into the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
