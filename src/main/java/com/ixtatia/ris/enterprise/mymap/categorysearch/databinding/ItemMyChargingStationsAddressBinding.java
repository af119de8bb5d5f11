/*
 * Declares the binding for the address form row. It exposes the city, house-number, name, street,
 * street-edit and zip views, plus the AddressItem variable that a subclass sets through setItem.
 * The static inflate and bind methods create or attach the binding for
 * R.layout.item_my_charging_stations_address. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem;

public abstract class ItemMyChargingStationsAddressBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout city;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout houseNo;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout name;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout street;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.edittexts.MBEditText streetEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout zip;
    /**
     * Stored by the subclass's setItem; getItem returns null until an item has been set.
     */
    @Bindable
    protected AddressItem mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected ItemMyChargingStationsAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputLayout city, com.google.android.material.textfield.TextInputLayout houseNo, com.google.android.material.textfield.TextInputLayout name, com.google.android.material.textfield.TextInputLayout street, com.ixtatia.mbuikit.widgets.edittexts.MBEditText streetEditText, com.google.android.material.textfield.TextInputLayout zip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.city = city;
        this.houseNo = houseNo;
        this.name = name;
        this.street = street;
        this.streetEditText = streetEditText;
        this.zip = zip;
    }
    public abstract void setItem(@Nullable AddressItem item);

    @Nullable
    public AddressItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMyChargingStationsAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyChargingStationsAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; otherwise root, if given,
        // only supplies layout parameters.
        return ViewDataBinding.<ItemMyChargingStationsAddressBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_address, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyChargingStationsAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyChargingStationsAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ItemMyChargingStationsAddressBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_address, null, false, component);
    }
    public static ItemMyChargingStationsAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyChargingStationsAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from this layout and casts
        // the result to this type.
        return (ItemMyChargingStationsAddressBinding)bind(component, view, R.layout.item_my_charging_stations_address);
    }
}
