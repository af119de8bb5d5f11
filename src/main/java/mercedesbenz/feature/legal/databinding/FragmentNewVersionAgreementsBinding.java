/*
 * Holds the three views of the fragment_new_version_agreements layout and a bindable
 * NewVersionAgreementsPickViewModel, and offers static factories that inflate the layout or attach
 * to an already inflated view. All factories pass the layout resource to the data binding library,
 * which builds the concrete subclass that implements setModel. The overloads without a component
 * use the library's default component.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;

import mercedesbenz.feature.legal.tou.newversion.NewVersionAgreementsPickViewModel;

public abstract class FragmentNewVersionAgreementsBinding extends ViewDataBinding {
  @NonNull
  public final MBElevatedConstraintLayout actionContainer;

  @NonNull
  public final MBSpinner loading;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected NewVersionAgreementsPickViewModel mModel;

  /**
   * _localFieldCount is the number of observed slots, chosen by the concrete subclass. The three
   * views arrive already located from the inflated layout.
   */
  protected FragmentNewVersionAgreementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBElevatedConstraintLayout actionContainer, MBSpinner loading,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.loading = loading;
    this.recycler = recycler;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind.
   */
  public abstract void setModel(@Nullable NewVersionAgreementsPickViewModel model);

  @Nullable
  public NewVersionAgreementsPickViewModel getModel() {
    // Returns null until setModel has been called.
    return mModel;
  }

  @NonNull
  public static FragmentNewVersionAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag straight on, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewVersionAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_new_version_agreements and returns the binding the library creates for it.
    return ViewDataBinding.<FragmentNewVersionAgreementsBinding>inflateInternal(inflater, mercedesbenz.feature.legal.R.layout.fragment_new_version_agreements, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewVersionAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewVersionAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is left detached for the caller
    // to add.
    return ViewDataBinding.<FragmentNewVersionAgreementsBinding>inflateInternal(inflater, mercedesbenz.feature.legal.R.layout.fragment_new_version_agreements, null, false, component);
  }

  @NonNull
  public static FragmentNewVersionAgreementsBinding bind(@NonNull View view) {
    // Binds a view that was inflated from this layout elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewVersionAgreementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library checks the view against this layout resource; the result is cast to this type.
    return (FragmentNewVersionAgreementsBinding)bind(component, view, mercedesbenz.feature.legal.R.layout.fragment_new_version_agreements);
  }
}
