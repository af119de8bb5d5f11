/*
 * Binds a secondary button together with its text view and a loading spinner, all inflated
 * straight into a parent the caller supplies. That parent doubles as rootView and is what getRoot
 * returns, and bind looks the three children up beneath it by id.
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
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;

public final class MbSecondaryLoadingWithTextButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBSecondaryButton button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final MBLoadingSpinner progressBar;

  private MbSecondaryLoadingWithTextButtonBinding(@NonNull View rootView,
      @NonNull MBSecondaryButton button, @NonNull TextView buttonText,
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
  public static MbSecondaryLoadingWithTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, since the annotation alone does not stop one at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate: the layout's views become children of parent, and the call's result is
    // dropped because bind works from parent.
    inflater.inflate(R.layout.mb_secondary_loading_with_text_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MbSecondaryLoadingWithTextButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three ids are checked in order; a missing one breaks out with id still set, and that
    // id's resource name goes into the thrown NullPointerException.
    missingId: {
      id = R.id.button;
      MBSecondaryButton button = ViewBindings.findChildViewById(rootView, id);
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

      // rootView is stored as a plain View, with no cast, so any parent type is accepted.
      return new MbSecondaryLoadingWithTextButtonBinding(rootView, button, buttonText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
