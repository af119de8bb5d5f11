/*
 * Declares the binding for item_title_section, which carries one SectionTitle variable and exposes
 * no views. setItem is left to the subtype, and getItem returns the stored item or null. The
 * static inflate and bind overloads without a component fill in DataBindingUtil's default
 * component. They then delegate to the overloads that pass the layout id to ViewDataBinding for
 * inflation or binding.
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
 * Data-binding class for item_title_section; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemTitleSectionBinding extends ViewDataBinding {
  /**
   * Stored by the subtype's setItem; the annotation gives item its BR id.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.items.SectionTitle mItem;

  protected ItemTitleSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.SectionTitle item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.items.SectionTitle getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ItemTitleSectionBinding>inflateInternal(inflater, R.layout.item_title_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached.
    return ViewDataBinding.<ItemTitleSectionBinding>inflateInternal(inflater, R.layout.item_title_section, null, false, component);
  }

  @NonNull
  public static ItemTitleSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must have been inflated from item_title_section.
    return (ItemTitleSectionBinding)bind(component, view, R.layout.item_title_section);
  }
}
