/*
 * Carries one service image and converts it into the SDK image type.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImage as SDKServiceImage

data class ServiceImage(val url: String?,
                        val type: ServiceImageType?,
                        val eTag: String?
) {
    /**
     * A null type stays null, and url and eTag pass through unchanged.
     */
    fun mapToServiceImage(): SDKServiceImage = SDKServiceImage(url, type?.mapToServiceImageType(), eTag)
}
