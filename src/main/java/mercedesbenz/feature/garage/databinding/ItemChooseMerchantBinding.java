/*
 * Declares the view fields and the item variable for one merchant row, along with static
 * factories. These create a binding either by inflating the item_choose_merchant layout or by
 * attaching to an existing view. The concrete subclass supplies setItem and the binding logic.
 * This class only stores the views handed to its constructor and exposes the current item.
 */
package mercedesbenz.feature.garage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView;

import mercedesbenz.feature.garage.R;
import mercedesbenz.feature.garage.dealer.item.MerchantChooserItem;

public abstract class ItemChooseMerchantBinding extends ViewDataBinding {

    @NonNull
    public final View layoutSeparator;
    @NonNull
    public final MBBody2TextView textCity;
    @NonNull
    public final MBHeadline6SerifTextView textMerchantName;
    @NonNull
    public final MBBody2TextView textStreet;
    @NonNull
    public final MBBody2TextView textWorkTime;
    /**
     * Written only by subclasses through setItem. getItem returns whatever was last set, possibly
     * null.
     */
    @Bindable
    protected MerchantChooserItem mItem;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. The five
     * views are stored exactly as the subclass extracted them.
     */
    protected ItemChooseMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View layoutSeparator
        , MBBody2TextView textCity
        , MBHeadline6SerifTextView textMerchantName
        , MBBody2TextView textStreet
        , MBBody2TextView textWorkTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSeparator = layoutSeparator;
        this.textCity = textCity;
        this.textMerchantName = textMerchantName;
        this.textStreet = textStreet;
        this.textWorkTime = textWorkTime;
    }

    public abstract void setItem(@Nullable MerchantChooserItem Item);

    @Nullable
    public MerchantChooserItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemChooseMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, the parent only supplies
        // layout parameters and the new row is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChooseMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemChooseMerchantBinding) inflateInternal(inflater, R.layout.item_choose_merchant, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChooseMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout parameters apply and the row is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChooseMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemChooseMerchantBinding) inflateInternal(inflater, R.layout.item_choose_merchant, null, false, bindingComponent);
    }

    @NonNull
    public static ItemChooseMerchantBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_choose_merchant, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChooseMerchantBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChooseMerchantBinding)bind(bindingComponent, view, R.layout.item_choose_merchant);
    }
}
