/*
 * Maps the SDK's Country and CountryLocale models into LocaleModel, tagging countries as COUNTRY
 * and locales as LANGUAGE.
 */
package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbappfamily.registration.locale.model.LocaleType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Country
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CountryLocale
import com.ixtatia.mbmobilesdk.utils.ifNotNull

fun Country.toLocaleModel() = LocaleModel(
    name = countryName,
    code = countryCode,
    legalRegion = legalRegion,
    localeType = LocaleType.COUNTRY,
    availability = availability
)

/**
 * The result is nullable because the model is built from name and code through ifNotNull, and
 * languages get no legal region.
 */
fun CountryLocale.toLocaleModel(): LocaleModel? = ifNotNull(name, code) { name, code ->
    LocaleModel(
        name = name,
        code = code,
        legalRegion = null,
        localeType = LocaleType.LANGUAGE
    )
}
