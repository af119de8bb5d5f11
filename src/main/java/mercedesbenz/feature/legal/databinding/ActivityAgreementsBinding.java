/*
 * Abstract binding for the agreements activity layout. It holds the content_container FrameLayout
 * and the bindable AgreementsViewModel. Its static inflate and bind methods create the concrete
 * binding for R.layout.activity_agreements through the default binding component, and
 * ActivityAgreementsBindingImpl supplies setModel.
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
import mercedesbenz.feature.legal.tou.AgreementsViewModel;

public abstract class ActivityAgreementsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;

    @Bindable
    protected AgreementsViewModel mModel;

    /**
     * _localFieldCount is the number of observable fields the binding watches. The concrete class
     * passes 0.
     */
    protected ActivityAgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
    }

    public abstract void setModel(@Nullable AgreementsViewModel model);

    /**
     * Null until setModel has been called with a model.
     */
    @Nullable
    public AgreementsViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityAgreementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root, and root may be null.
        return ViewDataBinding.<ActivityAgreementsBinding>inflateInternal(inflater, R.layout.activity_agreements, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityAgreementsBinding>inflateInternal(inflater, R.layout.activity_agreements, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAgreementsBinding bind(@NonNull View view) {
        // view must be the root of an activity_agreements layout for the cast to hold.
        return (ActivityAgreementsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_agreements);
    }
}
