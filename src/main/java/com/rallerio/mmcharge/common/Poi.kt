/*
 * A point of interest with names by language, its place, its entry points and its type-specific
 * details.
 */
package com.rallerio.mmcharge.common

data class Poi(
    val id: String,
    val name: Map<String, String>,
    val location: Location,
    val address: Address?,
    val entryPoints: List<AddressGeoLocation>,
    val details: PoiDetails
)
