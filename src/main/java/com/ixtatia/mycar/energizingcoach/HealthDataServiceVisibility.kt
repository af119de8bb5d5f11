/*
 * Two independent gates, one for caching health data and one for uploading energizing data.
 */
package com.ixtatia.mycar.energizingcoach

interface HealthDataServiceVisibility {
    fun canCacheData(): Boolean
    fun canUploadEnergizingData(): Boolean
}
