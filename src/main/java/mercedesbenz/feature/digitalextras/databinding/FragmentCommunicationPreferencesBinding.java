/*
 * Holds the views of the layout fragment_communication_preferences as final fields, each set once
 * when that layout is inflated or bound: two plain divider views, an info icon, a loading spinner,
 * the RecyclerView of items and a description text. It also holds the
 * CommunicationPreferencesViewModel given to it. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one, and those
 * hand the layout id to ViewDataBinding. setModel is left abstract here.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.CommunicationPreferencesViewModel;

public abstract class FragmentCommunicationPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView icInfo;

  @NonNull
  public final MBSpinner loadingSpinner;

  @NonNull
  public final RecyclerView rcCommunicationItems;

  @NonNull
  public final MBBody1TextView tvDescription;

  @Bindable
  protected CommunicationPreferencesViewModel mModel;

  /**
   * Stores the views the subclass located in the inflated layout; _localFieldCount is passed
   * straight to ViewDataBinding as the number of observed slots.
   */
  protected FragmentCommunicationPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, AppCompatImageView icInfo,
      MBSpinner loadingSpinner, RecyclerView rcCommunicationItems, MBBody1TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.icInfo = icInfo;
    this.loadingSpinner = loadingSpinner;
    this.rcCommunicationItems = rcCommunicationItems;
    this.tvDescription = tvDescription;
  }

  /**
   * Subclasses decide how a new or null model reaches the views.
   */
  public abstract void setModel(@Nullable CommunicationPreferencesViewModel model);

  @Nullable
  public CommunicationPreferencesViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentCommunicationPreferencesBinding>inflateInternal(inflater, R.layout.fragment_communication_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters until the caller adds it.
    return ViewDataBinding.<FragmentCommunicationPreferencesBinding>inflateInternal(inflater, R.layout.fragment_communication_preferences, null, false, component);
  }

  public static FragmentCommunicationPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunicationPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view instead of creating one; the cast expects that view to come
    // from this layout.
    return (FragmentCommunicationPreferencesBinding)bind(component, view, R.layout.fragment_communication_preferences);
  }
}
