/*
 * Declares the binding type for the charging-point rating layout: it keeps that layout's
 * id-bearing views as public final fields, holds the bindable CustomerRatingItem, and offers
 * static factories that inflate or bind item_charging_point_rating. The constructor only stores
 * views located by a subclass, and setItem is left abstract, so the data-to-view logic lives in
 * the subclass while callers work with this type.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem;
import com.ixtatia.ris.enterprise.shared.ui.view.StarRatingView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4TextView;

public abstract class ItemChargingPointRatingBinding extends ViewDataBinding {

    @NonNull
    public final StarRatingView chargingStarRating;
    @NonNull
    public final MBCaptionTextView chargingStarRatingAverage;
    @NonNull
    public final MBCaptionTextView chargingStarRatingExplanation;
    @NonNull
    public final View dividerStars;
    @NonNull
    public final View dividerTitle;
    @NonNull
    public final ImageView ivDividerTop;
    @NonNull
    public final StarRatingView ratingView;
    @NonNull
    public final MBOverlineTextView tvChargingStarTitle;
    @NonNull
    public final MBHeadline4TextView tvOverallRating;

    @Bindable
    protected CustomerRatingItem mItem;

    /**
     * The views arrive already located; _localFieldCount tells the base class how many observed
     * fields the subclass tracks.
     */
    protected ItemChargingPointRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             StarRatingView chargingStarRating, MBCaptionTextView chargingStarRatingAverage, MBCaptionTextView chargingStarRatingExplanation,
                                             View dividerStars, View dividerTitle, ImageView ivDividerTop,
                                             StarRatingView ratingView, MBOverlineTextView tvChargingStarTitle,
                                             MBHeadline4TextView tvOverallRating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargingStarRating = chargingStarRating;
        this.chargingStarRatingAverage = chargingStarRatingAverage;
        this.chargingStarRatingExplanation = chargingStarRatingExplanation;
        this.dividerStars = dividerStars;
        this.dividerTitle = dividerTitle;
        this.ivDividerTop = ivDividerTop;
        this.ratingView = ratingView;
        this.tvChargingStarTitle = tvChargingStarTitle;
        this.tvOverallRating = tvOverallRating;
    }

    /**
     * Subclasses store the item and schedule a rebind; null is allowed.
     */
    public abstract void setItem(@Nullable CustomerRatingItem item);

    @Nullable
    public CustomerRatingItem getItem() {
        return mItem;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true, LayoutInflater adds the
     * inflated row to root.
     */
    @NonNull
    public static ItemChargingPointRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChargingPointRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_charging_point_rating and returns the binding for it,
        // typed as this class.
        return ViewDataBinding.<ItemChargingPointRatingBinding>inflateInternal(inflater, R.layout.item_charging_point_rating, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChargingPointRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChargingPointRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false returns the row detached, for the caller
        // to add later.
        return ViewDataBinding.<ItemChargingPointRatingBinding>inflateInternal(inflater, R.layout.item_charging_point_rating, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ItemChargingPointRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChargingPointRatingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view against item_charging_point_rating and casts the result to this type.
        return (ItemChargingPointRatingBinding)bind(component, view, R.layout.item_charging_point_rating);
    }
}
