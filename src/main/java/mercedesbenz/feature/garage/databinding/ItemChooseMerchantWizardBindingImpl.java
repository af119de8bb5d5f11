/*
 * Keeps one merchant row's views in step with its item: city, name and street texts, a radio
 * button checked from the item's isSelected flag, and a distance label hidden when the distance is
 * empty. A long of dirty bits records what changed: 1 is the item itself, 2 the selected flag, 4
 * the distance LiveData and 8 a full refresh. setItem and the three onChange handlers set bits,
 * and executeBindings takes and clears them under the lock, then refreshes only the views tied to
 * set bits. Slots 0 to 2 watch the item, the flag and the LiveData, so their changes reach
 * onFieldChange. A click on the row's root calls the item's onItemClicked.
 */
package mercedesbenz.feature.garage.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

import mercedesbenz.feature.garage.BR;
import mercedesbenz.feature.garage.dealer.item.MerchantChooserDealerDistanceItem;
import mercedesbenz.feature.garage.generated.callback.OnClickListener;

public class ItemChooseMerchantWizardBindingImpl extends ItemChooseMerchantWizardBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor with callback id 1, and attached to the root only on a pass
     * where bit 8 is set.
     */
    private final View.OnClickListener mCallback7;
    /**
     * Read and written only inside synchronized (this), since change callbacks and the binding
     * pass can set or clear bits at different times.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    public ItemChooseMerchantWizardBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects six views: index 0 is the root, 1 the radio button, 2 the name, 3
        // the street, 4 the city and 5 the distance, as the casts below rely on.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemChooseMerchantWizardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 matches the three slots that onFieldChange handles: 0 item, 1 selected flag, 2
        // distance.
        super(dataBindingComponent, view, 3, (MBRadioButton) objArr[1], (MBBody2TextView) objArr[4], (MBBody2TextView) objArr[5], (MBSubtitle1TextView) objArr[2], (MBBody2TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        // The views' tags are cleared once they are mapped, and setRootTag then ties this binding
        // to the root so that bind() can find it later.
        this.mboundView0.setTag(null);
        this.radioButtonMerchant.setTag(null);
        this.textMerchantCity.setTag(null);
        this.textMerchantDistance.setTag(null);
        this.textMerchantName.setTag(null);
        this.textMerchantStreet.setTag(null);
        setRootTag(view);
        this.mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than or-ing it drops nothing, because every mask in
            // executeBindings includes 8.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.item != i) {
            return false;
        }
        setItem((MerchantChooserDealerDistanceItem) obj);
        return true;
    }

    @Override // mercedesbenz.feature.garage.databinding.ItemChooseMerchantWizardBinding
    public void setItem(@Nullable MerchantChooserDealerDistanceItem merchantChooserDealerDistanceItem) {
        // Moves slot 0's observer from the old item to the new one; a null item only unregisters.
        updateRegistration(0, merchantChooserDealerDistanceItem);
        this.mItem = merchantChooserDealerDistanceItem;
        synchronized (this) {
            // Bit 1 refreshes every value view, because masks 9, 11 and 13 all contain it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeItem((MerchantChooserDealerDistanceItem) obj, i2);
        }
        if (i == 1) {
            return onChangeItemIsSelected((ObservableBoolean) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeItemDistanceToMerchant((MutableLiveData) obj, i2);
    }

    private boolean onChangeItem(MerchantChooserDealerDistanceItem merchantChooserDealerDistanceItem, int i) {
        // Only the whole-object change id is acted on; a change to a single property returns false
        // and schedules no rebind.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemIsSelected(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItemDistanceToMerchant(MutableLiveData<String> mutableLiveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        MutableLiveData<String> distanceToMerchant;
        long j;
        synchronized (this) {
            // Taking and clearing the bits together means a change arriving during this pass sets
            // new bits for the next pass and is not lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MerchantChooserDealerDistanceItem merchantChooserDealerDistanceItem = this.mItem;
        ObservableBoolean observableBoolean = null;
        String city = null;
        String name = null;
        String street = null;
        String distance = null;
        boolean checked = false;
        int distanceVisibility = 0;
        // 15 is 1|2|4|8, so any pending change leads into this block.
        if ((15 & j) != 0) {
            // 9 is item or full refresh; a null item leaves the three texts null, which clears
            // them.
            if ((j & 9) != 0 && merchantChooserDealerDistanceItem != null) {
                city = merchantChooserDealerDistanceItem.getCity();
                name = merchantChooserDealerDistanceItem.getName();
                street = merchantChooserDealerDistanceItem.getStreet();
            }
            if ((j & 11) != 0) {
                if (merchantChooserDealerDistanceItem != null) {
                    observableBoolean = merchantChooserDealerDistanceItem.isSelected();
                }
                // Re-registers slot 1 to the current item's flag so that a newly set item's flag
                // is the one watched; a missing flag reads as unchecked.
                updateRegistration(1, observableBoolean);
                checked = observableBoolean != null ? observableBoolean.get() : false;
            }
            if ((j & 13) != 0) {
                if (merchantChooserDealerDistanceItem != null) {
                    distanceToMerchant = merchantChooserDealerDistanceItem.getDistanceToMerchant();
                } else {
                    distanceToMerchant = null;
                }
                // The LiveData is watched through slot 2, so a new distance value sets bit 4 and
                // re-runs this block.
                updateLiveDataRegistration(2, distanceToMerchant);
                distance = distanceToMerchant != null ? distanceToMerchant.getValue() : null;
                // Null and "" both count as empty, so a LiveData with no value yet also hides the
                // label; a value such as "1.2 km" gives 0, which is visible.
                boolean isEmpty = TextUtils.isEmpty(distance);
                if ((j & 13) != 0) {
                    j |= isEmpty ? 16L : 32L;
                }
                // hide the distance label when no distance is known
                distanceVisibility = isEmpty ? 8 : 0;
            }
        }
        // The listener never changes, so it is set only on a full refresh.
        if ((j & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback7);
        }
        if ((11 & j) != 0) {
            WidgetBindingsKt.setChecked(this.radioButtonMerchant, checked);
        }
        if ((j & 9) != 0) {
            this.textMerchantCity.setText(city);
            this.textMerchantName.setText(name);
            this.textMerchantStreet.setText(street);
        }
        if ((j & 13) != 0) {
            // Visibility and text are updated together under the same mask, so the label never
            // shows a stale distance while visible.
            this.textMerchantDistance.setVisibility(distanceVisibility);
            this.textMerchantDistance.setText(distance);
        }
    }

    @Override // mercedesbenz.feature.garage.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        // Reads the item at click time, so a click after setItem(null) does nothing; the callback
        // id is not checked.
        MerchantChooserDealerDistanceItem merchantChooserDealerDistanceItem = this.mItem;
        if (merchantChooserDealerDistanceItem != null) {
            merchantChooserDealerDistanceItem.onItemClicked();
        }
    }
}
