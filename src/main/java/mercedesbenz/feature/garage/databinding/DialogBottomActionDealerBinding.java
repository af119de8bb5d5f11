/*
 * Typed handle for the dealer action bottom dialog layout: public fields expose its views, mModel
 * holds the dialog view model, and the static inflate and bind methods create an instance. Every
 * factory path ends in inflateInternal or bind with the dialog_bottom_action_dealer layout id,
 * which the module mapper resolves to DialogBottomActionDealerBindingImpl. That subclass passes
 * the views to the constructor and implements setModel.
 */
package mercedesbenz.feature.garage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;

import mercedesbenz.feature.garage.dealer.dealeraction.DealerActionDialogViewModel;

public abstract class DialogBottomActionDealerBinding extends ViewDataBinding {
  @NonNull
  public final View dividerName;

  @NonNull
  public final View dividerOptions;

  @NonNull
  public final MBSpinner progressSave;

  @NonNull
  public final MBHeadline6TextView tvCall;

  @NonNull
  public final MBHeadline6TextView tvCancel;

  @NonNull
  public final MBBody2TextView tvDealerName;

  @NonNull
  public final MBHeadline6TextView tvNavigate;

  @NonNull
  public final MBHeadline6TextView tvSave;

  /**
   * Null until a model is set; getModel returns it as is.
   */
  @Bindable
  protected DealerActionDialogViewModel mModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
   * cast from the subclass's mapped bindings array.
   */
  protected DialogBottomActionDealerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerName, View dividerOptions, MBSpinner progressSave, MBHeadline6TextView tvCall,
      MBHeadline6TextView tvCancel, MBBody2TextView tvDealerName, MBHeadline6TextView tvNavigate,
      MBHeadline6TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerName = dividerName;
    this.dividerOptions = dividerOptions;
    this.progressSave = progressSave;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvDealerName = tvDealerName;
    this.tvNavigate = tvNavigate;
    this.tvSave = tvSave;
  }

  /**
   * Abstract because assigning mModel alone would not schedule a rebind; the subclass also marks
   * the model dirty.
   */
  public abstract void setModel(@Nullable DealerActionDialogViewModel model);

  @Nullable
  public DealerActionDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogBottomActionDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component and delegate to
    // the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomActionDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root also supplies the layout
    // parameters for the inflated root.
    return ViewDataBinding.<DialogBottomActionDealerBinding>inflateInternal(inflater, mercedesbenz.feature.garage.R.layout.dialog_bottom_action_dealer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomActionDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomActionDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<DialogBottomActionDealerBinding>inflateInternal(inflater, mercedesbenz.feature.garage.R.layout.dialog_bottom_action_dealer, null, false, component);
  }

  public static DialogBottomActionDealerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomActionDealerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry this layout's _0 tag, because the mapper throws for a missing or
    // different tag; the cast relies on the mapper returning this type for this layout id.
    return (DialogBottomActionDealerBinding)bind(component, view, mercedesbenz.feature.garage.R.layout.dialog_bottom_action_dealer);
  }
}
