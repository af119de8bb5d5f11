/*
 * Preview-only composable that renders TermsOfUseView with locale "de". It passes a navigation
 * controller created in the preview and a list of two sample PrivacyPolicyTeaser entries.
 */
package mercedes.privacycenter.ui.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import mercedes.privacycenter.entities.privacypolicy.PrivacyPolicyTeaser

@Preview(showBackground = true, locale = "de")
@Composable
fun TermsOfUseViewPreview() {
    // rememberNavController keeps one controller across recompositions of this preview. Here it
    // only supplies TermsOfUseView's navController argument.
    val navHostController = rememberNavController()
    // Both entries share the same categoryTag, and their text fields hold HTML markup. The second
    // entry omits acceptedDate and relies on the constructor's default, so the list covers entries
    // both with and without that value.
    val privacyPolicies = listOf(
        PrivacyPolicyTeaser(
            categoryTag = "TERMS_OF_USE",
            name = "Example Connect ID - Nutzungsbedingungen",
            title = "Example Connect ID - Nutzungsbedingungen",
            teaserText = "Nachfolgend finden Sie die aktuellste Version der Nutzungsbedingungen, welcher Sie zugestimmt haben. Ein Widerruf ist nur mit einer Löschung Ihrer Example Connect ID möglich.",
            text = "<h1><center>Example Connect ID Nutzungsbedingungen (Example Motors AG)</center></h1></p><p><strong><center>Nutzungsbedingungen der Example Connect ID</center></strong> </p>",
            acceptedDate = "Akzeptiert am 12 Okt. 2023, 13:47 (GMT+02:00)"
        ),
        PrivacyPolicyTeaser(
            categoryTag = "TERMS_OF_USE",
            name = "Example Connect ID - Datenschutzhinweise",
            title = "Example Connect ID - Datenschutzhinweise",
            teaserText = "Die Achtung Ihrer Privatsphäre ist uns sehr wichtig. Daher erhalten Sie Transparenz in den Datenschutzhinweisen inwiefern wir personenbezogene Daten zu Ihrem Vorteil sammeln, verwenden und weitergeben.",
            text = "<h1><center>Example Connect ID Datenschutzhinweise (Example Motors AG)</center></h1></p><p><strong><center>Example Connect ID Datenschutzrichtlinie</center></strong> </p>",
        )
    )
    // The teasers are passed in the order built above.
    TermsOfUseView(
        navController = navHostController,
        list = privacyPolicies
    )
}
