/*
 * Builds a fixed, read-only list of three sample mobility-option items. Each item pairs a
 * MobilityOption with a selection flag, an address type and, for one entry, filled pick-up and
 * delivery addresses. The entries are a free pick-up-and-delivery option, a fixed-price
 * replacement vehicle with a regional limit, and a taxi voucher priced per kilometre. Across the
 * three, each category, price model and lead-time unit used here appears exactly once. Nothing is
 * computed or changed afterwards: the list is created once in the companion and every reader gets
 * that same list.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview

import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddressType
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionDistanceUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTime
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTimeUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionOrigin
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceRate
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceRateUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionRegionalLimit
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionAddressDomainType
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.ris.enterprise.shared.utils.Currency

/**
 * The class has no state or members of its own. All data sits in its companion, so callers read
 * MobilityOptionPreviewUtils.mobilityOptionsPreview without creating an instance.
 */
class MobilityOptionPreviewUtils {
    /**
     * The property is initialised together with the companion object, on first use, not on each
     * access. Editing the literals below therefore changes the one shared list that every caller
     * sees.
     */
    companion object {
        /**
         * JvmStatic adds a static getter so Java code can read the list without the Companion
         * qualifier. Ids "1" to "3" are distinct, but all three items share groupId "DROP_OFF",
         * order 3, the same origin and EUR. Each addresses list matches its addressType: PICK_UP
         * and DELIVERY go with PickUpAndDeliver, PICK_UP alone with PickUp, and DELIVERY alone
         * with Deliver, so edit the two together. Only the first item is selected and sets both
         * addresses. Each of its address fields holds a label naming that field, so a rendered
         * value shows which field fed it. The other two items leave those parameters to
         * MobilityOptionItem's defaults.
         */
        @JvmStatic
        val mobilityOptionsPreview = listOf(
            MobilityOptionItem(
                mobilityOption = MobilityOption(
                    id = "1",
                    groupId = "DROP_OFF",
                    title = "Collect & Deliver",
                    description = "We collect & deliver your car at the designated address.",
                    category = MobilityOptionCategory.PICK_UP_DELIVERY,
                    origin = MobilityOptionOrigin.DEALER_MANAGEMENT_SYSTEM,
                    order = 3,
                    price = MobilityOptionPrice(
                        currency = Currency.EUR,
                        model = MobilityOptionPriceModel.FREE,
                        gross = 0.00,
                        net = 0.00,
                        rate = null
                    ),
                    leadTime = MobilityOptionLeadTime(
                        value = 15,
                        unit = MobilityOptionLeadTimeUnit.MINUTES
                    ),
                    regionalLimit = null,
                    addresses = listOf(
                        MobilityOptionAddressType.PICK_UP,
                        MobilityOptionAddressType.DELIVERY
                    )
                ),
                isSelected = true,
                addressType = MobilityOptionAddressDomainType.PickUpAndDeliver,
                pickUpAddress = MobilityOptionAddress(
                    street = "Pick up street",
                    houseNumber = "Pick up house number",
                    zipCode = "Pick up zip code",
                    city = "Pick up city",
                    countryCode = "Pick up country code",
                    state = "Pick up state",
                    province = "Pick up province",
                    streetType = "Pick up street type",
                    houseName = "Pick up house name",
                    floorNumber = "Pick up floor number",
                    doorNumber = "Pick up door number",
                    addressLine1 = "Pick up address line 1",
                    addressLine2 = "Pick up address line 2",
                    addressLine3 = "Pick up address line 3",
                    postOfficeBox = "Pick up post office box",
                    formattedAddress = "Pick up formatted address"
                ),
                deliveryAddress = MobilityOptionAddress(
                    street = "Delivery street",
                    houseNumber = "Delivery house number",
                    zipCode = "Delivery zip code",
                    city = "Delivery city",
                    countryCode = "Delivery country code",
                    state = "Delivery state",
                    province = "Delivery province",
                    streetType = "Delivery street type",
                    houseName = "Delivery house name",
                    floorNumber = "Delivery floor number",
                    doorNumber = "Delivery door number",
                    addressLine1 = "Delivery address line 1",
                    addressLine2 = "Delivery address line 2",
                    addressLine3 = "Delivery address line 3",
                    postOfficeBox = "Delivery post office box",
                    formattedAddress = "Delivery formatted address"
                )
            ),
            MobilityOptionItem(
                mobilityOption = MobilityOption(
                    id = "2",
                    groupId = "DROP_OFF",
                    title = "Replacement Vehicle",
                    description = "This is a really long description about the replacement vehicle " +
                            "service in order to demonstrate the line breaks and max lines.",
                    category = MobilityOptionCategory.REPLACEMENT_VEHICLE,
                    origin = MobilityOptionOrigin.DEALER_MANAGEMENT_SYSTEM,
                    order = 3,
                    price = MobilityOptionPrice(
                        currency = Currency.EUR,
                        model = MobilityOptionPriceModel.FIXED,
                        gross = 123.00, net = 100.00,
                        rate = null
                    ),
                    leadTime = MobilityOptionLeadTime(
                        value = 2,
                        unit = MobilityOptionLeadTimeUnit.HOURS
                    ),
                    regionalLimit = MobilityOptionRegionalLimit(
                        value = 100,
                        unit = MobilityOptionDistanceUnit.KILOMETERS
                    ),
                    addresses = listOf(
                        MobilityOptionAddressType.PICK_UP
                    )
                ),
                isSelected = false,
                addressType = MobilityOptionAddressDomainType.PickUp,
            ),
            MobilityOptionItem(
                mobilityOption = MobilityOption(
                    id = "3",
                    groupId = "DROP_OFF",
                    title = "Taxi voucher",
                    description = "Short taxi voucher description",
                    category = MobilityOptionCategory.TAXI_VOUCHER,
                    origin = MobilityOptionOrigin.DEALER_MANAGEMENT_SYSTEM,
                    order = 3,
                    price = MobilityOptionPrice(
                        currency = Currency.EUR,
                        model = MobilityOptionPriceModel.RATE,
                        gross = 1.23,
                        net = 1.00,
                        rate = MobilityOptionPriceRate(
                            gross = 1.23,
                            unit = MobilityOptionPriceRateUnit.KM,
                            quantity = 1,
                            net = 1.23,
                            taxes = emptyList()
                        )
                    ),
                    leadTime = MobilityOptionLeadTime(
                        value = 1,
                        unit = MobilityOptionLeadTimeUnit.DAYS
                    ),
                    regionalLimit = null,
                    addresses = listOf(
                        MobilityOptionAddressType.DELIVERY
                    )
                ),
                isSelected = false,
                addressType = MobilityOptionAddressDomainType.Deliver
            )
        )
    }
}
