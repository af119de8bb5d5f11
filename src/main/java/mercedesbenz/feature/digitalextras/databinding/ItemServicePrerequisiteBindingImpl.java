/*
 * Binds a ServicePrerequisiteItem to a list row: the title, description and state text go into the
 * row's text views, and both hint views get a visibility derived from whether the state is
 * non-null. setModel and whole-object model notifications set bit 0x1 in mDirtyFlags, and
 * invalidateAll sets bit 0x2. Either bit makes the scheduled executeBindings pass read the model
 * again and push every value to the views. The flags are read and cleared under the instance lock,
 * so a change that arrives during a pass queues another pass.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.item.ServicePrerequisiteItem;

public class ItemServicePrerequisiteBindingImpl extends ItemServicePrerequisiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the bound views only through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // stateful
    private long mDirtyFlags = -1L;
    
    /**
     * mDirtyFlags starts at -1, so every bit reads as pending until the private constructor's
     * invalidateAll narrows it to 0x2.
     */
    public ItemServicePrerequisiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root at slot 0 and the four bound views at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemServicePrerequisiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects; slot 0 is the model, registered in setModel.
        super(bindingComponent, root, 1
            , (MBSpinner) bindings[3]
            , (MBBody1TextView) bindings[2]
            , (MBBody2TextView) bindings[4]
            , (MBBody1TextView) bindings[1]
            );
        // Binding tags are cleared once the views are mapped, and setRootTag then links the root
        // view back to this binding.
        this.ivHint.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvHint.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass runs on bit 0x2 with no model, so every text is set to null and false is
        // passed as the hint visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the model variable is accepted; any other id returns false, so the caller knows
        // nothing was stored.
        if (BR.model == variableId) {
            setModel((ServicePrerequisiteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ServicePrerequisiteItem Model) {
        // Moves the change listener from any previous model to this one under field slot 0, so
        // later notifications arrive in onFieldChange.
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ServicePrerequisiteItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ServicePrerequisiteItem Model, int fieldId) {
        // Only a whole-object notification (BR._all) marks the model dirty; a notification for a
        // single property returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Because the flags are cleared inside the lock, a setModel racing with this pass sets
            // a fresh bit and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelDescription = null;
        boolean modelShowHintIcon = false;
        java.lang.String modelState = null;
        ServicePrerequisiteItem model = mModel;
        java.lang.Boolean modelShowHintIconJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.state
                    modelState = model.getState();
                }


                // Example: a state of "Pending" passes true to both hint visibilities and shows
                // "Pending" in tvHint; a null state or a null model passes false and leaves tvHint
                // with null text.
                if (modelState != null) {
                    // read model.state != null
                    modelShowHintIconJavaLangObjectNull = true;
                }
                else {
                    // read model.state != null
                    modelShowHintIconJavaLangObjectNull = false;
                }
                // read safeUnbox(model.state != null)
                modelShowHintIcon = ViewDataBinding.safeUnbox(modelShowHintIconJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivHint.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowHintIcon));
            this.tvDescription.setText(modelDescription);
            this.tvHint.setText(modelState);
            this.tvHint.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowHintIcon));
            this.tvTitle.setText(modelTitle);
        }
    }
}
