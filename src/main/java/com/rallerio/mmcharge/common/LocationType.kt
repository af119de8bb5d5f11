/*
 * Lists the five kinds of location an AddressGeoLocation can carry.
 */
package com.rallerio.mmcharge.common

enum class LocationType {
    EntryExit,
    Entry,
    Exit,
    Poi,
    Unknown
}
