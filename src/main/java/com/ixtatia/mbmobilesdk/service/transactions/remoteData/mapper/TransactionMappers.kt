/*
 * Conversions from generated API types to domain types that the charging and parking mappers
 * share.
 */
package com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiTransactionLocation
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.TransactionLocation
import java.time.OffsetDateTime
import java.util.Date

internal fun ApiTransactionLocation.toDomain() = TransactionLocation(
    name, address, city, postalCode, countryCode, latitude?.toDouble(), longitude?.toDouble()
)

/**
 * Keeps only the instant, so the offset is dropped and the Date holds the same moment as epoch
 * milliseconds.
 */
internal fun OffsetDateTime.toDate() = Date(toInstant().toEpochMilli())
