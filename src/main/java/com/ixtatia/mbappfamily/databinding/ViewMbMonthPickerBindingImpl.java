/*
 * Pushes a month picker model's item list into the months RecyclerView and its year title into the
 * year text view. The model is observed at local id 0, its items list at 1 and its yearTitle field
 * at 2; each change sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears those bits and redoes only the outputs whose masks they touch. As a result, a title
 * change does not resend the list, and a list change does not rewrite the title.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;

public class ViewMbMonthPickerBindingImpl extends ViewMbMonthPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts, and each of the four views is placed into
        // the bindings array without an id lookup table.
        sViewsWithIds = null;
    }

    public ViewMbMonthPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has an array of top-level roots; mapBindings fills 4 slots, of which slot 0
        // is the year text view and slots 1 to 3 are the divider, triangle and RecyclerView.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewMbMonthPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the single root the base class keeps, and 3 is the number of observed
        // objects (model, items, yearTitle).
        super(bindingComponent, roots[0]
            , 3
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView) bindings[0]
            );
        this.dividerYear.setTag(null);
        this.ivTriangle.setTag(null);
        this.recyclerMonths.setTag(null);
        this.tvYear.setTag(null);
        // Tags each of the roots, not only the first, as belonging to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both the 0xb and 0xd masks, so this one bit makes the next pass
                // redo both the list and the title.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.model, so the caller learns that the variable
            // does not belong to this layout.
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerViewObservable Model) {
        // Moves observation slot 0 to the new model before the field is replaced; a null model
        // simply clears the slot.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to the model, its items list and its yearTitle field; any other
        // id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerViewObservable) object, fieldId);
            case 1 :
                return onChangeModelItems((androidx.databinding.ObservableArrayList<com.ixtatia.mbappfamily.views.monthpicker.PickableMonthItem>) object, fieldId);
            case 2 :
                return onChangeModelYearTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerViewObservable Model, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the model; notifications for single
        // property ids return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(androidx.databinding.ObservableArrayList<com.ixtatia.mbappfamily.views.monthpicker.PickableMonthItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelYearTitle(androidx.databinding.ObservableField<java.lang.String> ModelYearTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags while still holding the lock lets a change that arrives
            // mid-binding set bits for the next pass.
            mDirtyFlags = 0;
        }
        com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerViewObservable Model = mModel;
        androidx.databinding.ObservableArrayList<com.ixtatia.mbappfamily.views.monthpicker.PickableMonthItem> ModelItems = null;
        java.lang.String modelYearTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelYearTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {
        // 0xb = model | items | invalidateAll. For example, dirtyFlags 0x4 (title only) gives 0x4
        // & 0xb = 0, so the list is neither re-read nor resent.
        if ((dirtyFlags & 0xbL) != 0) {

                if (Model != null) {
                    // read Model.items
                    ModelItems = Model.getItems();
                }
                // Re-registered after each read, so a replaced list object is the one observed; a
                // null model registers null and drops the old list.
                updateRegistration(1, ModelItems);
        }
        // 0xd = model | yearTitle | invalidateAll. For example, dirtyFlags 0x2 (list only) gives
        // 0x2 & 0xd = 0, so the title is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (Model != null) {
                    // read Model.yearTitle
                    ModelYearTitle = Model.getYearTitle();
                }
                updateRegistration(2, ModelYearTitle);


                // A null model or a null field leaves modelYearTitleGet null, and the text view is
                // then given null.
                if (ModelYearTitle != null) {
                    // read Model.yearTitle.get()
                    modelYearTitleGet = ModelYearTitle.get();
                }
        }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses the same 0xb mask as the read above, so ModelItems here is always the value
            // just read and never the initial null from a skipped branch.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerMonths, ModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvYear.setText(modelYearTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.items
        flag 2 (0x4L): model.yearTitle
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
