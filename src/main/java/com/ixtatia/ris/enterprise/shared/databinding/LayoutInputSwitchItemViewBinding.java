/*
 * Binds the layout_input_switch_item_view layout to its switch and its label text view. inflate
 * places the layout's views directly inside the caller's parent and binds that parent, so getRoot
 * returns the parent and both children must be found beneath it. bind checks switch_view before
 * text_input_switch, so when both are absent the error names switch_view.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.shared.R;

public final class LayoutInputSwitchItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBSwitch switchView;

  @NonNull
  public final MBBody1TextView textInputSwitch;

  private LayoutInputSwitchItemViewBinding(@NonNull View rootView,
      @NonNull MBSwitch switchView, @NonNull MBBody1TextView textInputSwitch) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.textInputSwitch = textInputSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" rather than letting the inflater receive null, despite
    // the non-null annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_input_switch_item_view, parent);
    // Binding parent means the lookups search everything under parent, not only the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutInputSwitchItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.switch_view;
      MBSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.text_input_switch;
      MBBody1TextView textInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSwitch == null) {
        break missingId;
      }

      return new LayoutInputSwitchItemViewBinding(rootView, switchView, textInputSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
