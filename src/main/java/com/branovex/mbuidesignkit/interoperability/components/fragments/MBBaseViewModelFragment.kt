/*
 * A base fragment that inflates a data-binding layout and wires it to a view model supplied by the
 * subclass through the ViewModelOwner methods. onCreateView creates the model, inflates the
 * layout, binds the model to the variable id, sets the lifecycle owner, and then hands the binding
 * to onBindingCreated for extra setup.
 */
package com.branovex.mbuidesignkit.interoperability.components.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.branovex.mbuidesignkit.interoperability.components.viewmodels.ViewModelOwner

/**
 * Base Fragment class of the MB kit view hierarchy.
 */
abstract class MBBaseViewModelFragment<
        Binding : ViewDataBinding,
        Model : ViewModel> : Fragment(),
    ViewModelOwner<Binding, Model> {

    lateinit var binding: Binding
        private set

    lateinit var viewModel: Model
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding and viewModel are lateinit, so reading either one before onCreateView runs
        // throws.
        viewModel = createViewModel()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        with(binding) {
            setVariable(getModelId(), viewModel)
            lifecycleOwner = provideLifecycleOwner()
            onBindingCreated(this)
        }
        return binding.root
    }

    override fun provideLifecycleOwner(): LifecycleOwner = this

    /**
     * Override this method to perform bindings
     * */
    override fun onBindingCreated(binding: Binding) {
        // No-op by default.
    }
}
