package com.ixtatia.mbuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.CheckableImageButton;
import com.ixtatia.mbuikit.R;

/**
 * View binding for mb_segment, a merge layout inflated into MBSegment; both views follow its checked state.
 */
public final class MbSegmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckableImageButton icon;

  @NonNull
  public final CheckedTextView text;

  private MbSegmentBinding(@NonNull View rootView, @NonNull CheckableImageButton icon, @NonNull CheckedTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MbSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's root is a merge tag: its views are added to parent, which becomes the root.
    inflater.inflate(R.layout.mb_segment, parent);
    return bind(parent);
  }

  @NonNull
  public static MbSegmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.icon;
      CheckableImageButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      CheckedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MbSegmentBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
