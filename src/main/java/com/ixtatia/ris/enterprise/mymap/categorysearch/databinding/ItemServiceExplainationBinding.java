/*
 * Abstract view binding for the item_service_explaination layout that exposes its explanation
 * TextView and holds one bindable ServiceExplanationItem. The subclass implements setItem. All
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads reach ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.ServiceExplanationItem;

public abstract class ItemServiceExplainationBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtServiceExplanation;

  /**
   * The subclass's setItem writes this field; getItem returns null until an item is set.
   */
  @Bindable
  protected ServiceExplanationItem mItem;

  /**
   * The subclass passes in the text view, taken from its mapped view array, along with the count
   * of observed slots.
   */
  protected ItemServiceExplainationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtServiceExplanation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtServiceExplanation = txtServiceExplanation;
  }

  /**
   * Abstract so the concrete binding can observe the item and mark it dirty.
   */
  public abstract void setItem(@Nullable ServiceExplanationItem item);

  @Nullable
  public ServiceExplanationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemServiceExplainationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceExplainationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes layout parameters and the view stays detached.
    return ViewDataBinding.<ItemServiceExplainationBinding>inflateInternal(inflater, R.layout.item_service_explaination, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceExplainationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceExplainationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters.
    return ViewDataBinding.<ItemServiceExplainationBinding>inflateInternal(inflater, R.layout.item_service_explaination, null, false, component);
  }

  @NonNull
  public static ItemServiceExplainationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceExplainationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding class before the cast.
    return (ItemServiceExplainationBinding)bind(component, view, R.layout.item_service_explaination);
  }
}
