/*
 * Abstract binding for the new-version agreements activity layout. It exposes the content
 * container as a public final field and a bindable view model that only subclasses set. The
 * inflate and bind helpers work against the activity_new_version_agreements layout with the
 * default binding component.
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
import mercedesbenz.feature.legal.tou.newversion.NewVersionAgreementsViewModel;

public abstract class ActivityNewVersionAgreementsBinding extends ViewDataBinding {
    /**
     * Final reference captured in the constructor from the content_container view of this layout.
     */
    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Remains null until setModel in the concrete class assigns it.
     */
    @Bindable
    protected NewVersionAgreementsViewModel mModel;

    protected ActivityNewVersionAgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
    }

    public abstract void setModel(@Nullable NewVersionAgreementsViewModel model);

    @Nullable
    public NewVersionAgreementsViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityNewVersionAgreementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is added to root immediately; with false, the parent
        // is only used for layout parameters.
        return ViewDataBinding.<ActivityNewVersionAgreementsBinding>inflateInternal(inflater, R.layout.activity_new_version_agreements, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewVersionAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityNewVersionAgreementsBinding>inflateInternal(inflater, R.layout.activity_new_version_agreements, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewVersionAgreementsBinding bind(@NonNull View view) {
        return (ActivityNewVersionAgreementsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_new_version_agreements);
    }
}
