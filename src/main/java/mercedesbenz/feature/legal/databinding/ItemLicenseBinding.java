package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLicenseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivArrow;
  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvCopyright;
  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvTitle;
  // variables
  @Bindable
  protected mercedesbenz.feature.legal.legal.license.LicenseItem mModel;

  /**
   * _localFieldCount goes to ViewDataBinding untouched; the subclass decides how many observables
   * it tracks.
   */
  protected ItemLicenseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView ivArrow,
      @NonNull com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvCopyright,
      @NonNull com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvCopyright = tvCopyright;
    this.tvTitle = tvTitle;
  }

  /**
   * getModel returns only what an implementation stored in mModel, so implementations must assign
   * it.
   */
  public abstract void setModel(@Nullable mercedesbenz.feature.legal.legal.license.LicenseItem Model);

  @Nullable
  public mercedesbenz.feature.legal.legal.license.LicenseItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false; the caller attaches the view.
    return (ItemLicenseBinding) ViewDataBinding.inflateInternal(inflater, mercedesbenz.feature.legal.R.layout.item_license, null, false, component);
  }
  @NonNull
  public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemLicenseBinding) ViewDataBinding.inflateInternal(inflater, mercedesbenz.feature.legal.R.layout.item_license, root, attachToRoot, component);
  }
  @NonNull
  public static ItemLicenseBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemLicenseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an item_license layout.
    return (ItemLicenseBinding)bind(component, view, mercedesbenz.feature.legal.R.layout.item_license);
  }
}
