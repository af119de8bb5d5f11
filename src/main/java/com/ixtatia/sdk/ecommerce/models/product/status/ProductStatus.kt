/*
 * Holds one product's purchase and license state as a record Moshi reads and writes, identified by
 * the code required by ProductCode, and derives whether its license is running out.
 */
package com.ixtatia.sdk.ecommerce.models.product.status

import com.ixtatia.sdk.ecommerce.models.product.Expiration
import com.ixtatia.sdk.ecommerce.models.product.ProductCode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductStatus(
    override val code: String,
    val acquired: Boolean,
    val archived: Boolean,
    val cancellationInProgress: Boolean?,
    val expiresOn: Expiration?,
    val purchasedVariantCode: String?,
    val exFactory: Boolean,
    val licenseType: AcquiredLicenseType,
    val licenseStatus: LicenseStatus,
    val trialInProgress: Boolean?,
    val isIndirectSubscription: Boolean,
    val licenseInformations: List<LicenseInformation>,
) : ProductCode {
    fun isActive() = licenseStatus != LicenseStatus.ACTIVE
    fun getInActivation() = acquired && isActive()

    val isRunningOut: Boolean
        get() {
            // Only LIMITED and MIXED licenses can run out; for them the answer comes from
            // expiresOn, and a missing expiresOn yields false, as does every other license type.
            return when (licenseType) {
                AcquiredLicenseType.LIMITED,
                AcquiredLicenseType.MIXED -> {
                    expiresOn?.isRunningOut ?: false
                }
                else -> {
                    false
                }
            }
        }
}
