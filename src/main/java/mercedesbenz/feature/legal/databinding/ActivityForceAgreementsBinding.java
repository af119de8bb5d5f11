/*
 * Abstract binding for the force-agreements activity layout. It exposes the layout's content
 * container as a public final field and keeps the view model in a bindable field that only a
 * subclass's setModel writes. The static inflate and bind methods create or attach an instance for
 * the activity_force_agreements layout with the default binding component, so callers get the
 * concrete subclass without naming it.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.tou.force.ForceAgreementsViewModel;

public abstract class ActivityForceAgreementsBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the subclass located for this layout, so it is
     * final and never reassigned.
     */
    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Stays null until setModel runs in a subclass; getModel just returns whatever that call
     * stored.
     */
    @Bindable
    protected ForceAgreementsViewModel mModel;

    protected ActivityForceAgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
    }

    public abstract void setModel(@Nullable ForceAgreementsViewModel model);

    @Nullable
    public ForceAgreementsViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityForceAgreementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityForceAgreementsBinding>inflateInternal(inflater, R.layout.activity_force_agreements, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForceAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout parameters from the layout file have no
        // parent to apply to, so use the three-argument form when the container is known.
        return ViewDataBinding.<ActivityForceAgreementsBinding>inflateInternal(inflater, R.layout.activity_force_agreements, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForceAgreementsBinding bind(@NonNull View view) {
        return (ActivityForceAgreementsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_force_agreements);
    }
}
