package com.ixtatia.mm.bluetooth.le.api.central

/**
 * Adds and removes the services looked for on the head unit's GATT server; returns [R] for chaining.
 */
interface CentralServiceManager<R> {
    fun addCentralServices(services: List<CentralService>): R

    fun removeCentralServices(services: List<CentralService>): R
}
