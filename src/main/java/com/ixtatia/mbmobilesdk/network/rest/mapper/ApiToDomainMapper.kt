package com.ixtatia.mbmobilesdk.network.rest.mapper

/**
 * Maps an API model to its domain model.
 */
interface ApiToDomainMapper<in API, out DOMAIN> {
    fun mapToDomain(input: API): DOMAIN
}
