package com.ixtatia.mbmobilesdk.service.merchants.domain.model

/**
 * What a searched merchant must offer.
 */
enum class MerchantActivity {
    SALES,
    SERVICE
}
