/*
 * Declares the typed view holder for the license detail screen: the layout's divider, content
 * container and three text views become final fields, and the screen's view model is held as a
 * bindable property. Callers get instances only through the static inflate and bind overloads,
 * each of which resolves to activity_license_detail. setModel is abstract, so the concrete
 * subclass decides what a new model marks dirty and when views refresh.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.legal.license.LicenseDetailViewModel;

public abstract class ActivityLicenseDetailBinding extends ViewDataBinding {
  @NonNull
  public final View dividerStart;

  @NonNull
  public final ConstraintLayout licenseContent;

  @NonNull
  public final MBBody1TextView tvCopyright;

  @NonNull
  public final TextView tvLicenseBody;

  @NonNull
  public final MBBody1TextView tvLicenseName;

  @Bindable
  protected LicenseDetailViewModel mModel;

  /**
   * _localFieldCount sizes the base class's table of observed values; the concrete subclass passes
   * one, for the license content LiveData.
   */
  protected ActivityLicenseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerStart, ConstraintLayout licenseContent, MBBody1TextView tvCopyright,
      TextView tvLicenseBody, MBBody1TextView tvLicenseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerStart = dividerStart;
    this.licenseContent = licenseContent;
    this.tvCopyright = tvCopyright;
    this.tvLicenseBody = tvLicenseBody;
    this.tvLicenseName = tvLicenseName;
  }

  public abstract void setModel(@Nullable LicenseDetailViewModel model);

  @Nullable
  public LicenseDetailViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters, and the caller must add the returned root itself.
   */
  @NonNull
  public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLicenseDetailBinding>inflateInternal(inflater, R.layout.activity_license_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<ActivityLicenseDetailBinding>inflateInternal(inflater, R.layout.activity_license_detail, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_license_detail instead of inflating a new one.
   */
  @NonNull
  public static ActivityLicenseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicenseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLicenseDetailBinding)bind(component, view, R.layout.activity_license_detail);
  }
}
