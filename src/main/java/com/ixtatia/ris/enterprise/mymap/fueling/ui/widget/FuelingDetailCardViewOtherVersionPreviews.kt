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
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatPriceWithCurrency
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatToStringWithMinusValueWith2DecimalPlaces
import com.ixtatia.ris.enterprise.mymap.fueling.util.getBrandIconResource
import com.ixtatia.ris.enterprise.mymap.fueling.util.isVisaCreditCard
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue

@MyStarPreview
@Composable
fun PreviewFuelingDetailCard() {
    // AppTheme is required because every part of the card reads AppTheme colours and dimensions.
    // Mileage stays at its null default here.
    AppTheme {
        FuelingDetailCardView(
            fuelingSummary = fuelingSummaryForDetailsPreview
        )
    }
}
