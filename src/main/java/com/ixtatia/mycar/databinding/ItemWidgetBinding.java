/*
 * Wraps the item_widget layout, a CardView holding an icon, a caption text and a value text.
 * inflate builds the view tree and passes its root to bind. bind requires all three children by id
 * before creating the instance. The caller then writes the caption and value through the public
 * fields and shows getRoot.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class ItemWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MBSubtitle2TextView txtCaption;

  @NonNull
  public final MBSubtitle2TextView txtValue;

  private ItemWidgetBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull MBSubtitle2TextView txtCaption, @NonNull MBSubtitle2TextView txtValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.txtCaption = txtCaption;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, caption, value, and the first null breaks out with id set to
    // that child. For example, a layout lacking txt_value gets past the first two lookups and
    // reports R.id.txt_value.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      MBSubtitle2TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_value;
      MBSubtitle2TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast to CardView fails with ClassCastException if the inflated root has another type.
      return new ItemWidgetBinding((CardView) rootView, ivIcon, txtCaption, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
