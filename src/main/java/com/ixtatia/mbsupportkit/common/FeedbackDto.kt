/*
 * Carries one feedback entry: an optional user id, text and star rating, plus the required market,
 * language, app and device fields.
 */
package com.ixtatia.mbsupportkit.common

data class FeedbackDto(
    val userId: String? = null,
    val userFeedback: String? = null,
    val starRating: Int? = null,
    val market: String,
    val language: String,
    val appName: String,
    val appVersion: String,
    val deviceName: String,
    val os: String
)
