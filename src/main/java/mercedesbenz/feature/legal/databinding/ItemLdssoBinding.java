/*
 * Declares the title view and the model variable of a legal-list row. The model is typed as the
 * shared recycler item base type, so any such item can be set. The subclass reads the title and
 * handles clicks only for the types it checks. inflate and bind pass the item_ldsso resource to
 * the data binding library.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

import mercedesbenz.feature.legal.R;

/**
 * Binding for the item_ldsso layout, which both entries of the legal list bind as "model": a legal
 * document (LdssoItem) and a custom entry (CustomLegalItem).
 */
public abstract class ItemLdssoBinding extends ViewDataBinding {
    @NonNull
    public final MBBody1TextView tvTitle;

    /**
     * Holds the last model given to setModel, which may be null. A recycler item of another type
     * can be stored here but yields no title.
     */
    @Bindable
    protected MBBaseRecyclerItem mModel;

    protected ItemLdssoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MBBody1TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable MBBaseRecyclerItem model);

    @Nullable
    public MBBaseRecyclerItem getModel() {
        return mModel;
    }

    @NonNull
    public static ItemLdssoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLdssoBinding>inflateInternal(inflater, R.layout.item_ldsso, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from item_ldsso.
     */
    public static ItemLdssoBinding bind(@NonNull View view) {
        return (ItemLdssoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ldsso);
    }
}
