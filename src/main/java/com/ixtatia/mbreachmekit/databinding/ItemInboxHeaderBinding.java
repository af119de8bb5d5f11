/*
 * Binds one InboxHeaderItem to the item_inbox_header layout: a ConstraintLayout root and a
 * TextView for the title. The item is the layout's only variable. setItem is left to
 * ItemInboxHeaderBindingImpl, which watches the item and its header field and writes the header
 * text into tvTitle. The inflate and bind overloads all resolve to R.layout.item_inbox_header and
 * use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbreachmekit.R;
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.InboxHeaderItem;

public abstract class ItemInboxHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected InboxHeaderItem mItem;

  public ItemInboxHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the item in mItem, because getItem reads that field.
   */
  public abstract void setItem(@Nullable InboxHeaderItem item);

  @Nullable
  public InboxHeaderItem getItem() {
    // Returns null until setItem is called.
    return mItem;
  }

  @NonNull
  public static ItemInboxHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInboxHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInboxHeaderBinding>inflateInternal(inflater, R.layout.item_inbox_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInboxHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInboxHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInboxHeaderBinding>inflateInternal(inflater, R.layout.item_inbox_header, null, false, component);
  }

  public static ItemInboxHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInboxHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_inbox_header.
    return (ItemInboxHeaderBinding)bind(component, view, R.layout.item_inbox_header);
  }
}
