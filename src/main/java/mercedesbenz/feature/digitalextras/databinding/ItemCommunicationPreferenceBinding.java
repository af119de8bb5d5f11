/*
 * Declares the abstract binding for the item_communication_preference layout. It exposes the
 * checkbox and title views as final fields, holds the CommunicationPreferenceItem the row
 * displays, and provides static factories that inflate the layout or wrap an existing view. The
 * data binding library supplies the concrete subclass behind each factory, and that subclass turns
 * the model into checkbox and text updates.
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

import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem;

public abstract class ItemCommunicationPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final MBCheckBox checkbox;

  @NonNull
  public final MBBody1TextView tvTitle;

  /**
   * The row's bound item. The subclass also observes it, so a whole-object change notification on
   * the item schedules a rebind.
   */
  @Bindable
  protected CommunicationPreferenceItem mModel;

  /**
   * Receives the views located by the subclass. The field count sets how many observable slots the
   * base class tracks.
   */
  protected ItemCommunicationPreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBCheckBox checkbox, MBBody1TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvTitle = tvTitle;
  }

  public CommunicationPreferenceItem getModel() {
    return mModel;
  }

  /**
   * Implemented by the subclass, which registers the new item for observation, marks it dirty and
   * schedules a rebind.
   */
  public abstract void setModel(CommunicationPreferenceItem model);

  /**
   * The parent supplies layout parameters. With attachToRoot true, the inflated row is also added
   * to the parent immediately.
   */
  @NonNull
  public static ItemCommunicationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunicationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunicationPreferenceBinding>inflateInternal(inflater, R.layout.item_communication_preference, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row's root layout attributes are resolved only once it is
   * added to a container.
   */
  @NonNull
  public static ItemCommunicationPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunicationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommunicationPreferenceBinding>inflateInternal(inflater, R.layout.item_communication_preference, null, false, component);
  }

  /**
   * Wraps a row view already inflated from item_communication_preference, using the default
   * binding component.
   */
  public static ItemCommunicationPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunicationPreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommunicationPreferenceBinding)bind(component, view, R.layout.item_communication_preference);
  }
}
