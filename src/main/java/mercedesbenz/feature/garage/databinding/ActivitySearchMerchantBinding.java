/*
 * Gives typed access to the activity_search_merchant layout. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one, and
 * those hand the layout id to ViewDataBinding. The subclass builds the binding: it passes the
 * container view to this constructor and decides how the model is stored. getModel reads mModel
 * back.
 */
package mercedesbenz.feature.garage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.garage.R;

/**
 * Binding for the activity_search_merchant layout: the content container that the merchant search
 * fragment is placed in. The subclass decides what setModel does with the model.
 */
public abstract class ActivitySearchMerchantBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null. The merchant search content is placed in this
   * container.
   */
  @NonNull
  public final FrameLayout merchantContentContainer;

  /**
   * Read by getModel and written only through the subclass's setModel, so it stays null until a
   * model is set.
   */
  @Bindable
  protected mercedesbenz.feature.garage.dealer.SearchMerchantViewModel mModel;

  protected ActivitySearchMerchantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout merchantContentContainer) {
    // The local field count tells ViewDataBinding how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantContentContainer = merchantContentContainer;
  }

  public abstract void setModel(@Nullable mercedesbenz.feature.garage.dealer.SearchMerchantViewModel model);

  @Nullable
  public mercedesbenz.feature.garage.dealer.SearchMerchantViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached, as with LayoutInflater.
    return ViewDataBinding.<ActivitySearchMerchantBinding>inflateInternal(inflater, R.layout.activity_search_merchant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout's root gets no layout params from a parent and is not attached.
    return ViewDataBinding.<ActivitySearchMerchantBinding>inflateInternal(inflater, R.layout.activity_search_merchant, null, false, component);
  }

  @NonNull
  public static ActivitySearchMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the bind(View) form above passes the default component here.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchMerchantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_search_merchant, since the returned binding is cast
    // to this type.
    return (ActivitySearchMerchantBinding)bind(component, view, R.layout.activity_search_merchant);
  }
}
