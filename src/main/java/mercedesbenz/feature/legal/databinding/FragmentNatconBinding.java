/*
 * Base binding for the fragment_natcon layout: it exposes twenty views as final fields and holds
 * the bindable BaseNatconViewModel. Among the views are a save button, an all-consent checkbox
 * with its label, two recyclers, two spinners, four guidelines and a Group. A concrete subclass
 * supplies the views in constructor order and implements setModel. Static inflate and bind methods
 * create instances, and the overloads lacking a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.tou.natcon.BaseNatconViewModel;

public abstract class FragmentNatconBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton btnSave;

  @NonNull
  public final MBElevatedConstraintLayout buttonsContainer;

  @NonNull
  public final MBCheckBox checkboxAll;

  @NonNull
  public final View dividerIndividual;

  /**
   * The four Guideline fields are ConstraintLayout anchors that position other views and draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gIndividualEnd;

  @NonNull
  public final Guideline gIndividualStart;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final RecyclerView listSingleNatconItem;

  /**
   * A ConstraintLayout Group, whose visibility is applied to every view it references.
   */
  @NonNull
  public final Group natconConsentAllGroup;

  /**
   * Two separate spinner fields, progressApproval and progressLoading, each with its own
   * visibility.
   */
  @NonNull
  public final MBSpinner progressApproval;

  @NonNull
  public final MBSpinner progressLoading;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final MBElevatedConstraintLayout rootIndividual;

  @NonNull
  public final MBElevatedConstraintLayout rootMain;

  @NonNull
  public final MBBody2TextView tvCheckboxAll;

  @NonNull
  public final MBSubtitle2TextView tvDescription;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final MBOverlineTextView tvHeadlineIndividual;

  @NonNull
  public final MBCaptionTextView tvMandatory;

  /**
   * Typed as BaseNatconViewModel, so any subclass of it can be bound. It is written by the
   * subclass's setModel and stays null until then.
   */
  @Bindable
  protected BaseNatconViewModel mModel;

  /**
   * The view parameters follow the alphabetical order of the field names. A subclass must cast its
   * mapBindings slots in exactly this order, or views end up in the wrong fields or a cast fails.
   */
  protected FragmentNatconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton btnSave, MBElevatedConstraintLayout buttonsContainer, MBCheckBox checkboxAll,
      View dividerIndividual, Guideline gEnd, Guideline gIndividualEnd, Guideline gIndividualStart,
      Guideline gStart, RecyclerView listSingleNatconItem, Group natconConsentAllGroup,
      MBSpinner progressApproval, MBSpinner progressLoading, RecyclerView recyclerItems,
      MBElevatedConstraintLayout rootIndividual, MBElevatedConstraintLayout rootMain,
      MBBody2TextView tvCheckboxAll, MBSubtitle2TextView tvDescription, TextView tvHeadline,
      MBOverlineTextView tvHeadlineIndividual, MBCaptionTextView tvMandatory) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.buttonsContainer = buttonsContainer;
    this.checkboxAll = checkboxAll;
    this.dividerIndividual = dividerIndividual;
    this.gEnd = gEnd;
    this.gIndividualEnd = gIndividualEnd;
    this.gIndividualStart = gIndividualStart;
    this.gStart = gStart;
    this.listSingleNatconItem = listSingleNatconItem;
    this.natconConsentAllGroup = natconConsentAllGroup;
    this.progressApproval = progressApproval;
    this.progressLoading = progressLoading;
    this.recyclerItems = recyclerItems;
    this.rootIndividual = rootIndividual;
    this.rootMain = rootMain;
    this.tvCheckboxAll = tvCheckboxAll;
    this.tvDescription = tvDescription;
    this.tvHeadline = tvHeadline;
    this.tvHeadlineIndividual = tvHeadlineIndividual;
    this.tvMandatory = tvMandatory;
  }

  public abstract void setModel(@Nullable BaseNatconViewModel model);

  @Nullable
  public BaseNatconViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentNatconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNatconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_natcon and returns the binding created for it.
    return ViewDataBinding.<FragmentNatconBinding>inflateInternal(inflater, R.layout.fragment_natcon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNatconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNatconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<FragmentNatconBinding>inflateInternal(inflater, R.layout.fragment_natcon, null, false, component);
  }

  @NonNull
  public static FragmentNatconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNatconBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by the fragment_natcon layout id and casts it to this
    // type.
    return (FragmentNatconBinding)bind(component, view, R.layout.fragment_natcon);
  }
}
