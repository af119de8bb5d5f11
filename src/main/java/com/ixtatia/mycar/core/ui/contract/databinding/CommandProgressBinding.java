/*
 * Inflates or binds R.layout.command_progress through ViewDataBinding and exposes the layout's one
 * ComposeView. Every overload without a component parameter forwards to its deprecated twin,
 * passing DataBindingUtil.getDefaultComponent(). The base class maps the view tree and
 * CommandProgressBindingImpl fills composeView from that mapping.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtatia.mycar.core.ui.contract.R;

/** Abstract binding of command_progress; CommandProgressBindingImpl binds it. */
public abstract class CommandProgressBinding extends ViewDataBinding {
  /**
   * The layout's Compose host; assigned once in the constructor and final afterwards.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * _localFieldCount is how many observed fields the base class tracks; the impl passes 0.
   */
  protected CommandProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static CommandProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommandProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root with attachToRoot as given, then binds the new view.
    return ViewDataBinding.<CommandProgressBinding>inflateInternal(inflater, R.layout.command_progress, root, attachToRoot, component);
  }

  @NonNull
  public static CommandProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is inflated detached: null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommandProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommandProgressBinding>inflateInternal(inflater, R.layout.command_progress, null, false, component);
  }

  @NonNull
  public static CommandProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommandProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of command_progress; the base result is cast to this type.
    return (CommandProgressBinding)bind(component, view, R.layout.command_progress);
  }
}
