package com.ixtatia.mm.bluetooth.le.api.peripheral

/**
 * Adds and removes the services this device offers as GATT server; returns [R] for chaining.
 */
interface PeripheralServiceManager<R> {
    fun addPeripheralServices(services: List<PeripheralService>): R

    fun removePeripheralServices(services: List<PeripheralService>): R
}
