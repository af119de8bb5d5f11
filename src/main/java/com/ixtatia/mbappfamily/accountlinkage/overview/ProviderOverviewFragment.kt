/*
 * Shows one account linkage group for a vehicle, built from bundle arguments written by one of
 * three newInstance factories, which store the fin and redirect URI plus one of a group, an
 * account type or a service id. createViewModel reads these back into the view model factory, and
 * onBindingCreated connects the view model's group, pause, show-account and error streams to
 * observers. A pause event opens a confirmation dialog whose positive button calls back into the
 * view model, and restoreDialog can rebuild that dialog from its tag.
 */
package com.ixtatia.mbappfamily.accountlinkage.overview

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.BaseAccountLinkageFragment
import com.ixtatia.mbappfamily.databinding.FragmentProviderOverviewBinding
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.getSerializableSafe
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.common.views.createLineDividerDecorator

class ProviderOverviewFragment :
    BaseAccountLinkageFragment<FragmentProviderOverviewBinding, ProviderOverviewViewModel>(),
    DialogRestorer {
    override fun createViewModel(): ProviderOverviewViewModel {
        val fin: String? = arguments?.getString(ARG_FIN_OR_VIN)
        val redirectUri: String? = arguments?.getString(ARG_REDIRECT_URI)
        val group: AccountLinkageGroup? = arguments?.let { it.getParcelableSafe(ARG_ACCOUNT_GROUP, AccountLinkageGroup::class.java) }
        val type: AccountType? = arguments?.let { it.getSerializableSafe(ARG_ACCOUNT_TYPE, AccountType::class.java) }
        // A missing service id reads as the -1 default and becomes an empty list. Because -1 also
        // marks "absent", a service id of -1 passed to newInstance is treated as absent too.
        val serviceId: List<Int> = arguments?.getInt(ARG_SERVICE_ID, -1)
            ?.takeUnless { it == -1 }
            ?.let { listOf(it) }
            ?: emptyList()

        // requireNotNull throws IllegalArgumentException if the fin argument is missing, which
        // cannot happen for fragments made through newInstance because createWithBundle always
        // stores it.
        return ViewModelProvider(
            this,
            ProviderOverviewViewModelFactory(
                requireContext(),
                group,
                type,
                requireNotNull(fin),
                serviceId,
                redirectUri
            )
        ).get(ProviderOverviewViewModel::class.java)
    }

    override fun getModelId(): Int = BR.model

    override fun getLayoutRes(): Int = R.layout.fragment_provider_overview

    override fun onResume() {
        super.onResume()

        // Resuming notifies again with the current group even when the LiveData value has not
        // changed, and nothing happens before a group has loaded.
        viewModel.accountGroup.value?.let(::notifyAccountGroupShown)
    }

    override fun onBindingCreated(binding: FragmentProviderOverviewBinding) {
        super.onBindingCreated(binding)
        context?.let {
            binding.recyclerItems.addItemDecoration(
                createLineDividerDecorator(
                    it,
                    mercedesbenz.feature.digitalextras.R.dimen.mb_margin_default
                )
            )

        }

        with(viewModel) {
            accountGroup.observe(viewLifecycleOwner, onLinkageGroupLoaded())
            pauseEvent.observe(viewLifecycleOwner, onPauseEvent())
            showAccountEvent.observe(viewLifecycleOwner, onShowAccountEvent())
            errorEvent.observe(viewLifecycleOwner, onErrorEvent())
        }
    }

    /**
     * Returns true only for the sync-status tag. The pause or activate wording comes from the
     * group's current isPaused flag and falls back to the activate wording when no group is
     * loaded.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        if (dialogTag == DIALOG_TAG_SYNC_STATUS) {
            showSyncStatusDialog(pause = viewModel.accountGroup.value?.isPaused ?: false)
            return true
        }

        return false
    }

    private fun onLinkageGroupLoaded() =
        Observer<AccountLinkageGroup>(::notifyAccountGroupShown)

    private fun onShowAccountEvent() =
        LiveEventObserver<AccountLinkage>(::notifyShowAccountDetails)

    private fun onPauseEvent() =
        LiveEventObserver<Boolean>(::showSyncStatusDialog)

    /**
     * pause selects the pause strings for the title, message and button, and otherwise the
     * activate strings. The dialog is shown on parentFragmentManager under the tag that
     * restoreDialog checks.
     */
    private fun showSyncStatusDialog(pause: Boolean) {
        MBDialogFragment.Builder()
            .withTitle(getString(if (pause) R.string.account_linkage_pause_synchronization else R.string.account_linkage_activate_synchronization))
            .withMessage(getString(if (pause) R.string.account_linkage_pause_synchronization_dialog_message else R.string.account_linkage_activate_synchronization_dialog_message))
            .withPositiveButton(getString(if (pause) R.string.account_linkage_pause_synchronization_button else R.string.account_linkage_activate_synchronization_button)) {
                // The account type is read when the button is clicked, so confirming does nothing
                // if the group has no value at that moment.
                viewModel.accountGroup.value?.accountType?.let {
                    viewModel.onPauseAccountConfirmed(pause, it)
                }
            }
            .withNegativeButton(getString(R.string.general_cancel))
            .build()
            .show(parentFragmentManager, DIALOG_TAG_SYNC_STATUS)
    }

    private fun onErrorEvent() = simpleTextObserver()

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.providers.overview.fin"
        private const val ARG_ACCOUNT_GROUP = "arg.providers.overview.group"
        private const val ARG_ACCOUNT_TYPE = "arg.providers.overview.type"
        private const val ARG_SERVICE_ID = "arg.providers.overview.service.id"
        private const val ARG_REDIRECT_URI = "arg.providers.overview.redirect.uri"
        private const val DIALOG_TAG_SYNC_STATUS = "dialog.tag.sync.status"

        // Each overload adds a single selector argument after the shared fin and redirect URI.
        // createViewModel therefore finds one of group, type or service id set and gets null or an
        // empty list for the others.
        fun newInstance(
            finOrVin: String,
            redirectUri: String?,
            group: AccountLinkageGroup
        ) = createWithBundle(finOrVin, redirectUri) {
            putParcelable(
                ARG_ACCOUNT_GROUP,
                group
            )
        }

        fun newInstance(
            finOrVin: String,
            redirectUri: String?,
            type: AccountType
        ) = createWithBundle(finOrVin, redirectUri) {
            putSerializable(
                ARG_ACCOUNT_TYPE,
                type
            )
        }

        fun newInstance(
            finOrVin: String,
            redirectUri: String?,
            serviceId: Int
        ) = createWithBundle(finOrVin, redirectUri) {
            putInt(
                ARG_SERVICE_ID,
                serviceId
            )
        }

        private fun createWithBundle(
            finOrVin: String,
            redirectUri: String?,
            action: Bundle.() -> Unit
        ) = ProviderOverviewFragment().apply {
            arguments = Bundle().apply {
                putString(
                    ARG_FIN_OR_VIN,
                    finOrVin
                )
                putString(
                    ARG_REDIRECT_URI,
                    redirectUri
                )

                // Runs on the same Bundle after the shared keys are written, so the selector
                // argument sits beside them under its own key.
                action()
            }
        }
    }
}
