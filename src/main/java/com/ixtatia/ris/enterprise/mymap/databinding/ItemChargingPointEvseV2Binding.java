/*
 * Abstract binding for the item_charging_point_evse_v2 layout. The constructor stores public final
 * references to the layout's views, one of them a nested binding for the start-session button.
 * mItem holds the bound EvseV2Item, and setItem is left to a subclass. Callers reach these views
 * through the fields instead of looking them up. The static inflate and bind overloads all resolve
 * to inflateInternal or bind with this layout's id, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseV2Item;

public abstract class ItemChargingPointEvseV2Binding extends ViewDataBinding {
    @NonNull
    public final MBSubtitle2TextView availability;
    @NonNull
    public final ItemChargingStartSessionButtonBinding chargingStartButton;
    @NonNull
    public final MBBody1TextView chargingStationIdentifier;
    @NonNull
    public final MBPrimaryTextButton costsDetails;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final LinearLayout estimatedCostsContainer;
    @NonNull
    public final MBBody1TextView estimatedCostsDesc;
    @NonNull
    public final MBSubtitle2TextView estimatedCostsValue;
    @NonNull
    public final MBBody2TextView estimatedDescription;
    @NonNull
    public final MBBody1TextView estimatedDurationDesc;
    @NonNull
    public final MBSubtitle2TextView estimatedDurationValue;
    @NonNull
    public final FrameLayout estimationsContainer;
    @NonNull
    public final ConstraintLayout evseDetailContainer;
    @NonNull
    public final View indicator;
    @NonNull
    public final MBSubtitle2TextView maxPower;
    @NonNull
    public final LinearLayout noEstimationAvailable;
    @NonNull
    public final LinearLayout plugContainer;
    @NonNull
    public final MBLoadingSpinner progressBar;
    /**
     * Returned by getItem and written by the subclass's setItem; null until an item is set.
     */
    @Bindable
    protected EvseV2Item mItem;

    /**
     * The subclass must pass the views in exactly this parameter order; swapping two arguments of
     * the same type, such as two MBSubtitle2TextView views, would still compile but attach the
     * wrong views to the fields.
     */
    protected ItemChargingPointEvseV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , MBSubtitle2TextView availability
        , ItemChargingStartSessionButtonBinding chargingStartButton
        , MBBody1TextView chargingStationIdentifier
        , MBPrimaryTextButton costsDetails
        , View dividerBottom
        , LinearLayout estimatedCostsContainer
        , MBBody1TextView estimatedCostsDesc
        , MBSubtitle2TextView estimatedCostsValue
        , MBBody2TextView estimatedDescription
        , MBBody1TextView estimatedDurationDesc
        , MBSubtitle2TextView estimatedDurationValue
        , FrameLayout estimationsContainer
        , ConstraintLayout evseDetailContainer
        , View indicator
        , MBSubtitle2TextView maxPower
        , LinearLayout noEstimationAvailable
        , LinearLayout plugContainer
        , MBLoadingSpinner progressBar
    ) {
        // _localFieldCount is handed to ViewDataBinding unchanged and sets how many observable
        // slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.availability = availability;
        this.chargingStartButton = chargingStartButton;
        this.chargingStationIdentifier = chargingStationIdentifier;
        this.costsDetails = costsDetails;
        this.dividerBottom = dividerBottom;
        this.estimatedCostsContainer = estimatedCostsContainer;
        this.estimatedCostsDesc = estimatedCostsDesc;
        this.estimatedCostsValue = estimatedCostsValue;
        this.estimatedDescription = estimatedDescription;
        this.estimatedDurationDesc = estimatedDurationDesc;
        this.estimatedDurationValue = estimatedDurationValue;
        this.estimationsContainer = estimationsContainer;
        this.evseDetailContainer = evseDetailContainer;
        this.indicator = indicator;
        this.maxPower = maxPower;
        this.noEstimationAvailable = noEstimationAvailable;
        this.plugContainer = plugContainer;
        this.progressBar = progressBar;
    }
    /**
     * The subclass implements this; getItem only returns whatever that implementation stored in
     * mItem.
     */
    public abstract void setItem(@Nullable EvseV2Item Item);

    @Nullable
    public EvseV2Item getItem() {
        return mItem;
    }

    @NonNull
    public static ItemChargingPointEvseV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChargingPointEvseV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The overloads taking a component are marked @Deprecated; the overloads without one pass
        // the default component to them.
        return ViewDataBinding.<ItemChargingPointEvseV2Binding>inflateInternal(inflater, R.layout.item_charging_point_evse_v2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChargingPointEvseV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChargingPointEvseV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the returned root is not attached anywhere and gets no
        // parent layout parameters.
        return ViewDataBinding.<ItemChargingPointEvseV2Binding>inflateInternal(inflater, R.layout.item_charging_point_evse_v2, null, false, component);
    }
    public static ItemChargingPointEvseV2Binding bind(@NonNull View view) {
        // Binds a view already inflated from this layout; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChargingPointEvseV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The result of the general bind is cast to this type.
        return (ItemChargingPointEvseV2Binding)bind(component, view, R.layout.item_charging_point_evse_v2);
    }
}
