/*
 * One recommendation, pairing an ApiProduct with its data type, expiry dates and promotion
 * identifier.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model

import java.util.Date

data class ApiServicePromotion(
    var product: ApiProduct?,
    var dataType: PromotionDataType?,
    var expirationDatetime: Date?,
    var promotionId: String?,
    var licenseExpirationDate: Date?
)
