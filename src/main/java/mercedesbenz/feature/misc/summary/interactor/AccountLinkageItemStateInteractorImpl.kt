/*
 * Reduces a vehicle's account-linkage groups to one summary item state, plus the account type when
 * exactly one group is still open. The load method fetches the groups and maps them: a missing
 * VIN, an empty list or the error and null paths give EMPTY, any visible group needing linkage
 * gives DEFAULT, and otherwise COMPLETED. The two private helpers are used only inside that
 * success mapping.
 */
package mercedesbenz.feature.misc.summary.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.customError
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrElse
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.AccountLinkageRepository
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import mercedesbenz.feature.common.utils.extensions.mapSuccess
import mercedesbenz.feature.common.utils.extensions.requiresAccountLinkage
import mercedesbenz.feature.misc.summary.interactor.AccountLinkageItemStateInteractor.AccountLinkageResult
import mercedesbenz.feature.misc.summary.model.SummaryItemState
import mercedesbenz.feature.misc.summary.model.SummaryItemState.COMPLETED
import mercedesbenz.feature.misc.summary.model.SummaryItemState.DEFAULT
import mercedesbenz.feature.misc.summary.model.SummaryItemState.EMPTY

internal class AccountLinkageItemStateInteractorImpl(
    private val accountLinkageRepository: AccountLinkageRepository
) : AccountLinkageItemStateInteractor {

    override suspend fun loadAccountLinkageItemState(finOrVin: String?): AccountLinkageResult {
        // Without a VIN no request is made at all.
        if (finOrVin == null) {
            return result(itemState = EMPTY)
        }
        return accountLinkageRepository.fetchAccountsAwait(finOrVin)
            .mapSuccess { accountLinkageList ->
                if (accountLinkageList.isEmpty()) {
                    return@mapSuccess result(itemState = EMPTY)
                }
                // Comparing visible with true makes a null visibility count as hidden.
                val isOpenAccountLinkage = accountLinkageList.any { accountLinkage ->
                    accountLinkage.visible == true && accountLinkage.requiresAccountLinkage()
                }
                if (isOpenAccountLinkage) {
                    // With two open groups this yields DEFAULT and a null type. With exactly one,
                    // it yields DEFAULT and that group's account type.
                    result(
                        itemState = DEFAULT,
                        missingAccountType = accountLinkageList.singleMissingAccountType()
                    )
                } else {
                    // Reached when the list is non-empty but every group is hidden or no longer
                    // needs linkage.
                    result(itemState = COMPLETED)
                }
            }.customError {
                // The error path returns the same EMPTY state as having no data, and the trailing
                // elvis turns a null outcome into EMPTY too, so callers cannot tell a failure from
                // an empty result.
                result(itemState = EMPTY)
            }.getOrElse { it } ?: result(itemState = EMPTY)
    }

    private fun List<AccountLinkageGroup>.singleMissingAccountType(): AccountType? {
        // This filter repeats the predicate used for isOpenAccountLinkage, so both must change
        // together or DEFAULT could be paired with an unrelated type.
        return with(filter { it.visible == true && it.requiresAccountLinkage() }) {
            // A size other than 1 covers both zero and several open groups, and both give null.
            if (size != 1) {
                null
            } else {
                firstOrNull()?.accountType
            }
        }
    }

    /**
     * missingAccountType defaults to null, so only the DEFAULT branch ever sets it.
     */
    private fun result(
        itemState: SummaryItemState,
        missingAccountType: AccountType? = null
    ) = AccountLinkageResult(itemState, missingAccountType)

}
