/*
 * Holds the inflated service activation layout, its content container and the ViewModel set on it.
 * The inflate overloads without a component and bind(View) pass DataBindingUtil's default
 * component on to their deprecated counterparts. Those counterparts do the actual inflating or
 * binding for R.layout.activity_service_activation through the ViewDataBinding base class. The
 * concrete subclass stores the model, and getModel reads it back.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.digitalextras.R;

/**
 * Binding for the activity_service_activation layout: the content container that the service
 * activation screens are placed in. The subclass decides what setModel does with the model.
 */
public abstract class ActivityServiceActivationBinding extends ViewDataBinding {
  /**
   * The layout's container view, set once in the constructor and never null.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @Bindable
  protected androidx.lifecycle.ViewModel mModel;

  protected ActivityServiceActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentContainer) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
  }

  public abstract void setModel(@Nullable androidx.lifecycle.ViewModel model);

  @Nullable
  public androidx.lifecycle.ViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the layout's binding.
    return ViewDataBinding.<ActivityServiceActivationBinding>inflateInternal(inflater, R.layout.activity_service_activation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated view is returned on its own and is not
    // added to any container.
    return ViewDataBinding.<ActivityServiceActivationBinding>inflateInternal(inflater, R.layout.activity_service_activation, null, false, component);
  }

  @NonNull
  public static ActivityServiceActivationBinding bind(@NonNull View view) {
    // The view is bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_service_activation, since the returned binding is cast
    // to this type.
    return (ActivityServiceActivationBinding)bind(component, view, R.layout.activity_service_activation);
  }
}
