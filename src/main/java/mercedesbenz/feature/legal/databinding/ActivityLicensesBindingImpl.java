/*
 * Binds the licenses list screen: the view model's item list feeds the RecyclerView, and its
 * header subtitle LiveData feeds the headline text. The dirty mask has four bits: 0x1 for an items
 * change, 0x2 for a subtitle change, 0x4 for a new model and 0x8 for a full invalidation.
 * executeBindings splits them into two independent paths, using mask 0xd for the list and 0xe for
 * the headline. Each path re-registers its LiveData observer whenever it runs, so replacing the
 * model moves observation to the new values.
 */
package mercedesbenz.feature.legal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.legal.BR;
import mercedesbenz.feature.legal.R;

public class ActivityLicensesBindingImpl extends ActivityLicensesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider has an id but no expression, so it takes slot 3 after the root and the two
        // bound views, giving mapBindings four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLicensesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLicensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the headline and slot 2 the list. The literal 2 reserves observed slot 0 for
        // the items and slot 1 for the subtitle, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerLicenses.setTag(null);
        this.tvHeadline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is in both 0xd and 0xe, so a full invalidation runs both the list path and
                // the headline path.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.legal.legal.license.LicensesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable mercedesbenz.feature.legal.legal.license.LicensesViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 2 is also in both path masks, so a new model re-reads and re-observes both
            // values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.legal.license.LicenseItem>) object, fieldId);
            case 1 :
                return onChangeModelFossScreenHeaderSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handler for slot 0: only a whole-value notification of the item list sets bit 0, and any
     * other field id is ignored without a rebind.
     */
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.legal.license.LicenseItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 1 follows the same rule for the subtitle LiveData, using bit 1.
     */
    private boolean onChangeModelFossScreenHeaderSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFossScreenHeaderSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            mDirtyFlags = 0;
        }
        mercedesbenz.feature.legal.legal.license.LicensesViewModel model = mModel;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.legal.license.LicenseItem> modelItems = null;
        java.lang.String modelFossScreenHeaderSubtitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelFossScreenHeaderSubtitle = null;

        // 0xf covers every bit, so this outer check skips work only when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a subtitle-only change leaves mask 0x2. Since 0x2 & 0xd is 0, the list is
            // neither re-read nor handed to the RecyclerView again, while 0x2 & 0xe runs the
            // headline path.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateLiveDataRegistration(0, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.fossScreenHeaderSubtitle
                        modelFossScreenHeaderSubtitle = model.getFossScreenHeaderSubtitle();
                    }
                    updateLiveDataRegistration(1, modelFossScreenHeaderSubtitle);


                    if (modelFossScreenHeaderSubtitle != null) {
                        // read model.fossScreenHeaderSubtitle.getValue()
                        modelFossScreenHeaderSubtitleGetValue = modelFossScreenHeaderSubtitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the observable list itself, not its current value, to
            // RecyclerViewBindingsKt.setItems; with a null model it passes null.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerLicenses, modelItems);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null model or an unset subtitle, the headline receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadline, modelFossScreenHeaderSubtitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.items
        flag 1 (0x2L): model.fossScreenHeaderSubtitle
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
