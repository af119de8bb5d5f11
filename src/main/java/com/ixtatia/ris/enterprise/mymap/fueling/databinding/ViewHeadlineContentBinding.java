/*
 * Gives typed access to the two text views of the view_headline_content layout and creates
 * bindings either by inflating that layout or by wrapping a view already inflated from it. Each
 * overload without a component fills in DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin passes the layout resource to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. ViewHeadlineContentBindingImpl fills the final view fields through the
 * protected constructor.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

public abstract class ViewHeadlineContentBinding extends ViewDataBinding {
  @NonNull
  public final MBSubtitle2TextView txtScreenContentSubtitle;

  @NonNull
  public final MBHeadline4SerifTextView txtScreenContentTitle;

  /**
   * Called once per binding by ViewHeadlineContentBindingImpl, which passes 0 for _localFieldCount
   * to match its onFieldChange that reacts to nothing.
   */
  protected ViewHeadlineContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBSubtitle2TextView txtScreenContentSubtitle,
      MBHeadline4SerifTextView txtScreenContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtScreenContentSubtitle = txtScreenContentSubtitle;
    this.txtScreenContentTitle = txtScreenContentTitle;
  }

  @NonNull
  public static ViewHeadlineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object and passed on unchanged.
  @NonNull
  @Deprecated
  public static ViewHeadlineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHeadlineContentBinding>inflateInternal(inflater, R.layout.view_headline_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeadlineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object and passed on unchanged.
  @NonNull
  @Deprecated
  public static ViewHeadlineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false leaves the root view without parent layout parameters
    // and not attached anywhere.
    return ViewDataBinding.<ViewHeadlineContentBinding>inflateInternal(inflater, R.layout.view_headline_content, null, false, component);
  }

  public static ViewHeadlineContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object and passed on unchanged.
  @Deprecated
  public static ViewHeadlineContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for the view, and the
    // result is cast to this type.
    return (ViewHeadlineContentBinding)bind(component, view, R.layout.view_headline_content);
  }
}
