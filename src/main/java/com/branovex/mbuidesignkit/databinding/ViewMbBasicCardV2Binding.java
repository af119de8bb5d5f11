/*
 * Holds typed references to the three views of view_mb_basic_card_v2 and offers static ways to get
 * an instance. Each inflate or bind overload without a component passes DataBindingUtil's default
 * component to its deprecated twin. That twin hands this layout's id to ViewDataBinding and casts
 * the result to this class, so the object returned is whatever subclass the binder mapper creates
 * for the layout.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.badge.MBBadge;

/**
 * Binding for view_mb_basic_card_v2: the card's frame that takes the content, its badge and the root,
 * with no bindable variables.
 */
public abstract class ViewMbBasicCardV2Binding extends ViewDataBinding {
    /**
     * Each view field is set once by the constructor and never reassigned, so callers reach the
     * views without looking them up by id.
     */
    @NonNull
    public final FrameLayout cardContentContainer;
    @NonNull
    public final MBBadge mbBadgeForCard;
    @NonNull
    public final ConstraintLayout mbBasicCardV2;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; a subclass passes the number of
     * observable fields it watches.
     */
    protected ViewMbBasicCardV2Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout cardContentContainer, MBBadge mbBadgeForCard, ConstraintLayout mbBasicCardV2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContentContainer = cardContentContainer;
        this.mbBadgeForCard = mbBadgeForCard;
        this.mbBasicCardV2 = mbBasicCardV2;
    }

    /**
     * The card is added to root only when attachToRoot is true and root is not null.
     */
    @NonNull
    public static ViewMbBasicCardV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMbBasicCardV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewMbBasicCardV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_mb_basic_card_v2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so nothing is attached and the caller adds the returned root
     * itself.
     */
    @NonNull
    public static ViewMbBasicCardV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMbBasicCardV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMbBasicCardV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_mb_basic_card_v2, null, false, component);
    }

    /**
     * view should be the root of a view_mb_basic_card_v2 layout.
     */
    public static ViewMbBasicCardV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMbBasicCardV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMbBasicCardV2Binding) bind(component, view, R.layout.view_mb_basic_card_v2);
    }
}
