package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonClass

/**
 * Holds a rating template's title, description and star options, and Moshi maps it through
 * RatingTemplateResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class RatingTemplateResponse(val title: String,
                                  val description: String,
                                  val stars: List<RatingStarResponse>)
