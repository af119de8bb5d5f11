/*
 * Builds the donut chart for charging expenses from a transactions response. It reads the
 * gross-price sums of four categories, treating a missing category as 0. Each category with a
 * positive sum becomes a white spacer followed by a coloured slice, added in a fixed order. All
 * spacers share one size, derived from the grand total, and the returned total includes them.
 */
package com.ixtatia.mbappfamily.transactions.charging.model

import androidx.annotation.ColorInt
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionsResponse
import com.branovex.mbuidesignkit.interoperability.widgets.donutchart.DonutSection
import mercedesbenz.feature.common.business.provider.ColorProvider

class ChargingExpenseChartDataFactory(private val colorProvider: ColorProvider) {

    fun createChargingExpenseChartData(overview: ChargingTransactionsResponse): ChargingExpenseChartData {
        val charging = overview.private?.sumOfGrossPrices ?: 0.0
        val chargingAtHome = overview.privateHome?.sumOfGrossPrices ?: 0.0
        val chargingPrivateReimbursement = overview.privateVbr?.sumOfGrossPrices ?: 0.0
        val chargingPublic = overview.public?.sumOfGrossPrices ?: 0.0

        // The spacer is 1/200 of the grand total. For example, sums of 100, 50, 0 and 50 give 200
        // / 200 = 1.0 per spacer. If every sum is 0 the spacer is 0, but no sections are added
        // either.
        val spacerAmountPercentage = (charging + chargingAtHome + chargingPrivateReimbursement +
                chargingPublic) / SPACER_FRACTION

        val chartData = mutableListOf<DonutSection>()
        chartData.addCheckedChartSection(
            charging,
            PRIVATE_WALLBOX_CHART_SECTION,
            colorProvider.getThemeColor(R.attr.mbAccentSecondaryColor),
            spacerAmountPercentage,
            SPACER_SECTION_1
        )

        chartData.addCheckedChartSection(
            chargingAtHome,
            PRIVATE_HOME_CHART_SECTION,
            colorProvider.getThemeColor(R.attr.mbAccentPrimaryColor),
            spacerAmountPercentage,
            SPACER_SECTION_2
        )

        chartData.addCheckedChartSection(
            chargingPrivateReimbursement,
            PRIVATE_REIMBURSEMENT_CHART_SECTION,
            colorProvider.getThemeColor(R.attr.mbAccentAccessibleColor),
            spacerAmountPercentage,
            SPACER_SECTION_3
        )

        chartData.addCheckedChartSection(
            chargingPublic,
            PUBLIC_CHART_SECTION,
            colorProvider.getColor(R.color.grey_2),
            spacerAmountPercentage,
            SPACER_SECTION_4
        )

        return ChargingExpenseChartData(
            chartData,
            chartData.sumOf { it.amount } // sum of all sections, spacers included
        )
    }

    private fun MutableList<DonutSection>.addCheckedChartSection(
        chargingSum: Double,
        chargingId: String,
        @ColorInt chargingColor: Int,
        spacerSize: Double,
        spacerId: String
    ) {
        // Zero or negative sums add neither spacer nor slice, so the chart never shows empty
        // slices or stray gaps. Placing the spacer before its slice separates neighbouring slices
        // with white.
        if (chargingSum > 0) {
            addAll(
                listOf(
                    DonutSection(
                        spacerId,
                        colorProvider.getColor(R.color.fix_white),
                        spacerSize
                    ),
                    DonutSection(
                        chargingId,
                        chargingColor,
                        chargingSum
                    )
                )
            )
        }
    }

    private companion object {
        /**
         * Divisor of the grand total that sets each spacer's size.
         */
        const val SPACER_FRACTION = 200
        const val SPACER_SECTION_1 = "spacer_1"
        const val SPACER_SECTION_2 = "spacer_2"
        const val SPACER_SECTION_3 = "spacer_3"
        const val SPACER_SECTION_4 = "spacer_4"

        // Section ids of the donut chart
        const val PRIVATE_WALLBOX_CHART_SECTION = "section_private_wallbox"
        const val PRIVATE_HOME_CHART_SECTION = "section_private_home"
        const val PRIVATE_REIMBURSEMENT_CHART_SECTION = "section_private_reimbursement"
        const val PUBLIC_CHART_SECTION = "section_public"
    }
}
