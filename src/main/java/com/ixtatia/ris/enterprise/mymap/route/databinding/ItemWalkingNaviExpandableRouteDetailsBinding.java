package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel;

/**
 * This class holds all the bindings made in the `item_walking_navi_expandable_route_details.xml` layout.
 */
public abstract class ItemWalkingNaviExpandableRouteDetailsBinding extends ViewDataBinding {

    /**
     * The view for bottom_bar. It is set once in the constructor.
     */
    @NonNull
    public final View bottomBar;

    /**
     * The view for btn_expand. It is set once in the constructor.
     */
    @NonNull
    public final ImageView btnExpand;

    /**
     * The view for txt_route_details. It is set once in the constructor.
     */
    @NonNull
    public final MBBody1TextView txtRouteDetails;

    // Bindable values
    @Bindable
    protected WalkingNavigationViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed sources the subclass tracks. The implementation
     * passes 0.
     */
    protected ItemWalkingNaviExpandableRouteDetailsBinding(Object _bindingComponent, View root, int _localFieldCount,
        View bottomBar,
        ImageView btnExpand,
        MBBody1TextView txtRouteDetails
        ) {
        super( _bindingComponent, root, _localFieldCount );
        this.bottomBar = bottomBar;
        this.btnExpand = btnExpand;
        this.txtRouteDetails = txtRouteDetails;
    }

    /**
     * Returns the last value given to setViewModel. This is null until one is set.
     */
    public WalkingNavigationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Whether setting the view model triggers a rebind is up to the implementation.
     */
    public abstract void setViewModel(@Nullable WalkingNavigationViewModel viewModel);


    /**
     * This inflate method uses the default binding component and no parent view.
     *
     * @param inflater The layout inflater to use.
     * @return A ready binding object.
     */
    public static ItemWalkingNaviExpandableRouteDetailsBinding inflate(LayoutInflater inflater) {
        return ItemWalkingNaviExpandableRouteDetailsBinding.inflate ( inflater, DataBindingUtil.getDefaultComponent ());
    }
    /**
     * This inflate method allows a custom data binding component.
     *
     * @param inflater         The layout inflater to use.
     * @param bindingComponent The custom binding component.
     * @return A ready binding object.
     */
    @Deprecated()
    public static ItemWalkingNaviExpandableRouteDetailsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, the layout params of the root are not resolved against any parent,
        // and the view is not attached.
        return (ItemWalkingNaviExpandableRouteDetailsBinding) ViewDataBinding.inflateInternal ( inflater, R.layout.item_walking_navi_expandable_route_details, null, false, bindingComponent );
    }

    /**
     * This inflate method uses the default binding component and the given parent view.
     *
     * @param inflater       The layout inflater to use.
     * @param parent         The parent view.
     * @param attachToParent If `true`, the inflated view will be attached to the parent view.
     * @return A ready binding object.
     */
    public static ItemWalkingNaviExpandableRouteDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ItemWalkingNaviExpandableRouteDetailsBinding.inflate ( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent ());
    }
    /**
     * This inflate method allows a custom data binding component.
     *
     * @param inflater         The layout inflater to use.
     * @param parent           The parent view.
     * @param attachToParent   If `true`, the inflated view will be attached to the parent view.
     * @param bindingComponent The custom binding component.
     * @return A ready binding object.
     */

    @Deprecated()
    public static ItemWalkingNaviExpandableRouteDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Passing the parent lets the root's layout params be resolved even when attachToParent is
        // false.
        return ViewDataBinding.inflateInternal ( inflater, R.layout.item_walking_navi_expandable_route_details, parent, attachToParent, bindingComponent );
    }
    /**
     * This bind method binds an already inflated view hierarchy to a binding object using the default
     * binding component.
     *
     * @param view The root view of an already inflated view hierarchy.
     * @return The ready binding object.
     */
    public static ItemWalkingNaviExpandableRouteDetailsBinding bind(View view) {
        return ItemWalkingNaviExpandableRouteDetailsBinding.bind(view, DataBindingUtil.getDefaultComponent ());
    }

    /**
     * This bind method allows a custom data binding component.
     *
     * @param view             The root view of an already inflated view hierarchy.
     * @param bindingComponent The custom binding component.
     * @return The ready binding object.
     */
    @Deprecated()
    public static ItemWalkingNaviExpandableRouteDetailsBinding bind(View view, Object bindingComponent) {
        // The view has to be the root of item_walking_navi_expandable_route_details.
        return (ItemWalkingNaviExpandableRouteDetailsBinding)ViewDataBinding.bind ( bindingComponent, view, R.layout.item_walking_navi_expandable_route_details );
    }

}
