/*
 * Kinds of service group images: icon or banner.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

enum class ServiceImageType {
    ICON,
    BANNER
}
