/*
 * Holds one digital key value; finOrVin sits outside the constructor, so equals and copy ignore
 * it.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity

data class DigitalKeyDevice(
    val digitalKeyDevice: String
){var finOrVin: String = ""}
