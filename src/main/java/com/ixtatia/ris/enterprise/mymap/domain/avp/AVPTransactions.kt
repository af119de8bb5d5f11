/*
 * Converts a parking transaction from the network library into a serializable AVP booking record.
 * The nested parking space supplies the address, coordinate, name and garage id. The
 * `ParkingSpaceAddress` helpers below do the address and coordinate mapping. When a location is
 * missing, a 0.0 sentinel coordinate is used instead.
 */
package com.ixtatia.ris.enterprise.mymap.domain.avp

import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingSpace
import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingSpaceAddress
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import com.ixtatia.mmparkinglib.transaction.response.PaymentInfo
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import java.io.Serializable

/**
 * The coordinate is non-null and always filled. `bookingStatus` and `isReservationPreSelected` are
 * mutable and keep their defaults, `AVAILABLE` and false, when built through `convertTo`.
 */
data class AVPTransactions(
    val applicationName: String?,
    val bookingTimeUtc: String?,
    val cancelByLocalTime: String?,
    val ciamId: String?,
    val duration: Int?,
    val endTime: String?,
    val endTimeLocal: String?,
    val externalBookingId: String?,
    val parkingSpace: ParkingSpace?,
    val paymentInfo: List<PaymentInfo>?,
    val startTime: String?,
    val startTimeLocal: String?,
    val transactionStatus: String?,
    val isAvpBooking: Boolean = false,
    val address: Address?,
    val parkingSpaceName: String?,
    val coordinate: GeoCoordinate,
    val garageId: String?,
    val avpBookingType: AVPBookingType,
    var bookingStatus: AvpBookingStatus = AvpBookingStatus.AVAILABLE,
    var isReservationPreSelected: Boolean = false
) : Serializable

/**
 * Sentinel (0.0, 0.0) used when a parking space or its address is absent.
 */
val INVALID_GEO_COORDINATE = GeoCoordinate(INVALID_GEO_COORDINATE_VAL, INVALID_GEO_COORDINATE_VAL)
const val INVALID_GEO_COORDINATE_VAL = 0.0

/**
 * Arguments are positional, so their order must match the constructor. A null `isAvpBooking`
 * becomes false. A null `parkingSpace` yields a null address, name and garage id plus
 * `INVALID_GEO_COORDINATE`.
 */
internal fun ParkingTransactions.convertTo(avpBookingType: AVPBookingType): AVPTransactions {
    return AVPTransactions(
        this.applicationName,
        this.bookingTimeUtc,
        this.cancelByLocalTime,
        this.ciamId,
        this.duration,
        this.endTime,
        this.endTimeLocal,
        this.externalBookingId,
        this.parkingSpace,
        this.paymentInfo,
        this.startTime,
        this.startTimeLocal,
        this.transactionStatus,
        this.isAvpBooking ?: false,
        this.parkingSpace?.parkingSpaceAddress?.convertTo(),
        this.parkingSpace?.parkingSpaceName ?: null,
        this.parkingSpace?.parkingSpaceAddress?.getGeoCoordinate() ?: INVALID_GEO_COORDINATE,
        this.parkingSpace?.garageId ?: null,
        avpBookingType
    )
}

/**
 * Each axis falls back on its own. For example, latitude 48.1 with a null longitude gives (48.1,
 * 0.0).
 */
fun ParkingSpaceAddress.getGeoCoordinate(): GeoCoordinate {
    return GeoCoordinate(this.latitude ?: INVALID_GEO_COORDINATE_VAL, this.longitude
            ?: INVALID_GEO_COORDINATE_VAL)
}

/**
 * Passes city, country, building number, zip code and street by position. The remaining slots get
 * empty strings or null.
 */
fun ParkingSpaceAddress.convertTo(): Address {
    return Address.create(
        this.city,
        this.country,
        "",
        "",
        this.buildingNumber,
        this.zipCode,
        this.street,
        null,
        ""
    )
}
