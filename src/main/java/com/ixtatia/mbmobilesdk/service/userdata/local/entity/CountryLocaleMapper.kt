/*
 * Converts country locale rows to domain values and back. A null code or name is read as an empty
 * string, and a new row keeps the default id and countryId.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.entity

import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CountryLocale as DomainCountryLocale

internal object CountryLocaleMapper : EntityMapper<DomainCountryLocale, CountryLocale> {
    override fun mapToDomain(entity: CountryLocale) = DomainCountryLocale(entity.code.orEmpty(), entity.name.orEmpty())
    override fun mapToEntity(domain: DomainCountryLocale) = CountryLocale(code = domain.code, name = domain.name)
}
