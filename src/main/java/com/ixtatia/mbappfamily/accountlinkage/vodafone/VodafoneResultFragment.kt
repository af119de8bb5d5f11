/*
 * Shows the result of a Vodafone registration. newInstance puts the success flag in the fragment
 * arguments, and createViewModel reads it back and hands it to the view model factory. After the
 * binding is created, the fragment tells the base class the result is shown. It then observes the
 * view model's finish event and calls notifyFinish when it fires.
 */
package com.ixtatia.mbappfamily.accountlinkage.vodafone

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.BaseAccountLinkageFragment
import com.ixtatia.mbappfamily.databinding.FragmentVodafoneResultBinding
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

class VodafoneResultFragment : BaseAccountLinkageFragment<FragmentVodafoneResultBinding, VodafoneResultViewModel>() {

    companion object {
        private const val ARG_REGISTRATION_SUCCESS = "arg.vodafone.registration.success"

        fun newInstance(registrationSuccessful: Boolean) = VodafoneResultFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_REGISTRATION_SUCCESS, registrationSuccessful)
            }
        }
    }

    override fun createViewModel(): VodafoneResultViewModel {
        // If the fragment has no arguments this is null, and the line below turns it into false,
        // so the screen is built as a failed registration.
        val registrationSuccessful = arguments?.getBoolean(ARG_REGISTRATION_SUCCESS)
        val vodafoneResultViewModelFactory = VodafoneResultViewModelFactory(registrationSuccessful ?: false)
        // The provider is scoped to this fragment, so the factory only builds a view model when
        // none exists yet. A kept instance holds the flag it was first given.
        return ViewModelProvider(this, vodafoneResultViewModelFactory).get(VodafoneResultViewModel::class.java)
    }

    override fun getLayoutRes() = R.layout.fragment_vodafone_result

    override fun getModelId() = BR.model

    override fun onBindingCreated(binding: FragmentVodafoneResultBinding) {
        super.onBindingCreated(binding)
        notifyVodafoneResultShown()
        viewModel.finishEvent.observe(this, onFinishEvent())
    }

    private fun onFinishEvent(): LiveEventObserver<Unit> = LiveEventObserver {
        notifyFinish()
    }
}
