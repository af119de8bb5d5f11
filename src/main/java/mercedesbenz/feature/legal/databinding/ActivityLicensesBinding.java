/*
 * Abstract binding for the licenses activity layout. It exposes the license list's RecyclerView,
 * the headline TextView and a divider View as public final fields, and it holds a bindable view
 * model. The static inflate and bind helpers create or attach an instance for the
 * activity_licenses layout with the default binding component.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.legal.license.LicensesViewModel;

public abstract class ActivityLicensesBinding extends ViewDataBinding {
    /**
     * List of licenses; how it is filled is left to the subclass or the caller, since nothing here
     * sets an adapter.
     */
    @NonNull
    public final RecyclerView recyclerLicenses;

    /**
     * Headline text view, assigned once in the constructor.
     */
    @NonNull
    public final TextView tvHeadline;

    /**
     * Plain View used as a divider; it is typed only as View, so no widget-specific API is
     * expected.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Written only by a subclass's setModel; getModel returns null before that.
     */
    @Bindable
    protected LicensesViewModel mModel;

    protected ActivityLicensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerLicenses, TextView tvHeadline, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerLicenses = recyclerLicenses;
        this.tvHeadline = tvHeadline;
        this.viewDivider = viewDivider;
    }

    public abstract void setModel(@Nullable LicensesViewModel model);

    @Nullable
    public LicensesViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLicensesBinding>inflateInternal(inflater, R.layout.activity_licenses, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root is detached and has no parent
        // layout params.
        return ViewDataBinding.<ActivityLicensesBinding>inflateInternal(inflater, R.layout.activity_licenses, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLicensesBinding bind(@NonNull View view) {
        return (ActivityLicensesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_licenses);
    }
}
