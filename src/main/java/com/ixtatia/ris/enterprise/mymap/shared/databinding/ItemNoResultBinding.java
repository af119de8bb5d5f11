/*
 * Declares the typed view fields and the item variable for the item_no_result layout. Its static
 * inflate and bind entry points all route into the data binding library with a binding component.
 * The overloads without a component fetch DataBindingUtil's default one, and the deprecated
 * overloads take it explicitly. setItem is abstract, while getItem simply returns mItem, which is
 * null until something assigns it.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.NoResultItem;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.WrapWidthTextView;

public abstract class ItemNoResultBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected NoResultItem mItem;

  @NonNull
  public final ImageView imgFootnote;

  @NonNull
  public final WrapWidthTextView txtFootnote;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The two views are
   * assigned once and never replaced.
   */
  protected ItemNoResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFootnote, WrapWidthTextView txtFootnote) {

    super(_bindingComponent, _root, _localFieldCount);
    this.imgFootnote = imgFootnote;
    this.txtFootnote = txtFootnote;
  }

  public abstract void setItem(@Nullable NoResultItem item);

  @Nullable
  public NoResultItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {

      // Passes the default component, so this call and the four-argument form behave the same when
      // that default is given.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

      return ViewDataBinding.<ItemNoResultBinding>inflateInternal(inflater, R.layout.item_no_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {

      // Inflates with no parent and without attaching, so the root takes no layout params from any
      // container.
      return ViewDataBinding.<ItemNoResultBinding>inflateInternal(inflater, R.layout.item_no_result, null, false, component);
  }

  @NonNull
  public static ItemNoResultBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoResultBinding bind(@NonNull View view, @Nullable Object component) {

      // Binds the view against R.layout.item_no_result, using the given component.
      return (ItemNoResultBinding)bind(component, view, R.layout.item_no_result);
  }
}
