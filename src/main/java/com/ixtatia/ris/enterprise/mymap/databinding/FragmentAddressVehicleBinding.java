/*
 * Declares the typed view fields and the view-model slot for the vehicle address fragment layout,
 * and leaves setViewModel to a concrete subclass. Every static inflate and bind factory resolves
 * to layout fragment_address_vehicle. The overloads without a component argument delegate to the
 * deprecated ones, passing DataBindingUtil's default binding component; the deprecated ones take
 * the component explicitly. Callers obtain instances from these factories and then set a view
 * model through the subclass.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.screen.shared.customview.CommandProgressView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel;

public abstract class FragmentAddressVehicleBinding extends ViewDataBinding {

    @Bindable
    protected VehicleAddressViewModel mViewModel;
    public final ConstraintLayout actionButtons;
    public final ImageView backBtn;
    /**
     * Buttons from included layouts are exposed as their own binding objects rather than as views.
     * Flash and horn share the primary button binding type; share and walk share the secondary
     * one.
     */
    public final ViewVehicleFinderPrimaryBtnBinding btnFlash;
    public final ViewVehicleFinderPrimaryBtnBinding btnHorn;
    public final MBBody2TextView btnLearnMore;
    public final ViewVehicleFinderSecondaryBtnBinding btnShare;
    public final ViewVehicleFinderSecondaryBtnBinding btnWalk;
    public final CardView cardBlocking;
    public final RecyclerView categorySearchRecyclerView;
    public final ImageView closeVehicleAddress;
    public final CommandProgressView commandProgressIndicator;
    public final View dividerCategory;
    public final LinearLayout llVehiclePosition;
    public final MBBody2TextView tvDistanceToCar;
    public final MBBody2TextView tvVehicleSearchBlocking;
    public final MBBody1TextView vehicleAddress;
    public final ConstraintLayout vehicleAddressContainer;
    public final MBBody2TextView vehicleAddressUpdated;
    public final ImageView vehicleIcon;
    public final MBBody1TextView vehicleLocationTitle;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. Each view
     * argument is stored unchanged in the public final field of the same name.
     */
    protected FragmentAddressVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout actionButtons, ImageView backBtn, ViewVehicleFinderPrimaryBtnBinding btnFlash,
        ViewVehicleFinderPrimaryBtnBinding btnHorn, MBBody2TextView btnLearnMore,
        ViewVehicleFinderSecondaryBtnBinding btnShare, ViewVehicleFinderSecondaryBtnBinding btnWalk,
        CardView cardBlocking, RecyclerView categorySearchRecyclerView, ImageView closeVehicleAddress,
        CommandProgressView commandProgressIndicator, View dividerCategory, LinearLayout llVehiclePosition,
        MBBody2TextView tvDistanceToCar, MBBody2TextView tvVehicleSearchBlocking, MBBody1TextView vehicleAddress,
        ConstraintLayout vehicleAddressContainer, MBBody2TextView vehicleAddressUpdated, ImageView vehicleIcon,
        MBBody1TextView vehicleLocationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtons = actionButtons;
        this.backBtn = backBtn;
        this.btnFlash = btnFlash;
        this.btnHorn = btnHorn;
        this.btnLearnMore = btnLearnMore;
        this.btnShare = btnShare;
        this.btnWalk = btnWalk;
        this.cardBlocking = cardBlocking;
        this.categorySearchRecyclerView = categorySearchRecyclerView;
        this.closeVehicleAddress = closeVehicleAddress;
        this.commandProgressIndicator = commandProgressIndicator;
        this.dividerCategory = dividerCategory;
        this.llVehiclePosition = llVehiclePosition;
        this.tvDistanceToCar = tvDistanceToCar;
        this.tvVehicleSearchBlocking = tvVehicleSearchBlocking;
        this.vehicleAddress = vehicleAddress;
        this.vehicleAddressContainer = vehicleAddressContainer;
        this.vehicleAddressUpdated = vehicleAddressUpdated;
        this.vehicleIcon = vehicleIcon;
        this.vehicleLocationTitle = vehicleLocationTitle;
    }

    /**
     * Abstract: the subclass decides how a new view model is stored and applied to the views.
     */
    public abstract void setViewModel(VehicleAddressViewModel viewModel);

    public VehicleAddressViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentAddressVehicleBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddressVehicleBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Inflates fragment_address_vehicle through the data-binding runtime and returns the
        // binding created for it, typed as this class.
        return ViewDataBinding.<FragmentAddressVehicleBinding>inflateInternal(inflater, R.layout.fragment_address_vehicle, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddressVehicleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddressVehicleBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // No parent is given, so the root element is not attached and gets no layout parameters
        // from a container.
        return ViewDataBinding.<FragmentAddressVehicleBinding>inflateInternal(inflater, R.layout.fragment_address_vehicle, null, false, bindingComponent);
    }
    public static FragmentAddressVehicleBinding bind(View view) {
        // For a view that already exists; the cast in the overload below assumes the view was
        // inflated from fragment_address_vehicle.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddressVehicleBinding bind(View view, Object bindingComponent) {
        return (FragmentAddressVehicleBinding)bind(bindingComponent, view, R.layout.fragment_address_vehicle);
    }
}
