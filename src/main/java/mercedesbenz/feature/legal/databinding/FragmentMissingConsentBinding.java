/*
 * Base binding for the fragment_missing_consent layout: it holds the header image, recycler, short
 * description and title views as final fields, plus the bindable MissingConsentViewModel. It
 * creates instances through static inflate and bind factories. Setting the model is left to a
 * subclass, and each factory without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that does the work.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.tou.missingconsent.MissingConsentViewModel;

public abstract class FragmentMissingConsentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MBBody1TextView tvDescriptionShort;

  @NonNull
  public final MBHeadline4SerifTextView tvTitle;

  /**
   * Written by the subclass's setModel and returned by getModel; null until a model is set.
   */
  @Bindable
  protected MissingConsentViewModel mModel;

  /**
   * _localFieldCount is the number of LiveData fields the subclass observes;
   * FragmentMissingConsentBindingImpl passes 5.
   */
  protected FragmentMissingConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader, RecyclerView recycler, MBBody1TextView tvDescriptionShort,
      MBHeadline4SerifTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.recycler = recycler;
    this.tvDescriptionShort = tvDescriptionShort;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable MissingConsentViewModel model);

  @Nullable
  public MissingConsentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMissingConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_missing_consent; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<FragmentMissingConsentBinding>inflateInternal(inflater, R.layout.fragment_missing_consent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMissingConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentMissingConsentBinding>inflateInternal(inflater, R.layout.fragment_missing_consent, null, false, component);
  }

  @NonNull
  public static FragmentMissingConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view by the fragment_missing_consent layout id and casts
    // it to this type.
    return (FragmentMissingConsentBinding)bind(component, view, R.layout.fragment_missing_consent);
  }
}
