/*
 * Declares typed view references and a bindable view-model slot for the parking card order layout;
 * a subclass supplies setViewModel. The static inflate and bind methods create or attach an
 * instance for R.layout.leafpage_parking_order_card. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with that layout id and cast the result. Callers
 * reach the name, address and shipping rows through the public final fields, which the constructor
 * sets once.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton;
import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel;

public abstract class LeafpageParkingOrderCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addAddress;

    @NonNull
    public final View addAddressDivider;

    /**
     * A ConstraintLayout Group, so changing its visibility changes every view it references
     * together; newAddressGroup works the same way.
     */
    @NonNull
    public final Group addAddressGroup;

    @NonNull
    public final View addNewAddressDivider;

    @NonNull
    public final MBBody1TextView addNewAddressTitle;

    @NonNull
    public final MBBody1TextView address;

    @NonNull
    public final View addressDivider;

    @NonNull
    public final MBBody2TextView addressTitle;

    @NonNull
    public final View differentAddressDivider;

    @NonNull
    public final MBOverlineTextView differentShippingTitle;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView editAddress;

    @NonNull
    public final ImageView editName;

    @NonNull
    public final ImageView editShippingAddress;

    @NonNull
    public final MBBody1TextView name;

    @NonNull
    public final View nameDivider;

    @NonNull
    public final MBBody2TextView nameTitle;

    @NonNull
    public final Group newAddressGroup;

    @NonNull
    public final MBPrimaryLoadingButton orderCardButton;

    @NonNull
    public final MBBody1TextView shippingAddress;

    @NonNull
    public final MBBody2TextView shippingAddressTitle;

    @NonNull
    public final MBOverlineTextView shippingTitle;

    @NonNull
    public final MBSwitch switchAddAddress;

    @NonNull
    public final MBSubtitle1TextView title;

    @NonNull
    public final View titleDivider;

    @Bindable
    protected ParkingCardOrderViewModel mViewModel;

    /**
     * Parameters arrive in the order the subclass casts them from its bound-view array. Several
     * share the View, ImageView or text-view types, so swapping two of them still compiles but
     * wires the wrong view to a field.
     */
    protected LeafpageParkingOrderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView addAddress, View addAddressDivider, Group addAddressGroup, View addNewAddressDivider,
        MBBody1TextView addNewAddressTitle, MBBody1TextView address, View addressDivider,
        MBBody2TextView addressTitle, View differentAddressDivider, MBOverlineTextView differentShippingTitle,
        View divider, ImageView editAddress, ImageView editName, ImageView editShippingAddress,
        MBBody1TextView name, View nameDivider, MBBody2TextView nameTitle, Group newAddressGroup,
        MBPrimaryLoadingButton orderCardButton, MBBody1TextView shippingAddress,
        MBBody2TextView shippingAddressTitle, MBOverlineTextView shippingTitle, MBSwitch switchAddAddress,
        MBSubtitle1TextView title, View titleDivider) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddress = addAddress;
        this.addAddressDivider = addAddressDivider;
        this.addAddressGroup = addAddressGroup;
        this.addNewAddressDivider = addNewAddressDivider;
        this.addNewAddressTitle = addNewAddressTitle;
        this.address = address;
        this.addressDivider = addressDivider;
        this.addressTitle = addressTitle;
        this.differentAddressDivider = differentAddressDivider;
        this.differentShippingTitle = differentShippingTitle;
        this.divider = divider;
        this.editAddress = editAddress;
        this.editName = editName;
        this.editShippingAddress = editShippingAddress;
        this.name = name;
        this.nameDivider = nameDivider;
        this.nameTitle = nameTitle;
        this.newAddressGroup = newAddressGroup;
        this.orderCardButton = orderCardButton;
        this.shippingAddress = shippingAddress;
        this.shippingAddressTitle = shippingAddressTitle;
        this.shippingTitle = shippingTitle;
        this.switchAddAddress = switchAddAddress;
        this.title = title;
        this.titleDivider = titleDivider;
    }

    public abstract void setViewModel(@Nullable ParkingCardOrderViewModel viewModel);

    @Nullable
    public ParkingCardOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LeafpageParkingOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the deprecated overload below, which inflates with no parent and attachToParent
        // false, so the caller must add the returned root to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeafpageParkingOrderCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LeafpageParkingOrderCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast holds only because inflating this layout id yields a subclass of this binding.
        return (LeafpageParkingOrderCardBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.leafpage_parking_order_card, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static LeafpageParkingOrderCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (LeafpageParkingOrderCardBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.leafpage_parking_order_card, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static LeafpageParkingOrderCardBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LeafpageParkingOrderCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout's id to ViewDataBinding's bind and casts the returned binding to this
        // type.
        return (LeafpageParkingOrderCardBinding) bind(bindingComponent, view, R.layout.leafpage_parking_order_card);
    }
}
