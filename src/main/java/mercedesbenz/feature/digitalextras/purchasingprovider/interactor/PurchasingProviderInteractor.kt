package mercedesbenz.feature.digitalextras.purchasingprovider.interactor

/** Starts the purchase of a vehicle's service; true when a purchase flow or the store was opened. */
interface PurchasingProviderInteractor {

    suspend fun startPurchasing(finOrVin: String, serviceId: Int): Boolean
}
