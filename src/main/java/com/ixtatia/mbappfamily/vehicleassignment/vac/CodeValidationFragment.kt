/*
 * Shows the screen for generating and validating a VAC code, backed by AssignmentCodeVacViewModel.
 * The view model is built through the factory from the navigation arguments, which hold the
 * vehicle identifier and the start mode, and the layout is bound to it as its model variable. Once
 * the binding exists, error events open a simple dialog and the keyboard is hidden whenever
 * validation progress turns on.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vac

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentCodeValidationBinding
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.utils.extensions.createSimpleDialogObserver
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.hideKeyboard
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

/**
 * Fragment meant to display the screen to generate/validate a new VAC code
 */
class CodeValidationFragment : MBBaseViewModelFragment<FragmentCodeValidationBinding, AssignmentCodeVacViewModel>() {

    companion object {
        /**
         * Builds the fragment outside navigation by packing the identifier and the DEFAULT start
         * mode into the same argument bundle that navArgs reads.
         */
        fun newInstance(finOrVin: String): CodeValidationFragment =
            CodeValidationFragment().apply {
                val args = CodeValidationFragmentArgs(finOrVin, startMode = AssignmentMode.DEFAULT)
                arguments = args.toBundle()
            }
    }

    override fun getModelId(): Int = BR.model

    override fun getLayoutRes(): Int = R.layout.fragment_code_validation

    override fun createViewModel(): AssignmentCodeVacViewModel {
        val args by navArgs<CodeValidationFragmentArgs>()
        val factory =
            AssignmentCodeVacViewModelFactory(getApplication(), args.finOrVin, startMode = args.startMode)
        // Scoped to this fragment, so the provider returns the same view model instance across
        // configuration changes for as long as the fragment lives.
        return ViewModelProvider(this, factory).get(AssignmentCodeVacViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentCodeValidationBinding) {
        super.onBindingCreated(binding)
        viewModel.apply {
            errorEvent.observe(this@CodeValidationFragment, onErrorEvent())

            validationProgressVisible.observe(this@CodeValidationFragment, onProgress())
        }
    }

    private fun onErrorEvent(): LiveEventObserver<String> = createSimpleDialogObserver()

    private fun onProgress() = Observer<Boolean> {
        // Only true hides the keyboard; false, sent when validation finishes, does nothing.
        if (it) hideKeyboard()
    }
}
