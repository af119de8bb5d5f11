/*
 * Declares the views and the model variable for the Ldsso imprint row, plus static inflate and
 * bind entry points that yield a binding for the item_ldsso_imprint layout. The views are fixed at
 * construction. The model is held in mModel and changes only through the abstract setModel, which
 * the concrete subclass implements to mark the views for rebinding. Overloads without a component
 * argument delegate to the deprecated ones, passing DataBindingUtil's default component.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLdssoImprintBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner progressImprint;
  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView tvHeadline;
  @NonNull
  public final android.widget.TextView tvImprint;
  // variables
  @Bindable
  protected mercedesbenz.feature.legal.tou.ldsso.LdssoImprintItem mModel;

  /**
   * Subclasses pass in the views already found in the inflated layout and the number of observable
   * fields they track; that count goes to ViewDataBinding unchanged.
   */
  protected ItemLdssoImprintBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner progressImprint,
      @NonNull com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView tvHeadline,
      @NonNull android.widget.TextView tvImprint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressImprint = progressImprint;
    this.tvHeadline = tvHeadline;
    this.tvImprint = tvImprint;
  }

  /**
   * Implementations must store the model in mModel and schedule a rebind, since getModel only
   * returns that field.
   */
  public abstract void setModel(@Nullable mercedesbenz.feature.legal.tou.ldsso.LdssoImprintItem Model);

  @Nullable
  public mercedesbenz.feature.legal.tou.ldsso.LdssoImprintItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLdssoImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemLdssoImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached (null root, attachToRoot false), so the caller
    // must add it to a hierarchy itself.
    return (ItemLdssoImprintBinding) ViewDataBinding.inflateInternal(inflater, mercedesbenz.feature.legal.R.layout.item_ldsso_imprint, null, false, component);
  }
  @NonNull
  public static ItemLdssoImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemLdssoImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemLdssoImprintBinding) ViewDataBinding.inflateInternal(inflater, mercedesbenz.feature.legal.R.layout.item_ldsso_imprint, root, attachToRoot, component);
  }
  @NonNull
  public static ItemLdssoImprintBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemLdssoImprintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type holds only when the view is the root of an inflated item_ldsso_imprint
    // layout.
    return (ItemLdssoImprintBinding)bind(component, view, mercedesbenz.feature.legal.R.layout.item_ldsso_imprint);
  }
}
