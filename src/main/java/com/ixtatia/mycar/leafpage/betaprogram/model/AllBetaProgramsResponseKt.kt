/*
 * Turns a deserialized beta program list into BetaProgram domain objects, copying each field
 * across under a new name and dropping null entries.
 */
@file:JvmName("AllBetaProgramsResponseKt")

package com.ixtatia.mycar.leafpage.betaprogram.model

/**
 * Returns null when result is absent, and an empty list when result is empty.
 */
fun AllBetaProgramsResponse.toDomainModel(): List<BetaProgram>? {
    // Null entries from the response are skipped
    return result?.mapNotNull { item ->
        item?.let {
            BetaProgram(
                id = it.appKey,
                title = it.name,
                subtitle = it.description,
                isEnabled = it.enabled,
                termsAndConditionsUrl = it.legalDocumentUrl,
                detailsUrl = it.descriptionDocumentUrl,
                imageUrl = it.imageURL,
                labels = it.supportedFrontends?.filterNotNull(),
                sundown = it.sundown?.toObjectDomain(),
                startDate = it.startDate,
                deactivationDate = it.deactivationDate
            )
        }
    }
}
