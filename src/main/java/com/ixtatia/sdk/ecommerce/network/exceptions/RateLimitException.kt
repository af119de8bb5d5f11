/*
 * Checked exception with a fixed message, holding redirectUrl and timeLeft.
 */
package com.ixtatia.sdk.ecommerce.network.exceptions

import java.time.Duration

data class RateLimitException(val redirectUrl: String?, val timeLeft: Duration) : Exception(
    "Rate Limit triggered"
)
