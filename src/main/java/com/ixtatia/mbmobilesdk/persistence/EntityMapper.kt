package com.ixtatia.mbmobilesdk.persistence

/**
 * Maps a domain model to its database entity and back.
 */
interface EntityMapper<DOMAIN, ENTITY> {
    fun mapToDomain(entity: ENTITY): DOMAIN
    fun mapToEntity(domain: DOMAIN): ENTITY
}
