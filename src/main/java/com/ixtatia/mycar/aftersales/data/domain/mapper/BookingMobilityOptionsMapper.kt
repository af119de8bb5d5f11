/*
 * Converts booking mobility-option network entities into domain MobilityOption models. Items,
 * prices and rates whose required fields are missing, or whose category or unit cannot be
 * resolved, are dropped. A full options response is narrowed to the one group stored under
 * GROUP_TO_FETCH, and each item is tagged with that group's id. A flat list maps items with no
 * group id. Price mapping reads only the first rate entry, both to pick the price model and to
 * build the rate.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddressType
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionDistanceTaxes
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionDistanceUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTime
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTimeUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionOrigin
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceRate
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceRateUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionRegionalLimit
import com.ixtatia.mycar.aftersales.data.network.models.booking.MobilityOptionGroupEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.MobilityOptionItemEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.MobilityOptionItemPriceEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.MobilityOptionItemPriceRateEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.MobilityOptionItemPriceRateTaxesEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.MobilityOptionListEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.MobilityOptionsEntity
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.formatAddress
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.Address
import com.ixtatia.ris.enterprise.shared.utils.convertIso3CodeStringToCurrency

/**
 * Only the group stored under this key in the groups map is mapped; every other group in the
 * response is ignored.
 */
private const val GROUP_TO_FETCH = "DROP_OFF"

/**
 * A missing groups map, an absent key, or a group lacking id or options all end as an empty list,
 * never null.
 */
internal fun MobilityOptionsEntity.toDomainObject(): List<MobilityOption> =
    groups?.get(GROUP_TO_FETCH)?.toDomainObject() ?: emptyList()

/**
 * Items mapped here keep the default null groupId because a flat list has no group to attribute
 * them to.
 */
internal fun MobilityOptionListEntity.toDomainObject(): List<MobilityOption> =
    mobilityOptions?.mapNotNull { it.toDomainObject() } ?: emptyList()

/**
 * The group id is passed down so each domain option records the group it came from.
 */
private fun MobilityOptionGroupEntity.toDomainObject(): List<MobilityOption>? =
    ifNotNull(id, this.mobilityOptions) { id, options ->
        options.mapNotNull { it.toDomainObject(id) }
    }

/**
 * ifNotNull hands id, title and the resolved category to the block as non-null values, so a
 * category that MobilityOptionCategory.from resolves to null drops the whole item via the callers'
 * mapNotNull. Lead time and regional limit are optional and each needs both a value and a
 * resolvable unit. Address types that cannot be resolved are filtered out rather than failing the
 * item.
 */
internal fun MobilityOptionItemEntity.toDomainObject(groupId: String? = null) =
    ifNotNull(
        id, title, MobilityOptionCategory.from(category)
    ) { id, title, category ->
        MobilityOption(
            id = id,
            groupId = groupId,
            title = title.trim(),
            description = description,
            category = category,
            origin = MobilityOptionOrigin.from(origin),
            order = order,
            price = price.toDomainObject(),
            leadTime = ifNotNull(
                leadTime?.value,
                MobilityOptionLeadTimeUnit.from(leadTime?.unit)
            ) { value, unit -> MobilityOptionLeadTime(value.toInt(), unit) },
            regionalLimit = ifNotNull(
                regionalLimit?.value,
                MobilityOptionDistanceUnit.from(regionalLimit?.unit)
            ) { value, unit -> MobilityOptionRegionalLimit(value.toInt(), unit) },
            addresses = addresses?.mapNotNull { MobilityOptionAddressType.from(it) }
                ?: emptyList()
        )
    }

/**
 * The receiver is nullable, so an item without a price entity gets a null price instead of being
 * dropped. The price model is resolved from the model, the gross and the first rate together.
 */
internal fun MobilityOptionItemPriceEntity?.toDomainObject() =
    ifNotNull(this?.currency, this?.gross, this?.model) { currency, gross, model ->
        MobilityOptionPrice(
            currency = currency.convertIso3CodeStringToCurrency(),
            model = MobilityOptionPriceModel.from(model, gross, this?.rates?.firstOrNull()),
            gross = gross,
            net = this?.net,
            rate = this?.rates?.toDomainObject()
        )
    }

/**
 * Only the first rate is used; an empty list yields null. Null taxes stay null instead of becoming
 * an empty list.
 */
internal fun List<MobilityOptionItemPriceRateEntity>.toDomainObject() =
    firstOrNull()?.let { rate ->
        ifNotNull(
            rate.gross,
            MobilityOptionPriceRateUnit.from(rate.unit),
            rate.quantity
        ) { gross, unit, quantity ->
            MobilityOptionPriceRate(
                gross = gross,
                unit = unit,
                quantity = quantity,
                net = rate.net,
                taxes = rate.taxes?.map { it.toDomainObject() }
            )
        }

    }

/**
 * Copies the tax type and value unchanged.
 */
internal fun MobilityOptionItemPriceRateTaxesEntity.toDomainObject() =
    MobilityOptionDistanceTaxes(type = type, value = value)

/**
 * Addresses that fail isValid give null. Otherwise the raw fields are copied and the
 * formatAddress() result is passed as the final argument.
 */
fun Address.toDomainObject(): MobilityOptionAddress? {
    return if (isValid()) {
        MobilityOptionAddress(
            street, houseNumber, zipCode, city, countryCode, state, province,
            streetType, houseName, floorNumber, doorNumber, addressLine1,
            addressLine2, addressLine3, postOfficeBox, formatAddress()
        )
    } else {
        null
    }
}

// An address is usable only if street, house number, zip code and city are all filled in.
private fun Address.isValid(): Boolean =
    listOf(street, houseNumber, zipCode, city).all {
        // isNullOrEmpty rejects only null or zero-length values, so a street of "  " counts as
        // filled in.
        !it.isNullOrEmpty()
    }
