/*
 * Binds the layout_no_camera_access layout, whose root must be a ConstraintLayout, to an icon, a
 * title, a body text and a button with id open_settings_btn. inflate creates the root detached,
 * adds it to a parent only when asked, and hands it to bind, which resolves the four children in
 * field order and throws on the first one it cannot find. A returned binding therefore has all
 * four fields set, and getRoot gives back the ConstraintLayout root.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.shared.R;

public final class LayoutNoCameraAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final MBSubtitle1TextView noPermissionTitle;

  @NonNull
  public final MBBody1TextView noPermissionTxt;

  @NonNull
  public final MBPrimaryButton openSettingsBtn;

  private LayoutNoCameraAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraIcon, @NonNull MBSubtitle1TextView noPermissionTitle,
      @NonNull MBBody1TextView noPermissionTxt, @NonNull MBPrimaryButton openSettingsBtn) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.noPermissionTitle = noPermissionTitle;
    this.noPermissionTxt = noPermissionTxt;
    this.openSettingsBtn = openSettingsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCameraAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds getRoot() to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCameraAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if any, only supplies layout
    // parameters, and the attach below runs just when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_camera_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCameraAccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Example: if camera_icon and no_permission_title are found but no_permission_txt is not, id
    // holds no_permission_txt's id at the break and the exception names it.
    missingId: {
      id = R.id.camera_icon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.no_permission_title;
      MBSubtitle1TextView noPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionTitle == null) {
        break missingId;
      }

      id = R.id.no_permission_txt;
      MBBody1TextView noPermissionTxt = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionTxt == null) {
        break missingId;
      }

      id = R.id.open_settings_btn;
      MBPrimaryButton openSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown even though every child was found.
      return new LayoutNoCameraAccessBinding((ConstraintLayout) rootView, cameraIcon,
          noPermissionTitle, noPermissionTxt, openSettingsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
