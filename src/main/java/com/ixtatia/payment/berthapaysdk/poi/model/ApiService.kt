package com.ixtatia.payment.berthapaysdk.poi.model

/**
 * A service a station offers, as the backend names it. The SDK's callers tell none apart: every
 * name is read as [UNDEFINED] (the Moshi enum adapter's fallback in the SDK's network module).
 */
enum class ApiService {
    UNDEFINED
}
