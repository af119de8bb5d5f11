/*
 * Supplies three sample mobility-option cards for UI previews, each a MobilityCardPreviewObject
 * that pairs a MobilityOption with address-form settings. Each entry covers a different case. The
 * first is a free collect-and-deliver option with both address types and a filled pick-up address.
 * The second is a fixed-price replacement vehicle with a regional limit and no address. The third
 * is a rate-priced taxi voucher that lists only a delivery address. Together they also span all
 * three lead-time units used here: minutes, hours and days.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview

import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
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
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.Address
import com.ixtatia.ris.enterprise.shared.utils.Currency

/**
 * Holds no state of its own; it only scopes the companion object, and mobilityOptionAddressPreview
 * is read through the class name.
 */
class MobilityOptionAddressPreviewUtils {
    /**
     * The sequence is created once, when the companion is first accessed. Because sequenceOf is
     * backed by fixed elements, it can be iterated any number of times and yields the same three
     * objects in the same order each time.
     */
    companion object {
        /**
         * Cards come out in their position in this list, not by the order field; all three share
         * order = 3 and groupId "DROP_OFF". The trailing unnamed null in each
         * MobilityCardPreviewObject fills its fourth parameter. In the first card, the address's
         * last string embeds "\n" breaks, so it spans three lines wherever it is shown as is. That
         * card has isDeliveryAddressEnable false even though DELIVERY is listed. The second card
         * enables delivery with only PICK_UP listed and no address, so the flag and the address
         * list are set independently.
         */
        val mobilityOptionAddressPreview: Sequence<MobilityCardPreviewObject> = sequenceOf(
            MobilityCardPreviewObject(
                mobilityOption = MobilityOption(
                    id = "1",
                    groupId = "DROP_OFF",
                    title = "Collect & Deliver",
                    description = "We collect & deliver your car at the designated address.",
                    category = MobilityOptionCategory.PICK_UP_DELIVERY,
                    origin = MobilityOptionOrigin.DEALER_MANAGEMENT_SYSTEM,
                    order = 3,
                    price = MobilityOptionPrice(
                        Currency.EUR,
                        MobilityOptionPriceModel.FREE,
                        0.0,
                        0.0,
                        null
                    ),
                    leadTime = MobilityOptionLeadTime(15, MobilityOptionLeadTimeUnit.MINUTES),
                    regionalLimit = null,
                    addresses = listOf(
                        MobilityOptionAddressType.PICK_UP,
                        MobilityOptionAddressType.DELIVERY
                    )
                ),
                isDeliveryAddressEnable = false,
                pickUpAddressTitle = "Collect address",
                pickUpAddress = Address(
                    "Musterstraße 1",
                    "1",
                    "10178",
                    "Berlin",
                    "DE",
                    "Berlin",
                    "Mitte",
                    "Straße",
                    null,
                    null,
                    null,
                    "Beispielweg 1 80",
                    "12331 Ilmenau",
                    "Deutschland",
                    null,
                    "Beispielweg 1 80 \n 12331 Ilmenau, Germany \n Deutschland"
                ),
                null
            ),
            MobilityCardPreviewObject(
                mobilityOption = MobilityOption(
                    id = "2",
                    groupId = "DROP_OFF",
                    title = "Replacement Vehicle",
                    description = "This is a really long description about the replacement vehicle service in order to demonstrate the line breaks and max lines.",
                    category = MobilityOptionCategory.REPLACEMENT_VEHICLE,
                    origin = MobilityOptionOrigin.DEALER_MANAGEMENT_SYSTEM,
                    order = 3,
                    price = MobilityOptionPrice(
                        Currency.EUR,
                        MobilityOptionPriceModel.FIXED,
                        123.0,
                        100.0,
                        null
                    ),
                    leadTime = MobilityOptionLeadTime(2, MobilityOptionLeadTimeUnit.HOURS),
                    regionalLimit = MobilityOptionRegionalLimit(
                        100,
                        MobilityOptionDistanceUnit.KILOMETERS
                    ),
                    addresses = listOf(MobilityOptionAddressType.PICK_UP)
                ),
                isDeliveryAddressEnable = true,
                pickUpAddressTitle = "Collect and deliver address",
                pickUpAddress = null,
                null
            ),
            MobilityCardPreviewObject(
                mobilityOption = MobilityOption(
                    id = "3",
                    groupId = "DROP_OFF",
                    title = "Taxi voucher",
                    description = "Short taxi voucher description",
                    category = MobilityOptionCategory.TAXI_VOUCHER,
                    origin = MobilityOptionOrigin.DEALER_MANAGEMENT_SYSTEM,
                    order = 3,
                    price = MobilityOptionPrice(
                        Currency.EUR,
                        MobilityOptionPriceModel.RATE,
                        0.0,
                        0.0,
                        rate = MobilityOptionPriceRate(
                            1.23,
                            MobilityOptionPriceRateUnit.KM,
                            quantity = 1,
                            net = 1.0,
                            taxes = emptyList()
                        )
                    ),
                    leadTime = MobilityOptionLeadTime(1, MobilityOptionLeadTimeUnit.DAYS),
                    regionalLimit = null,
                    addresses = listOf(MobilityOptionAddressType.DELIVERY)
                ),
                isDeliveryAddressEnable = false,
                pickUpAddressTitle = "Pick up address",
                pickUpAddress = null,
                null
            )
        )

    }
}
