package com.ixtatia.mbuikit.components.dialogfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * A dialog whose content is a data-bound layout of the subclass: the layout is inflated with the
 * view model that the subclass creates set as its variable [modelId].
 */
abstract class MBBaseDialogFragment<Binding : ViewDataBinding, Model : ViewModel> : DialogFragment() {

    protected lateinit var binding: Binding
        private set

    lateinit var viewModel: Model
        private set

    /** The binding variable (BR id) that the view model is set to. */
    abstract val modelId: Int

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun createViewModel(): Model

    /** The lifecycle owner of the binding. */
    open fun provideLifecycleOwner(): LifecycleOwner = this

    /** Called once the binding is inflated and bound to the view model, before the view is returned. */
    open fun onBindingCreated(binding: Binding) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel()
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        binding.setVariable(modelId, viewModel)
        binding.lifecycleOwner = provideLifecycleOwner()
        onBindingCreated(binding)
        return binding.root
    }
}
