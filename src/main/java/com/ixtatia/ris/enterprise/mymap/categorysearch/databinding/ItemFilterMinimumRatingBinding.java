package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem;
import com.ixtatia.ris.enterprise.shared.ui.view.StarRatingView;

/**
* The generated class for item_filter_minimum_rating
*/
public abstract class ItemFilterMinimumRatingBinding extends androidx.databinding.ViewDataBinding{


    /**
     * Assigned through setItem in the concrete class. getItem returns null until it is called.
     */
    @Bindable
    protected MinimumRatingItem mItem;
    public final StarRatingView chargingStationAvailabilityFilter;
    public final View divider;
    public final MBSubtitle1TextView ratingText;
    public final TextView title;

    /**
        * Inflates item_filter_minimum_rating with the given component.
        *
        * @param inflater       The LayoutInflater for inflate view
        * @param parent         The ViewGroup that is the parent view of this ViewDatabinding
        * @param attachToParent Whether this ViewDatabinding's root is added to parent
        * @param component      DataBindingComponent
        * @return ItemFilterMinimumRatingBinding
        */
    @Deprecated
    public static ItemFilterMinimumRatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                 boolean attachToParent, Object component) {
        // inflateInternal inflates item_filter_minimum_rating and returns its binding. The root is
        // added to parent only when attachToParent is true.
        return ViewDataBinding.<ItemFilterMinimumRatingBinding>inflateInternal(inflater, R.layout.item_filter_minimum_rating, parent, attachToParent, component);
    }
    /**
        * Inflates item_filter_minimum_rating with the default DataBindingComponent.
        *
        * @param inflater       The LayoutInflater for inflate view
        * @param parent         The ViewGroup that is the parent view of this ViewDatabinding
        * @param attachToParent Whether this ViewDatabinding's root is added to parent
        * @return ItemFilterMinimumRatingBinding
        */
    public static ItemFilterMinimumRatingBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup parent,
                                                                boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
        * Inflates item_filter_minimum_rating without a parent, using the given component.
        *
        * @param inflater       The LayoutInflater for inflate view
        * @param component      DataBindingComponent
        * @return ItemFilterMinimumRatingBinding
        */
    @Deprecated
    public static ItemFilterMinimumRatingBinding inflate(LayoutInflater inflater,
                                                                Object component) {
        // The parent is null and attachToParent is false, so the caller has to add the returned
        // root to a view hierarchy itself.
        return ViewDataBinding.<ItemFilterMinimumRatingBinding>inflateInternal(inflater, R.layout.item_filter_minimum_rating, null, false, component);
    }
    public static ItemFilterMinimumRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFilterMinimumRatingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFilterMinimumRatingBinding bind(View view, Object component) {
        // The cast assumes the view is the root of item_filter_minimum_rating, since the binding
        // is looked up by that layout id.
        return (ItemFilterMinimumRatingBinding)bind(component, view, R.layout.item_filter_minimum_rating);
    }
    /**
     * localFieldCount is the number of observed fields the concrete class tracks. The view
     * arguments come from its mapped bindings array.
     */
    protected ItemFilterMinimumRatingBinding(Object component, View root, int localFieldCount,
                        StarRatingView chargingStationAvailabilityFilter, View divider, MBSubtitle1TextView ratingText, TextView title) {
        super(component, root, localFieldCount);
        this.chargingStationAvailabilityFilter = chargingStationAvailabilityFilter;
        this.divider = divider;
        this.ratingText = ratingText;
        this.title = title;
    }
    /**
    * bind: item' field with value.
    * It requires a {@link MinimumRatingItem} value.
    */
    public abstract void setItem(MinimumRatingItem item);

    /**
    * bind: {@code item}' field with value.
    * It returns a value of {@link MinimumRatingItem}.
    */
    public MinimumRatingItem getItem() {
        return mItem;
    }

}
