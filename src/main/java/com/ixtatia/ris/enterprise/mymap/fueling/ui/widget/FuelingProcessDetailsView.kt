/*
 * Renders a fueling-process summary row: the pump number always, then the planned amount and
 * current mileage only when they are non-null, each shown as an icon above centred text. Every
 * item gets an equal weight of the row width. A thin vertical divider comes before each optional
 * item, so one to three items are separated by zero to two dividers.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.fueling.R

/**
 * Fixed divider height in dp, so the line does not follow the height of the items beside it.
 */
private const val FUELING_PROCESS_SELECTION_DIVIDER_HEIGHT = 56
private const val FUELING_PROCESS_SELECTION_ICON_SIZE = 32

@Composable
fun FuelingProcessSelectionView(
    pumpNumber: String, plannedAmount: String? = null,
    currentMileage: String? = null,
) {
    // Top alignment keeps the icons level even when one item's text wraps onto more lines than
    // another's.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(AppTheme.dimensions.paddingSmall)
            .fillMaxWidth(),
    ) {
        // Weighted items share the width left after the fixed-width dividers are measured. For
        // example, with one divider shown, each of the two items gets half of the remaining width.
        ProcessSelectionItem(
            modifier = Modifier.weight(1f),
            iconRes = R.drawable.ic_fueling_station,
            text = pumpNumber,
        )
        // The divider is drawn only together with its optional item, so with just the pump number
        // no divider appears.
        if (plannedAmount != null) {
            Divider()
            ProcessSelectionItem(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_planned_amount,
                text = plannedAmount,
            )
        }
        if (currentMileage != null) {
            Divider()
            ProcessSelectionItem(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_current_mileage,
                text = currentMileage,
            )
        }
    }
}

@Composable
private fun Divider() {
    // The padding comes before the width and background, so it stays as a transparent margin and
    // only the 1 dp strip is coloured.
    Spacer(
        Modifier
            .padding(AppTheme.dimensions.paddingSmall)
            .width(1.dp)
            .height(FUELING_PROCESS_SELECTION_DIVIDER_HEIGHT.dp)
            .background(AppTheme.colors.grey2_75)
    )
}

@Composable
private fun ProcessSelectionItem(modifier: Modifier, iconRes: Int, text: String) {
    Column(
        modifier = modifier.padding(AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description treats the icon as decorative, leaving the text as the only
        // content read out.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(FUELING_PROCESS_SELECTION_ICON_SIZE.dp),
            tint = AppTheme.colors.contrast
        )
        Body1(
            modifier = Modifier.padding(vertical = AppTheme.dimensions.paddingSmall),
            text = text,
            textAlign = TextAlign.Center,
        )
    }
}

@MyStarPreview
@Composable
fun FuelingProcessSelectionViewPreview() {
    AppTheme {
        // All three values are passed, so the preview shows both dividers.
        FuelingProcessSelectionView(
            plannedAmount = "120.5 kWh",
            pumpNumber = "Pump 1",
            currentMileage = "50000 km",
        )
    }
}
