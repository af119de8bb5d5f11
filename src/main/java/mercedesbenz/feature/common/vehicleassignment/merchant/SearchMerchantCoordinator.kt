package mercedesbenz.feature.common.vehicleassignment.merchant

import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant

/**
 * The flow that asked for a dealer search (e.g. the service activation wizard): told which merchant the user picked,
 * that none could be stored, and when the search is done.
 */
interface SearchMerchantCoordinator {

    fun onMerchantSelected(merchant: Merchant?)

    fun onMerchantSearchCompleted()

    fun onMerchantNotSelected()
}
