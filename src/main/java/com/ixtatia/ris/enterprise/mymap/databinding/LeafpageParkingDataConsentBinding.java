/*
 * Holds typed references to the views of the leafpage_parking_data_consent layout, along with the
 * ParkingDataConsentViewModel that the layout displays. Static factories either inflate that
 * layout or wrap a view that was already inflated from it. Each factory without a component
 * argument forwards to its sibling with DataBindingUtil's default component. Those siblings hand
 * the layout id to ViewDataBinding, which builds the concrete subclass and fills every view field
 * through the protected constructor. The subclass supplies setViewModel and the logic that writes
 * model values into these views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel;

public abstract class LeafpageParkingDataConsentBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so each reference stays the
   * same for the life of the binding.
   */
  @NonNull
  public final ImageView addressWarningIcon;

  @NonNull
  public final View detailsDivider;

  @NonNull
  public final ImageView detailsShadowDivider;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final ImageView emailWarningIcon;

  @NonNull
  public final ImageView imgAddressInfo;

  @NonNull
  public final ImageView imgEmailInfo;

  @NonNull
  public final ImageView imgLicenseInfo;

  @NonNull
  public final ImageView imgNameInfo;

  @NonNull
  public final ImageView imgTermsWarningIcon;

  @NonNull
  public final MBLoadingSpinner licenseUpdate;

  @NonNull
  public final ImageView licenseWarningIcon;

  @NonNull
  public final MBOverlineTextView manageAccessTitle;

  @NonNull
  public final View manageAccessTitleDivider;

  @NonNull
  public final MBLoadingSpinner manageAccessTitleDividerProgress;

  @NonNull
  public final ImageView nameWarningIcon;

  @NonNull
  public final RecyclerView rlDataConsentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MBSwitch switchToc;

  @NonNull
  public final ImageView tariffDivider;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final MBBody1TextView tvAddressLabel;

  @NonNull
  public final MBBody1TextView tvAddressValue;

  @NonNull
  public final MBBody1TextView tvEmailLabel;

  @NonNull
  public final MBBody1TextView tvEmailValue;

  @NonNull
  public final MBBody1TextView tvLicenseLabel;

  @NonNull
  public final MBBody1TextView tvLicenseValue;

  @NonNull
  public final MBBody1TextView tvNameLabel;

  @NonNull
  public final MBBody1TextView tvNameValue;

  @NonNull
  public final MBSubtitle1TextView txtLeafPageTitle;

  @NonNull
  public final TextView txtPersonalDataTitle;

  @NonNull
  public final TextView txtTocDisclaimer;

  @NonNull
  public final TextView txtTocTitle;

  @NonNull
  public final TextView txtUserInfo;

  @NonNull
  public final View viewEmailDivider;

  @NonNull
  public final View viewItemDivider;

  @NonNull
  public final View viewLicenseDivider;

  @NonNull
  public final View viewPersonalDataDivider;

  @Bindable
  protected ParkingDataConsentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass will track. The
   * view arguments arrive already resolved from the inflated hierarchy and are stored unchanged,
   * so callers must pass them in exactly this parameter order.
   */
  protected LeafpageParkingDataConsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addressWarningIcon, View detailsDivider,
      ImageView detailsShadowDivider, TextView detailsText, TextView detailsTitle,
      ImageView emailWarningIcon, ImageView imgAddressInfo, ImageView imgEmailInfo,
      ImageView imgLicenseInfo, ImageView imgNameInfo, ImageView imgTermsWarningIcon,
      MBLoadingSpinner licenseUpdate, ImageView licenseWarningIcon,
      MBOverlineTextView manageAccessTitle, View manageAccessTitleDivider,
      MBLoadingSpinner manageAccessTitleDividerProgress, ImageView nameWarningIcon,
      RecyclerView rlDataConsentContainer, NestedScrollView scrollView, MBSwitch switchToc,
      ImageView tariffDivider, View titleDivider, MBBody1TextView tvAddressLabel,
      MBBody1TextView tvAddressValue, MBBody1TextView tvEmailLabel, MBBody1TextView tvEmailValue,
      MBBody1TextView tvLicenseLabel, MBBody1TextView tvLicenseValue, MBBody1TextView tvNameLabel,
      MBBody1TextView tvNameValue, MBSubtitle1TextView txtLeafPageTitle,
      TextView txtPersonalDataTitle, TextView txtTocDisclaimer, TextView txtTocTitle,
      TextView txtUserInfo, View viewEmailDivider, View viewItemDivider, View viewLicenseDivider,
      View viewPersonalDataDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressWarningIcon = addressWarningIcon;
    this.detailsDivider = detailsDivider;
    this.detailsShadowDivider = detailsShadowDivider;
    this.detailsText = detailsText;
    this.detailsTitle = detailsTitle;
    this.emailWarningIcon = emailWarningIcon;
    this.imgAddressInfo = imgAddressInfo;
    this.imgEmailInfo = imgEmailInfo;
    this.imgLicenseInfo = imgLicenseInfo;
    this.imgNameInfo = imgNameInfo;
    this.imgTermsWarningIcon = imgTermsWarningIcon;
    this.licenseUpdate = licenseUpdate;
    this.licenseWarningIcon = licenseWarningIcon;
    this.manageAccessTitle = manageAccessTitle;
    this.manageAccessTitleDivider = manageAccessTitleDivider;
    this.manageAccessTitleDividerProgress = manageAccessTitleDividerProgress;
    this.nameWarningIcon = nameWarningIcon;
    this.rlDataConsentContainer = rlDataConsentContainer;
    this.scrollView = scrollView;
    this.switchToc = switchToc;
    this.tariffDivider = tariffDivider;
    this.titleDivider = titleDivider;
    this.tvAddressLabel = tvAddressLabel;
    this.tvAddressValue = tvAddressValue;
    this.tvEmailLabel = tvEmailLabel;
    this.tvEmailValue = tvEmailValue;
    this.tvLicenseLabel = tvLicenseLabel;
    this.tvLicenseValue = tvLicenseValue;
    this.tvNameLabel = tvNameLabel;
    this.tvNameValue = tvNameValue;
    this.txtLeafPageTitle = txtLeafPageTitle;
    this.txtPersonalDataTitle = txtPersonalDataTitle;
    this.txtTocDisclaimer = txtTocDisclaimer;
    this.txtTocTitle = txtTocTitle;
    this.txtUserInfo = txtUserInfo;
    this.viewEmailDivider = viewEmailDivider;
    this.viewItemDivider = viewItemDivider;
    this.viewLicenseDivider = viewLicenseDivider;
    this.viewPersonalDataDivider = viewPersonalDataDivider;
  }

  /**
   * Accepts null, which lets callers clear the view model as well as set it.
   */
  public abstract void setViewModel(@Nullable ParkingDataConsentViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, or null if nothing has been set.
   */
  @Nullable
  public ParkingDataConsentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Does the same as the four-argument overload but uses DataBindingUtil's default component, so
   * any component installed there applies here too.
   */
  @NonNull
  public static LeafpageParkingDataConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LeafpageParkingDataConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater. When it is true, the inflated view is added to root.
    // When it is false, root only supplies layout parameters, and with a null root no parent
    // parameters are applied.
    return ViewDataBinding.<LeafpageParkingDataConsentBinding>inflateInternal(inflater, R.layout.leafpage_parking_data_consent, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageParkingDataConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LeafpageParkingDataConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeafpageParkingDataConsentBinding>inflateInternal(inflater, R.layout.leafpage_parking_data_consent, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating new views. The
   * view passed in must be the root of leafpage_parking_data_consent.
   */
  public static LeafpageParkingDataConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static LeafpageParkingDataConsentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the given layout id but returns the general binding
    // type, hence the cast to this class.
    return (LeafpageParkingDataConsentBinding)bind(component, view, R.layout.leafpage_parking_data_consent);
  }
}
