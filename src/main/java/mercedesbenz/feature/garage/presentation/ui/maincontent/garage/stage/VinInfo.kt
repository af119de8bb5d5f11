/*
 * Shows a vehicle identifier under a localized caption, with a copy icon beside it. Tapping the
 * icon records a tracking event, writes the identifier to the system clipboard and, only below
 * Android 13, shows a toast. The preview renders the same composable inside the design theme.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.utils.isAtLeastAndroidSdkVersion
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R

/**
 * Composable responsible for rendering VIN or FIN information.
 *
 * @param finOrVin The FIN or VIN to display and copy
 */
@Composable
fun VinInfo(finOrVin: String) {
    // Resolved once and used twice: as the caption text and as the clip label, so the clipboard
    // entry carries the same localized text the user sees.
    val vinLabel = stringResource(id = R.string.garage_stage_vehicle_identification_number_label)
    MBText(text = vinLabel, style = MBTextStyle.CAPTION, color = MBThemeProvider.colorScheme.textSecondary, textAlign = TextAlign.Center, maxLines = 1)
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        val context = LocalContext.current
        // The cast assumes the clipboard system service is a ClipboardManager; it is looked up
        // from the current context on each composition.
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The top padding of MBUnit_x1_5 matches the icon's top padding, so the text and the icon
        // sit at the same offset in the centred row. maxLines = 1 keeps the identifier on one
        // line.
        MBText(text = finOrVin, modifier = Modifier.padding(top = MBUnit_x1_5), color = MBThemeProvider.colorScheme.textPrimary, style = MBTextStyle.BODY, textAlign = TextAlign.Center, maxLines = 1)
        Image(
            painter = painterResource(id = R.drawable.ic_copy_to_clipboard),
            contentDescription = stringResource(id = R.string.copy_to_clipboard),
            modifier = Modifier
                .padding(start = MBUnit_x1, top = MBUnit_x1_5)
                .clickable {
                    // Runs on every tap and comes before the clipboard write, so each copy attempt
                    // is tracked first.
                    MBCarKit.sdkInternalTrackingService().trackEvent(GarageTrackingEvent(GarageTrackingEvent.Option.COPY_VIN))
                    // newPlainText takes the label as the clip's description and finOrVin as the
                    // copied text.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(vinLabel, finOrVin))
                    // Android 13+ shows its own clipboard confirmation
                    if (!isAtLeastAndroidSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                        // Reuses the copy_to_clipboard string that also serves as the icon's
                        // content description.
                        Toast.makeText(context, R.string.copy_to_clipboard, Toast.LENGTH_SHORT).show()
                    }
                },
            contentScale = ContentScale.None
        )
    }
}

/**
 * Preview showing the VIN with a dummy VIN.
 */
@ThemePreviews
@Composable
private fun VinInfoPreview() {
    val context = LocalContext.current
    MBUiDesignTheme {
        // MBUiDesignTheme wraps the call so the theme colors read by VinInfo resolve in the
        // preview.
        VinInfo(finOrVin = LocalContext.current.getString(mercedesbenz.feature.garage.R.string.todo))
    }
}
