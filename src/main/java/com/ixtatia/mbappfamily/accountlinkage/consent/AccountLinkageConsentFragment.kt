/*
 * Shows a consent screen for linking an account, driven by a vehicle identifier, a service id and
 * a list of prerequisites that newInstance packs into the arguments bundle. createViewModel reads
 * them back and passes them to a factory-made view model. onBindingCreated reports that the
 * consent is shown, then forwards the view model's confirm and cancel events to the base class as
 * connect-account and finish notifications.
 */
package com.ixtatia.mbappfamily.accountlinkage.consent

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.BaseAccountLinkageFragment
import com.ixtatia.mbappfamily.databinding.FragmentAccountLinkageConsentBinding
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.getParcelableArrayListSafe

class AccountLinkageConsentFragment :
    BaseAccountLinkageFragment<FragmentAccountLinkageConsentBinding, AccountLinkageConsentViewModel>() {

    override fun createViewModel(): AccountLinkageConsentViewModel {
        val finOrVin = arguments?.getString(ARG_FIN_OR_VIN)
        // getInt yields 0 when the key is absent, so serviceId is null only when there is no
        // arguments bundle at all.
        val serviceId = arguments?.getInt(ARG_SERVICE_ID)
        val prerequisites = arguments?.getParcelableArrayListSafe(ARG_PREREQUISITES, Prerequisite::class.java)

        // The provider is scoped to this fragment, so the factory runs only when no view model is
        // stored yet; on re-creation the stored one is returned and the freshly read arguments go
        // unused.
        return ViewModelProvider(
            this,
            AccountLinkageConsentViewModelFactory(
                requireContext(),
                requireNotNull(finOrVin),
                requireNotNull(serviceId),
                requireNotNull(prerequisites)
            )
        ).get(AccountLinkageConsentViewModel::class.java)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_account_linkage_consent
    }

    override fun getModelId(): Int {
        return BR.model
    }

    override fun onBindingCreated(binding: FragmentAccountLinkageConsentBinding) {
        super.onBindingCreated(binding)

        notifyConsentShown()

        viewModel.apply {
            // The fragment itself is the lifecycle owner, so LiveData stops delivering to these
            // observers once it is destroyed.
            confirmEvent.observe(this@AccountLinkageConsentFragment, onConfirmEvent())
            cancelEvent.observe(this@AccountLinkageConsentFragment, onCancelEvent())
        }
    }

    /**
     * The URL arrives with its redirect placeholders already replaced by the view model.
     */
    private fun onConfirmEvent() = LiveEventObserver<AccountLinkageConsentViewModel.ConfirmEvent> {
        notifyConnectAccount(it.linkage, it.connectUrl)
    }

    private fun onCancelEvent() = LiveEventObserver<Unit> {
        notifyFinish()
    }

    companion object {

        private const val ARG_FIN_OR_VIN = "arg.linkage.consent.fin.or.vin"
        private const val ARG_SERVICE_ID = "arg.linkage.consent.service.id"
        private const val ARG_PREREQUISITES = "arg.linkage.consent.prerequisites"

        /**
         * Use this to create the fragment: without the bundle it builds, createViewModel throws
         * IllegalArgumentException from requireNotNull.
         */
        fun newInstance(
            finOrVin: String,
            serviceId: Int,
            prerequisites: List<Prerequisite>
        ): AccountLinkageConsentFragment {
            return AccountLinkageConsentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FIN_OR_VIN, finOrVin)
                    putInt(ARG_SERVICE_ID, serviceId)
                    // The caller's list is copied into a new ArrayList, so any List type is
                    // accepted here.
                    putParcelableArrayList(ARG_PREREQUISITES, ArrayList(prerequisites))
                }
            }
        }
    }
}
