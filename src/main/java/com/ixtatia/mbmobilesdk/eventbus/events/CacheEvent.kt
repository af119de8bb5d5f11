/*
 * Lists the cache actions as a sealed interface, and only CachedVehiclesDeleted carries data,
 * which is vehicle ids.
 */
package com.ixtatia.mbmobilesdk.eventbus.events

/**
 * Event representing cache actions.
 */
sealed interface CacheEvent : Event {
    object VehicleSelectionChanged : CacheEvent
    object Refresh : CacheEvent
    object Reset : CacheEvent
    /**
     * This is a plain class, not a data class, so equality compares identity.
     */
    class CachedVehiclesDeleted(val vehicleIds: List<String>) : CacheEvent
}
