/*
 * Converts booking service responses from network entities into domain models, and converts prices
 * back into network entities. Most item mappers return null when a required field is missing or
 * blank, and parents collect with mapNotNull, so bad entries are dropped rather than failing the
 * list. A service maps its actions, actions map their prices and durations, and a price maps its
 * first rate and that rate's taxes.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Service
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceActionDuration
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceActionDurationUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceActions
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceDistanceTaxes
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceIncludedAction
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceOptionalAction
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePriceRate
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePriceRateUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceRemark
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServiceActionDurationEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServiceActionEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServiceEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServiceIncludedActionEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServiceItemEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServiceOptionalActionEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServicePriceEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServicePriceRateEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServicePriceRateTaxesEntity
import com.ixtatia.ris.enterprise.shared.utils.convertIso3CodeStringToCurrency

/**
 * Fallback remark limit for every category except CUSTOMER_QUERY, used only when the server sends
 * no remark size.
 */
private const val DEFAULT_REMARK_MAXIMUM_CHAR = 300
private const val CUSTOMER_QUERY_REMARK_MAXIMUM_CHAR = 600

/**
 * A null services list gives an empty list, and items without an id or title are left out, so the
 * result may be shorter than the input.
 */
internal fun ServiceEntity.toDomainObject(): List<Service> {
    return services?.mapNotNull { it.toDomainObject() } ?: emptyList()
}

/**
 * Converts a ServiceItemEntity into a Service, or null if its id or title is missing
 * */
internal fun ServiceItemEntity.toDomainObject(): Service? {
    // The title is trimmed and a blank description becomes null, so a blank description and a
    // missing one look the same.
    return ifNotNull(id, title) { safeId, safeTitle ->
        val category = ServiceCategory.from(category)
        Service(
            id = safeId,
            title = safeTitle.trim(),
            description = description?.ifBlank { null },
            actions = actions.toDomainObject(),
            category = category,
            basePrice = basePrice?.toDomainObject(),
            order = order,
            incompatibleServices = incompatibleServices,
            remarks = ServiceRemark.from(remark?.type),
            remarkMaximumChar = if (category == ServiceCategory.CUSTOMER_QUERY) {
                remark?.size ?: CUSTOMER_QUERY_REMARK_MAXIMUM_CHAR
            } else {
                remark?.size ?: DEFAULT_REMARK_MAXIMUM_CHAR
            }
        )
    }
}

/**
 * The nullable receiver means a service without actions still gets a ServiceActions with two empty
 * lists, never null.
 */
internal fun ServiceActionEntity?.toDomainObject(): ServiceActions {
    return if (this != null) {
        // The labelled this reaches the receiver's fields; invalid entries are dropped and a
        // missing list becomes empty.
        val included = this@toDomainObject.included
            ?.mapNotNull { includedServiceAction ->
                includedServiceAction.toDomainObject()
            } ?: emptyList()

        val optional = this@toDomainObject.optional
            ?.mapNotNull { optionalServiceAction ->
                optionalServiceAction.toDomainObject()
            } ?: emptyList()

        ServiceActions(includedActions = included, optionalActions = optional)
    } else ServiceActions(emptyList(), emptyList())
}

/**
 * Trims before the blank check, so a title of only spaces yields null; the id is passed through
 * and may be null.
 */
private fun ServiceIncludedActionEntity.toDomainObject(): ServiceIncludedAction? {
    return title?.trim()?.let { safeTitle ->
        if (safeTitle.isBlank()) {
            null
        } else {
            ServiceIncludedAction(
                id = id,
                title = safeTitle,
                price = price?.toDomainObject(),
                duration = duration?.toDomainObject()
            )
        }
    }

}

private fun ServiceOptionalActionEntity.toDomainObject(): ServiceOptionalAction? {
    // Blank is checked before trimming, so "  Wash " becomes "Wash" while "   " drops the action;
    // a missing selected flag means not selected.
    return ifNotNull(
        id,
        title?.ifBlank { null }
    ) { safeId, safeTitle ->
        ServiceOptionalAction(
            id = safeId,
            title = safeTitle.trim(),
            price = price?.toDomainObject(),
            duration = duration?.toDomainObject(),
            selected = selected ?: false
        )
    }
}

/**
 * If ServiceActionDurationUnit.from gives null for the type, or the value is missing, the duration
 * is dropped; the value is widened to Double.
 */
private fun ServiceActionDurationEntity.toDomainObject(): ServiceActionDuration? {
    return ifNotNull(
        a = ServiceActionDurationUnit.from(type),
        b = value
    ) { type, value -> ServiceActionDuration(unit = type, value = value.toDouble()) }
}


/**
 * Currency, gross and model are required and net is optional; the model is built from the model
 * string, the gross and only the first rate entry.
 */
internal fun ServicePriceEntity?.toDomainObject(): ServicePrice? {
    return ifNotNull(
        this?.currency,
        this?.gross,
        this?.model
    ) { currency, gross, model ->
        ServicePrice(
            currency = currency.convertIso3CodeStringToCurrency(),
            model = ServicePriceModel.from(
                model = model,
                gross = gross,
                rate = this?.rates?.firstOrNull()
            ),
            gross = gross,
            net = this?.net,
            rate = this?.rates?.toDomainObject()
        )
    }

}

/**
 * Only the first rate is read. It needs gross, a recognised unit and quantity, else null; a null
 * tax list stays null rather than empty.
 */
internal fun List<ServicePriceRateEntity>.toDomainObject(): ServicePriceRate? {
    return firstOrNull()?.let { servicePrice ->
        ifNotNull(
            servicePrice.gross,
            ServicePriceRateUnit.from(servicePrice.unit),
            servicePrice.quantity
        ) { gross, unit,  quantity ->
            ServicePriceRate(
                gross = gross,
                unit = unit,
                quantity = quantity,
                net = servicePrice.net,
                taxes = servicePrice.taxes?.map { priceTax ->
                    priceTax.toDomainObject()
                }
            )
        }
    }
}


/**
 * The single domain rate goes back as a one-element rates list; a null rate gives null rates, not
 * an empty list.
 */
internal fun ServicePrice.toNetworkObject(): ServicePriceEntity {
    return ServicePriceEntity(
        currency = currency?.iso3code,
        gross = gross,
        model = model?.asString(),
        net = net,
        rates = rate?.let { priceRate ->
            listOf(
                ServicePriceRateEntity(
                    gross = priceRate.gross,
                    unit = priceRate.unit.asString(),
                    quantity = priceRate.quantity,
                    net = priceRate.net,
                    taxes = priceRate.taxes?.map { it.toNetworkObject() }
                )
            )
        }
    )
}

/**
 * Field-for-field copy; the mapper below does the same in reverse.
 */
internal fun ServiceDistanceTaxes.toNetworkObject(): ServicePriceRateTaxesEntity {
    return ServicePriceRateTaxesEntity(
        type = this.type,
        value = this.value
    )
}


internal fun ServicePriceRateTaxesEntity.toDomainObject(): ServiceDistanceTaxes {
    return ServiceDistanceTaxes(
        type = this.type,
        value = this.value
    )
}
