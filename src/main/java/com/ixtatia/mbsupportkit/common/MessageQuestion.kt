/*
 * Holds one support question with the user, vehicle, app and device context sent alongside it.
 */
package com.ixtatia.mbsupportkit.common

/**
 * Only question, userId, market, appName and appVersion must be given; every other field defaults
 * to null.
 */
data class MessageQuestion(
    val locale: String? = null,
    val question: String,
    val botAnswer: String? = null,
    val vin: String? = null,
    val userId: String,
    val market: String,
    val language: String? = null,
    val sessionId: String? = null,
    val attachments: List<EmailAttachmentDto>? = null,
    val occurredAt: String? = null,
    val appName:String,
    val appVersion: String,
    val deviceName:String? = null,
    val os: String? = null,
    val isFleetVehicle: Boolean? = null,
    val uniqueRequestId: String? = null,
    val isMobileLogSent: Boolean? = null,
    val isTestUser: Boolean? = null
)
