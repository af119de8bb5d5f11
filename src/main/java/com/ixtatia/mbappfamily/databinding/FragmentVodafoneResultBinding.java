/*
 * Declares the binding base for a registration-result screen: public references to its continue
 * button, icon, description and title views, plus the bound result view model. The inflate
 * overloads create the layout and the bind overloads attach to an existing view. Both go through
 * the data binding library, which returns the concrete subclass that implements setModel.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.accountlinkage.vodafone.VodafoneResultViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

public abstract class FragmentVodafoneResultBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton btnContinue;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MBBody2TextView tvDescription;

  @NonNull
  public final MBHeadline4SerifTextView tvTitle;

  @Bindable
  protected VodafoneResultViewModel mModel;

  /**
   * The subclass supplies the already-mapped views and the number of observed fields the base
   * reserves.
   */
  protected FragmentVodafoneResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton btnContinue, ImageView ivIcon, MBBody2TextView tvDescription,
      MBHeadline4SerifTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which also flags a rebind.
   */
  public abstract void setModel(@Nullable VodafoneResultViewModel model);

  @Nullable
  public VodafoneResultViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentVodafoneResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVodafoneResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the result layout by its id and returns the binding created for it.
    return ViewDataBinding.<FragmentVodafoneResultBinding>inflateInternal(inflater, R.layout.fragment_vodafone_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVodafoneResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVodafoneResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<FragmentVodafoneResultBinding>inflateInternal(inflater, R.layout.fragment_vodafone_result, null, false, component);
  }

  public static FragmentVodafoneResultBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVodafoneResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (FragmentVodafoneResultBinding)bind(component, view, R.layout.fragment_vodafone_result);
  }
}
