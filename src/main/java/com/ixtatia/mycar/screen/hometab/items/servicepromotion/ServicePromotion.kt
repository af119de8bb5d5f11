package com.ixtatia.mycar.screen.hometab.items.servicepromotion

import java.util.Date

/**
 * A product of the store that the home screen recommends for the selected vehicle, and where to
 * buy it ([shopUri]).
 */
data class ServicePromotion(
    val promotionId: String?,
    val productId: String,
    val type: PromotionType,
    val serviceIds: List<String>,
    val name: String,
    val description: String,
    val iconUrl: String,
    val imageUrl: String,
    val shopUri: String,
    val expirationDatetime: Date?,
    val licenseExpirationDate: Date?,
)

/** Why a product is recommended: bought before, new to buy, or about to run out. */
enum class PromotionType {
    RETARGETING,
    PURCHASABLE,
    RENEWABLE,
}
