/*
 * Abstract data-binding type for the default toolbar layout, exposing its start and end buttons,
 * end avatar, content container and header. Every inflate and bind overload ends in a
 * ViewDataBinding helper keyed by the toolbar_default_v2 layout, which creates the concrete
 * binding for it. Overloads without a component fill in DataBindingUtil's default component.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.widgets.avatar.MBAvatar;

public abstract class ToolbarDefaultV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivToolbarBtnEnd;

  @NonNull
  public final MBAvatar ivToolbarBtnEndAvatar;

  @NonNull
  public final AppCompatImageView ivToolbarBtnStart;

  @NonNull
  public final FrameLayout toolbarContentContainerV2;

  @NonNull
  public final ConstraintLayout toolbarHeaderV2;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ToolbarDefaultV2BindingImpl passes 0.
   */
  protected ToolbarDefaultV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivToolbarBtnEnd, MBAvatar ivToolbarBtnEndAvatar,
      AppCompatImageView ivToolbarBtnStart, FrameLayout toolbarContentContainerV2,
      ConstraintLayout toolbarHeaderV2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbarBtnEnd = ivToolbarBtnEnd;
    this.ivToolbarBtnEndAvatar = ivToolbarBtnEndAvatar;
    this.ivToolbarBtnStart = ivToolbarBtnStart;
    this.toolbarContentContainerV2 = toolbarContentContainerV2;
    this.toolbarHeaderV2 = toolbarHeaderV2;
  }

  @NonNull
  public static ToolbarDefaultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDefaultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only if attachToRoot is true, and
    // binds the result. A null root yields a detached view.
    return ViewDataBinding.<ToolbarDefaultV2Binding>inflateInternal(inflater, R.layout.toolbar_default_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarDefaultV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDefaultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the toolbar is inflated detached from any parent.
    return ViewDataBinding.<ToolbarDefaultV2Binding>inflateInternal(inflater, R.layout.toolbar_default_v2, null, false, component);
  }

  public static ToolbarDefaultV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDefaultV2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast. The layout id tells it which
    // binding to build for this view.
    return (ToolbarDefaultV2Binding)bind(component, view, R.layout.toolbar_default_v2);
  }
}
