package com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiInvalidFormErrors
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper

/** The form errors as one message, one line per error ("field: description"); null without errors. */
internal object ApiInvalidFormErrorsMapper : ApiToDomainMapper<ApiInvalidFormErrors, String?> {
    override fun mapToDomain(input: ApiInvalidFormErrors): String? = input.errors
        ?.takeIf { it.isNotEmpty() }
        ?.joinToString("\n") { error -> error.fieldName?.let { "$it: ${error.description}" } ?: error.description }
}
