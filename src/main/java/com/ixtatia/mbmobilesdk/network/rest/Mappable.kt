package com.ixtatia.mbmobilesdk.network.rest

/**
 * A response model that maps itself to its domain model.
 */
interface Mappable<out R> {
    fun map(): R
}
