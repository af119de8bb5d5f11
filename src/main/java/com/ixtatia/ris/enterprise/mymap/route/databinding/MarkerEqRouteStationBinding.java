package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtatia.ris.enterprise.mymap.route.R;

/**
 * This class holds all the bindings made in the `marker_eq_route_station.xml` layout.
 */
public final class MarkerEqRouteStationBinding implements ViewBinding {

    /**
     * The root view with all his children.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds only the root, because the layout exposes no child views with ids.
     */
    private MarkerEqRouteStationBinding(@NonNull final FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Get the root view with all his children.
     *
     * @return The root view.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }



    /**
     * This inflate method doesn`t set a parent view and doesn`t attach the inflated view hierarchy to it.
     *
     * @param inflater The layout inflater.
     * @return A ready binding object.
     */
    @NonNull
    public static MarkerEqRouteStationBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This inflate method sets a parent view and attaches the inflated view hierarchy (if root is true).
     *
     * @param inflater The layout inflater.
     * @param parent   The parent view.
     * @param root     Decides whether to attach the inflated view hierarchy or not.
     * @return A ready binding object.
     */
    @NonNull
    public static MarkerEqRouteStationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean root) {
        // The view is always inflated unattached and added by hand. That way the returned view is
        // the layout root, not the parent, which bind needs to cast to FrameLayout.
        final View view = inflater.inflate(R.layout.marker_eq_route_station, parent, false);
        // If root is true, parent must be non-null, or addView throws NullPointerException.
        if (root) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * This bind method allows to bind already inflated view hierarchy to the binding objekt.
     *
     * @param rootView The root view.
     * @return A ready binding object.
     */
    @NonNull
    public static MarkerEqRouteStationBinding bind(@NonNull final View rootView) {
        // The check is kept despite @NonNull, because the annotation is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a FrameLayout.
        return new MarkerEqRouteStationBinding((FrameLayout) rootView);
    }


}
