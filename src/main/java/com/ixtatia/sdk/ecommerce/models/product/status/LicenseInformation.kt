package com.ixtatia.sdk.ecommerce.models.product.status

import com.ixtatia.sdk.ecommerce.models.product.Expiration
import com.ixtatia.sdk.ecommerce.models.product.LicenseType
import com.squareup.moshi.JsonClass

/**
 * An immutable model that holds license information.
 */
@JsonClass(generateAdapter =  true)
data class LicenseInformation(
    /**
     * The Expiration date.
     *
     */
    val expiresOn: Expiration?,
    /**
     * The service id.
     *
     */
    val serviceMasterId: String,
    /**
     * The type, [com.ixtatia.sdk.ecommerce.models.product.LicenseType].
     *
     */
    val type: LicenseType,
    /**
     * The [LicenseStatus].
     */
    val status: LicenseStatus
)
