/*
 * Abstract binding for the service prerequisite layout that holds final references to its
 * seventeen views and a bindable prerequisite view model. It leaves setModel to a subclass. The
 * static inflate and bind methods create or attach a binding for that layout; overloads without a
 * component fill in DataBindingUtil's default component. getModel returns mModel, which stays null
 * until a subclass stores a model.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentServicePrerequisiteBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout additionalContentContainer;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton btnCompletePrerequisites;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton btnContinueFlow;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout buttonContainer;
    /**
     * A ConstraintLayout Group, which applies visibility changes to all of its referenced views
     * together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupPrerequisitesContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView prerequisitesContainer;
    /**
     * Typed as plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View separatorBetweenHintAndPrerequisitesContainer;
    @NonNull
    public final View separatorButtonContainer;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton servicesPrerequisiteCallDealerButton;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView servicesPrerequisiteCallDealerDisclaimer;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton servicesPrerequisiteCallHotlineButton;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvDescription;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView tvTitle;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView unknownPrerequisiteSupportDescription;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView unknownPrerequisiteSupportTitle;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout unknownPrerequisitesContainer;
    @Bindable
    protected mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteViewModel mModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     * The view arguments must arrive in the same order as the fields they fill.
     */
    protected FragmentServicePrerequisiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout additionalContentContainer
        , com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton btnCompletePrerequisites
        , com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton btnContinueFlow
        , com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout buttonContainer
        , androidx.constraintlayout.widget.Group groupPrerequisitesContent
        , androidx.appcompat.widget.AppCompatImageView ivHeader
        , androidx.recyclerview.widget.RecyclerView prerequisitesContainer
        , View separatorBetweenHintAndPrerequisitesContainer
        , View separatorButtonContainer
        , com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton servicesPrerequisiteCallDealerButton
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView servicesPrerequisiteCallDealerDisclaimer
        , com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton servicesPrerequisiteCallHotlineButton
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvDescription
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView tvTitle
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView unknownPrerequisiteSupportDescription
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView unknownPrerequisiteSupportTitle
        , com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout unknownPrerequisitesContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalContentContainer = additionalContentContainer;
        this.btnCompletePrerequisites = btnCompletePrerequisites;
        this.btnContinueFlow = btnContinueFlow;
        this.buttonContainer = buttonContainer;
        this.groupPrerequisitesContent = groupPrerequisitesContent;
        this.ivHeader = ivHeader;
        this.prerequisitesContainer = prerequisitesContainer;
        this.separatorBetweenHintAndPrerequisitesContainer = separatorBetweenHintAndPrerequisitesContainer;
        this.separatorButtonContainer = separatorButtonContainer;
        this.servicesPrerequisiteCallDealerButton = servicesPrerequisiteCallDealerButton;
        this.servicesPrerequisiteCallDealerDisclaimer = servicesPrerequisiteCallDealerDisclaimer;
        this.servicesPrerequisiteCallHotlineButton = servicesPrerequisiteCallHotlineButton;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.unknownPrerequisiteSupportDescription = unknownPrerequisiteSupportDescription;
        this.unknownPrerequisiteSupportTitle = unknownPrerequisiteSupportTitle;
        this.unknownPrerequisitesContainer = unknownPrerequisitesContainer;
    }

    /**
     * Implemented by the concrete binding; this base class stores no model itself.
     */
    public abstract void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteViewModel Model);

    /**
     * Returns null until a model has been stored.
     */
    @Nullable
    public mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteViewModel getModel() {
        return mModel;
    }

    /**
     * Inflates fragment_service_prerequisite with the default component. When attachToRoot is true
     * the new view is added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentServicePrerequisiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds because inflateInternal builds the binding registered for this layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentServicePrerequisiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentServicePrerequisiteBinding) ViewDataBinding.inflateInternal(inflater, mercedesbenz.feature.digitalextras.R.layout.fragment_service_prerequisite, root, attachToRoot, component);
    }
    /**
     * Passes null and false, so the new view is unattached and gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static FragmentServicePrerequisiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentServicePrerequisiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentServicePrerequisiteBinding) ViewDataBinding.inflateInternal(inflater, mercedesbenz.feature.digitalextras.R.layout.fragment_service_prerequisite, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from fragment_service_prerequisite, using the
     * default component.
     */
    @NonNull
    public static FragmentServicePrerequisiteBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for the given layout id and casts it to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentServicePrerequisiteBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentServicePrerequisiteBinding)bind(component, view, mercedesbenz.feature.digitalextras.R.layout.fragment_service_prerequisite);
    }
}
