package mercedesbenz.feature.misc.summary.interactor

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import mercedesbenz.feature.misc.summary.model.SummaryItemState

interface AccountLinkageItemStateInteractor {

    /**
     * Loads the item state based on the account linkage data.
     *
     * @param finOrVin The vehicle VIN or FIN.
     */
    suspend fun loadAccountLinkageItemState(finOrVin: String?): AccountLinkageResult

    /**
     * missingAccountType is non-null only when exactly one account group still needs linking.
     */
    data class AccountLinkageResult(
        val itemState: SummaryItemState,
        val missingAccountType: AccountType?
    )

}
