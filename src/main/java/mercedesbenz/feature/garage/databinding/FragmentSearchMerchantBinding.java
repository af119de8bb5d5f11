/*
 * Typed handle for the merchant search fragment layout. Public fields expose the search field, the
 * results list, the spinner, the empty-state view and the surrounding containers, and mModel holds
 * the SearchMerchantViewModel. All the static inflate and bind methods end in inflateInternal or
 * bind with the fragment_search_merchant layout id. The module mapper turns that id into
 * FragmentSearchMerchantBindingImpl after checking the root tag, and that subclass passes the
 * views to the constructor and implements setModel.
 */
package mercedesbenz.feature.garage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedLinearLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.empty.MBEmptyScreenView;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;

import mercedesbenz.feature.garage.dealer.SearchMerchantViewModel;

public abstract class FragmentSearchMerchantBinding extends ViewDataBinding {
  @NonNull
  public final View dividerSearchMearchantContainer;

  @NonNull
  public final EditText editMerchantSearch;

  @NonNull
  public final MBElevatedLinearLayout identityProviderHintContainer;

  @NonNull
  public final MBSpinner progress;

  @NonNull
  public final RecyclerView recyclerMerchants;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final MBEmptyScreenView viewNoListings;

  /**
   * Null until a model is set; getModel returns it without checks.
   */
  @Bindable
  protected SearchMerchantViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; each
   * view reference is stored once and never reassigned.
   */
  protected FragmentSearchMerchantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerSearchMearchantContainer, EditText editMerchantSearch,
      MBElevatedLinearLayout identityProviderHintContainer, MBSpinner progress,
      RecyclerView recyclerMerchants, FrameLayout searchFrame, MBEmptyScreenView viewNoListings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerSearchMearchantContainer = dividerSearchMearchantContainer;
    this.editMerchantSearch = editMerchantSearch;
    this.identityProviderHintContainer = identityProviderHintContainer;
    this.progress = progress;
    this.recyclerMerchants = recyclerMerchants;
    this.searchFrame = searchFrame;
    this.viewNoListings = viewNoListings;
  }

  /**
   * Implemented by the subclass; this class only declares it and reads mModel back in getModel.
   */
  public abstract void setModel(@Nullable SearchMerchantViewModel model);

  @Nullable
  public SearchMerchantViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root also supplies the layout
    // parameters for the inflated root.
    return ViewDataBinding.<FragmentSearchMerchantBinding>inflateInternal(inflater, mercedesbenz.feature.garage.R.layout.fragment_search_merchant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentSearchMerchantBinding>inflateInternal(inflater, mercedesbenz.feature.garage.R.layout.fragment_search_merchant, null, false, component);
  }

  public static FragmentSearchMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMerchantBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag layout/fragment_search_merchant_0, otherwise the mapper throws
    // before this cast is reached.
    return (FragmentSearchMerchantBinding)bind(component, view, mercedesbenz.feature.garage.R.layout.fragment_search_merchant);
  }
}
