/*
 * Builds the payment summary block shown for a fueling transaction, using values the caller has
 * already formatted. A full-width column with large side padding holds up to three rows: the paid
 * amount, an optional discount and the pump number. Each row is a ConstraintLayout that pins the
 * title to the start edge and the value to the end edge, both aligned to the top. The discount row
 * appears only when a discount value is given, and the preview renders all three rows with sample
 * values.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.fueling.R

/**
 * All four values arrive as display strings; nothing here parses, rounds or adds a currency sign.
 */
@Composable
fun FuelingPaymentInfo(amountRowTitle: String, paidAmount: String, discount: String?, pumpNumber: String) {
    Column(modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimensions.paddingLarge,
                end = AppTheme.dimensions.paddingLarge
            )) {

        AmountRow(modifier = Modifier, rowTitle = amountRowTitle, rowValue = paidAmount)
        // A null discount leaves the row out entirely, while an empty string still draws the row
        // with its title and a blank value.
        if (discount != null) {
            SideInfoRow(
                modifier = Modifier,
                rowTitle = stringResource(id = R.string.mystar_leafpage_fuel_and_pay_payment_campaign_header_discount),
                rowValue = discount,
                textColor = AppTheme.colors.statusSuccess
            )
        }
        SideInfoRow(
            modifier = Modifier,
            rowTitle = stringResource(id = R.string.mystar_leafpage_fuel_and_pay_payment_summary_pump_number),
            rowValue = pumpNumber,
            textColor = AppTheme.colors.textSecondary
        )
    }
}

/**
 * Uses the larger Subtitle1 style for both texts and adds no top padding, so it sits flush with
 * the top of the column.
 */
@Composable
private fun AmountRow(modifier: Modifier, rowTitle: String, rowValue: String) {
    ConstraintLayout(modifier = modifier
            .fillMaxWidth()) {
        val (title, value) = createRefs()
        Subtitle1(text = rowTitle, modifier = Modifier .constrainAs(title) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        })
        Subtitle1(text = rowValue, modifier = Modifier .constrainAs(value) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        })
    }
}

/**
 * Medium top padding spaces each secondary row below the row before it, and the single textColor
 * is applied to both title and value.
 */
@Composable
private fun SideInfoRow(modifier: Modifier, rowTitle: String, rowValue: String, textColor: Color) {
    ConstraintLayout(modifier = modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.paddingMedium)) {
        // Title and value each hang only on the parent's edges, with no constraint linking the two
        // to each other.
        val (title, value) = createRefs()
        Subtitle2(
            text = rowTitle,
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            textColor = textColor
        )
        Subtitle2(
            text = rowValue,
            modifier = Modifier
                .constrainAs(value) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
            textColor = textColor
        )
    }
}

/**
 * Wrapping in AppTheme lets the AppTheme dimensions and colors used by the rows resolve in the
 * preview.
 */
@Composable
@MyStarPreview
fun FuelingPaymentInfoPreview() {
    AppTheme {
        FuelingPaymentInfo(
            amountRowTitle = "Paid amount",
            paidAmount = "50.00 €",
            discount = "-2.00 €",
            pumpNumber = "3"
        )
    }
}
