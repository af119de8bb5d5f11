/*
 * Declares the binding type for the on-street onboarding layout. It holds final references to the
 * card RecyclerView, the disclaimer text, the title and the title divider, plus the bindable view
 * model. Every static inflate and bind factory passes the on-street layout id to
 * ViewDataBinding.inflateInternal or to the base bind. The overloads without a component parameter
 * fill in DataBindingUtil's default component. Subclasses implement setViewModel, and getViewModel
 * returns whatever model was last stored.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.onstreet.OnStreetOnboardingViewModel;

public abstract class LeafpageParkingOnboardingOnstreetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView onboardingCardContainer;
    @NonNull
    public final MBBody1TextView parkingDisclaimerTitle;
    @NonNull
    public final MBSubtitle1TextView title;
    @NonNull
    public final View titleDivider;
    /**
     * Written only by the subclass's setViewModel, so it is null until a model is set.
     */
    @Bindable
    protected OnStreetOnboardingViewModel mViewModel;
    /**
     * _localFieldCount reports to the base class how many observable slots the subclass uses. The
     * four views are stored exactly as passed.
     */
    protected LeafpageParkingOnboardingOnstreetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView onboardingCardContainer, MBBody1TextView parkingDisclaimerTitle, MBSubtitle1TextView title, View titleDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onboardingCardContainer = onboardingCardContainer;
        this.parkingDisclaimerTitle = parkingDisclaimerTitle;
        this.title = title;
        this.titleDivider = titleDivider;
    }
    public abstract void setViewModel(@Nullable OnStreetOnboardingViewModel viewModel);
    @Nullable
    public OnStreetOnboardingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static LeafpageParkingOnboardingOnstreetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and the attach flag are forwarded as they are.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LeafpageParkingOnboardingOnstreetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the on-street layout and returns the binding tied to its root
        // view.
        return ViewDataBinding.<LeafpageParkingOnboardingOnstreetBinding>inflateInternal(inflater, R.layout.leafpage_parking_onboarding_onstreet, root, attachToRoot, component);
    }
    @NonNull
    public static LeafpageParkingOnboardingOnstreetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LeafpageParkingOnboardingOnstreetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and the view is not attached, so the caller adds the returned root
        // view to a container itself.
        return ViewDataBinding.<LeafpageParkingOnboardingOnstreetBinding>inflateInternal(inflater, R.layout.leafpage_parking_onboarding_onstreet, null, false, component);
    }
    @NonNull
    public static LeafpageParkingOnboardingOnstreetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LeafpageParkingOnboardingOnstreetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of the on-street layout.
        return (LeafpageParkingOnboardingOnstreetBinding)bind(component, view, R.layout.leafpage_parking_onboarding_onstreet);
    }
}
