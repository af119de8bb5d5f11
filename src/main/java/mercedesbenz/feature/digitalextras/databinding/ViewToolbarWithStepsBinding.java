/*
 * Holds the step indicator and title text views of the stepped toolbar layout, and offers static
 * factories that inflate or bind R.layout.view_toolbar_with_steps. It declares no bindable
 * variable, so nothing in this binding writes the two texts. Each overload without a component
 * argument forwards to the one that takes one, passing DataBindingUtil.getDefaultComponent(), and
 * ViewDataBinding then creates the concrete binding for the layout.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

import mercedesbenz.feature.digitalextras.R;

public abstract class ViewToolbarWithStepsBinding extends ViewDataBinding {
  @NonNull
  public final MBSubtitle2TextView tvStepIndicator;

  @NonNull
  public final MBSubtitle1TextView tvTitle;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout observes no objects.
   */
  protected ViewToolbarWithStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBSubtitle2TextView tvStepIndicator, MBSubtitle1TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStepIndicator = tvStepIndicator;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewToolbarWithStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToolbarWithStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view.
    return ViewDataBinding.<ViewToolbarWithStepsBinding>inflateInternal(inflater, R.layout.view_toolbar_with_steps, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarWithStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToolbarWithStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and has no container layout
    // parameters.
    return ViewDataBinding.<ViewToolbarWithStepsBinding>inflateInternal(inflater, R.layout.view_toolbar_with_steps, null, false, component);
  }

  public static ViewToolbarWithStepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarWithStepsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the stepped toolbar layout for the cast to this type to hold.
    return (ViewToolbarWithStepsBinding)bind(component, view, R.layout.view_toolbar_with_steps);
  }
}
