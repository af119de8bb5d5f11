/*
 * Maps one BFF country record to a domain country. The region data and flags are copied as given,
 * and the nested locale list is turned into domain locales.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCountryInformation
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Country
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CountryLocale

/**
 * A country without code or name is left out (null).
 */
internal object DomainCountryMapper : DomainMapper<ApiCountryInformation, Country?> {
    override fun mapToDomain(input: ApiCountryInformation): Country? {
        // The code is checked before the name, and both must be present for a country to be built.
        val code = input.countryCode ?: return null
        val name = input.countryName ?: return null
        // A locale without a code is skipped, and one without a name uses its code as its name, so
        // code "xx" with no name gives CountryLocale("xx", "xx"). A null locale list stays null.
        return Country(
            countryCode = code,
            countryName = name,
            instance = input.instance,
            legalRegion = input.legalRegion,
            defaultLocale = input.defaultLocale,
            natconCountry = input.natconCountry,
            connectCountry = input.connectCountry,
            availability = input.availability,
            locales = input.locales?.mapNotNull { locale ->
                locale.localeCode?.let { CountryLocale(it, locale.localeName ?: it) }
            }
        )
    }
}
