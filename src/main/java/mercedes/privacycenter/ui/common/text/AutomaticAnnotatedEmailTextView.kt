/*
 * Renders body text with its HTML tags processed and, when the result contains an at sign, makes
 * recognized email addresses clickable so that a tap opens a mail app. The click handler builds an
 * ACTION_SENDTO intent with a mailto URI and is remembered per context. If no mail app is
 * available, the error is caught and logged instead of crashing.
 */
package mercedes.privacycenter.ui.common.text

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.ext.annotateEmailAddresses
import mercedes.privacycenter.ext.replaceHTMLTags
import mercedes.privacycenter.ext.toEmptyIfOnlyHTMLTag
import mercedes.privacycenter.ui.helper.buildMBIndexAnnotatedString

/*
 * This composable automatically recognize email addresses inside the text {@param text}.
 * An Intent to open an email client app will be created when clicking on a recognized email address.
 */
private const val LOG_CLASS_NAME = "AutomaticAnnotatedEmailTextView"
@Composable
fun AutomaticAnnotatedEmailTextView(text: String) {
    val context = LocalContext.current
    val safeText = text.toEmptyIfOnlyHTMLTag().replaceHTMLTags()

    // Cheap precheck: text without "@" cannot hold an address, so it skips annotation and is
    // rendered plainly.
    if(safeText.contains("@")) {
        val annotatedString = safeText.annotateEmailAddresses()
        // Keyed on context, so the same lambda is reused across recompositions until the context
        // changes.
        val onClickEmail: (String) ->Unit = remember(context) {
            { mailAddress ->
                val intent = Intent(Intent.ACTION_SENDTO)
                Logger.d("Opening email client for $mailAddress",LOG_CLASS_NAME)
                intent.data = Uri.parse("mailto:$mailAddress")
                // Without this catch, tapping an address on a device with no app that handles
                // mailto would crash the app.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.d("No email client available for $mailAddress", LOG_CLASS_NAME)
                }
            }
        }

        MBBodyTextView(
            text = annotatedString.buildMBIndexAnnotatedString(onClickEmail)
        )
    } else {
        MBBodyTextView(text = safeText)
    }


}

@Composable
@Preview
private fun DefaultPreview() {
    AutomaticAnnotatedEmailTextView(text = "Ich möchte die Beispiel AG bei der text@beispiel.example von Fahrzeugfunktionen unterstützen und willige daher in die betreffende Datenverarbeitung ein." +
            " Ich möchte die Beispiel AG bei der Entwicklung von Fahrzeugfunktionen unterstützen und willige daher in die betreffende Datenverarbeitung ein.")
}
