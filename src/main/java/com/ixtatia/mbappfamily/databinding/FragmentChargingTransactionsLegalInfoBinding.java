/*
 * Declares the binding type for the charging legal info layout. It stores the close button, header
 * image, list, description and headline views passed in by a subclass, and keeps a
 * ChargingTransactionsLegalInfoViewModel behind the @Bindable model property. Its inflate and bind
 * helpers always use the default DataBindingComponent and
 * R.layout.fragment_charging_transactions_legal_info.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.transactions.charginglegal.ChargingTransactionsLegalInfoViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

public abstract class FragmentChargingTransactionsLegalInfoBinding extends ViewDataBinding {
    /**
     * btnClose is typed as AppCompatImageView, so only image-view methods are available on it
     * without a cast.
     */
    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatImageView ivHeader;

    /**
     * This class sets no adapter on the RecyclerView.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MBBody1TextView tvDescription;

    @NonNull
    public final MBHeadline4SerifTextView tvHeadline;

    @Bindable
    protected ChargingTransactionsLegalInfoViewModel mModel;

    /**
     * The five views arrive in this order. The two AppCompatImageView arguments share a type, so
     * swapping them compiles but swaps the fields.
     */
    protected FragmentChargingTransactionsLegalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView btnClose, AppCompatImageView ivHeader, RecyclerView recycler,
            MBBody1TextView tvDescription, MBHeadline4SerifTextView tvHeadline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.ivHeader = ivHeader;
        this.recycler = recycler;
        this.tvDescription = tvDescription;
        this.tvHeadline = tvHeadline;
    }

    public abstract void setModel(@Nullable ChargingTransactionsLegalInfoViewModel model);

    @Nullable
    public ChargingTransactionsLegalInfoViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentChargingTransactionsLegalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root as well as being returned
        // through the binding.
        return ViewDataBinding.<FragmentChargingTransactionsLegalInfoBinding>inflateInternal(inflater, R.layout.fragment_charging_transactions_legal_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingTransactionsLegalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached.
        return ViewDataBinding.<FragmentChargingTransactionsLegalInfoBinding>inflateInternal(inflater, R.layout.fragment_charging_transactions_legal_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChargingTransactionsLegalInfoBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout and casts the result to this binding
        // type.
        return (FragmentChargingTransactionsLegalInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_charging_transactions_legal_info);
    }
}
