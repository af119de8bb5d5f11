/*
 * Shows the support message screen, binding its view model to the layout under BR.model. It then
 * reacts to integer click ids emitted by the view model: id 1 hides the keyboard for the question
 * field and id 3 opens a dialog with a hint string. Any other id is ignored.
 */
package com.ixtatia.mbappfamily.support.fragments

import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentSupportMessageBinding
import com.ixtatia.mbappfamily.dialogs.SupportAdditionalDataDialog
import com.ixtatia.mbappfamily.support.viewmodels.SupportFeedbackViewModel
import com.ixtatia.mbappfamily.support.viewmodels.SupportFeedbackViewModelFactory
import com.ixtatia.mbappfamily.utils.showInFragment
import com.ixtatia.mbappfamily.utils.extensions.hideKeyboard
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import kotlinx.android.synthetic.main.fragment_support_message.*

class SupportFeedbackFragment : MBBaseViewModelFragment<FragmentSupportMessageBinding, SupportFeedbackViewModel>() {
    companion object {
        fun newInstance(): SupportFeedbackFragment {
            return SupportFeedbackFragment()
        }
    }

    override fun createViewModel(): SupportFeedbackViewModel {
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment lives.
        return ViewModelProvider(this, SupportFeedbackViewModelFactory(requireActivity().application)).get(SupportFeedbackViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_support_message
    override fun getModelId(): Int = BR.model

    // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view gets
    // one fresh observer instead of stacking them.
    override fun onBindingCreated(binding: FragmentSupportMessageBinding) {
        super.onBindingCreated(binding)
        // register click events
        viewModel.clickEvent.observe(viewLifecycleOwner, clickEvent())
    }

    // 1: message sent, 3: additional data requested
    private fun clickEvent() = LiveEventObserver<Int> { clickId ->
        when (clickId) {
            1 -> {
                // Only the keyboard is hidden here; nothing else happens for this id.
                hideKeyboard(mbet_support_edit_question)
            }

            3 -> {
                openDataDialog()
            }
        }
    }

    private fun openDataDialog() {
        // The hint is resolved from resources each time, so it follows the current locale.
        val hint = getString(R.string.rssm_message_data_hint_content)

        val additionalDataDialog: SupportAdditionalDataDialog = SupportAdditionalDataDialog(hint)
        additionalDataDialog.showInFragment(activity, null)
    }

    // Adds nothing beyond the superclass behaviour.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
