/*
 * The inflate overloads create the activity_sendtocar_share layout, and bind wraps a view already
 * inflated from it. Both pass that layout id to ViewDataBinding. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

/**
 * Data-binding class for activity_sendtocar_share; a concrete subclass binds the variables into the layout.
 */
public abstract class ActivitySendtocarShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentContainer;

  /**
   * getViewModel returns this field as it stands, so it is null until a view model is set.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.sendtocar.SendToCarShareDialogViewModel mViewModel;

  /**
   * The subclass passes the container view found in the inflated layout, and _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActivitySendtocarShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
  }

  /**
   * This setter is abstract; the concrete subclass decides how the view model reaches the layout.
   */
  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.sendtocar.SendToCarShareDialogViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.sendtocar.SendToCarShareDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySendtocarShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendtocarShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through: true adds the new view to root, and false only takes root's
    // layout parameters.
    return ViewDataBinding.<ActivitySendtocarShareBinding>inflateInternal(inflater, R.layout.activity_sendtocar_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendtocarShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendtocarShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached, and the caller must add it.
    return ViewDataBinding.<ActivitySendtocarShareBinding>inflateInternal(inflater, R.layout.activity_sendtocar_share, null, false, component);
  }

  @NonNull
  public static ActivitySendtocarShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendtocarShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_sendtocar_share.
    return (ActivitySendtocarShareBinding)bind(component, view, R.layout.activity_sendtocar_share);
  }
}
