/*
 * Declares the views and the item variable of one agreement row. A checkbox and two text views are
 * stored as final fields by the constructor, and setItem fills the mItem slot. The static inflate
 * and bind methods pass the item_codo_agreement resource to the data binding library, which
 * creates the concrete subclass. Callers then set an item and let the pending bindings run.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItem;

/**
 * Binding for the item_codo_agreement layout, which binds a CodoAgreementItem as "item".
 */
public abstract class ItemCodoAgreementBinding extends ViewDataBinding {
    @NonNull
    public final MBCheckBox checkbox;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLinks;

    /**
     * Holds the last item passed to setItem. It stays null until one is set, and getItem returns
     * it unchanged.
     */
    @Bindable
    protected CodoAgreementItem mItem;

    protected ItemCodoAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MBCheckBox checkbox, TextView tvDescription, TextView tvLinks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.tvDescription = tvDescription;
        this.tvLinks = tvLinks;
    }

    public abstract void setItem(@Nullable CodoAgreementItem item);

    @Nullable
    public CodoAgreementItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCodoAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemCodoAgreementBinding>inflateInternal(inflater, R.layout.item_codo_agreement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from item_codo_agreement. The cast relies on the
     * library returning a binding for that layout.
     */
    public static ItemCodoAgreementBinding bind(@NonNull View view) {
        return (ItemCodoAgreementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_codo_agreement);
    }
}
