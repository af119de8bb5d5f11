/*
 * Gives typed access to the item_sendtocar_fetch_error layout, which exposes no view fields and no
 * variables. inflate creates the layout, and bind wraps a view already inflated from it. Each
 * overload without a component uses DataBindingUtil's default component.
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
 * Data-binding class for item_sendtocar_fetch_error; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemSendtocarFetchErrorBinding extends ViewDataBinding {
  /**
   * The constructor takes no views, since the layout exposes none by id, and _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ItemSendtocarFetchErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSendtocarFetchErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSendtocarFetchErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes through unchanged: true adds the row to root, and false only takes root's
    // layout parameters.
    return ViewDataBinding.<ItemSendtocarFetchErrorBinding>inflateInternal(inflater, R.layout.item_sendtocar_fetch_error, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSendtocarFetchErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSendtocarFetchErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemSendtocarFetchErrorBinding>inflateInternal(inflater, R.layout.item_sendtocar_fetch_error, null, false, component);
  }

  public static ItemSendtocarFetchErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSendtocarFetchErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_sendtocar_fetch_error, because the
    // layout id selects the binding class.
    return (ItemSendtocarFetchErrorBinding)bind(component, view, R.layout.item_sendtocar_fetch_error);
  }
}
