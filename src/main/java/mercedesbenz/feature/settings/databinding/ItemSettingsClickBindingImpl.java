/*
 * Keeps one settings row in step with its ClickSettingsItem. The row's enabled state follows the
 * model's observable enabled flag, the title view shows the model's title, and a click listener
 * passes taps back to the model. Setters and change notifications only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and zeroes those bits under the lock and
 * applies only the view updates they select.
 */
package mercedesbenz.feature.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.settings.BR;

/**
 * Binds a ClickSettingsItem: its title and enabled state; a click on the row calls its onClick.
 * Dirty bits: 0x1 model.enabled, 0x2 model, 0x4 full rebind.
 */
public class ItemSettingsClickBindingImpl extends ItemSettingsClickBinding implements mercedesbenz.feature.settings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSettingsClickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 views from the inflated tree. Both static tables are
        // null, so no view is found by id alone. The private constructor takes slot 0 as the root
        // row and slot 1 as the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSettingsClickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch. Local field 0 is the
        // model's enabled flag, registered in executeBindings and routed in onFieldChange.
        super(bindingComponent, root, 1
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from it.
        setRootTag(root);
        // listeners
        mCallback1 = new mercedesbenz.feature.settings.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x4 alone refreshes everything, because each test in
                // executeBindings (0x7, 0x6 and 0x4) includes that bit.
                mDirtyFlags = 0x4L;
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
        // Only the model variable is taken; any other id returns false so the caller knows it was
        // not used. A value of another type fails the cast.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.settings.items.ClickSettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.settings.items.ClickSettingsItem Model) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's model property see the change before the views are rebound.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only one ever registered, so changes from any other field are
                // ignored.
                return onChangeModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnabled(androidx.databinding.ObservableBoolean ModelEnabled, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so toggling the model's enabled flag lands
        // here. Returning true makes the base class request a rebind.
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
            // Taking and clearing the flags under the lock means a change during this pass sets
            // new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mercedesbenz.feature.settings.items.ClickSettingsItem Model = mModel;
        java.lang.String ModelTitle = null;
        androidx.databinding.ObservableBoolean ModelEnabled = null;
        boolean ModelIsEnabled = false;

        // Any of the three bits re-reads the enabled flag. For example, 0x1 alone (enabled
        // toggled) skips the title read, and only setEnabled runs below.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Model != null) {
                    // read Model.enabled
                    ModelEnabled = Model.getEnabled();
                }
                // Moves the observer to the current model's flag; with no model, null is
                // registered and any earlier listener is dropped.
                updateRegistration(0, ModelEnabled);

                // With no model or no flag, ModelIsEnabled stays false and the row is shown
                // disabled.
                if (ModelEnabled != null) {
                    // read Model.enabled.get()
                    ModelIsEnabled = ModelEnabled.get();
                }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (Model != null) {
                        // read Model.title
                        ModelTitle = Model.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setEnabled(ModelIsEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full rebind, since the callback reads mModel at click time rather than
            // a captured model.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvTitle.setText(ModelTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        mercedesbenz.feature.settings.items.ClickSettingsItem Model = mModel;
        // With no model the tap does nothing; ClickSettingsItem.onClick itself also skips its
        // action while disabled.
        if ((Model) != (null)) {

            Model.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.enabled
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
