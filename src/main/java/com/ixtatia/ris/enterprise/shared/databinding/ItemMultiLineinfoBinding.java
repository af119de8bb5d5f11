/*
 * Binds the item_multi_lineinfo layout, whose root must be a LinearLayout, to typed references to
 * its two text views, so callers do no id lookups later. Callers either inflate the layout through
 * inflate, which hands the new root to bind, or pass an already inflated root straight to bind.
 * bind checks both children and throws before any binding is built if one is absent.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.shared.R;

public final class ItemMultiLineinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtSubtitle;

  private ItemMultiLineinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtContent, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiLineinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiLineinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout parameters
    // from parent without adding the view, so attaching happens only below and only when asked.
    View root = inflater.inflate(R.layout.item_multi_lineinfo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiLineinfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      return new ItemMultiLineinfoBinding((LinearLayout) rootView, txtContent, txtSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
