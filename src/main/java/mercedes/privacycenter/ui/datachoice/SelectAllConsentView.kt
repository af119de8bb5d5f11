/*
 * Draws a "select all" consent card with a shadow. The consent label is shown as annotated text
 * whose link callback opens an info page. A vertical divider sits beside a switch, and switch
 * changes go to the caller together with the consent id. An optional explanation is shown below in
 * the warning colour. The composable keeps no state of its own, so the caller must supply an
 * updated consent for the switch to move. Two previews render it with sample data.
 */
package mercedes.privacycenter.ui.datachoice

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.switches.MBSwitch

import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsentsInner
import mercedes.privacycenter.ui.common.MBVerticalDivider
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.helper.buildMBIndexAnnotatedString

/**
 * Tag passed to Logger.d so that switch changes can be traced to this view.
 */
private const val LOG_CLASS_NAME = "SelectAllConsentView"

/**
 * defaultDisabled is used only when consent.disabled is null, and onChange receives the new
 * checked value plus the consent id.
 */
@Composable
fun SelectAllConsentView(
    navController: NavController,
    consent: Consent.Updatable,
    onChange: (isSelectAll: Boolean, parentId: String) -> Unit,
    defaultDisabled: Boolean = false
) {
    Box(
        modifier = Modifier.shadow(elevation = 4.dp, shape = RectangleShape, clip = false),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .background(MBThemeProvider.colorScheme.surface1)
                .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A minimum intrinsic height lets the divider's fillMaxHeight take the row's content
            // height, which is usually set by the long label, instead of stretching without bound.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .padding(vertical = MBUnit_x1),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                MBBodyTextView(
                    text = buildMBIndexAnnotatedString(text = consent.label.orEmpty(),
                        callback = remember(navController) {
                            { url -> navController.navigate("INFO_PAGE_LINK?url=${Uri.encode(url)}") { popUpTo("CATEGORY") } }
                        }),
                    modifier = Modifier.weight(1f)
                )

                MBSpacer(MBUnit_x4)

                MBVerticalDivider(modifier = Modifier.fillMaxHeight().width(1.dp))

                MBSpacer(MBUnit_x3)

                // A null consentValue is shown as switched off.
                MBSwitch(checked = consent.consentValue ?: false,
                    modifier = Modifier.semantics { testTag = "toggle_select_all" },
                    enabled = consent.disabled?.not() ?: !defaultDisabled,
                    onCheckedChange = remember(consent, onChange) {
                        { isChecked ->
                            Logger.d("Select all switch changed to $isChecked", LOG_CLASS_NAME)
                            // A null consentId is sent as an empty string.
                            onChange(isChecked, consent.consentId.orEmpty())
                        }
                    })
            }

            consent.disabledExplanation?.let {
                // A null text becomes empty, and every pipe character is removed before display.
                MBBodyTextView(text = (it.text ?: "").replace("|", ""),
                    modifier = Modifier.padding(bottom = MBUnit_x4),
                    color = MBThemeProvider.colorScheme.statusWarning)
            }
        }
    }
}

@Preview
@Composable
private fun SelectAllDisabledPreview() {
    // Shows the same sample as SelectAllPreview, wrapped in the design theme.
    MBUiDesignTheme {
        SelectAllPreview()
    }
}

@Preview
@Composable
private fun SelectAllPreview() {
    val navController = rememberNavController()
    // The sample has disabled = false, so the switch is enabled, and consentValue = null, so it
    // shows off. The label is repeated to test wrapping of long text.
    val consent = Consent.Updatable(
        label = "Ich möchte die Beispielfirma GmbH bei der Entwicklung von Fahrzeugfunktionen unterstützen und willige daher in die betreffende Datenverarbeitung ein. Ich möchte die Beispielfirma GmbH bei der Entwicklung von Fahrzeugfunktionen unterstützen und willige daher in die betreffende Datenverarbeitung ein.",
        consentId = "consentId",
        consentType = DatachoiceConsentsInner.ConsentType.UPDATEABLE,
        disabled = false,
        disabledExplanation = null,
        consentValue = null
    )
    // Passes a no-op onChange, so toggling in the preview changes nothing, and leaves
    // defaultDisabled at false.
    SelectAllConsentView(navController, consent, { _, _ -> })
}
