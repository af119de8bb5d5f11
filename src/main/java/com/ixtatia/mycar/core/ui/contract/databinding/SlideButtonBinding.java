/*
 * Binds the slide_button layout into a caller-supplied parent and exposes five child views: an
 * icon, a FrameLayout group, a loading spinner, a subtitle text view and an MBPrimaryButton.
 * inflate adds the layout's content into parent and then binds against parent, so getRoot returns
 * the caller's container rather than a view made here. bind can also be called on any view that
 * already holds these ids beneath it.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.core.ui.contract.R;

public final class SlideButtonBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; after inflate it is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout primaryButtonViewGroup;

  @NonNull
  public final MBLoadingSpinner slideButtonProgress;

  @NonNull
  public final MBSubtitle2TextView slideButtonText;

  @NonNull
  public final MBPrimaryButton sliderPrimaryButton;

  private SlideButtonBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull FrameLayout primaryButtonViewGroup, @NonNull MBLoadingSpinner slideButtonProgress,
      @NonNull MBSubtitle2TextView slideButtonText, @NonNull MBPrimaryButton sliderPrimaryButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.primaryButtonViewGroup = primaryButtonViewGroup;
    this.slideButtonProgress = slideButtonProgress;
    this.slideButtonText = slideButtonText;
    this.sliderPrimaryButton = sliderPrimaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this check fails early with a named message before
    // inflation touches parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the result to parent. The return
    // value is ignored because bind searches from parent.
    inflater.inflate(R.layout.slide_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SlideButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report its name.
    int id;
    // A null from any of the five lookups breaks out of this block to the throw. Later ids are
    // never checked, so only the first absent one is reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primary_button_view_group;
      FrameLayout primaryButtonViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonViewGroup == null) {
        break missingId;
      }

      id = R.id.slide_button_progress;
      MBLoadingSpinner slideButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (slideButtonProgress == null) {
        break missingId;
      }

      id = R.id.slide_button_text;
      MBSubtitle2TextView slideButtonText = ViewBindings.findChildViewById(rootView, id);
      if (slideButtonText == null) {
        break missingId;
      }

      id = R.id.slider_primary_button;
      MBPrimaryButton sliderPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (sliderPrimaryButton == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View type as long as all five children are
      // found under it.
      return new SlideButtonBinding(rootView, icon, primaryButtonViewGroup, slideButtonProgress,
          slideButtonText, sliderPrimaryButton);
    }
    // Example: if slide_button_text is absent, the three earlier lookups succeeded and the message
    // names slide_button_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
