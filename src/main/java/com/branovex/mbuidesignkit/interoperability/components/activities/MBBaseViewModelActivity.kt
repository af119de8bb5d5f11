/*
 * Builds the view model first, then inflates getLayoutRes as the content and hands the model to
 * the binding under getModelId. It then sets the binding's lifecycle owner and finally calls
 * onBindingCreated, so a subclass's hook sees a fully wired binding.
 */
package com.branovex.mbuidesignkit.interoperability.components.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.ViewModelOwner

/**
 * An activity of the kit: sets the layout [getLayoutRes] as its content and binds the view model
 * [createViewModel] to it under [getModelId].
 */
abstract class MBBaseViewModelActivity<Binding : ViewDataBinding, Model : ViewModel> :
    AppCompatActivity(), ViewModelOwner<Binding, Model> {

    /**
     * Both properties are lateinit, so reading either before super.onCreate has run throws.
     */
    lateinit var viewModel: Model
        private set

    lateinit var binding: Binding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        binding.setVariable(getModelId(), viewModel)
        binding.lifecycleOwner = provideLifecycleOwner()
        onBindingCreated(binding)
    }

    /**
     * A subclass may return another owner; it is set on the binding before onBindingCreated is
     * called.
     */
    override fun provideLifecycleOwner(): LifecycleOwner = this

    override fun onBindingCreated(binding: Binding) {
    }
}
