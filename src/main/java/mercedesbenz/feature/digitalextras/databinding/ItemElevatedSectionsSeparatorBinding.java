/*
 * Declares the typed binding for the item_elevated_sections_separator layout. It holds the
 * bindable ServiceElevatedSeparatorItem model and leaves setModel to a subclass. The static
 * factories either inflate a new view tree from that layout through
 * ViewDataBinding.inflateInternal or attach to an already inflated view through bind. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.overview.item.ServiceElevatedSeparatorItem;

public abstract class ItemElevatedSectionsSeparatorBinding extends ViewDataBinding {
  @Bindable
  protected ServiceElevatedSeparatorItem mModel;

  protected ItemElevatedSectionsSeparatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides what assigning a model does; ItemElevatedSectionsSeparatorBindingImpl
   * only stores the reference.
   */
  public abstract void setModel(@Nullable ServiceElevatedSeparatorItem model);

  @Nullable
  public ServiceElevatedSeparatorItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemElevatedSectionsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElevatedSectionsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the inflater, so whether the new view ends up
    // inside root is decided there.
    return ViewDataBinding.<ItemElevatedSectionsSeparatorBinding>inflateInternal(inflater, R.layout.item_elevated_sections_separator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemElevatedSectionsSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElevatedSectionsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached and the
    // caller adds it wherever it belongs.
    return ViewDataBinding.<ItemElevatedSectionsSeparatorBinding>inflateInternal(inflater, R.layout.item_elevated_sections_separator, null, false, component);
  }

  @NonNull
  public static ItemElevatedSectionsSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElevatedSectionsSeparatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view by this layout id and casts the result to this type.
    return (ItemElevatedSectionsSeparatorBinding)bind(component, view, R.layout.item_elevated_sections_separator);
  }
}
