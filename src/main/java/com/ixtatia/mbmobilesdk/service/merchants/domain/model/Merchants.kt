package com.ixtatia.mbmobilesdk.service.merchants.domain.model

/**
 * The merchants that a search found.
 */
data class Merchants(
    val merchants: List<Merchant>
)
