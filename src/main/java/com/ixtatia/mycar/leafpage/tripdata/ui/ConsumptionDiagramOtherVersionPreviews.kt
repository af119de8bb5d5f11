package com.ixtatia.mycar.leafpage.tripdata.ui

import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionData
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionDiagramDegreeCalculator
import com.ixtatia.mycar.leafpage.tripdata.domain.FuelType
import com.ixtatia.mycar.screen.mystarview.Button2
import com.ixtatia.mycar.screen.mystarview.Headline2Serif
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * The arc style is built twice: first with colour offset 0.0 to derive the offset for 6.0, then
 * again with that offset.
 */
@MyStarPreview
@Composable
fun ConsumptionFuelPreview() = AppTheme {
    ConsumptionDiagram(
        consumptionArcStyle = calculateArcValues(
            calculatePresetMaxValue(FuelType.FUELING_PETROL),
            calculateColorOffset(
                consumptionArcStyle = calculateArcValues(
                    calculatePresetMaxValue(FuelType.FUELING_PETROL),
                    0.0
                ),
                6.0
            )
        ),
        graphData = ConsumptionData(
            average = 7.0,
            latest = 6.0,
            maxScale = calculatePresetMaxValue(FuelType.FUELING_PETROL),
            fuelType = FuelType.FUELING_PETROL
        )
    )
}

@MyStarPreview
@Composable
fun ConsumptionElectricPreview() = AppTheme {
    ConsumptionDiagram(
        consumptionArcStyle = calculateArcValues(
            calculatePresetMaxValue(FuelType.ELECTRIC),
            calculateColorOffset(
                consumptionArcStyle = calculateArcValues(
                    calculatePresetMaxValue(FuelType.ELECTRIC),
                    0.0
                ),
                6.0
            )
        ),
        graphData = ConsumptionData(
            average = 7.0,
            latest = 6.0,
            maxScale = calculatePresetMaxValue(FuelType.ELECTRIC),
            fuelType = FuelType.ELECTRIC
        )
    )
}
