/*
 * Lists the account linkage groups for a given finOrVin. newInstance stores finOrVin and an
 * optional redirect URI in the arguments, and createViewModel passes them with the context to
 * AccountTypesOverviewViewModelFactory. onBindingCreated calls notifyTypeOverviewShown, adds list
 * dividers and subscribes to two ViewModel events. A group chosen in the list arrives as
 * accountGroupSelectedEvent and is handed to notifyShowAccountGroup. Load failures arrive as
 * errorEvent text and are handled by simpleTextObserver.
 */
package com.ixtatia.mbappfamily.accountlinkage.types

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.BaseAccountLinkageFragment
import com.ixtatia.mbappfamily.databinding.FragmentAccountTypesOverviewBinding
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.common.views.createLineDividerDecorator

class AccountTypesOverviewFragment : BaseAccountLinkageFragment<FragmentAccountTypesOverviewBinding, AccountTypesOverviewViewModel>() {

    override fun createViewModel(): AccountTypesOverviewViewModel {
        // requireNotNull throws IllegalArgumentException when the fin argument is missing, so the
        // fragment must come from newInstance. The redirect URI may be absent and then stays null.
        val finOrVin = requireNotNull(arguments?.getString(ARG_ACCOUNT_OVERVIEW_FIN))
        val redirectUri = arguments?.getString(ARG_ACCOUNT_OVERVIEW_REDIRECT_URI)
        return ViewModelProvider(this, AccountTypesOverviewViewModelFactory(requireContext(), finOrVin, redirectUri)).get(AccountTypesOverviewViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_account_types_overview

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentAccountTypesOverviewBinding) {
        super.onBindingCreated(binding)
        notifyTypeOverviewShown()
        // The divider is skipped when the fragment has no context. Its spacing uses the shared
        // default margin dimension.
        context?.let { binding.recyclerItems.addItemDecoration(it.createLineDividerDecorator(mercedesbenz.feature.digitalextras.R.dimen.mb_margin_default)) }
        viewModel.run {
            // Both observers use the fragment, not its view, as lifecycle owner.
            accountGroupSelectedEvent.observe(this@AccountTypesOverviewFragment, onAccountGroupSelectedEvent())
            errorEvent.observe(this@AccountTypesOverviewFragment, onErrorEvent())
        }
    }

    private fun onAccountGroupSelectedEvent(): LiveEventObserver<AccountLinkageGroup> = LiveEventObserver { notifyShowAccountGroup(it) }
    private fun onErrorEvent(): LiveEventObserver<String> = simpleTextObserver()

    companion object {

        private const val ARG_ACCOUNT_OVERVIEW_FIN = "arg.account.types.overview.fin"
        private const val ARG_ACCOUNT_OVERVIEW_REDIRECT_URI = "arg.account.types.overview.redirect.uri"

        fun newInstance(finOrVin: String, redirectUri: String?) =
            AccountTypesOverviewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ACCOUNT_OVERVIEW_FIN, finOrVin)
                    putString(ARG_ACCOUNT_OVERVIEW_REDIRECT_URI, redirectUri)
                }
            }
    }
}
