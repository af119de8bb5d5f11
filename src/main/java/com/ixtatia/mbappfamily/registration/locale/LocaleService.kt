/*
 * Describes where registration gets its country and language choices. Countries load
 * asynchronously for a region and come back as a result that carries either the list or a request
 * error. Languages and the natcon check are synchronous lookups by country code.
 */
package com.ixtatia.mbappfamily.registration.locale

import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

import mercedesbenz.data.common.configuration.Region

interface LocaleService {

    suspend fun loadCountries(
        region: Region
    ): AsyncResult<List<LocaleModel>, ResponseError<RequestError>>

    fun loadLanguagesForCountry(countryCode: String): List<LocaleModel>

    fun isNatconCountry(countryCode: String): Boolean
}
