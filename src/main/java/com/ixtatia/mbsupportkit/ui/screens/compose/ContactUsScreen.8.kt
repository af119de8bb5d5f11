package com.ixtatia.mbsupportkit.ui.screens.compose

import android.graphics.BitmapFactory
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.model.SupportVehicle
import com.ixtatia.mbsupportkit.preference.BaseSupportPreferences
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x25
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun CarSelectionList(
    carList: List<SupportVehicle>, newImageByte: MutableList<ByteArray>,
    selectedCarIndex: Int, onCarSelected: (Int) -> Unit
) {
    // Image bytes are matched to cars by position, so newImageByte must stay in the same order as
    // carList; a shorter list leaves the remaining cars on the placeholder.
    carList.forEachIndexed { index, carModel ->
        // Falls back to the placeholder when no image bytes exist or they cannot be decoded
        val imageBitmap = newImageByte.getOrNull(index)?.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap()
        }
        val painter = if (imageBitmap != null) {
            BitmapPainter(imageBitmap)
        } else {
            painterResource(id = R.drawable.placeholder_bbd)
        }
        // Only the first card gets MBUnit_x4 above and only the last gets it below; between cards
        // each side adds MBUnit_x1_5, so neighbours sit two MBUnit_x1_5 apart. A single car gets
        // MBUnit_x4 on both sides.
        MBBasicCard(
            modifier = Modifier
                .padding(
                    start = MBUnit_x4,
                    top = if (index == 0) MBUnit_x4 else MBUnit_x1_5,
                    end = MBUnit_x4,
                    bottom = if (index == carList.lastIndex) MBUnit_x4 else MBUnit_x1_5
                )
                .testTag("car_model_selected_item$index")
                .fillMaxWidth()
                .clickable { onCarSelected(index) },
            style = mbBasicCardStyle().copy(
                elevation = CardDefaults.cardElevation(
                    defaultElevation = MBUnit_x0,
                    pressedElevation = MBUnit_x0,
                    focusedElevation = MBUnit_x0,
                    hoveredElevation = MBUnit_x0,
                    draggedElevation = MBUnit_x0,
                    disabledElevation = MBUnit_x0,
                ),
                colors = CardColors(
                    MBThemeProvider.colorScheme.surface1, Color.Unspecified,
                    MBThemeProvider.colorScheme.surface1, Color.Unspecified
                ), border = BorderStroke(
                    CommonDp_1, if (selectedCarIndex == index) {
                        // With every elevation at zero, this border colour is the only card-level
                        // sign of selection. A selectedCarIndex outside carList's indices, such as
                        // -1, highlights no card.
                        MBThemeProvider.colorScheme.accentPrimary
                    } else {
                        MBThemeProvider.colorScheme.grey3
                    }
                )
            )
        ) {
            Row(
                modifier = Modifier
                    .padding(MBUnit_x4)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Width is MBUnit_x25 and the 2:1 ratio makes the height half of that, so every
                // row's image slot is the same size whatever the bitmap's shape.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .width(MBUnit_x25)
                        .aspectRatio(2f),
                    contentScale = ContentScale.Fit
                )
                // Weight makes the text take whatever width the image and tick leave, which keeps
                // the tick pinned to the row's end.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    MBText(
                        text = carModel.model,
                        textStyle = MBTextStyle.SUBTITLE2,
                        textColor = MBThemeProvider.colorScheme.textSecondary,
                    )
                    MBText(
                        text = carModel.licensePlate,
                        textStyle = MBTextStyle.SUBTITLE2
                    )
                }
                if (selectedCarIndex == index) {
                    // Aligned to the top rather than centred like the rest of the row.
                    Image(
                        painter = painterResource(R.drawable.ic_tick_mark),
                        contentDescription = "",
                        modifier = Modifier
                            .size(MBUnit_x6)
                            .align(Alignment.Top)
                    )
                }
            }
        }
    }
}

private fun shouldShowUrgentRequestHint(sharedPrefs: BaseSupportPreferences): Boolean {
    // All three must hold; the feature flag is checked first, so the preferences are read only
    // when the hint is enabled.
    return MBSupportKit.featureProvider().isUrgentRequestHintEnabled && sharedPrefs.showUsageHint &&
            !sharedPrefs.isNavigatedFromCallUs
}
