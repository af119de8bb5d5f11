/*
 * Holds typed references to the views of the fragment_create_sepa_mandate layout, plus one
 * bindable CCStringProvider that supplies the screen's texts. Instances come from the static
 * inflate and bind factories, which pass the layout id to the ViewDataBinding base. The base
 * builds the concrete subclass, which resolves the views and passes them up through the protected
 * constructor. Callers then supply a string provider through setStringProvider, which the subclass
 * implements so that the texts are applied on the next rebind.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBodyTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.drasazo.android.R;
import com.drasazo.android.utils.text.CCStringProvider;

public abstract class FragmentCreateSepaMandateBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton confirmButton;

  @NonNull
  public final Guideline endFirstKeyline;

  @NonNull
  public final MBTextField ibanTextInput;

  @NonNull
  public final MBTextField nameTextInput;

  @NonNull
  public final MBSecondaryButton scanButton;

  @NonNull
  public final MBCaptionTextView sepaAdditionalDescription;

  @NonNull
  public final MBCaptionTextView sepaDescription;

  @NonNull
  public final Barrier sepaDescriptionAndLoadingBarrier;

  @NonNull
  public final MBLoadingSpinner sepaDescriptionLoadingSpinner;

  @NonNull
  public final MBCaptionTextView sepaTransactionType;

  @NonNull
  public final Guideline startFirstKeyline;

  @NonNull
  public final Barrier storeForFutureBarrier;

  @NonNull
  public final MBSwitch storeForFutureSwitch;

  @NonNull
  public final MBBodyTextView storeForFutureText;

  @Bindable
  protected CCStringProvider mStringProvider;

  /**
   * Receives view references that are already resolved and assigns each argument to its field in
   * order, so every argument must match its field. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected FragmentCreateSepaMandateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryButton confirmButton, Guideline endFirstKeyline,
      MBTextField ibanTextInput, MBTextField nameTextInput, MBSecondaryButton scanButton,
      MBCaptionTextView sepaAdditionalDescription, MBCaptionTextView sepaDescription,
      Barrier sepaDescriptionAndLoadingBarrier, MBLoadingSpinner sepaDescriptionLoadingSpinner,
      MBCaptionTextView sepaTransactionType, Guideline startFirstKeyline,
      Barrier storeForFutureBarrier, MBSwitch storeForFutureSwitch,
      MBBodyTextView storeForFutureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.endFirstKeyline = endFirstKeyline;
    this.ibanTextInput = ibanTextInput;
    this.nameTextInput = nameTextInput;
    this.scanButton = scanButton;
    this.sepaAdditionalDescription = sepaAdditionalDescription;
    this.sepaDescription = sepaDescription;
    this.sepaDescriptionAndLoadingBarrier = sepaDescriptionAndLoadingBarrier;
    this.sepaDescriptionLoadingSpinner = sepaDescriptionLoadingSpinner;
    this.sepaTransactionType = sepaTransactionType;
    this.startFirstKeyline = startFirstKeyline;
    this.storeForFutureBarrier = storeForFutureBarrier;
    this.storeForFutureSwitch = storeForFutureSwitch;
    this.storeForFutureText = storeForFutureText;
  }

  /**
   * Left to the subclass, which stores the provider and schedules a rebind. Passing null is
   * allowed and leads the rebind to set the bound hints and texts to null.
   */
  public abstract void setStringProvider(@Nullable CCStringProvider stringProvider);

  @Nullable
  public CCStringProvider getStringProvider() {
    return mStringProvider;
  }

  /**
   * Uses the process-wide default binding component. With attachToParent true the inflated root is
   * added to parent; otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentCreateSepaMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. inflateInternal inflates the layout and
   * returns the matching binding, typed here as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateSepaMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSepaMandateBinding>inflateInternal(inflater, R.layout.fragment_create_sepa_mandate, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentCreateSepaMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSepaMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSepaMandateBinding>inflateInternal(inflater, R.layout.fragment_create_sepa_mandate, null, false, component);
  }

  /**
   * Binds a view that already is this layout's root, using the default component.
   */
  public static FragmentCreateSepaMandateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateSepaMandateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by layout id; the cast assumes the base returns a binding built for
    // fragment_create_sepa_mandate.
    return (FragmentCreateSepaMandateBinding)bind(component, view, R.layout.fragment_create_sepa_mandate);
  }
}
