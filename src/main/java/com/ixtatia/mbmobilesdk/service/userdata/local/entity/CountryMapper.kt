/*
 * Converts country rows to domain countries and back. A null name or code is read as an empty
 * string, and null natcon and connect flags are read as false.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.entity

import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Country as DomainCountry

internal object CountryMapper : EntityMapper<DomainCountry, Country> {
    /**
     * No locales are passed here, so the domain country gets whatever its constructor gives by
     * default.
     */
    override fun mapToDomain(entity: Country) = DomainCountry(
        countryCode = entity.countryCode.orEmpty(),
        countryName = entity.countryName.orEmpty(),
        instance = entity.instance,
        legalRegion = entity.legalRegion,
        defaultLocale = entity.defaultLocale,
        natconCountry = entity.natconCountry ?: false,
        connectCountry = entity.connectCountry ?: false,
        availability = entity.availability ?: false
    )

    /**
     * id and translationLocale keep their empty defaults; both are var so the caller can set them
     * afterwards. Domain locales are not carried into this row.
     */
    override fun mapToEntity(domain: DomainCountry) = Country(
        countryCode = domain.countryCode,
        countryName = domain.countryName,
        instance = domain.instance,
        legalRegion = domain.legalRegion,
        defaultLocale = domain.defaultLocale,
        natconCountry = domain.natconCountry,
        connectCountry = domain.connectCountry,
        availability = domain.availability
    )
}
