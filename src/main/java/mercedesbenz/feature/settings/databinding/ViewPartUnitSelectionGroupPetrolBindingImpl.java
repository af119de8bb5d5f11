/*
 * Binds the petrol consumption unit group to a UnitSettingsViewModel, but no view takes a value
 * from the model. The constructor maps three views (the title and radio group by id, and the root)
 * and marks the binding dirty. Each later pass of executeBindings only clears the flags, so the
 * binding mainly provides typed access to those views.
 */
package mercedesbenz.feature.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.settings.BR;
import mercedesbenz.feature.settings.R;

public class ViewPartUnitSelectionGroupPetrolBindingImpl extends ViewPartUnitSelectionGroupPetrolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map the title to slot 1 and the radio group to slot 2 of the bindings array; slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_petrol_title, 1);
        sViewsWithIds.put(R.id.radio_group_petrol_consumption, 2);
    }

    public ViewPartUnitSelectionGroupPetrolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, title and radio group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPartUnitSelectionGroupPetrolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: nothing is registered for changes, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.selectionGroupPetrol.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the next executeBindings clears it without touching
                // any view.
                mDirtyFlags = 0x2L;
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
            // Only the model id is taken; a value of another type fails the cast.
            setModel((mercedesbenz.feature.settings.units.UnitSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.settings.units.UnitSettingsViewModel Model) {
        // Only stores the model, with no dirty bit and no rebind, which fits executeBindings
        // reading nothing from it.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared so hasPendingBindings turns false; there are no views to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
