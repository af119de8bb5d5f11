/*
 * Abstract binding for the item_charging_point_evse_simple_pricing_element layout. It keeps a
 * public reference to the tvLeftText view and the bound SimplePricingElement in mItem, and leaves
 * setItem to a subclass. Its static inflate and bind overloads funnel into inflateInternal or bind
 * with this layout's id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement;

public abstract class ItemChargingPointEvseSimplePricingElementBinding extends ViewDataBinding {
    @NonNull
    public final MBBody1TextView tvLeftText;
    /**
     * Returned by getItem and written by the subclass's setItem; null until an item is set.
     */
    @Bindable
    protected SimplePricingElement mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; it is passed
     * unchanged to ViewDataBinding.
     */
    protected ItemChargingPointEvseSimplePricingElementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MBBody1TextView tvLeftText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLeftText = tvLeftText;
    }
    public abstract void setItem(@Nullable SimplePricingElement Item);

    @Nullable
    public SimplePricingElement getItem() {
        return mItem;
    }

    @NonNull
    public static ItemChargingPointEvseSimplePricingElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChargingPointEvseSimplePricingElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChargingPointEvseSimplePricingElementBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_simple_pricing_element, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChargingPointEvseSimplePricingElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChargingPointEvseSimplePricingElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the new root gets no layout parameters from a parent.
        return ViewDataBinding.<ItemChargingPointEvseSimplePricingElementBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_simple_pricing_element, null, false, component);
    }
    public static ItemChargingPointEvseSimplePricingElementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChargingPointEvseSimplePricingElementBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one, and casts
        // the result to this type.
        return (ItemChargingPointEvseSimplePricingElementBinding)bind(component, view, R.layout.item_charging_point_evse_simple_pricing_element);
    }
}
