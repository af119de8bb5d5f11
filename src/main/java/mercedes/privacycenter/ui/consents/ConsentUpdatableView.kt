/*
 * Shows one changeable consent as a row with a label whose embedded links open an info page, an
 * optional info icon, a divider and a switch, plus an optional warning text below the row.
 * Toggling the switch passes the new state and the consent's id to the caller through onChange.
 * The switch's checked value is read from consent.consentValue on each composition. Two previews
 * render the view with a long label, once checked and once unchecked.
 */
package mercedes.privacycenter.ui.consents

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.switches.MBSwitch

import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsentsInner
import mercedes.privacycenter.ui.common.MBHorizontalDivider
import mercedes.privacycenter.ui.common.MBVerticalDivider
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.helper.buildMBIndexAnnotatedString

/**
 * disabled only turns off the switch, so links and the info icon stay clickable. showTopDivider
 * draws a horizontal divider above the row when true.
 */
@Composable
fun ConsentUpdatableView(
    navController: NavController,
    consent: Consent.Updatable,
    onChange: (newState: Boolean, consentId: String) -> Unit,
    onInfoClick: (() -> Unit)? = null,
    disabled: Boolean = false,
    showTopDivider: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTopDivider) {
            MBHorizontalDivider()
        }
        // IntrinsicSize.Min limits the row's height to its children's minimum intrinsic height, so
        // children that fill the height match the tallest one instead of being unbounded.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(vertical = MBUnit_x2),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null label becomes an empty string, so the text view still takes the weighted
            // width.
            val label: String = consent.label ?: ""
            val annotatedString =
                label.buildMBIndexAnnotatedString { url ->
                    navController.navigate("INFO_PAGE_LINK?url=${Uri.encode(url)}") {
                        popUpTo("CATEGORY")
                    }
                }
            // weight(1f) gives the label the width left after the icon, divider and switch are
            // measured, so long labels wrap rather than push the switch out.
            MBBodyTextView(
                modifier = Modifier.weight(1f),
                text = annotatedString
            )
            MBSpacer(MBUnit_x2)
            // The icon and its trailing spacer appear only when a callback is given.
            if (onInfoClick != null) {
                Image(
                    painter = painterResource(id = R.drawable.ic_info_filled),
                    contentDescription = "",
                    modifier = Modifier.clickable(
                        onClick = onInfoClick
                    ),
                    colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.textPrimary)
                )
                MBSpacer(MBUnit_x2)
            }
            MBVerticalDivider()
            MBSpacer(MBUnit_x3)
            // checked is true only when consentValue is exactly true, so a null value shows as
            // off. If consentId is null, the toggle is dropped and onChange is not called.
            MBSwitch(
                modifier = Modifier
                    .padding(vertical = MBUnit_x1),
                checked = consent.consentValue == true,
                enabled = !disabled,
                onCheckedChange = { checked -> consent.consentId?.let { onChange(checked, it) } }
            )
        }
        // The explanation shows only when its text is non-blank. Pipe characters are stripped, so
        // "a|b" is shown as "ab".
        consent.disabledExplanation?.takeIf {
            !it.text.isNullOrBlank()
        }?.apply {
            MBBodyTextView(
                modifier = Modifier.padding(bottom = MBUnit_x4),
                text = consent.disabledExplanation?.text?.replace("|", "") ?: "",
                color = MBThemeProvider.colorScheme.statusWarning
            )
        }
    }
}

/**
 * Previews the checked state inside the theme wrapper, with no info callback and therefore no info
 * icon.
 */
@Preview
@Composable
private fun ConsentUpdatePreview() {
    MBUiDesignTheme {
        val updatable = Consent.Updatable(
            consentType = DatachoiceConsentsInner.ConsentType.UPDATEABLE,
            consentId = "consentId",
            consentValue = true,
            label = "Ich möchte die Musterfirma GmbH bei der Entwicklung von Fahrzeugfunktionen unterstützen und willige daher in die betreffende Datenverarbeitung ein." +
                    " Ich möchte die Musterfirma GmbH bei der Entwicklung von Fahrzeugfunktionen unterstützen und willige daher in die betreffende Datenverarbeitung ein.",
            disabledExplanation = null
        )
        ConsentUpdatableView(
            navController = rememberNavController(),
            consent = updatable,
            onChange = {_,_->}
        )
    }
}

/**
 * Previews the unchecked state without the theme wrapper.
 */
@Preview
@Composable
private fun ConsentUpdatePreview2() {
    ConsentUpdatableView(
        navController = rememberNavController(),
        consent = Consent.Updatable(
            consentValue = false,
            consentType = DatachoiceConsentsInner.ConsentType.UPDATEABLE,
            consentId = "consentId",
            label = "Ich möchte die Musterfirma GmbH bei der Entwicklung von Fahrzeugfunktionen unterstützen und willige daher in die betreffende Datenverarbeitung ein." +
                    " Ich möchte die Musterfirma GmbH bei der Entwicklung von Fahrzeugfunktionen unterstützen und willige daher in die betreffende Datenverarbeitung ein.",
        ),
        onChange = {_,_->}
    )
}
