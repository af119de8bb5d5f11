/*
 * Declares updates of stress rate, daily steps, intensive mode and RR interval support, each
 * returning a Boolean result.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral.health

interface HealthExtensionService {
    fun updateStressRate(newStressRate: Int): Boolean

    fun updateStepsPerDay(newStepsPerDay: Int): Boolean

    fun updateIntensiveMode(active: Boolean): Boolean

    fun updateRRIntervalSupport(supported: Boolean): Boolean
}
