/*
 * Body of a promotion request: the recommendations, plus an optional time for the next request.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model

import java.util.Date

data class PromotionResponse(
    var nextRequestDatetime: Date? = null,
    var popUpRecommendations: List<String>,
    var recommendations: List<ApiServicePromotion>?
)
