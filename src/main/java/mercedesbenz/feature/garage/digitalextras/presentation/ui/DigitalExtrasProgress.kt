/*
 * Shows how many digital extras are active out of those that can be activated. It draws a one-line
 * accent text with both counts above a full-width progress bar whose fill is their ratio. The
 * public composable reads only the two counts from DigitalExtrasProgressData and holds no state of
 * its own, so passing a new data object redraws both text and bar. The private preview renders it
 * with fixed counts inside the design-kit theme.
 */
package mercedesbenz.feature.garage.digitalextras.presentation.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.content.res.ResourcesCompat
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.progressindicator.MBProgressBar
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import java.io.ByteArrayOutputStream
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.digitalextras.presentation.data.DigitalExtrasProgressData

@Composable
fun DigitalExtrasProgress(digitalExtrasProgressData: DigitalExtrasProgressData) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(top = MBUnit_x3)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The format string gets activeActivable first and activable second, so its
            // placeholders must stay in that order. A long result is cut to one line with an
            // ellipsis instead of wrapping.
            MBText(
                text = stringResource(
                    R.string.garage_vehicle_details_digital_extras_progress,
                    digitalExtrasProgressData.activeActivable,
                    digitalExtrasProgressData.activable
                ),
                style = MBTextStyle.BODY,
                color = MBThemeProvider.colorScheme.textAccentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(MBUnit_x2_5))
        // The fill is activeActivable divided by activable, so 3 of 10 gives 0.3. The numerator
        // becomes a Float first, which makes this floating-point division; integer division would
        // give 0 for any partial count. A zero activable yields NaN or Infinity instead of
        // throwing.
        MBProgressBar(
            modifier = Modifier.fillMaxWidth(),
            progress = (digitalExtrasProgressData.activeActivable.toFloat() / digitalExtrasProgressData.activable).toFloat(),
            type = StatusType.ACCENT
        )
    }
}

@ThemePreviews
@Composable
private fun DigitalExtrasProgressPreview() {
    val context = LocalContext.current
    val drawable = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.vehicle_image_g_class,
        context.theme
    ) as BitmapDrawable

    val bs = ByteArrayOutputStream()
    drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs)

    MBUiDesignTheme {

        // The counts are passed by position, so which of 10 and 3 becomes activeActivable depends
        // on the parameter order of DigitalExtrasProgressData.
        DigitalExtrasProgress(
            digitalExtrasProgressData = DigitalExtrasProgressData(
                10, 3
            )
        )
    }
}
