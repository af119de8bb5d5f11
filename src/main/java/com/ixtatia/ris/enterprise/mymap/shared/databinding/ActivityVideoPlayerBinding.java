/*
 * Base binding for activity_video_player. It holds the close button and the media3 PlayerView
 * found in that layout, plus the VideoPlayerViewModel variable, and offers static factories. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated ones, which call inflateInternal with the layout id. bind wraps a view that is
 * already inflated in the same way. Storing and applying the view model is left to the subclass's
 * setViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Data-binding class for activity_video_player; a concrete subclass binds the variables into the layout.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final androidx.media3.ui.PlayerView playerView;

  /**
   * Written only through a subclass's setViewModel, so getViewModel returns null until that call.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.utils.videoplayer.VideoPlayerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; both views come
   * from the subclass's lookup in the layout.
   */
  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      androidx.media3.ui.PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.playerView = playerView;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.utils.videoplayer.VideoPlayerViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.utils.videoplayer.VideoPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from activity_video_player; the binding found
    // or created for it is cast to this type.
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
