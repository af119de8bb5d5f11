/*
 * Renders a fueling transaction as an elevated card. From top to bottom it shows the station name
 * with the payment card, the station address, a fuel summary (type, unit price and an optional
 * volume), an optional discount breakdown, the total, and a mileage and company-name row.
 * FuelingDetailCardView fixes that order and hands the summary's PaymentDetails to private section
 * composables, each of which reads only the fields it shows. The unit price, subtotal and total
 * all go through formatPriceWithCurrency with the ISO code of the same details.currency. A preview
 * draws the card from a fixed sample summary.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.safeLetComposable
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingSummary
import com.ixtatia.payment.berthapaysdk.fuelling.model.PaymentDetails
import com.ixtatia.payment.berthapaysdk.fuelling.model.Station
import com.ixtatia.payment.berthapaysdk.payment.Brand
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatPriceWithCurrency
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatToStringWithMinusValueWith2DecimalPlaces
import com.ixtatia.ris.enterprise.mymap.fueling.util.getBrandIconResource
import com.ixtatia.ris.enterprise.mymap.fueling.util.isVisaCreditCard
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import java.util.Currency

/**
 * Shared sizes: the thickness of both dividers, and the 20 dp used for the column's top padding,
 * the second divider and the mileage row.
 */
private val dividerDefaultHeight = 1.dp
private val padding20 = 20.dp

@Composable
fun FuelingDetailCardView(
    fuelingSummary: FuelingSummary,
    mileage: String? = null
) {
    // Read once and passed to the detail, discount and total sections, so all three draw from the
    // same PaymentDetails and currency.
    val details = fuelingSummary.details

    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimensions.paddingDefault),
        shape = RoundedCornerShape(AppTheme.dimensions.cardCornerRadius),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface1),
        elevation = CardDefaults.cardElevation(defaultElevation = AppTheme.dimensions.cardElevation)
    ) {
        // The column repeats the card's surface1 colour as its background and pads the content.
        // Children stack from the top in the order below, so moving a call here reorders the card.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface1)
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = padding20,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingBig
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StationAndPaymentInfoRow(fuelingSummary)

            Body1(
                text = fuelingSummary.station.address,
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall),
                color = AppTheme.colors.textSecondary
            )

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimensions.paddingBig),
                thickness = dividerDefaultHeight,
                color = AppTheme.colors.grey3
            )

            Subtitle1(
                text = stringResource(R.string.mystar_map_fuel_and_pay_summary),
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingDefault)
            )

            FuelingDetailsSection(details)

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = padding20),
                thickness = dividerDefaultHeight,
                color = AppTheme.colors.grey5
            )

            DiscountSection(details)

            // The total is formatted with the currency's ISO code, for example EUR in the preview,
            // so it matches the unit price and subtotal formatting.
            TotalPriceRow(
                total = formatPriceWithCurrency(details.total, details.currency.currencyCode)
            )

            // Mileage defaults to null in this composable's signature, so callers that omit it,
            // such as the preview, pass null into this section.
            CompanyNameAndMileageSection(
                mileage = mileage,
                companyName = fuelingSummary.companyName
            )
        }
    }
}

@Composable
private fun StationAndPaymentInfoRow(fuelingSummary: FuelingSummary) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weights 2f and 1f give the station name two thirds of the row width and the payment info
        // the remaining third.
        Subtitle1(
            text = fuelingSummary.station.name,
            modifier = Modifier.weight(2f)
        )
        val paymentAsset = fuelingSummary.paymentAsset
        val cardTypeIconLogo = paymentAsset.getBrandIconResource()
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The brand icon is drawn only for non-Visa assets that resolve to an icon resource.
            // Visa assets are identified by text instead, through getCardInfoText.
            if (!paymentAsset.isVisaCreditCard() && cardTypeIconLogo != null) {
                Image(
                    painter = painterResource(id = cardTypeIconLogo),
                    contentDescription = null,
                )
            }
            // Both strings are resolved here because getCardInfoText is not composable and cannot
            // call stringResource. lastDigits fills the card-number format argument.
            Body1(
                text = getCardInfoText(
                    asset = paymentAsset,
                    visaText = stringResource(R.string.mystar_fuel_and_pay_payment_method_visa),
                    cardNumberText = stringResource(
                        R.string.mystar_fueling_card_number,
                        paymentAsset.lastDigits
                    )
                ),
                modifier = Modifier.align(Alignment.CenterVertically),
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * A label/value row where the label takes two thirds of the width, left aligned, and the value the
 * last third, right aligned. The colours can be overridden for highlighted rows such as discounts.
 */
@Composable
private fun SummaryDetailRow(
    label: String,
    value: String,
    labelColor: Color = AppTheme.colors.textSecondary,
    valueColor:Color = AppTheme.colors.textPrimary
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = AppTheme.dimensions.paddingMedium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Body1(
            text = label,
            modifier = Modifier.weight(2f),
            color = labelColor
        )

        Body1(
            text = value,
            modifier = Modifier.weight(1f),
            color = valueColor,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Emits rows directly into the caller's Column. Fuel type and unit price always appear. The volume
 * row appears only when quantityVolume is non-null and combines the localised volume with
 * quantityUnit, for example 40.0 and l in the preview.
 */
@Composable
private fun FuelingDetailsSection(details: PaymentDetails) {
    // Fuel type
    SummaryDetailRow(
        label = stringResource(R.string.mystar_leafpage_fuel_and_pay_payment_summary_fueltype),
        value = details.fuelType
    )

    // Fuel price
    SummaryDetailRow(
        label = stringResource(R.string.mystar_leafpage_fuel_and_pay_payment_summary_fuelprice),
        value = formatPriceWithCurrency(details.fuelPrice, details.currency.currencyCode)
    )

    // Volume / Amount
    details.quantityVolume?.let {
        SummaryDetailRow(
            label = stringResource(R.string.mystar_leafpage_fuel_and_pay_payment_summary_amount),
            value = stringResource(
                R.string.mystar_fueling_volume,
                it.localisedDisplayValue(true),
                details.quantityUnit
            )
        )
    }
}

/**
 * Shows nothing unless hasDiscount is true. The subtotal row falls back to an empty value when
 * originalPrice is null, and a null appliedDiscounts list adds no campaign rows. Each discount
 * amount is formatted without a currency code, and both its label and value use the success
 * colour.
 */
@Composable
private fun DiscountSection(details: PaymentDetails) {
    if (details.hasDiscount) {
        SummaryDetailRow(
            label = stringResource(R.string.mystar_leafpage_fuel_and_pay_payment_summary_campaign_subtotal),
            value = details.originalPrice?.let {
                formatPriceWithCurrency(it, details.currency.currencyCode)
            } ?: ""
        )

        details.appliedDiscounts?.forEach { discount ->
            SummaryDetailRow(
                label = discount.campaignTitle,
                value = discount.discountAmount.formatToStringWithMinusValueWith2DecimalPlaces(),
                labelColor = AppTheme.colors.textStatusSuccess,
                valueColor = AppTheme.colors.textStatusSuccess
            )
        }
    }
}

/**
 * Uses the same two-to-one split as SummaryDetailRow, but in Subtitle1 for emphasis and with
 * default colours. It takes an already formatted total string.
 */
@Composable
private fun TotalPriceRow(total: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = AppTheme.dimensions.paddingMedium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Subtitle1(
            text = stringResource(R.string.mystar_leafpage_fuel_and_pay_payment_summary_total),
            modifier = Modifier.weight(2f)
        )
        Subtitle1(
            text = total,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End
        )
    }
}

/**
 * Both values are passed through safeLetComposable, whose lambda receives them as m and c. The
 * mileage fills the mileage string's format argument, the company name is right aligned, and each
 * takes half the row.
 */
@Composable
private fun CompanyNameAndMileageSection(mileage: String?, companyName: String?) {
    safeLetComposable(mileage, companyName) { m, c ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = padding20),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Subtitle1(
                text = stringResource(R.string.mystar_fueling_mileage_text, m),
                modifier = Modifier.weight(1f)
            )
            Body1(
                text = c,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Visa assets get the Visa label joined directly to the card-number text, with no separator added
 * here. Every other asset gets only the card-number text.
 */
private fun getCardInfoText(
    asset: PaymentAsset,
    visaText: String,
    cardNumberText: String
) = if (asset.isVisaCreditCard()) visaText + cardNumberText else cardNumberText

@MyStarPreview
@Composable
fun PreviewFuelingDetailCard() {
    AppTheme {
        // Only the summary is passed, so mileage keeps its null default.
        FuelingDetailCardView(
            fuelingSummary = fuelingSummaryForDetailsPreview
        )
    }
}

/**
 * Sample data where 1.799 per litre times 40.0 litres gives the total of 71.96. appliedDiscounts
 * is null.
 */
private val fuelingSummaryForDetailsPreview = FuelingSummary(
    transactionId = "preview",
    station = Station("Station", "Main Street 1, 70173 Stuttgart"),
    pumpTitle = "Pump 4",
    details = PaymentDetails(
        fuelType = "Super E10", fuelPrice = 1.799, quantityVolume = 40.0, quantityUnit = "l",
        total = 71.96, currency = Currency.getInstance("EUR"), appliedDiscounts = null
    ),
    paymentAsset = PaymentAsset.CreditCard("preview", "1234", Brand.Visa, isPreferredAsset = true)
)
