/*
 * Inflates or wraps the warning top-view layout. It exposes a close icon, an info icon, a title
 * text view, a body text view, and the root a second time as warningItem. bind looks up four
 * children in the order iv_close, iv_info, txt_content_text, txt_content_title, and throws a
 * NullPointerException naming the first one missing. Both inflate overloads finish in bind, the
 * only caller of the private constructor.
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
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class ItemWarningTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final MBBody2TextView txtContentText;

  @NonNull
  public final MBSubtitle2TextView txtContentTitle;

  /**
   * Refers to the same ConstraintLayout as rootView. bind assigns the root to both fields without
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout warningItem;

  private ItemWarningTopViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivInfo, @NonNull MBBody2TextView txtContentText,
      @NonNull MBSubtitle2TextView txtContentTitle, @NonNull ConstraintLayout warningItem) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.txtContentText = txtContentText;
    this.txtContentTitle = txtContentTitle;
    this.warningItem = warningItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout attributes declared on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added by hand below, so the
    // method returns the item itself. A null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_warning_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningTopViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.txt_content_text;
      MBBody2TextView txtContentText = ViewBindings.findChildViewById(rootView, id);
      if (txtContentText == null) {
        break missingId;
      }

      id = R.id.txt_content_title;
      MBSubtitle2TextView txtContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtContentTitle == null) {
        break missingId;
      }

      // The cast happens after the four lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with a ClassCastException rather than the missing-view message.
      ConstraintLayout warningItem = (ConstraintLayout) rootView;

      return new ItemWarningTopViewBinding((ConstraintLayout) rootView, ivClose, ivInfo,
          txtContentText, txtContentTitle, warningItem);
    }
    // Names the failing child in package:type/entry form, for example the iv_info entry when that
    // is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
