/*
 * Holds the views of the layout activity_immersive_video_player as final fields, each captured
 * once when that layout is inflated or bound, together with the ImmersiveVideoPlayerViewModel that
 * drives them. Callers get an instance only through the static inflate and bind factories. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the overloads
 * that take one, and those hand the layout id to ViewDataBinding. Storing the model and reacting
 * to it is left to a subclass through setModel, while getModel only returns the stored field.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.ImmersiveVideoPlayerViewModel;

public abstract class ActivityImmersiveVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final ConstraintLayout mediaControlsBar;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final MBBody1TextView playedTime;

  @NonNull
  public final PlayerView playerView;

  @Bindable
  protected ImmersiveVideoPlayerViewModel mModel;

  /**
   * The subclass passes in the views it found in the inflated layout; _localFieldCount is how many
   * observed slots the base class keeps for this binding.
   */
  protected ActivityImmersiveVideoPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressIndicator circularProgress,
      ImageButton fullscreenButton, ConstraintLayout mediaControlsBar, ImageButton playButton,
      MBBody1TextView playedTime, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgress = circularProgress;
    this.fullscreenButton = fullscreenButton;
    this.mediaControlsBar = mediaControlsBar;
    this.playButton = playButton;
    this.playedTime = playedTime;
    this.playerView = playerView;
  }

  /**
   * Implementations store the model and request a rebind, so the views show the new model on the
   * next binding pass rather than at once.
   */
  public abstract void setModel(@Nullable ImmersiveVideoPlayerViewModel model);

  @Nullable
  public ImmersiveVideoPlayerViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityImmersiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImmersiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new root view is not
    // added to it.
    return ViewDataBinding.<ActivityImmersiveVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_immersive_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImmersiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImmersiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityImmersiveVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_immersive_video_player, null, false, component);
  }

  public static ActivityImmersiveVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImmersiveVideoPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already exists instead of inflating a new one; the view must come from
    // this same layout.
    return (ActivityImmersiveVideoPlayerBinding)bind(component, view, R.layout.activity_immersive_video_player);
  }
}
