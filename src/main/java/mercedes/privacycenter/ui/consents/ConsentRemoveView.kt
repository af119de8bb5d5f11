/*
 * Renders one removable consent as a row with its label, an optional info arrow and a trash icon.
 * The info arrow only appears when the data choice has legal info; tapping it records a tracking
 * event and then opens the info page through the passed NavController. Tapping the trash icon
 * hands the consent id to the caller's onRemove callback, so the removal itself happens outside
 * this view. The private composables at the end call the view with fixed sample data for its main
 * visual states.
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8
import mercedes.privacycenter.R
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.legal_info.LegalInfo
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsentsInner
import mercedes.privacycenter.managers.TrackingManager
import mercedes.privacycenter.ui.common.MBVerticalDivider
import mercedes.privacycenter.ui.common.text.MBBodyTextView

/**
 * Tag passed to Logger.d so the removal log lines can be traced to this view.
 */
private const val LOG_CLASS_NAME = "ConsentRemoveView"

/**
 * Stateless apart from reading the theme: every interaction goes out through the navController or
 * the onRemove callback, and the caller decides when the row becomes disabled.
 */
@Composable
fun ConsentRemoveView(
    navController: NavController,
    datachoice: Datachoice,
    consent: Consent.Remove,
    analyticsName: String?,
    disabled: Boolean? = false,
    onRemove: (consentId: String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Min sets the row height to the smallest height its children need, giving
        // the divider and icons a fixed height to fit.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(top = MBUnit_x8, bottom = MBUnit_x2),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole row, including the trash icon, is drawn only when the label is non-null.
            // With a null label the Column stays empty, and the consent cannot be removed from
            // here.
            consent.label?.let { label ->
                MBBodyTextView(
                    modifier = Modifier.weight(0.7f),
                    text = label,
                    color = MBThemeProvider.colorScheme.textPrimary,
                )

                // The arrow only appears when legalInfo is non-null. The 0.1 weight then shares
                // the row with the 0.7 label and the 0.1 trash icon.
                datachoice.legalInfo?.let {
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_go),
                        contentDescription = "group arrow",
                        modifier = Modifier
                            .weight(0.1f)
                            .padding(horizontal = MBUnit_x2)
                            .clickable {
                                // Tracking is called before navigate, so the event is recorded
                                // even though the page changes right after.
                                TrackingManager.dataOptionsInfobook.track(
                                    analyticsName,
                                    datachoice.analyticsLabel
                                )
                                // The route is assembled with the name and label URL encoded, for
                                // example "INFO_PAGE/analytics%20name/<datachoiceId>/Google%20Assistant".
                                // popUpTo("CATEGORY") removes the destinations above CATEGORY, so
                                // going back from the info page returns there.
                                navController.navigate(
                                    "INFO_PAGE/" + Uri.encode(analyticsName) + "/" + datachoice.datachoiceId + "/" + Uri.encode(label)
                                ) { popUpTo("CATEGORY") }
                            },
                        colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.textPrimary),
                    )
                }

                // The divider sits between the optional arrow and the trash icon. It has no
                // weight, so it takes only its own width.
                MBVerticalDivider()

                // Dimming and clicking follow different checks. With true the icon is at 0.5 alpha
                // and not clickable. With false it is fully opaque and clickable. With null it is
                // fully opaque but still not clickable, because only false enables the click.
                Image(
                    painter = painterResource(id = com.branovex.mbuidesignkit.R.drawable.ic_delete),
                    contentDescription = "trash icon",
                    modifier = Modifier.weight(0.1f).alpha(if (disabled == true) 0.5f else 1f).clickable(
                        enabled = disabled == false
                    ) {
                        Logger.d(
                            "Remove consent with id: ${consent.consentId}",
                            LOG_CLASS_NAME
                        )
                        // A null consentId ends the click after the log line, without calling
                        // onRemove.
                        consent.consentId?.let(onRemove)
                    },
                    colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.textPrimary),
                )
            }
        }
    }
}

/**
 * Sample state with a LegalInfo set, so the info arrow is shown. It is wrapped in MBUiDesignTheme
 * for the theme colours.
 */
@Composable
private fun ConsentRemovePreviewWithLegalInfo() {
    MBUiDesignTheme {
        ConsentRemoveView(
            navController = rememberNavController(),
            datachoice = Datachoice(legalInfo = LegalInfo()),
            consent = Consent.Remove(
                consentType = DatachoiceConsentsInner.ConsentType.REMOVE,
                consentId = "consentId",
                label = "Google Assistant"
            ),
            analyticsName = "analytics name",
            onRemove = {}
        )
    }
}

/**
 * Sample state built with a Datachoice() that is not given legalInfo and with the default disabled
 * value of false.
 */
@Composable
private fun ConsentRemovePreview() {
    ConsentRemoveView(
        navController = rememberNavController(),
        datachoice = Datachoice(),
        consent = Consent.Remove(
            consentType = DatachoiceConsentsInner.ConsentType.REMOVE,
            consentId = "consentId",
            label = "Google Assistant"
        ),
        analyticsName = "analytics name",
        onRemove = {}
    )
}

/**
 * Same sample as the one above, but with disabled = true, so the trash icon is drawn at half
 * opacity and ignores taps.
 */
@Composable
private fun DisabledConsentRemovePreview() {
    ConsentRemoveView(
        navController = rememberNavController(),
        datachoice = Datachoice(),
        consent = Consent.Remove(
            consentType = DatachoiceConsentsInner.ConsentType.REMOVE,
            consentId = "consentId",
            label = "Google Assistant"
        ),
        analyticsName = "analytics name",
        disabled = true,
        onRemove = {}
    )
}
