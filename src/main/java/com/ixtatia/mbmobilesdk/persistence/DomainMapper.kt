package com.ixtatia.mbmobilesdk.persistence

/**
 * Maps a stored or received model to its domain model.
 */
interface DomainMapper<in INPUT, out DOMAIN> {
    fun mapToDomain(input: INPUT): DOMAIN
}
