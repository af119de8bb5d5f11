/*
 * Binds the fragment_force_toas_agreements layout to a ForceToasAgreementsViewModel and holds
 * non-null references to ten of its views. The static factories either inflate the layout or
 * attach to a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout's id. Both bind overloads go through
 * ViewDataBinding.bind with the same id. setModel is left abstract, so the concrete subclass
 * decides how a new model leads to a rebind.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.tou.force.toas.ForceToasAgreementsViewModel;

public abstract class FragmentForceToasAgreementsBinding extends ViewDataBinding {
    @NonNull
    public final MBSecondaryButton btnLogout;

    @NonNull
    public final MBPrimaryButton btnSave;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final View dividerRecycler;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final MBBody1TextView infoText;

    @NonNull
    public final MBHeadline4SerifTextView mercedesMeIdTitle;

    @NonNull
    public final MBSpinner progressBottom;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MBCaptionTextView tvMandatory;

    /**
     * Written only by the subclass's setModel and returned as is by getModel, so it stays null
     * until a model is set.
     */
    @Bindable
    protected ForceToasAgreementsViewModel mModel;

    /**
     * Receives views that the subclass has already located in the inflated tree and stores them
     * unchanged. _localFieldCount is the number of observable fields the base class must track.
     */
    protected FragmentForceToasAgreementsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MBSecondaryButton btnLogout, MBPrimaryButton btnSave,
            CardView cardView, View dividerRecycler, AppCompatImageView infoIcon,
            MBBody1TextView infoText, MBHeadline4SerifTextView mercedesMeIdTitle,
            MBSpinner progressBottom, RecyclerView recycler, MBCaptionTextView tvMandatory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.btnSave = btnSave;
        this.cardView = cardView;
        this.dividerRecycler = dividerRecycler;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.mercedesMeIdTitle = mercedesMeIdTitle;
        this.progressBottom = progressBottom;
        this.recycler = recycler;
        this.tvMandatory = tvMandatory;
    }

    public abstract void setModel(@Nullable ForceToasAgreementsViewModel model);

    @Nullable
    public ForceToasAgreementsViewModel getModel() {
        return mModel;
    }

    /**
     * Passes root and attachToRoot through unchanged, with the default binding component.
     */
    @NonNull
    public static FragmentForceToasAgreementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForceToasAgreementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentForceToasAgreementsBinding>inflateInternal(inflater, R.layout.fragment_force_toas_agreements, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied to
     * the root view.
     */
    @NonNull
    public static FragmentForceToasAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForceToasAgreementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentForceToasAgreementsBinding>inflateInternal(inflater, R.layout.fragment_force_toas_agreements, null, false, component);
    }

    /**
     * Expects view to be the root of an inflated fragment_force_toas_agreements layout. The base
     * bind result is cast to this type.
     */
    public static FragmentForceToasAgreementsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentForceToasAgreementsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentForceToasAgreementsBinding)bind(component, view, R.layout.fragment_force_toas_agreements);
    }
}
