/*
 * Binds the fragment_summary_screen layout to typed view references and a SummaryScreenViewModel
 * for data binding. A concrete subclass locates the views and passes them to the protected
 * constructor, which stores each one in a final public field so callers reach views without
 * lookups. The static inflate and bind methods all end in ViewDataBinding, either inflating
 * R.layout.fragment_summary_screen or wrapping an existing view. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The model is held in the bindable mModel
 * field; storing it is left to the subclass, and getModel reads it back.
 */
package mercedesbenz.feature.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

import mercedesbenz.feature.common.views.MBStageIndicatorLayout;
import mercedesbenz.feature.misc.R;
import mercedesbenz.feature.misc.summary.SummaryScreenViewModel;
import mercedesbenz.feature.misc.summary.views.MBDetailedLinkoutListItemView;

@SuppressWarnings("unchecked")
public abstract class FragmentSummaryScreenBinding extends ViewDataBinding {

    @NonNull
    public final MBPrimaryButton btnLater;

    /**
     * The five container fields share the MBElevatedConstraintLayout type and differ only in which
     * layout element each was built from.
     */
    @NonNull
    public final MBElevatedConstraintLayout containerAdditional;

    @NonNull
    public final MBElevatedConstraintLayout containerPersonalOffers;

    @NonNull
    public final MBElevatedConstraintLayout containerServiceActivation;

    @NonNull
    public final MBElevatedConstraintLayout containerSummary;

    @NonNull
    public final MBElevatedConstraintLayout containerVehiclePairing;

    /**
     * The six divider fields are typed only as View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider31;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    /**
     * The eleven list item fields all share MBDetailedLinkoutListItemView, so code written for one
     * row applies to any of them.
     */
    @NonNull
    public final MBDetailedLinkoutListItemView listItemAdditional;

    @NonNull
    public final MBDetailedLinkoutListItemView listItemContactChannel;

    @NonNull
    public final MBDetailedLinkoutListItemView listItemCreation;

    @NonNull
    public final MBDetailedLinkoutListItemView listItemDeclarationOfConsent;

    @NonNull
    public final MBDetailedLinkoutListItemView listItemIdentityCheck;

    @NonNull
    public final MBDetailedLinkoutListItemView listItemInternetInTheCar;

    @NonNull
    public final MBDetailedLinkoutListItemView listItemMercedesMePin;

    @NonNull
    public final MBDetailedLinkoutListItemView listItemOnlineMusic;

    @NonNull
    public final MBDetailedLinkoutListItemView listItemPairing;

    @NonNull
    public final MBDetailedLinkoutListItemView listItemServiceActivation;

    @NonNull
    public final MBDetailedLinkoutListItemView listItemTermsAndConditions;

    @NonNull
    public final ConstraintLayout rootHelp;

    @NonNull
    public final MBStageIndicatorLayout rootStages;

    @NonNull
    public final ScrollView scrollRoot;

    /**
     * Being a LinearLayout, this lays its children out in a single direction, and rows can be
     * added or removed as children at runtime.
     */
    @NonNull
    public final LinearLayout serviceActivationSubitems;

    @NonNull
    public final MBSubtitle2TextView tvContainerSummaryDescription;

    @NonNull
    public final MBHeadline4SerifTextView tvContainerSummaryTitle;

    /**
     * The five group title fields are plain TextView, unlike the summary title and description
     * above, which use design-kit text view types.
     */
    @NonNull
    public final TextView tvGroupTitleAdditional;

    @NonNull
    public final TextView tvGroupTitleFirst;

    @NonNull
    public final TextView tvGroupTitlePairing;

    @NonNull
    public final TextView tvGroupTitlePersonalOffers;

    @NonNull
    public final TextView tvGroupTitleServiceActivation;

    @Bindable
    protected SummaryScreenViewModel mModel;

    /**
     * Takes the views in the same order as the fields are declared. _bindingComponent, _root and
     * _localFieldCount go to ViewDataBinding first, and each view argument is then copied into its
     * final field.
     */
    protected FragmentSummaryScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, MBPrimaryButton btnLater, MBElevatedConstraintLayout containerAdditional, MBElevatedConstraintLayout containerPersonalOffers, MBElevatedConstraintLayout containerServiceActivation, MBElevatedConstraintLayout containerSummary, MBElevatedConstraintLayout containerVehiclePairing, View divider1, View divider2, View divider3, View divider31, View divider4, View divider5, MBDetailedLinkoutListItemView listItemAdditional, MBDetailedLinkoutListItemView listItemContactChannel, MBDetailedLinkoutListItemView listItemCreation, MBDetailedLinkoutListItemView listItemDeclarationOfConsent, MBDetailedLinkoutListItemView listItemIdentityCheck, MBDetailedLinkoutListItemView listItemInternetInTheCar, MBDetailedLinkoutListItemView listItemMercedesMePin, MBDetailedLinkoutListItemView listItemOnlineMusic, MBDetailedLinkoutListItemView listItemPairing, MBDetailedLinkoutListItemView listItemServiceActivation, MBDetailedLinkoutListItemView listItemTermsAndConditions, ConstraintLayout rootHelp, MBStageIndicatorLayout rootStages, ScrollView scrollRoot, LinearLayout serviceActivationSubitems, MBSubtitle2TextView tvContainerSummaryDescription, MBHeadline4SerifTextView tvContainerSummaryTitle, TextView tvGroupTitleAdditional, TextView tvGroupTitleFirst, TextView tvGroupTitlePairing, TextView tvGroupTitlePersonalOffers, TextView tvGroupTitleServiceActivation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLater = btnLater;
        this.containerAdditional = containerAdditional;
        this.containerPersonalOffers = containerPersonalOffers;
        this.containerServiceActivation = containerServiceActivation;
        this.containerSummary = containerSummary;
        this.containerVehiclePairing = containerVehiclePairing;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider31 = divider31;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.listItemAdditional = listItemAdditional;
        this.listItemContactChannel = listItemContactChannel;
        this.listItemCreation = listItemCreation;
        this.listItemDeclarationOfConsent = listItemDeclarationOfConsent;
        this.listItemIdentityCheck = listItemIdentityCheck;
        this.listItemInternetInTheCar = listItemInternetInTheCar;
        this.listItemMercedesMePin = listItemMercedesMePin;
        this.listItemOnlineMusic = listItemOnlineMusic;
        this.listItemPairing = listItemPairing;
        this.listItemServiceActivation = listItemServiceActivation;
        this.listItemTermsAndConditions = listItemTermsAndConditions;
        this.rootHelp = rootHelp;
        this.rootStages = rootStages;
        this.scrollRoot = scrollRoot;
        this.serviceActivationSubitems = serviceActivationSubitems;
        this.tvContainerSummaryDescription = tvContainerSummaryDescription;
        this.tvContainerSummaryTitle = tvContainerSummaryTitle;
        this.tvGroupTitleAdditional = tvGroupTitleAdditional;
        this.tvGroupTitleFirst = tvGroupTitleFirst;
        this.tvGroupTitlePairing = tvGroupTitlePairing;
        this.tvGroupTitlePersonalOffers = tvGroupTitlePersonalOffers;
        this.tvGroupTitleServiceActivation = tvGroupTitleServiceActivation;
    }

    public abstract void setModel(@Nullable SummaryScreenViewModel model);

    @Nullable
    public SummaryScreenViewModel getModel() {
        // Returns whatever was last stored in mModel, or null if nothing has been set.
        return mModel;
    }

    @NonNull
    public static FragmentSummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Only supplies the default component; the actual inflation happens in the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_summary_screen into root, attaching it only
        // when attachToRoot is true, and returns the binding created for the inflated view with
        // the given component.
        return ViewDataBinding.<FragmentSummaryScreenBinding>inflateInternal(inflater, R.layout.fragment_summary_screen, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSummaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the new hierarchy is created detached, and no
        // parent supplies layout parameters for its root view.
        return ViewDataBinding.<FragmentSummaryScreenBinding>inflateInternal(inflater, R.layout.fragment_summary_screen, null, false, component);
    }

    public static FragmentSummaryScreenBinding bind(@NonNull View view) {
        // Wraps a view that already holds this layout, using the default component; nothing is
        // inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSummaryScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for R.layout.fragment_summary_screen, and the
        // cast assumes that lookup yields this type for this layout.
        return (FragmentSummaryScreenBinding)bind(component, view, R.layout.fragment_summary_screen);
    }
}
