/*
 * Base activity that builds its view model and data-binding layout in onCreate and links the two.
 * The order is fixed: createViewModel runs first, then setContentView with getLayoutRes, then the
 * model is bound under getModelId and the lifecycle owner is set, and only then does
 * onBindingCreated run. Reading viewModel or binding before onCreate throws, because both are
 * lateinit.
 */
package com.ixtatia.mbuikit.components.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.ViewModelOwner

abstract class MBBaseViewModelActivity<Binding : ViewDataBinding, Model : ViewModel> : AppCompatActivity(), ViewModelOwner<Binding, Model> {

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

    override fun provideLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun onBindingCreated(binding: Binding) {
    }
}
