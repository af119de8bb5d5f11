/*
 * Holds one vehicle service as a data record. Only id and name are required, and every other
 * detail is nullable and defaults to null.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

data class Service(
    val id: Int,
    val name: String,
    val description: String? = null,
    val shortDescription: String? = null,
    val shortName: String? = null,
    val categoryName: String? = null,
    val activationStatus: String? = null,
    val desiredActivationStatus: String? = null,
    val actualActivationStatus: String? = null,
    val virtualActivationStatus: String? = null,
    val linkoutUrl: String? = null,
    val accountLinkageType: String? = null,
    val purchaseAction: String? = null,
    val storeUrl: String? = null,
    val bannerUrl: String? = null,
    val expiryDate: Long? = null,
    val expiresSoon: Boolean? = null) {
    /**
     * Both ids are declared in the body, so they start as empty strings and are left out of
     * equals, hashCode, copy and toString.
     */
    var serviceGroupUniqueId: String = ""
    var serviceUniqueId: String = ""
}
