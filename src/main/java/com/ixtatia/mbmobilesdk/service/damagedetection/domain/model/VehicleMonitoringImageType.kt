/*
 * Distinguishes interior from exterior vehicle monitoring images.
 */
package com.ixtatia.mbmobilesdk.service.damagedetection.domain.model

enum class VehicleMonitoringImageType {
    INTERIOR,
    EXTERIOR
}
