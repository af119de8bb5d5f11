/*
 * Exposes two switches: whether health data may be cached, and whether energizing data may be
 * uploaded.
 */
package com.ixtatia.mycar.core.contract.health

interface HealthDataServiceVisibility {
    fun canCacheData(): Boolean
    fun canUploadEnergizingData(): Boolean
}
