/*
 * Shows one account linkage of a vehicle and lets the user remove it after confirming. newInstance
 * stores the FIN-or-VIN and the linkage as arguments, and createViewModel reads them back to build
 * the view model through its factory. After the binding is created, the fragment reports the shown
 * linkage and observes four view model events: connect requests are forwarded, delete requests
 * open a confirmation dialog, completed deletions are reported and confirmed, and URLs are opened
 * externally. The delete dialog can also be rebuilt by its tag through restoreDialog.
 */
package com.ixtatia.mbappfamily.accountlinkage.detail

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.BaseAccountLinkageFragment
import com.ixtatia.mbappfamily.databinding.FragmentAccountDetailBinding
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.LinkOut
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.showInFragment
import mercedesbenz.feature.common.utils.extensions.showOkayDialog

class AccountDetailFragment : BaseAccountLinkageFragment<FragmentAccountDetailBinding, AccountDetailViewModel>(), DialogRestorer {

    override fun getLayoutRes(): Int = R.layout.fragment_account_detail

    override fun getModelId(): Int = BR.model

    override fun createViewModel(): AccountDetailViewModel {
        val finOrVin = arguments?.getString(ARG_FIN_OR_VIN)
        val linkage = arguments?.getParcelableSafe(ARG_LINKAGE, AccountLinkage::class.java)
        // requireNotNull throws IllegalArgumentException when either argument is missing, so the
        // fragment must be created through newInstance.
        val factory = AccountDetailViewModelFactory(requireContext(), requireNotNull(finOrVin), requireNotNull(linkage))
        // A provider scoped to this fragment returns an already stored view model, so the factory
        // runs only when none exists yet.
        return ViewModelProvider(this, factory).get(AccountDetailViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentAccountDetailBinding) {
        super.onBindingCreated(binding)

        // Reported before the event observers below are attached.
        notifyAccountDetailsShown(viewModel.linkage)

        with(viewModel) {
            connectAccountEvent.observe(this@AccountDetailFragment, onConnectAccountEvent())

            deleteAccountEvent.observe(this@AccountDetailFragment, onDeleteAccountEvent())

            accountDeletedEvent.observe(this@AccountDetailFragment, onAccountDeletedEvent())

            showUrlEvent.observe(this@AccountDetailFragment, onShowUrlEvent())
        }
    }

    /**
     * Returns true only for the delete-account tag, rebuilding that dialog from the linkage's
     * vendor display name; any other tag returns false and is not handled here.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        return when (dialogTag) {
            DIALOG_TAG_DELETE_ACCOUNT -> {
                showDeleteAccountDialog(viewModel.linkage.vendorDisplayName)
                true
            }
            else -> false
        }
    }

    /**
     * Forwards a connect account request of the view model.
     */
    private fun onConnectAccountEvent() = LiveEventObserver<AccountDetailViewModel.ConnectAccountEvent> { event ->
        notifyConnectAccount(event.linkage, event.url)
    }

    /**
     * Asks for confirmation before the account gets removed.
     */
    private fun onDeleteAccountEvent() = LiveEventObserver<String> { vendorName ->
        showDeleteAccountDialog(vendorName)
    }

    /**
     * Account was successfully deleted.
     */
    private fun onAccountDeletedEvent() = LiveEventObserver<AccountLinkage> { linkage ->
        notifyAccountRemoved(linkage)

        // The success message is shown only after the removal has been reported.
        val text = getString(R.string.account_linkage_remove_account_success_message)
        showOkayDialog(text)
    }

    /**
     * Opens the given url externally.
     */
    private fun onShowUrlEvent() = LiveEventObserver<String> { url ->
        val link = LinkOut(url, LinkOut.Method.EXTERNAL)
        // LinkOut builds the intent for the EXTERNAL method, and this fragment starts it.
        val intent = link.intent
        startActivity(intent)
    }

    /**
     * Shows remove account confirmation dialog.
     * Helper method, because this dialog can open in normal execution
     * and after process death using [restoreDialog].
     */
    private fun showDeleteAccountDialog(vendorName: String) {
        // The tag given to showInFragment must match the one restoreDialog checks, or the dialog
        // cannot be rebuilt by that tag.
        MBDialogFragment.Builder()
                .withTitle(getString(R.string.account_linkage_remove_account_dialog_title))
                .withMessage(getString(R.string.account_linkage_remove_account_dialog_message, vendorName))
                .withPositiveButton(
                        getString(R.string.general_yes)
                ) {
                    // Deletion continues only from the Yes button; the No button has no callback
                    // and never reaches the view model.
                    viewModel.continueAccountDeletion()
                }
                .withNegativeButton(
                        getString(R.string.general_no)
                )
                .build().showInFragment(activity, DIALOG_TAG_DELETE_ACCOUNT)
    }

    companion object {
        /**
         * These keys are private, so newInstance is the only shown way to fill the arguments that
         * createViewModel requires.
         */
        private const val ARG_FIN_OR_VIN = "arg.account.detail.fin.or.vin"
        private const val ARG_LINKAGE = "arg.account.detail.linkage"

        private const val DIALOG_TAG_DELETE_ACCOUNT = "dialog.tag.delete.account"

        /**
         * Creates [AccountDetailFragment].
         *
         * @param finOrVin Current vehicle FIN
         * @param linkage Selected account linkage
         */
        fun newInstance(finOrVin: String, linkage: AccountLinkage): AccountDetailFragment {
            // The values go into the arguments bundle rather than fields, so that createViewModel
            // can read them back from arguments.
            return AccountDetailFragment().apply {
                arguments = bundleOf(
                        ARG_FIN_OR_VIN to finOrVin,
                        ARG_LINKAGE to linkage
                )
            }
        }
    }
}
