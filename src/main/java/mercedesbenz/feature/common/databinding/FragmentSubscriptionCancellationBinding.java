/*
 * Declares the typed handle for the subscription-cancellation fragment layout. It holds thirteen
 * view references and the current view model, and offers static factories that inflate the layout
 * or bind a view that is already inflated. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil's default component to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_subscription_cancellation. A
 * concrete subclass supplies setViewModel and the code that refreshes the views. The view fields
 * are final and are set once in the constructor.
 */
package mercedesbenz.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

import mercedesbenz.feature.common.R;
import mercedesbenz.feature.common.subscriptioncancellation.SubscriptionCancellationViewModel;

public abstract class FragmentSubscriptionCancellationBinding extends ViewDataBinding {

    @Bindable
    protected SubscriptionCancellationViewModel mViewModel;
    @NonNull
    public final MBPrimaryButton subscriptionCancellationConfirmButton;
    @NonNull
    public final ConstraintLayout subscriptionCancellationConfirmButtonElevation;
    @NonNull
    public final MBElevatedConstraintLayout subscriptionCancellationInfoElevation;
    @NonNull
    public final MBBody1TextView subscriptionCancellationInfoText;
    @NonNull
    public final MBHeadline6TextView subscriptionCancellationInfoTitle;
    @NonNull
    public final MBSubtitle1TextView subscriptionCancellationLink;
    @NonNull
    public final Group subscriptionCancellationLinkGroup;
    @NonNull
    public final ImageView subscriptionCancellationLinkIcon;
    @NonNull
    public final MBElevatedConstraintLayout subscriptionCancellationTypeDetails;
    @NonNull
    public final AppCompatImageView subscriptionCancellationTypeDetailsImage;
    @NonNull
    public final MBBody1TextView subscriptionCancellationTypeDetailsText;
    @NonNull
    public final MBHeadline6TextView subscriptionCancellationTypeDetailsTitle;
    @NonNull
    public final AppCompatImageView subscriptionCancellationVehicleImage;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * views arrive already cast, in parameter order rather than layout order, and are stored as
     * given.
     */
    protected FragmentSubscriptionCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MBPrimaryButton subscriptionCancellationConfirmButton, ConstraintLayout subscriptionCancellationConfirmButtonElevation,
            MBElevatedConstraintLayout subscriptionCancellationInfoElevation,
            MBBody1TextView subscriptionCancellationInfoText,
            MBHeadline6TextView subscriptionCancellationInfoTitle,
            MBSubtitle1TextView subscriptionCancellationLink, Group subscriptionCancellationLinkGroup,
            ImageView subscriptionCancellationLinkIcon,
            MBElevatedConstraintLayout subscriptionCancellationTypeDetails,
            AppCompatImageView subscriptionCancellationTypeDetailsImage,
            MBBody1TextView subscriptionCancellationTypeDetailsText,
            MBHeadline6TextView subscriptionCancellationTypeDetailsTitle,
            AppCompatImageView subscriptionCancellationVehicleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionCancellationConfirmButton = subscriptionCancellationConfirmButton;
        this.subscriptionCancellationConfirmButtonElevation = subscriptionCancellationConfirmButtonElevation;
        this.subscriptionCancellationInfoElevation = subscriptionCancellationInfoElevation;
        this.subscriptionCancellationInfoText = subscriptionCancellationInfoText;
        this.subscriptionCancellationInfoTitle = subscriptionCancellationInfoTitle;
        this.subscriptionCancellationLink = subscriptionCancellationLink;
        this.subscriptionCancellationLinkGroup = subscriptionCancellationLinkGroup;
        this.subscriptionCancellationLinkIcon = subscriptionCancellationLinkIcon;
        this.subscriptionCancellationTypeDetails = subscriptionCancellationTypeDetails;
        this.subscriptionCancellationTypeDetailsImage = subscriptionCancellationTypeDetailsImage;
        this.subscriptionCancellationTypeDetailsText = subscriptionCancellationTypeDetailsText;
        this.subscriptionCancellationTypeDetailsTitle = subscriptionCancellationTypeDetailsTitle;
        this.subscriptionCancellationVehicleImage = subscriptionCancellationVehicleImage;
    }

    /**
     * Null is accepted; the implementation decides whether a new model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable SubscriptionCancellationViewModel viewModel);

    @Nullable
    public SubscriptionCancellationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSubscriptionCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubscriptionCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this fixed layout id and casts the resulting binding to this
        // type.
        return ViewDataBinding.<FragmentSubscriptionCancellationBinding>inflateInternal(inflater, R.layout.fragment_subscription_cancellation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubscriptionCancellationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubscriptionCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here is what gives the parentless inflation of the overload
        // above.
        return ViewDataBinding.<FragmentSubscriptionCancellationBinding>inflateInternal(inflater, R.layout.fragment_subscription_cancellation, null, false, component);
    }

    @NonNull
    public static FragmentSubscriptionCancellationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubscriptionCancellationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for this layout id is this class or a subclass of
        // it.
        return (FragmentSubscriptionCancellationBinding)bind(component, view, R.layout.fragment_subscription_cancellation);
    }
}
