/*
 * Holds typed references to the four views of the inline_tab_custom_title_v2 layout under a
 * ConstraintLayout root: a badge, leading and trailing icons, and a ComposeView title. inflate
 * builds the layout and passes it to bind, which looks up each view by ID and throws if any is
 * absent. A returned instance therefore has all four fields set.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.widgets.badge.MBBadge;

/**
 * A view binding class for the layout resource inline_tab_custom_title_v2.
 */
public final class InlineTabCustomTitleV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBBadge badge;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ComposeView tabTitleV2;

  @NonNull
  public final ImageView trailingIcon;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private InlineTabCustomTitleV2Binding(@NonNull ConstraintLayout rootView, @NonNull MBBadge badge,
      @NonNull ImageView leadingIcon, @NonNull ComposeView tabTitleV2,
      @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.badge = badge;
    this.leadingIcon = leadingIcon;
    this.tabTitleV2 = tabTitleV2;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineTabCustomTitleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineTabCustomTitleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so that it supplies layout parameters, but never attaches here.
    // Attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.inline_tab_custom_title_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineTabCustomTitleV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so after a break the error names the first
    // missing view. The root must be a ConstraintLayout for the cast below.
    missingId: {
      id = R.id.badge;
      MBBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.tabTitle_v2;
      ComposeView tabTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleV2 == null) {
        break missingId;
      }

      id = R.id.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      return new InlineTabCustomTitleV2Binding((ConstraintLayout) rootView, badge, leadingIcon,
          tabTitleV2, trailingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
