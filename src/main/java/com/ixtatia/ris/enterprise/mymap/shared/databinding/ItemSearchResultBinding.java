/*
 * Declares the binding for item_search_result. It exposes six views of the layout as public final
 * fields and carries one SearchResultItem variable. The subtype looks the views up in the inflated
 * layout and passes them to the constructor, which stores them so callers can reach them without
 * findViewById. setItem is left to the subtype, and getItem returns the last item stored, or null.
 * The static inflate and bind overloads without a component add DataBindingUtil's default
 * component and delegate to the overloads that pass the layout id to ViewDataBinding.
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
 * Data-binding class for item_search_result; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView address;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.ImageView fillTextIcon;

  @NonNull
  public final android.widget.ImageView pinIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchTextContainer;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView title;

  /**
   * Set by the subtype's setItem; the annotation gives item its BR id.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem mItem;

  /**
   * The views must be passed in the order of this signature. Two arguments of the same type, such
   * as address and title, would compile in either order but would land in the wrong fields.
   */
  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView address,
      android.view.View divider,
      android.widget.ImageView fillTextIcon,
      android.widget.ImageView pinIcon,
      androidx.constraintlayout.widget.ConstraintLayout searchTextContainer,
      com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.divider = divider;
    this.fillTextIcon = fillTextIcon;
    this.pinIcon = pinIcon;
    this.searchTextContainer = searchTextContainer;
    this.title = title;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, null, false, component);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must come from item_search_result.
    return (ItemSearchResultBinding)bind(component, view, R.layout.item_search_result);
  }
}
