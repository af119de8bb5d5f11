/*
 * Inflates a data-binding layout for a dialog and binds a view model to it. onCreateView first
 * asks the subclass for the view model, then inflates the layout from getLayoutRes(), stores the
 * model in the binding variable named by getModelId(), sets the lifecycle owner and finally calls
 * the onBindingCreated hook. binding and viewModel stay unset until onCreateView runs.
 */
package com.branovex.mbuidesignkit.interoperability.components.dialogfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBGenericDialogViewModel
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.ViewModelOwner

abstract class MBBaseDialogFragment<Binding : ViewDataBinding, Model : MBGenericDialogViewModel> :
    DialogFragment(), ViewModelOwner<Binding, Model> {

    /**
     * lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: Binding
        private set
    protected lateinit var viewModel: Model
        private set

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Created before inflation so the model exists when setVariable runs below.
        viewModel = createViewModel()
        // attachToParent is false; the returned root is handed back to the fragment, which
        // attaches it itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        binding.apply {
            setVariable(getModelId(), viewModel)
            // A lifecycle owner is needed for LiveData used in the layout to update the views.
            lifecycleOwner = provideLifecycleOwner()
        }

        // Runs after the variable and lifecycle owner are set, so overrides see a fully wired
        // binding.
        onBindingCreated(binding)

        return binding.root
    }

    @CallSuper
    override fun onBindingCreated(binding: Binding) {
        // intentionally left blank
    }

    /**
     * Returns the fragment itself.
     */
    override fun provideLifecycleOwner(): LifecycleOwner {
        return this
    }
}
