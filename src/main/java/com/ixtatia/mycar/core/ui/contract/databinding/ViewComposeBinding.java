/*
 * Inflates or binds R.layout.view_compose through ViewDataBinding and holds its single
 * ComposeView. Each overload lacking a component parameter forwards to its deprecated counterpart
 * with DataBindingUtil.getDefaultComponent(). ViewDataBinding maps the inflated tree; the subclass
 * ViewComposeBindingImpl then hands the mapped ComposeView to the constructor.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtatia.mycar.core.ui.contract.R;

/** Abstract binding of view_compose; ViewComposeBindingImpl binds it. */
public abstract class ViewComposeBinding extends ViewDataBinding {
  /**
   * Compose host of view_compose; final, set once by the constructor.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ViewComposeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ViewComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root before binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComposeBinding>inflateInternal(inflater, R.layout.view_compose, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null root, attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewComposeBinding>inflateInternal(inflater, R.layout.view_compose, null, false, component);
  }

  @NonNull
  public static ViewComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComposeBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view_compose tree; the base result is cast to this type.
    return (ViewComposeBinding)bind(component, view, R.layout.view_compose);
  }
}
