/*
 * Turns the network warranty list into a single domain Warranty summary. Entries are sorted by
 * expiryDate descending, then grouped by their raw status string, so each lookup helper gets the
 * latest-expiring entry of its status. The chosen entry is the first ACTIVE (else EXPIRE_SOON)
 * one, then the first EXPIRED one, then a "DISABLED" placeholder. An active entry is extended by a
 * FUTURE entry that starts exactly one day after it expires. The final status comes from the
 * entry's type, and a missing or unknown type always yields DISABLED.
 */
@file:JvmName("WarrantyMapperKt")

package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.WarrantyType
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts.WarrantiesEntity
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts.WarrantyEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Offset between active expiry and future start that counts as contiguous: an active warranty
 * ending on day D merges only with a future one starting on D+1.
 */
private const val EXPIRY_WARRANTY_DAYS_TO_ADD_TO_FUTURE = 1L
/**
 * Fixed URL copied into every mapped Warranty as its callbackUrl.
 */
private const val WARRANTY_CALLBACK_URL = "https://www.carmaker.example/passengercars/buy/warranty-online.html"

/**
 * Map a [WarrantiesEntity] to a [Warranty]
 */
fun WarrantiesEntity.toDomainObject(): Warranty {
    // A null warranties list leaves every lookup null, which leads to the placeholder entity
    // below.
    val mappedWarranties = warranties?.sortedByDescending { it.expiryDate }?.groupBy { it.status }

    var activeWarranty: WarrantyEntity? = mappedWarranties?.getActiveWarranty()

    val inactiveWarranty: WarrantyEntity? = mappedWarranties?.getInactiveWarranty()

    val futureWarranty: WarrantyEntity? = mappedWarranties?.getFutureWarranty()

    if (activeWarranty == null) {
        if (inactiveWarranty == null) {
            // The placeholder has no type, so toStatus reports DISABLED, and remaining days and
            // expiry stay null.
            activeWarranty = WarrantyEntity(null, "DISABLED", null, null, null, null)
        } else {
            activeWarranty = inactiveWarranty
        }
    } else {
        if (activeWarranty != null && futureWarranty != null) {
            // Both dates must be ISO dates; a malformed value throws DateTimeParseException out of
            // this mapper.
            val activeWarrantyDate = LocalDate.parse(activeWarranty.expiryDate, DateTimeFormatter.ISO_DATE)
            val futureWarrantyDate = LocalDate.parse(futureWarranty.startDate, DateTimeFormatter.ISO_DATE)

            // A future warranty starting right after the active one ends extends the active one
            if (activeWarrantyDate.plusDays(EXPIRY_WARRANTY_DAYS_TO_ADD_TO_FUTURE).isEqual(futureWarrantyDate)) {
                // The copy keeps the active entry's type. Its status becomes ACTIVE even if it was
                // EXPIRE_SOON, and its expiry and days come from the future entry.
                activeWarranty =
                    activeWarranty.copy(
                        status = "ACTIVE",
                        expiryDate = futureWarranty.expiryDate,
                        daysToExpire = futureWarranty.daysToExpire
                    )
            }
        }
    }
    return Warranty(
        status = activeWarranty.toStatus(),
        remainingDays = activeWarranty.daysToExpire,
        expirationDate = activeWarranty.expiryDate,
        type = activeWarranty.toType(),
        callbackUrl = WARRANTY_CALLBACK_URL
    )
}

/**
 * Any known type passes the stored status string to ServiceContractStatus.from, and a null status
 * gives a null result.
 */
fun WarrantyEntity.toStatus(): ServiceContractStatus? =
    when {
        this.toType() == WarrantyType.UNKNOWN || this.toType() == null -> {
            ServiceContractStatus.DISABLED
        }
        else -> status?.let { ServiceContractStatus.from(it) }
    }

private fun WarrantyEntity.toType(): WarrantyType? = type?.let { WarrantyType.from(it) }

/**
 * ACTIVE entries take precedence; EXPIRE_SOON is used only when no ACTIVE group exists.
 */
private fun Map<String?, List<WarrantyEntity>>.getActiveWarranty(): WarrantyEntity? =
    this["ACTIVE"]?.firstOrNull() ?: this["EXPIRE_SOON"]?.firstOrNull()

private fun Map<String?, List<WarrantyEntity>>.getInactiveWarranty(): WarrantyEntity? =
    this["EXPIRED"]?.firstOrNull()

private fun Map<String?, List<WarrantyEntity>>.getFutureWarranty(): WarrantyEntity? =
    this["FUTURE"]?.firstOrNull()
