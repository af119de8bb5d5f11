/*
 * Converts a reservation-update network response into the domain Reservation, with one extension
 * function per nested entity: price, rates, services, mobility options, timeslot and fulfillment.
 * Each mapper passes a few required fields to ifNotNull. Optional sub-objects are mapped through
 * safe calls, so an absent one stays null in the result.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Service
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceRemark
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.Reservation
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.ReservationDistanceTaxes
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.ReservationFulfillment
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.ReservationMobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.ReservationPrice
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.ReservationPriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.ReservationPriceRate
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.ReservationPriceRateUnit
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.ReservationTimeslot
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationFulfillmentEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationMobilityOptionEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationServiceEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationTimeslotEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationUpdateEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationUpdateItemPriceEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationUpdateItemPriceRateEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationUpdateItemPriceRateTaxesEntity
import com.ixtatia.mycar.aftersales.data.utils.toTimeslotLocalDateTime
import com.ixtatia.ris.enterprise.shared.utils.convertIso3CodeStringToCurrency

private const val DEFAULT_REMARK_MAXIMUM_CHAR = 300

private const val CUSTOMER_QUERY_REMARK_MAXIMUM_CHAR = 600

/**
 * Reservation id, vehicle fin and dealer id are the required values. Price goes to the
 * nullable-receiver price mapper directly, while services, mobility options, timeslot and
 * fulfillment are mapped only when the entity carries them.
 */
fun ReservationUpdateEntity.toDomainObject(): Reservation? =
    ifNotNull(id, vehicle?.fin, dealer?.id) { reservationId, finOrVin, dealerId ->
        Reservation(
            reservationId,
            finOrVin,
            dealerId,
            price.toDomainObject(),
            services?.toReservationServices(),
            mobilityOptions?.toReservationMobilityOptions(),
            timeslot?.toReservationTimeslot(),
            fulfillment?.toReservationFulfillmentEntity()
        )
    }

/**
 * The receiver may be null, hence the this?. accesses; currency, gross and model are required. The
 * price model is derived from the model value, the gross and only the first rate.
 */
fun ReservationUpdateItemPriceEntity?.toDomainObject(): ReservationPrice? =
    ifNotNull(this?.currency, this?.gross, this?.model) { currency, gross, model ->
        ReservationPrice(
            currency = currency.convertIso3CodeStringToCurrency(),
            model = ReservationPriceModel.from(model, gross, this?.rates?.firstOrNull()),
            gross = gross,
            net = this?.net,
            rate = this?.rates?.toDomainObject()
        )
    }

/**
 * Only the first rate is read, so later entries are ignored and an empty list gives null. The unit
 * is converted before the ifNotNull check, so its converted value counts as required alongside
 * gross and quantity.
 */
fun List<ReservationUpdateItemPriceRateEntity>.toDomainObject() =
    firstOrNull()?.let { rate ->
        ifNotNull(rate.gross, ReservationPriceRateUnit.from(rate.unit), rate.quantity) { gross, unit, quantity ->
            ReservationPriceRate(
                gross = gross,
                unit = unit,
                quantity = quantity,
                net = rate.net,
                taxes = rate.taxes?.map { it.toDomainObject() }
            )
        }
    }

fun ReservationUpdateItemPriceRateTaxesEntity.toDomainObject() =
    ReservationDistanceTaxes(
        type = type,
        value = value
    )

/**
 * mapNotNull drops entries whose toService returns null, so the result can be shorter than the
 * input; each kept service carries the remark from its own entity.
 */
fun List<ReservationServiceEntity>.toReservationServices(): List<ProductSelected> =
    mapNotNull { service ->
        service.toService()?.let { ProductSelected(it, service.remark, null) }
    }

/**
 * Id and title are required. The category is converted once and used both as the service category
 * and to pick the remark length: CUSTOMER_QUERY allows 600 characters, any other category 300.
 */
fun ReservationServiceEntity.toService(): Service? =
    ifNotNull(id, title) { id, title ->
        val category: ServiceCategory = ServiceCategory.from(category)
        Service(
            id = id,
            title = title,
            description = description,
            actions = actions.toDomainObject(),
            category = category,
            basePrice = basePrice?.toDomainObject(),
            order = order,
            incompatibleServices = incompatibleServices,
            remarks = ServiceRemark.from(null),
            remarkMaximumChar = when (category) {
                ServiceCategory.CUSTOMER_QUERY -> CUSTOMER_QUERY_REMARK_MAXIMUM_CHAR
                else -> DEFAULT_REMARK_MAXIMUM_CHAR
            }
        )
    }

/**
 * A null list yields null rather than an empty list; options missing an id or title are left out.
 */
fun List<ReservationMobilityOptionEntity>?.toReservationMobilityOptions(): List<ReservationMobilityOption>? =
    this?.mapNotNull { it.toReservationMobilityOption() }

fun ReservationMobilityOptionEntity?.toReservationMobilityOption(): ReservationMobilityOption? =
    ifNotNull(this?.id, this?.title) { id, title -> ReservationMobilityOption(id = id, title = title) }

/**
 * Only the calendar date of the parsed dateTime is kept, so the time of day never reaches
 * ReservationTimeslot.
 */
fun ReservationTimeslotEntity?.toReservationTimeslot(): ReservationTimeslot? =
    ifNotNull(this?.dateTime?.toTimeslotLocalDateTime(), this?.duration) { dateTime, duration ->
        ReservationTimeslot(
            date = dateTime.toLocalDate(),
            duration = duration
        )
    }

fun ReservationFulfillmentEntity?.toReservationFulfillmentEntity(): ReservationFulfillment? =
    ifNotNull(this?.id, this?.type) { id, type ->
        ReservationFulfillment(
            id = id,
            type = type
        )
    }
