/*
 * Exposes the views of the fragment_sepa_mandate_details layout: a scrolling content area, a
 * loading spinner, two guidelines and nine pairs of title and body text views. Like the
 * create-mandate binding, it keeps a bindable CCStringProvider and leaves its setter to a concrete
 * subclass. The static inflate and bind factories pass the layout id to the ViewDataBinding base,
 * which creates that subclass and feeds the resolved views to the protected constructor.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;
import com.drasazo.android.R;
import com.drasazo.android.utils.text.CCStringProvider;

public abstract class FragmentSepaMandateDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView content;

  /**
   * Titles use MBSubtitle2TextView and bodies use MBBody1TextView; each Title field pairs with the
   * Body field that shares its prefix.
   */
  @NonNull
  public final MBBody1TextView creditorAddressBody;

  @NonNull
  public final MBSubtitle2TextView creditorAddressTitle;

  @NonNull
  public final MBBody1TextView creditorNameBody;

  @NonNull
  public final MBSubtitle2TextView creditorNameTitle;

  @NonNull
  public final MBBody1TextView dateBody;

  @NonNull
  public final MBSubtitle2TextView dateTitle;

  @NonNull
  public final MBBody1TextView debtorNameBody;

  @NonNull
  public final MBSubtitle2TextView debtorNameTitle;

  @NonNull
  public final Guideline endFirstKeyline;

  @NonNull
  public final MBBody1TextView ibanBody;

  @NonNull
  public final MBSubtitle2TextView ibanTitle;

  @NonNull
  public final MBLoadingSpinner loadingIndicator;

  @NonNull
  public final MBBody1TextView sepaMandateBody;

  @NonNull
  public final MBSubtitle2TextView sepaMandateTitle;

  @NonNull
  public final Guideline startFirstKeyline;

  @NonNull
  public final MBBody1TextView typeOfPaymentBody;

  @NonNull
  public final MBSubtitle2TextView typeOfPaymentTitle;

  @NonNull
  public final MBBody1TextView uniqueIdentifierBody;

  @NonNull
  public final MBSubtitle2TextView uniqueIdentifierTitle;

  @NonNull
  public final MBBody1TextView uniqueMandateReferenceBody;

  @NonNull
  public final MBSubtitle2TextView uniqueMandateReferenceTitle;

  /**
   * Bindable string provider, null until the subclass setter is called; getStringProvider returns
   * whatever was last stored.
   */
  @Bindable
  protected CCStringProvider mStringProvider;

  /**
   * Arguments arrive in alphabetical field order and are assigned one to one. Swapping two
   * arguments of the same type still compiles but binds the wrong views.
   */
  protected FragmentSepaMandateDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView content, MBBody1TextView creditorAddressBody,
      MBSubtitle2TextView creditorAddressTitle, MBBody1TextView creditorNameBody,
      MBSubtitle2TextView creditorNameTitle, MBBody1TextView dateBody, MBSubtitle2TextView dateTitle,
      MBBody1TextView debtorNameBody, MBSubtitle2TextView debtorNameTitle,
      Guideline endFirstKeyline, MBBody1TextView ibanBody, MBSubtitle2TextView ibanTitle,
      MBLoadingSpinner loadingIndicator, MBBody1TextView sepaMandateBody,
      MBSubtitle2TextView sepaMandateTitle, Guideline startFirstKeyline,
      MBBody1TextView typeOfPaymentBody, MBSubtitle2TextView typeOfPaymentTitle,
      MBBody1TextView uniqueIdentifierBody, MBSubtitle2TextView uniqueIdentifierTitle,
      MBBody1TextView uniqueMandateReferenceBody,
      MBSubtitle2TextView uniqueMandateReferenceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.creditorAddressBody = creditorAddressBody;
    this.creditorAddressTitle = creditorAddressTitle;
    this.creditorNameBody = creditorNameBody;
    this.creditorNameTitle = creditorNameTitle;
    this.dateBody = dateBody;
    this.dateTitle = dateTitle;
    this.debtorNameBody = debtorNameBody;
    this.debtorNameTitle = debtorNameTitle;
    this.endFirstKeyline = endFirstKeyline;
    this.ibanBody = ibanBody;
    this.ibanTitle = ibanTitle;
    this.loadingIndicator = loadingIndicator;
    this.sepaMandateBody = sepaMandateBody;
    this.sepaMandateTitle = sepaMandateTitle;
    this.startFirstKeyline = startFirstKeyline;
    this.typeOfPaymentBody = typeOfPaymentBody;
    this.typeOfPaymentTitle = typeOfPaymentTitle;
    this.uniqueIdentifierBody = uniqueIdentifierBody;
    this.uniqueIdentifierTitle = uniqueIdentifierTitle;
    this.uniqueMandateReferenceBody = uniqueMandateReferenceBody;
    this.uniqueMandateReferenceTitle = uniqueMandateReferenceTitle;
  }

  /**
   * The subclass implementation decides how the provider's texts reach the views and when a rebind
   * runs.
   */
  public abstract void setStringProvider(@Nullable CCStringProvider stringProvider);

  @Nullable
  public CCStringProvider getStringProvider() {
    return mStringProvider;
  }

  /**
   * Default-component overload; attachToParent decides whether the root is added to parent.
   */
  @NonNull
  public static FragmentSepaMandateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; inflateInternal inflates
   * fragment_sepa_mandate_details and returns the matching binding.
   */
  @NonNull
  @Deprecated
  public static FragmentSepaMandateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSepaMandateDetailsBinding>inflateInternal(inflater, R.layout.fragment_sepa_mandate_details, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent: the root is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentSepaMandateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSepaMandateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSepaMandateDetailsBinding>inflateInternal(inflater, R.layout.fragment_sepa_mandate_details, null, false, component);
  }

  /**
   * Binds an existing root view of this layout using the default component.
   */
  public static FragmentSepaMandateDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSepaMandateDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup is keyed by layout id, and its result is cast to this type.
    return (FragmentSepaMandateDetailsBinding)bind(component, view, R.layout.fragment_sepa_mandate_details);
  }
}
