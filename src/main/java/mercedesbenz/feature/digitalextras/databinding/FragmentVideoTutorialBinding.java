/*
 * Declares the abstract view binding for the fragment_video_tutorial layout. It exposes the
 * layout's id-bearing views as final fields and keeps the VideoTutorialViewModel the layout binds
 * against. Static factories either inflate the layout or attach to a view that already exists, and
 * each one ends in the data binding library, which builds the concrete subclass. Callers then pass
 * a model through setModel, and the subclass pushes model values into these views.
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
import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.VideoTutorialViewModel;

public abstract class FragmentVideoTutorialBinding extends ViewDataBinding {
  @NonNull
  public final MBCheckBox checkbox;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final ConstraintLayout exoplayerContainer;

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

  @NonNull
  public final MBBody1TextView tvDescription;

  /**
   * Model that the layout expressions read. Null is allowed; the subclass then binds null text and
   * false flags.
   */
  @Bindable
  protected VideoTutorialViewModel mModel;

  /**
   * Called only by the concrete subclass, which passes the views it located in the inflated tree.
   * The local field count tells the base class how many observable slots to reserve for change
   * tracking.
   */
  protected FragmentVideoTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBCheckBox checkbox, CircularProgressIndicator circularProgress,
      ConstraintLayout exoplayerContainer, ImageButton fullscreenButton,
      ConstraintLayout mediaControlsBar, ImageButton playButton, MBBody1TextView playedTime,
      PlayerView playerView, MBBody1TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.circularProgress = circularProgress;
    this.exoplayerContainer = exoplayerContainer;
    this.fullscreenButton = fullscreenButton;
    this.mediaControlsBar = mediaControlsBar;
    this.playButton = playButton;
    this.playedTime = playedTime;
    this.playerView = playerView;
    this.tvDescription = tvDescription;
  }

  public VideoTutorialViewModel getModel() {
    return mModel;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind
   * rather than updating the views at once.
   */
  public abstract void setModel(VideoTutorialViewModel model);

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static FragmentVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoTutorialBinding>inflateInternal(inflater, R.layout.fragment_video_tutorial, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout attributes have no container to resolve
   * against until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoTutorialBinding>inflateInternal(inflater, R.layout.fragment_video_tutorial, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_video_tutorial rather than inflating a new one,
   * using the default binding component.
   */
  public static FragmentVideoTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoTutorialBinding)bind(component, view, R.layout.fragment_video_tutorial);
  }
}
