/*
 * Binds a service-info row to its model: the name, hint text and colour, divider visibility, and
 * an arrow shown only while the model's selectable flag is true. A tap on the row root is handed
 * to onThrottledClick with a Function0 callback that calls the model's onItemClicked. The model
 * sits in observable slot 0 and its ObservableBoolean selectable in slot 1. Bits in mDirtyFlags,
 * set under the lock by setModel and the change handlers, decide which views executeBindings
 * refreshes. Plain model properties are read only when the model itself changes, so changing them
 * on the same model does not refresh the row.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.generated.callback.Function0;

/**
 * Implementing Function0.Listener lets the callback made in the constructor call
 * _internalCallbackInvoke with source id 1.
 */
public class ItemServiceInfoBindingImpl extends ItemServiceInfoBinding implements Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final kotlin.jvm.functions.Function0 mCallback28;

    // kotlin.jvm.functions.Function0 Listener
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // model
        mercedesbenz.feature.digitalextras.serviceactivation.items.ServiceInfoItem model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // A tap with no model set is ignored. The callback returns null to its caller in every
        // case.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onItemClicked();
        }
        return null;
    }

    public ItemServiceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped by binding tag into an array indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemServiceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: model and model.selectable. Index 4 is divider, 3 ivArrow, 2 tvHint,
        // 1 tvName, and 0 the root ConstraintLayout.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[1]
            );
        this.divider.setTag(null);
        this.ivArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHint.setTag(null);
        this.tvName.setTag(null);
        // Storing the binding on the root lets bind() on the same view return it.
        setRootTag(root);
        // listeners
        mCallback28 = new Function0(this, 1);
        // Invalidating last makes the first pass fill every view and attach the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is assigned, replacing the all-ones start value. It matches the 0x7 and 0x4
                // masks, and 0x5 via the 0x4 bit, so every view refreshes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and other ids return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.items.ServiceInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.items.ServiceInfoItem Model) {
        // Registering slot 0 first routes whole-object notifications from the new model to
        // onFieldChange with id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 matches the 0x5 and 0x7 masks, so name, hint, divider and arrow refresh, but
            // the click handler is not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are those passed to updateRegistration; true asks the base class for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((mercedesbenz.feature.digitalextras.serviceactivation.items.ServiceInfoItem) object, fieldId);
            case 1 :
                return onChangeModelSelectable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(mercedesbenz.feature.digitalextras.serviceactivation.items.ServiceInfoItem Model, int fieldId) {
        // Only a whole-object notification (BR._all) counts; single-property notifications from
        // the model return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectable(androidx.databinding.ObservableBoolean ModelSelectable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is inside the 0x7 mask but not 0x5, so toggling selectable refreshes
                    // only the arrow.
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock, so a change during the pass sets new bits and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        // field declarations
        androidx.databinding.ObservableBoolean modelSelectable = null;
        boolean modelSelectableGet = false;
        java.lang.String modelHint = null;
        java.lang.String modelName = null;
        boolean modelLast = false;
        boolean modelLastNot = false;
        boolean modelActivated = false;
        int modelActivatedColor = 0;
        boolean modelHintNotNull = false;
        int modelSelectableVisibility = 0;
        mercedesbenz.feature.digitalextras.serviceactivation.items.ServiceInfoItem model = mModel;

        // 0x7 covers model, selectable and invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means the model changed or everything was invalidated. Only then are last,
            // activated, name and hint re-read.
            if ((dirtyFlags & 0x5L) != 0) {
                    // With no model, the defaults stay: last false, activated false, and name and
                    // hint null. The divider then gets true for its visibility, and the hint
                    // colour is text_secondary.
                    if (model != null) {
                        // read model.last
                        modelLast = model.isLast();
                        // read model.activated
                        modelActivated = model.getActivated();
                        // read model.name
                        modelName = model.getName();
                        // read model.hint
                        modelHint = model.getHint();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelActivated) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read !model.last
                modelLastNot = !modelLast;
                // read model.activated ? @color/status_success : @color/text_secondary
                modelActivatedColor = getColorFromResource(this.tvHint, ((modelActivated) ? (R.color.status_success) : (R.color.text_secondary)));
                // read model.hint != null
                modelHintNotNull = (modelHint) != (null);
            }

                // Read on every pass in this block, including one caused only by selectable,
                // because the arrow depends on it.
                if (model != null) {
                    // read model.selectable
                    modelSelectable = model.getSelectable();
                }
                // Re-registering slot 1 makes the observed ObservableBoolean follow the current
                // model, and null is passed when there is none.
                updateRegistration(1, modelSelectable);


                // A missing selectable field leaves modelSelectableGet false, so the arrow becomes
                // INVISIBLE.
                if (modelSelectable != null) {
                    // read model.selectable.get()
                    modelSelectableGet = modelSelectable.get();
                }

            if((dirtyFlags & 0x7L) != 0) {

                    if(modelSelectableGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }


                // read model.selectable.get() ? View.VISIBLE : View.INVISIBLE
                modelSelectableVisibility = ((modelSelectableGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Worked case: an activated model with hint "Active" and last false gives tvHint that text
        // in status_success colour with a true visibility flag, and the divider gets true because
        // it is not last.
        if ((dirtyFlags & 0x5L) != 0) {

            this.divider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelLastNot));
            this.tvHint.setText(modelHint);
            this.tvHint.setTextColor(modelActivatedColor);
            this.tvHint.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelHintNotNull));
            this.tvName.setText(modelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift
            // when selectable toggles.
            this.ivArrow.setVisibility(modelSelectableVisibility);
        }
        // Only invalidateAll sets 0x4, so the click handler is installed once. It reads mModel at
        // tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixtatia.mbappfamily.utils.bindings.ViewGroupBindingsKt.onThrottledClick(this.mboundView0, mCallback28);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.selectable
        flag 2 (0x4L): null
        flag 3 (0x8L): model.activated ? @color/status_success : @color/text_secondary
        flag 4 (0x10L): model.activated ? @color/status_success : @color/text_secondary
        flag 5 (0x20L): model.selectable.get() ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): model.selectable.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
