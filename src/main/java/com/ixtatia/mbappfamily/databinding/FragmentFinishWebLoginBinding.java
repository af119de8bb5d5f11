/*
 * Exposes the layout's TextureView as textureVideoView and offers static inflate and bind entry
 * points for fragment_finish_web_login. It declares no bound variable.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;

/**
 * Base binding for fragment_finish_web_login: the sign-in's background video while the web sign-in is finished.
 */
public abstract class FragmentFinishWebLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextureView textureVideoView;

  /**
   * Stores the TextureView that the subclass picked from its mapped array. _localFieldCount goes
   * to the superclass.
   */
  protected FragmentFinishWebLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureView textureVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textureVideoView = textureVideoView;
  }

  @NonNull
  public static FragmentFinishWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on unchanged, with the default binding component.
    return ViewDataBinding.<FragmentFinishWebLoginBinding>inflateInternal(inflater, R.layout.fragment_finish_web_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFinishWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentFinishWebLoginBinding>inflateInternal(inflater, R.layout.fragment_finish_web_login, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFinishWebLoginBinding bind(@NonNull View view) {
    // The cast assumes the view came from fragment_finish_web_login.
    return (FragmentFinishWebLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_finish_web_login);
  }
}
