/*
 * Declares the binding for the fragment_delete_identifier layout: three view fields, a bindable
 * DeleteIdentifierViewModel, and an abstract setModel for a subclass to implement. Every static
 * inflate and bind overload passes R.layout.fragment_delete_identifier to the base class. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.profile.edit.DeleteIdentifierViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

public abstract class FragmentDeleteIdentifierBinding extends ViewDataBinding {
  @NonNull
  public final MBSpinner progress;

  @NonNull
  public final MBBody1TextView tvDeleteDescription;

  @NonNull
  public final MBHeadline4SerifTextView tvDeleteHeader;

  @Bindable
  protected DeleteIdentifierViewModel mModel;

  /**
   * The views come from the subclass that mapped the layout. _localFieldCount is the number of
   * observed fields that subclass tracks.
   */
  protected FragmentDeleteIdentifierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBSpinner progress, MBBody1TextView tvDeleteDescription,
      MBHeadline4SerifTextView tvDeleteHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.tvDeleteDescription = tvDeleteDescription;
    this.tvDeleteHeader = tvDeleteHeader;
  }

  public abstract void setModel(@Nullable DeleteIdentifierViewModel model);

  /**
   * Returns whatever setModel last stored, or null before any model is set.
   */
  @Nullable
  public DeleteIdentifierViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDeleteIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and with false root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDeleteIdentifierBinding>inflateInternal(inflater, R.layout.fragment_delete_identifier, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentDeleteIdentifierBinding>inflateInternal(inflater, R.layout.fragment_delete_identifier, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated, using the default component.
   */
  public static FragmentDeleteIdentifierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteIdentifierBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeleteIdentifierBinding)bind(component, view, R.layout.fragment_delete_identifier);
  }
}
