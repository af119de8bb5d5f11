/*
 * Holds the five views of one merchant row and the item they show, and creates that binding from
 * the item_choose_merchant_wizard layout. Each static inflate or bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, and the shorter forms pass
 * DataBindingUtil's default component. setItem is abstract, so a subclass decides how the item
 * reaches the views, while getItem only returns the stored field. The view fields are final and
 * set once in the constructor.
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

import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

import mercedesbenz.feature.garage.R;
import mercedesbenz.feature.garage.dealer.item.MerchantChooserDealerDistanceItem;

public abstract class ItemChooseMerchantWizardBinding extends ViewDataBinding {
    /**
     * Protected so that a subclass's setItem can store the item here, where getItem reads it back.
     */
    @Bindable
    protected MerchantChooserDealerDistanceItem mItem;
    @NonNull
    public final MBRadioButton radioButtonMerchant;
    @NonNull
    public final MBBody2TextView textMerchantCity;
    @NonNull
    public final MBBody2TextView textMerchantDistance;
    @NonNull
    public final MBSubtitle1TextView textMerchantName;
    @NonNull
    public final MBBody2TextView textMerchantStreet;

    /**
     * The int is passed on to ViewDataBinding as the number of local observable slots that this
     * binding may register.
     */
    protected ItemChooseMerchantWizardBinding(Object obj, View view, int i, MBRadioButton radioButtonMerchant, MBBody2TextView textMerchantCity, MBBody2TextView textMerchantDistance, MBSubtitle1TextView textMerchantName, MBBody2TextView textMerchantStreet) {
        super(obj, view, i);
        this.radioButtonMerchant = radioButtonMerchant;
        this.textMerchantCity = textMerchantCity;
        this.textMerchantDistance = textMerchantDistance;
        this.textMerchantName = textMerchantName;
        this.textMerchantStreet = textMerchantStreet;
    }

    public abstract void setItem(@Nullable MerchantChooserDealerDistanceItem merchantChooserDealerDistanceItem);

    @Nullable
    public MerchantChooserDealerDistanceItem getItem() {
        return this.mItem;
    }

    @NonNull
    public static ItemChooseMerchantWizardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChooseMerchantWizardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only because this layout id maps to this binding type.
        return (ItemChooseMerchantWizardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_choose_merchant_wizard, viewGroup, z, obj);
    }

    @NonNull
    public static ItemChooseMerchantWizardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChooseMerchantWizardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and never attaches, so the root gets no parent layout
        // parameters.
        return (ItemChooseMerchantWizardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_choose_merchant_wizard, null, false, obj);
    }

    public static ItemChooseMerchantWizardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChooseMerchantWizardBinding bind(@NonNull View view, @Nullable Object obj) {
        // Looks up or creates the binding for a view that was already inflated from this layout,
        // rather than inflating a new one.
        return (ItemChooseMerchantWizardBinding) bind(obj, view, R.layout.item_choose_merchant_wizard);
    }
}
