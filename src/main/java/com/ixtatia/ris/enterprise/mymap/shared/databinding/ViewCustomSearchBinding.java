/*
 * Declares the data-binding base for the custom search view layout: five typed child views plus a
 * bindable view model slot. Instances come from ViewDataBinding's inflateInternal or its static
 * bind, which return a binding for that layout. Every overload here either supplies
 * DataBindingUtil's default component or forwards an explicit one. setViewModel is left abstract,
 * while getViewModel reads the protected field.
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

import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewCustomSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imageViewClear;

  @NonNull
  public final ImageView mapProviderIcon;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final MBEditText searchInput;

  @Bindable
  protected BaseSearchViewModel mViewModel;

  protected ViewCustomSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView imageViewClear, ImageView mapProviderIcon,
      TextInputLayout name, MBEditText searchInput) {
    // _localFieldCount sizes the base class's tracking of observable fields used by layout
    // expressions. The five views arrive already resolved.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imageViewClear = imageViewClear;
    this.mapProviderIcon = mapProviderIcon;
    this.name = name;
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(@Nullable BaseSearchViewModel viewModel);

  @Nullable
  public BaseSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_custom_search and returns its binding, typed here
    // through the explicit type argument.
    return ViewDataBinding.<ViewCustomSearchBinding>inflateInternal(inflater, R.layout.view_custom_search, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCustomSearchBinding>inflateInternal(inflater, R.layout.view_custom_search, null, false, component);
  }

  @NonNull
  public static ViewCustomSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind with the expected layout id; the cast holds only when view
    // was inflated from view_custom_search.
    return (ViewCustomSearchBinding)bind(component, view, R.layout.view_custom_search);
  }
}
