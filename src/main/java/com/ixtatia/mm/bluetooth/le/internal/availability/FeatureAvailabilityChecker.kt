/*
 * Decides whether a feature of type T is offered by a connected peripheral.
 */
package com.ixtatia.mm.bluetooth.le.internal.availability

import com.ixtatia.mm.bluetooth.le.api.availability.FeatureAvailability
import com.welie.blessed.BluetoothPeripheral

interface FeatureAvailabilityChecker<T> {
    fun isAvailable(feature: T, peripheral: BluetoothPeripheral): FeatureAvailability
}
