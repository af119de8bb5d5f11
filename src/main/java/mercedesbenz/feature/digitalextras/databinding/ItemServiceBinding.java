/*
 * Declares the typed binding for the item_service layout, exposing its eight views as final fields
 * next to the bindable ServiceItem model. A subclass constructor passes in the views it mapped
 * from the layout and implements setModel; ItemServiceBindingImpl then drives those views from the
 * model. The static inflate and bind factories create the binding from the layout id. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.overview.item.ServiceItem;

public abstract class ItemServiceBinding extends ViewDataBinding {
  /**
   * No binding expression targets this barrier; ItemServiceBindingImpl finds it through its id
   * alone, at mapping index 8.
   */
  @NonNull
  public final Barrier barrierText;

  /**
   * Hidden for the item whose isLast is true and shown for every other item.
   */
  @NonNull
  public final View divider;

  /**
   * VISIBLE when the model is selectable and INVISIBLE otherwise, so the arrow keeps its space in
   * the row even when hidden.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Shows the image resource given by the model's getIconRes.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Shown only while the model's progressVisible flag is true.
   */
  @NonNull
  public final MBSpinner progressActivation;

  /**
   * Follows the model's checked flag, is enabled only while changeable is true, and reports each
   * toggle to the model.
   */
  @NonNull
  public final MBSwitch switchActivation;

  /**
   * Shown only when the model's hint is non-null; its text color depends on the
   * prerequisitesAvailable and activated flags.
   */
  @NonNull
  public final MBCaptionTextView tvHint;

  /**
   * Shows the model's name.
   */
  @NonNull
  public final MBBody2TextView tvName;

  /**
   * Null until setModel runs; getModel returns it as stored.
   */
  @Bindable
  protected ServiceItem mModel;

  /**
   * Each view is assigned once here and is never reassigned.
   */
  protected ItemServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierText, View divider, AppCompatImageView ivArrow, AppCompatImageView ivIcon,
      MBSpinner progressActivation, MBSwitch switchActivation, MBCaptionTextView tvHint,
      MBBody2TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierText = barrierText;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.progressActivation = progressActivation;
    this.switchActivation = switchActivation;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable ServiceItem model);

  @Nullable
  public ServiceItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the inflater, so whether the row ends up inside
    // root is decided there.
    return ViewDataBinding.<ItemServiceBinding>inflateInternal(inflater, R.layout.item_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<ItemServiceBinding>inflateInternal(inflater, R.layout.item_service, null, false, component);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view by this layout id and casts it to this type.
    return (ItemServiceBinding)bind(component, view, R.layout.item_service);
  }
}
