/*
 * Shows the result of an account linkage. newInstance puts the linkage, a display name and a
 * success flag into the fragment arguments. createViewModel reads them back through
 * AccountLinkageSuccessViewModelFactory. onBindingCreated calls notifySuccessShown and then
 * listens for the ViewModel's finish event, which calls notifyFinish. The fragment has to be built
 * with newInstance, because createViewModel reads those argument keys.
 */
package com.ixtatia.mbappfamily.accountlinkage.result

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.BaseAccountLinkageFragment
import com.ixtatia.mbappfamily.databinding.FragmentAccountLinkageResultBinding
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe

class AccountLinkageResultFragment : BaseAccountLinkageFragment<FragmentAccountLinkageResultBinding, AccountLinkageResultViewModel>() {

    /**
     * When arguments is null, the name falls back to an empty string and the flag to true. A
     * bundle that exists but lacks the flag key makes getBoolean return false instead.
     */
    override fun createViewModel(): AccountLinkageResultViewModel =
        ViewModelProvider(this, AccountLinkageSuccessViewModelFactory(
            linkage = arguments?.getParcelableSafe(ARG_ACCOUNT, AccountLinkage::class.java),
            name = arguments?.getString(ARG_NAME) ?: "",
            isSuccess = arguments?.getBoolean(ARG_IS_SUCCESSFUL) ?: true)).get(AccountLinkageResultViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_account_linkage_result

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentAccountLinkageResultBinding) {
        super.onBindingCreated(binding)
        notifySuccessShown(viewModel.linkage)
        // The fragment itself is the lifecycle owner here, so the observer is tied to the
        // fragment's lifecycle and not to its view.
        viewModel.finishEvent.observe(this, onFinishEvent())
    }

    private fun onFinishEvent(): LiveEventObserver<Unit> =
        LiveEventObserver {
            notifyFinish()
        }

    companion object {

        private const val ARG_ACCOUNT = "arg.account.linkage.account"
        private const val ARG_NAME = "arg.account.linkage.name"
        private const val ARG_IS_SUCCESSFUL = "arg.account.linkage.is.successful"

        fun newInstance(linkage: AccountLinkage?, name: String, isSuccessful: Boolean) =
            AccountLinkageResultFragment().apply {
                arguments = Bundle().apply {
                    // The linkage may be null, and in that case the bundle stores null under
                    // ARG_ACCOUNT.
                    putParcelable(ARG_ACCOUNT, linkage)
                    putString(ARG_NAME, name)
                    putBoolean(ARG_IS_SUCCESSFUL, isSuccessful)
                }
            }
    }
}
