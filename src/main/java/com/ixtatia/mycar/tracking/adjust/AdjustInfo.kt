/*
 * Pairs the Adjust app token with the data residency region the SDK reports to.
 */
package com.ixtatia.mycar.tracking.adjust

import com.ixtatia.mycar.tracking.adjust.data.AdjustDataResidency

data class AdjustInfo(val token: String, val dataResidency: AdjustDataResidency)
