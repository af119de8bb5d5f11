/*
 * Binds a sub-leaf-page setting row: bind finds a divider, an arrow icon and a setting name under
 * a ConstraintLayout root and exposes the root a second time as itemVehicleSetting. The first
 * child it cannot find ends binding with a NullPointerException naming its resource id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

public final class ItemRcpSubleafpageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemVehicleSetting;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final MBBody1TextView tvSubleafpageSettingName;

  private ItemRcpSubleafpageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout itemVehicleSetting,
      @NonNull ImageView ivArrowIcon,
      @NonNull MBBody1TextView tvSubleafpageSettingName) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemVehicleSetting = itemVehicleSetting;
    this.ivArrowIcon = ivArrowIcon;
    this.tvSubleafpageSettingName = tvSubleafpageSettingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcpSubleafpageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcpSubleafpageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent-derived layout params and added only if asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rcp_subleafpage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcpSubleafpageSettingBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, for the error message if it is missing.
    int id;
    // Labeled block: a null lookup breaks out with id naming the missing view, so the return runs
    // only when all three children exist.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup here: the row's root itself is reused as itemVehicleSetting, so both fields
      // point at one view, and a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout itemVehicleSetting = (ConstraintLayout) rootView;

      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      // Last lookup, so if the divider and arrow exist but this view does not, id is
      // R.id.tv_subleafpage_setting_name when the block is left.
      id = R.id.tv_subleafpage_setting_name;
      MBBody1TextView tvSubleafpageSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubleafpageSettingName == null) {
        break missingId;
      }

      return new ItemRcpSubleafpageSettingBinding((ConstraintLayout) rootView, divider,
          itemVehicleSetting, ivArrowIcon, tvSubleafpageSettingName);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
