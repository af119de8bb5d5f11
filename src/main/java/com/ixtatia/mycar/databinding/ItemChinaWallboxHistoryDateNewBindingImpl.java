/*
 * Concrete binding for item_china_wallbox_history_date_new. The constructor has mapBindings
 * collect views into a 12-slot array, with slot 0 for the root and slots 1 to 11 taken from the id
 * table in the static block. It passes those slots to the parent constructor, wrapping the four
 * include slots in their own bindings. No variables or observed fields exist, so the only state is
 * the dirty-flag word: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;

public class ItemChinaWallboxHistoryDateNewBindingImpl extends ItemChinaWallboxHistoryDateNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot. For example, date_picker_end goes to slot 2, and
        // bindings[2] becomes datePickerEnd in the parent constructor call. These slot numbers
        // must stay in step with the indices used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_picker_start, 1);
        sViewsWithIds.put(R.id.date_picker_end, 2);
        sViewsWithIds.put(R.id.layout_wallbox_history_energy, 3);
        sViewsWithIds.put(R.id.layout_wallbox_history_duration, 4);
        sViewsWithIds.put(R.id.wallbox_name_view, 5);
        sViewsWithIds.put(R.id.text_date_hint, 6);
        sViewsWithIds.put(R.id.wallbox_name_divider, 7);
        sViewsWithIds.put(R.id.picker_start_time_divider, 8);
        sViewsWithIds.put(R.id.picker_end_time_divider, 9);
        sViewsWithIds.put(R.id.divider_shadow_first, 10);
        sViewsWithIds.put(R.id.picker_divider3, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemChinaWallboxHistoryDateNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: index 0 plus the 11 entries of sViewsWithIds. sIncludes is null,
        // so no include is bound inside mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    // Included layouts come back from mapBindings as plain views and are bound here.
    private ItemChinaWallboxHistoryDateNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. A slot left null by mapBindings reaches the parent as null.
        // For the four include slots, the nested bind is skipped in that case.
        super(bindingComponent, root, 0
            , bindings[2] != null ? ItemChinaWallboxHistoryDatePickerNewBinding.bind((View) bindings[2]) : null
            , bindings[1] != null ? ItemChinaWallboxHistoryDatePickerNewBinding.bind((View) bindings[1]) : null
            , (View) bindings[10]
            , bindings[4] != null ? ItemChinaWallboxHistoryParamsSumNewBinding.bind((View) bindings[4]) : null
            , bindings[3] != null ? ItemChinaWallboxHistoryParamsSumNewBinding.bind((View) bindings[3]) : null
            , (View) bindings[11]
            , (View) bindings[9]
            , (View) bindings[8]
            , (MBBody1TextView) bindings[6]
            , (View) bindings[7]
            , (MBOverlineTextView) bindings[5]
            );
        // Slot 0 holds the root ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit. invalidateAll replaces that value with
        // 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards mDirtyFlags, which is also read and cleared under the same lock
                // in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Stores nothing and returns true for every variable id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flags is the entire binding pass, since nothing is written to any view
        // here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. Field initializers run right after the super constructor call, so
     * this value is in place before the constructor's invalidateAll changes it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
