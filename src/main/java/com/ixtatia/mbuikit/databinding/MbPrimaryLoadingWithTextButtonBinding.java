/*
 * Gives typed access to a primary button, its label and a loading spinner that are inflated
 * straight into a caller-supplied parent. Because the views go into parent and bind searches from
 * parent, the parent itself serves as rootView and is what getRoot returns.
 */
package com.ixtatia.mbuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.R;
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;

public final class MbPrimaryLoadingWithTextButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBPrimaryButton button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final MBLoadingSpinner progressBar;

  private MbPrimaryLoadingWithTextButtonBinding(@NonNull View rootView,
      @NonNull MBPrimaryButton button, @NonNull TextView buttonText,
      @NonNull MBLoadingSpinner progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPrimaryLoadingWithTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected explicitly before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is not
    // needed since bind starts from parent.
    inflater.inflate(R.layout.mb_primary_loading_with_text_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MbPrimaryLoadingWithTextButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is looked up below rootView in turn; the first one not found exits the block and
    // produces a NullPointerException naming it.
    missingId: {
      id = R.id.button;
      MBPrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MBLoadingSpinner progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast is made and any parent type works.
      return new MbPrimaryLoadingWithTextButtonBinding(rootView, button, buttonText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
