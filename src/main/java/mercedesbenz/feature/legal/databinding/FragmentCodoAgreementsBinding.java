/*
 * Declares the typed view holder for the agreements screen: two action buttons, a divider, a
 * spinner, a RecyclerView and a caption text become final fields, and the screen's view model is
 * held as a bindable property. Callers get instances only through the static inflate and bind
 * overloads, each of which resolves to fragment_codo_agreements. setModel is abstract, so the
 * concrete subclass decides what a new model marks dirty and when views refresh.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.tou.codo.CodoAgreementsViewModel;

public abstract class FragmentCodoAgreementsBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryButton btnLater;

  @NonNull
  public final MBPrimaryButton btnSave;

  @NonNull
  public final View dividerRecycler;

  @NonNull
  public final MBSpinner progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MBCaptionTextView tvMandatory;

  @Bindable
  protected CodoAgreementsViewModel mModel;

  /**
   * Each field is assigned once here from views the subclass pulls out of the inflated layout;
   * _localFieldCount sizes the base class's table of observed values.
   */
  protected FragmentCodoAgreementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryButton btnLater, MBPrimaryButton btnSave, View dividerRecycler,
      MBSpinner progress, RecyclerView recycler, MBCaptionTextView tvMandatory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = btnLater;
    this.btnSave = btnSave;
    this.dividerRecycler = dividerRecycler;
    this.progress = progress;
    this.recycler = recycler;
    this.tvMandatory = tvMandatory;
  }

  public abstract void setModel(@Nullable CodoAgreementsViewModel model);

  @Nullable
  public CodoAgreementsViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static FragmentCodoAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodoAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCodoAgreementsBinding>inflateInternal(inflater, R.layout.fragment_codo_agreements, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCodoAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodoAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters on the root are not resolved against any
    // container.
    return ViewDataBinding.<FragmentCodoAgreementsBinding>inflateInternal(inflater, R.layout.fragment_codo_agreements, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from fragment_codo_agreements rather than inflating a
   * new one.
   */
  @NonNull
  public static FragmentCodoAgreementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodoAgreementsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCodoAgreementsBinding)bind(component, view, R.layout.fragment_codo_agreements);
  }
}
