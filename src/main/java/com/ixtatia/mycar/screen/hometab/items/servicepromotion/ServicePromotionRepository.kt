package com.ixtatia.mycar.screen.hometab.items.servicepromotion

/**
 * Fetches and provides the service promotions of a vehicle.
 */
interface ServicePromotionRepository {

    suspend fun fetchServicePromotionsIfNeeded(finOrVin: String)

    /**
     * Non-suspending read; ServicePromotionItem calls it synchronously on every update.
     */
    fun getServicePromotions(finOrVin: String): List<ServicePromotion>
}
