/*
 * Maps service and contract statuses to the status strings used in tracking, and shortens free
 * text to a length-limited tracking value. Each status mapping returns null for a null receiver or
 * for any status without its own branch.
 */
package com.ixtatia.mycar.aftersales.utils.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus

const val SERVICE_STATUS_OVERDUE_EVENT = "overdue"
const val SERVICE_STATUS_DUE_EVENT = "due"
const val SERVICE_STATUS_ALMOST_DUE_EVENT = "almost_due"
const val SERVICE_STATUS_OK_EVENT = "ok"

const val SERVICE_CONTRACT_STATUS_EXPIRED_EVENT = "expired"
const val SERVICE_CONTRACT_STATUS_ACTIVE_EVENT = "active"
const val SERVICE_CONTRACT_STATUS_EXPIRE_SOON_EVENT = "expire_soon"
const val SERVICE_CONTRACT_STATUS_NO_INFO_EVENT = "no_info"

const val SERVICE_MAINTENANCE_SERVICE_EVENT = "maintenance_service"
const val SERVICE_WARRANTY_EVENT = "warranty"
const val SERVICE_LEGAL_INSPECTION_EVENT = "legal_inspection"
const val SERVICE_MOBILO_EVENT = "mobilo"

fun ServiceStatus?.toTrackingStatus(): String? = when (this) {
    ServiceStatus.OVERDUE -> SERVICE_STATUS_OVERDUE_EVENT
    ServiceStatus.DUE -> SERVICE_STATUS_DUE_EVENT
    ServiceStatus.ALMOST_DUE -> SERVICE_STATUS_ALMOST_DUE_EVENT
    ServiceStatus.OK -> SERVICE_STATUS_OK_EVENT
    else -> null
}

fun ServiceContractStatus?.toTrackingStatus(): String? = when (this) {
    ServiceContractStatus.EXPIRED -> SERVICE_CONTRACT_STATUS_EXPIRED_EVENT
    ServiceContractStatus.ACTIVE -> SERVICE_CONTRACT_STATUS_ACTIVE_EVENT
    ServiceContractStatus.EXPIRE_SOON -> SERVICE_CONTRACT_STATUS_EXPIRE_SOON_EVENT
    ServiceContractStatus.NO_INFO -> SERVICE_CONTRACT_STATUS_NO_INFO_EVENT
    else -> null
}

// Replaces whitespace runs with a single '_' (none after a comma) and cuts long values, marking them with a suffix
fun String.normalizeValueLimit(): String {
    val result = StringBuilder()
    var skipConsecutiveWhitespace = false
    var skipConsecutiveCommas = false
    this.forEach {
        // Once 95 characters are built, every later character is skipped, though the loop still
        // walks to the end of the input.
        if (result.length >= LENGTH_LIMIT) return@forEach

        if (it.isWhitespace()) {
            // A whitespace run gives one '_', and whitespace right after a comma gives none,
            // because the comma flag stays set until some other character. For example, "oil
            // change, brakes" becomes "oil_change,brakes".
            if (!skipConsecutiveWhitespace && !skipConsecutiveCommas) {
                skipConsecutiveWhitespace = true
                result.append('_')
            }
        } else {
            when (it) {
                ',' -> {
                    // A comma leaves the whitespace flag unchanged, so "a , b" yields "a_,b".
                    skipConsecutiveCommas = true
                    result.append(it)
                }

                else -> {
                    skipConsecutiveWhitespace = false
                    skipConsecutiveCommas = false
                    result.append(it)
                }
            }
        }
    }

    // Adds "[...]" when the input was longer than 100 or the builder reached 95. For example, 98
    // plain characters stop at 95 and end as 100, while 120 characters that collapse to 60 still
    // get the suffix.
    return if (this.length > VALUE_LIMIT || result.length >= LENGTH_LIMIT) {
        result.append(SUFFIX_VALUE_LIMIT)
        result.toString()
    } else {
        result.toString()
    }
}

private const val VALUE_LIMIT = 100
/**
 * Building stops at 95 so that the five-character suffix brings a cut value to at most 100.
 */
private const val LENGTH_LIMIT = VALUE_LIMIT - 5
private const val SUFFIX_VALUE_LIMIT = "[...]"
