/*
 * Declares the views and the item variable of one checkbox row of the terms. The constructor
 * stores a checkbox and a description text view as final fields, and setItem fills the mItem slot.
 * inflate and bind pass the item_force_toas_agreement_checkbox resource to the data binding
 * library, which supplies the concrete subclass that does the binding.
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
import mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCheckboxItem;

/**
 * Binding for the item_force_toas_agreement_checkbox layout, which binds a ToasAgreementCheckboxItem
 * as "item".
 */
public abstract class ItemForceToasAgreementCheckboxBinding extends ViewDataBinding {
    @NonNull
    public final MBCheckBox checkbox;

    @NonNull
    public final TextView tvDescription;

    /**
     * Holds the last item given to setItem. It is null until one is set, and getItem returns it
     * unchanged.
     */
    @Bindable
    protected ToasAgreementCheckboxItem mItem;

    protected ItemForceToasAgreementCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MBCheckBox checkbox, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.tvDescription = tvDescription;
    }

    public abstract void setItem(@Nullable ToasAgreementCheckboxItem item);

    @Nullable
    public ToasAgreementCheckboxItem getItem() {
        return mItem;
    }

    /**
     * Inflates the row and returns its binding. With attachToRoot false, root is used only to size
     * the view, which is not added to it.
     */
    @NonNull
    public static ItemForceToasAgreementCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemForceToasAgreementCheckboxBinding>inflateInternal(inflater, R.layout.item_force_toas_agreement_checkbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForceToasAgreementCheckboxBinding bind(@NonNull View view) {
        return (ItemForceToasAgreementCheckboxBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_force_toas_agreement_checkbox);
    }
}
