/*
 * Binds item_remote_control_drag, a ConstraintLayout with an icon, a caption and a bottom spacer
 * view, to final fields. Both inflate variants inflate the layout and pass the root to bind. bind
 * looks up the three children in order and throws, naming the first id it cannot find.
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

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemRemoteControlDragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemoteControlIcon;

  @NonNull
  public final MBBody2TextView txtCaption;

  @NonNull
  public final View viewBottomSpace;

  /**
   * Private; reached only from bind once all three views have been found.
   */
  private ItemRemoteControlDragBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRemoteControlIcon, @NonNull MBBody2TextView txtCaption,
      @NonNull View viewBottomSpace) {
    this.rootView = rootView;
    this.ivRemoteControlIcon = ivRemoteControlIcon;
    this.txtCaption = txtCaption;
    this.viewBottomSpace = viewBottomSpace;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteControlDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteControlDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own view, which bind needs; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_remote_control_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteControlDragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_remote_control_icon;
      // Lookup order only decides which id is reported when several are absent. For example, with
      // both txt_caption and view_bottom_space missing, the message names txt_caption.
      ImageView ivRemoteControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteControlIcon == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      MBBody2TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.view_bottom_space;
      View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemRemoteControlDragBinding((ConstraintLayout) rootView, ivRemoteControlIcon,
          txtCaption, viewBottomSpace);
    }
    // Reached only after a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
