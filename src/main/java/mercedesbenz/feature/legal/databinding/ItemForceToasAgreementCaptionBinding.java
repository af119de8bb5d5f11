/*
 * Holds the item variable of a caption row, whose layout has no named views. It passes the
 * item_force_toas_agreement_caption resource to the data binding library, which builds the
 * concrete subclass on inflate or bind.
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

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCaptionItem;

/**
 * Binding for the item_force_toas_agreement_caption layout, which binds a ToasAgreementCaptionItem
 * as "item".
 */
public abstract class ItemForceToasAgreementCaptionBinding extends ViewDataBinding {
    /**
     * Holds the last caption item given to setItem. It is null until then, and getItem returns it
     * unchanged.
     */
    @Bindable
    protected ToasAgreementCaptionItem mItem;

    protected ItemForceToasAgreementCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ToasAgreementCaptionItem item);

    @Nullable
    public ToasAgreementCaptionItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemForceToasAgreementCaptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemForceToasAgreementCaptionBinding>inflateInternal(inflater, R.layout.item_force_toas_agreement_caption, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from this layout. The cast relies on the library
     * returning this binding type for it.
     */
    public static ItemForceToasAgreementCaptionBinding bind(@NonNull View view) {
        return (ItemForceToasAgreementCaptionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_force_toas_agreement_caption);
    }
}
