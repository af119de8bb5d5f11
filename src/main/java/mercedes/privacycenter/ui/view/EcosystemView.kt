/*
 * Renders a scrollable summary of ecosystem consents from an EcosystemInfo. EcosystemView shows
 * the header, the introduction and an optional not-given-consent text. It then either passes each
 * data choice to EcosystemsDatachoice, which passes each consent to EcosystemsConsent, or shows
 * the not-identifiable message in warning colour when there are no data choices. A consent counts
 * as given only when its string value is exactly "true", which yields a check mark in accent
 * colour. Three previews cover the summary, no-consent and not-identifiable cases.
 */
package mercedes.privacycenter.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6

import mercedes.privacycenter.entities.datachoices.EcosystemInfo
import mercedes.privacycenter.entities.datachoices.ParcelableECOSummary
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.common.text.MBSubtitle1TextView

/**
 * Private to this file, so only the previews below use HEADER and INTRODUCTION, as sample data.
 */
private const val HEADER = "Zusammenfassung der Ökosystem Einwilligung"
private const val INTRODUCTION =
    "Es besteht die Möglichkeit, die Einwilligung für die Datenverarbeitung in den Ökosystemen zu erteilen. Hier finden Sie eine Übersicht der Ökosysteme, die Ihre Daten verarbeiten und die Möglichkeit, die Einwilligung zu erteilen."

@Composable
fun EcosystemView(info: EcosystemInfo) {
    // Remembered so the scroll position survives recomposition instead of resetting to the top.
    val scrollState = rememberScrollState()
    // The Box fills the screen with the surface colour, so the background covers the whole area
    // even when the content is short.
    Box(
        modifier = Modifier
            .background(MBThemeProvider.colorScheme.surface1).fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls
        // along with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(MBUnit_x4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null header renders as empty text rather than dropping the view, so the
            // introduction keeps its position.
            MBSubtitle1TextView(info.header.orEmpty())
            MBBodyTextView(modifier = Modifier.padding(top = MBUnit_x2), info.introduction.orEmpty(), 63)
            // Shown whenever present, whether or not a summary exists.
            info.notGivenConsentText?.let {
                MBBodyTextView(modifier = Modifier.padding(top = MBUnit_x2), it, 63)
            }
            // Null when either ecoSummary or its list is null; the check below treats that the
            // same as an empty list.
            val dataChoices = info.ecoSummary?.summaryDatachoices
            // In the first preview the summary is non-empty, so its ecosystemNotIdentifiable text
            // is never shown, even though it is set.
            if (dataChoices.isNullOrEmpty()) {
                // If this text is also null, nothing appears below the introduction.
                info.ecosystemNotIdentifiable?.let {
                    MBBodyTextView(
                        modifier = Modifier.padding(top = MBUnit_x2),
                        text = it,
                        63,
                        color = MBThemeProvider.colorScheme.statusWarning,
                    )
                }
            } else {
                // The else branch knows dataChoices is non-null, so forEach needs no safe call.
                dataChoices.forEach {
                    EcosystemsDatachoice(it)
                }
            }
        }
    }

}

@Composable
fun EcosystemsDatachoice(datachoice: ParcelableECOSummary.Datachoice) {
    // The top padding separates consecutive data choices from each other and from the text above.
    Column(
        modifier = Modifier.padding(top = MBUnit_x4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MBBodyTextView(text = datachoice.title.orEmpty())
        // A null consents list leaves only the title for this choice.
        datachoice.consents?.forEach {
            EcosystemsConsent(it)
        }
    }
}

@Composable
fun EcosystemsConsent(consent: ParcelableECOSummary.Datachoice.Consent) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null value becomes "", which maps to the dash.
        val value = getConsentValue(consent.value.orEmpty())
        // A null value is not equal to "true", so it gets textPrimary, the same outcome
        // getConsentValue gives for it.
        val color = if (consent.value == "true") {
            MBThemeProvider.colorScheme.textAccentPrimary
        } else {
            MBThemeProvider.colorScheme.textPrimary
        }
        // The fixed width keeps every label starting at the same x position, whichever symbol
        // precedes it.
        MBBodyTextView(
            modifier = Modifier
                .width(MBUnit_x6)
                .padding(start = MBUnit_x2),
            text = value,
            color = color)
        MBBodyTextView(text = consent.label.orEmpty())
    }
}

/**
 * The match is exact and case-sensitive: "true" gives a check mark, while "True", "1", "" or
 * "false" all give a dash.
 */
private fun getConsentValue(value: String): String {
    return if (value == "true") {
        "✓"
    } else {
        "−"
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultPreviewWithSummary() {
    // Two data choices with mixed values: for example, "Ja, per Post" shows a check mark in accent
    // colour, and the two channels above it show dashes.
    EcosystemView(
        EcosystemInfo(
            HEADER,
            INTRODUCTION,
            ecosystemNotIdentifiable = "Die Zusammenfassung der Ökosystem Einwilligung kann aktuell nicht geladen werden. <br>Bitte versuchen Sie es später noch einmal.",
            ecoSummary = ParcelableECOSummary(
                summaryDatachoices = listOf(
                    ParcelableECOSummary.Datachoice(
                        title = "Ausgewählte Kontaktkanäle",
                        consents = listOf(
                            ParcelableECOSummary.Datachoice.Consent(
                                label = "Ja, per Telefon (persönliche Anrufe)",
                                value = "false"
                            ),
                            ParcelableECOSummary.Datachoice.Consent(
                                label = "Ja, per elektronischer Post (insb. E-Mail, SMS, Messenger)",
                                value = "false"
                            ),
                            ParcelableECOSummary.Datachoice.Consent(
                                label = "Ja, per Post",
                                value = "true"
                            )
                        )
                    ),
                    ParcelableECOSummary.Datachoice(
                        title = "Ausgewählte Daten zur Individualisierung Ihrer persönlichen Angebote und Informationen",
                        consents = listOf(
                            ParcelableECOSummary.Datachoice.Consent(
                                label = "Online Nutzungsverhalten und Daten aus Social Media Account",
                                value = "false"
                            ),
                            ParcelableECOSummary.Datachoice.Consent(
                                label = "Daten aus meiner Nutzung von Services",
                                value = "true"
                            )
                        )
                    )
                )
            )
        )
    )
}

@Preview(showBackground = true)
@Composable
fun DefaultPreviewNoConsent() {
    // No ecoSummary is passed, so the summary branch is skipped and only the header, the
    // introduction and the given text appear.
    EcosystemView(
        EcosystemInfo(
            HEADER,
            INTRODUCTION,
            "Sie haben dem Ökosystem bisher noch nicht die Erlaubnis gegeben Sie kontaktieren zu dürfen. Wenn Sie gerne personalisierte Angebote & Informationen von Beispielmarke Ökosystem Gesellschaften erhalten möchten, dann stimmen Sie bitte der Ökosystem Einwilligung für Direktmarketing zu."
        )
    )
}

@Preview(showBackground = true)
@Composable
fun DefaultPreviewNotIdentifiable() {
    // With no summary, the data-choice list is empty, so the not-identifiable text appears in
    // warning colour.
    EcosystemView(
        EcosystemInfo(
            HEADER,
            INTRODUCTION,
            ecosystemNotIdentifiable = "Die Zusammenfassung der Ökosystem Einwilligung kann aktuell nicht geladen werden. <br>Bitte versuchen Sie es später noch einmal.")
    )
}
