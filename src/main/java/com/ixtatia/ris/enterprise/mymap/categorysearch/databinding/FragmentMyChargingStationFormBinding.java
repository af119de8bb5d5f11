package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;

/**
 * A base binding that holds references to all fields and
 * provides convenience methods.
 */
public abstract class FragmentMyChargingStationFormBinding extends ViewDataBinding {

    /**
     * Variable for back button
     */
    @NonNull
    public final android.widget.ImageView btnBack;

    /**
     * Variable for close button
     */
    @NonNull
    public final android.widget.ImageView btnClose;

    /**
     * Variable for container
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fragmentContainer;

    /**
     * Variable for item list
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    /**
     * Variable for scroll shadow
     */
    @NonNull
    public final android.widget.ImageView scrollShadow;

    /**
     * Variable for title
     */
    @NonNull
    public final MBHeadline6TextView title;
    /**
     * The view model.
     */
    @Bindable
    protected MyChargingStationFormViewModel mViewModel;

    /**
     * Instantiates a new fragment my charging station form binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param btnBack           the btn back
     * @param btnClose          the btn close
     * @param fragmentContainer the fragment container
     * @param itemList          the item list
     * @param scrollShadow      the scroll shadow
     * @param title             the title
     */
    protected FragmentMyChargingStationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnBack, ImageView btnClose, ConstraintLayout fragmentContainer, RecyclerView itemList,
            ImageView scrollShadow, MBHeadline6TextView title) {
        // _localFieldCount sizes the observer slots the subclass registers its observed fields in.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.fragmentContainer = fragmentContainer;
        this.itemList = itemList;
        this.scrollShadow = scrollShadow;
        this.title = title;
    }

    /**
     * Get the view model.
     *
     * @return the view model.
     */
    public MyChargingStationFormViewModel getViewModel() {
        // This is null until the subclass's setViewModel stores a view model.
        return mViewModel;
    }

    /**
     * Sets the view model.
     *
     * @param viewModel the viewModel to set.
     */
    public abstract void setViewModel(@Nullable MyChargingStationFormViewModel viewModel);

    /**
     * Inflate.
     *
     * @param inflater  the inflater
     * @param root      the root
     * @param attachToRoot the attach to root
     * @param bindingComponent the binding component
     * @return the fragment my charging station form binding
     */
    @NonNull
    @Deprecated
    public static FragmentMyChargingStationFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id ties this binding to fragment_my_charging_station_form. bindingComponent
        // selects which binding adapter instances the generated code uses.
        return ViewDataBinding.<FragmentMyChargingStationFormBinding>inflateInternal(inflater,
                R.layout.fragment_my_charging_station_form, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate.
     *
     * @param inflater  the inflater
     * @param root      the root
     * @param attachToRoot the attach to root
     * @return the fragment my charging station form binding
     */
    @NonNull
    public static FragmentMyChargingStationFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate.
     *
     * @param inflater the inflater
     * @param bindingComponent the binding component
     * @return the fragment my charging station form binding
     */
    @NonNull
    @Deprecated
    public static FragmentMyChargingStationFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the returned root is not attached, and its XML layout parameters take
        // effect only once a parent adds it.
        return ViewDataBinding.<FragmentMyChargingStationFormBinding>inflateInternal(inflater,
                R.layout.fragment_my_charging_station_form, null, false, bindingComponent);
    }

    /**
     * Inflate.
     *
     * @param inflater the inflater
     * @return the fragment my charging station form binding
     */
    @NonNull
    public static FragmentMyChargingStationFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind.
     *
     * @param view          the view
     * @param bindingComponent the binding component
     * @return the fragment my charging station form binding
     */
    @NonNull
    @Deprecated
    public static FragmentMyChargingStationFormBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_my_charging_station_form; the cast
        // relies on the binding created for that layout.
        return (FragmentMyChargingStationFormBinding) bind(bindingComponent, view,
                R.layout.fragment_my_charging_station_form);
    }

    /**
     * Bind.
     *
     * @param view the view
     * @return the fragment my charging station form binding
     */
    @NonNull
    public static FragmentMyChargingStationFormBinding bind(@NonNull View view) {
        // Same default-component rule as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
