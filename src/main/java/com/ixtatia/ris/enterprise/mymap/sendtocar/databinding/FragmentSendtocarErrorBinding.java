/*
 * Abstract data-binding class for the fragment_sendtocar_error layout. It holds nine of the
 * layout's child views as final fields and keeps the bound SendToCarErrorViewModel in mViewModel.
 * Callers get an instance through the static inflate or bind methods, which pass the layout id to
 * ViewDataBinding so that the data binding library builds the concrete subclass, such as
 * FragmentSendtocarErrorBindingImpl. setViewModel is abstract so the subclass can store the model
 * and schedule a rebind, while getViewModel only returns the stored field.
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

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error.SendToCarErrorViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public abstract class FragmentSendtocarErrorBinding extends ViewDataBinding {
  @NonNull
  public final View botDivider;

  @NonNull
  public final MBPrimaryTextButton closePrimary;

  @NonNull
  public final MBSecondaryTextButton closeSecondary;

  @NonNull
  public final MBBody1TextView errorText;

  @NonNull
  public final MBPrimaryTextButton goToApp;

  @NonNull
  public final View midDivider;

  @NonNull
  public final MBHeadline5SerifTextView title;

  @NonNull
  public final View topDivider;

  @NonNull
  public final MBPrimaryTextButton tryAgain;

  @Bindable
  protected SendToCarErrorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks by local id; the views
   * are stored in the order they are passed, so the subclass must pass them in this exact order.
   */
  protected FragmentSendtocarErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View botDivider, MBPrimaryTextButton closePrimary, MBSecondaryTextButton closeSecondary,
      MBBody1TextView errorText, MBPrimaryTextButton goToApp, View midDivider,
      MBHeadline5SerifTextView title, View topDivider, MBPrimaryTextButton tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botDivider = botDivider;
    this.closePrimary = closePrimary;
    this.closeSecondary = closeSecondary;
    this.errorText = errorText;
    this.goToApp = goToApp;
    this.midDivider = midDivider;
    this.title = title;
    this.topDivider = topDivider;
    this.tryAgain = tryAgain;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted, which leaves the
   * binding with no source for its values or click actions.
   */
  public abstract void setViewModel(@Nullable SendToCarErrorViewModel viewModel);

  @Nullable
  public SendToCarErrorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSendtocarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root still supplies layout
    // params but the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sendtocar_error and returns whatever binding the
    // library creates for that layout id, typed through the explicit type argument.
    return ViewDataBinding.<FragmentSendtocarErrorBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendtocarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root gets no parent layout params until it
    // is added somewhere.
    return ViewDataBinding.<FragmentSendtocarErrorBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_error, null, false, component);
  }

  public static FragmentSendtocarErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendtocarErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view of this layout; the cast expects the view to come from
    // fragment_sendtocar_error.
    return (FragmentSendtocarErrorBinding)bind(component, view, R.layout.fragment_sendtocar_error);
  }
}
