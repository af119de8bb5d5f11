/*
 * Answers availability by looking up the feature's service UUID and characteristic UUID pair on
 * the peripheral.
 */
package com.ixtatia.mm.bluetooth.le.internal.availability

import com.ixtatia.mm.bluetooth.le.api.availability.FeatureAvailability
import com.ixtatia.mm.bluetooth.le.api.availability.GattFeature
import com.welie.blessed.BluetoothPeripheral

/**
 * A feature is available when the peripheral's discovered services hold its characteristic.
 */
class FeatureAvailabilityCheckerImpl : FeatureAvailabilityChecker<GattFeature> {
    /**
     * A found characteristic maps to Available. A missing characteristic under that service, or a
     * missing service, maps to NotAvailable and never throws.
     */
    override fun isAvailable(feature: GattFeature, peripheral: BluetoothPeripheral): FeatureAvailability =
        if (peripheral.getCharacteristic(feature.serviceUuid, feature.characteristicUuid) != null) {
            FeatureAvailability.Available
        } else {
            FeatureAvailability.NotAvailable
        }
}
