/*
 * How available a feature is: available, not available, or not connected.
 */
package com.ixtatia.mm.bluetooth.le.api.availability

enum class FeatureAvailability {
    Available,
    NotAvailable,
    NotConnected
}
