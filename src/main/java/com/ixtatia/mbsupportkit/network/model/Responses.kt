/*
 * Each @SerializedName fixes the JSON key, so a Kotlin property can be renamed without changing
 * what is parsed.
 */
package com.ixtatia.mbsupportkit.network.model

import com.google.gson.annotations.SerializedName

/**
 * The support backend's answers, as Gson reads them.
 */
data class PhoneResponse(@SerializedName("phoneNumber") val phoneNumber: String)

data class BotResponse(@SerializedName("answer") val answer: String)

/**
 * Has no fields: only the arrival of a body matters, and Gson ignores its content.
 */
class ConfirmationResponse

data class WidgetKeyResponse(@SerializedName("widgetKey") val widgetKey: String)

/**
 * EmailResponse, CompassResponse and FeedbackResponse share the wasSent shape but stay separate
 * types for their executors.
 */
data class EmailResponse(@SerializedName("wasSent") val wasSent: Boolean)

data class CompassResponse(@SerializedName("wasSent") val wasSent: Boolean)

data class FeedbackResponse(@SerializedName("wasSent") val wasSent: Boolean)

data class ProdLogPreSignedUrlResponse(@SerializedName("message") val message: String)

/**
 * The error body of a failed call.
 */
data class ErrorModel(@SerializedName("errorMessage") val errorMessage: String?)
