package com.ixtatia.mbmobilesdk.persistence

/**
 * Maps a domain model to its database entity and back.
 */
interface EntityMapper<DOMAIN, ENTITY> {
    /** The domain model of [entity]; null where the entity holds none. */
    fun mapToDomain(entity: ENTITY): DOMAIN?
    fun mapToEntity(domain: DOMAIN): ENTITY
}
