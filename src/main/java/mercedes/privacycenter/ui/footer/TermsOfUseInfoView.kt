/*
 * Renders a terms-of-use HTML string full-screen by passing it unchanged to MBHtmlWebView, and
 * supplies an IDE preview that feeds a fixed HTML sample through the same composable.
 */
package mercedes.privacycenter.ui.footer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import mercedes.privacycenter.ui.common.text.MBHtmlWebView

/**
 * Takes already-formatted HTML rather than plain text, so any markup and escaping must be in the
 * string, since nothing here alters it before handing it on.
 */
@Composable
fun TermsOfUseInfoView(text: String) {
    // fillMaxSize lets the web view take all the space the caller gives it, so the caller's layout
    // decides the visible area.
    MBHtmlWebView(htmlContent = text, modifier = Modifier.fillMaxSize())
}

/**
 * Used only by the Compose preview tooling; it takes no parameters, so the sample content comes
 * from the private constant below.
 */
@Composable
@Preview
fun DefaultPreview() {
    TermsOfUseInfoView(text = text)
}

private const val text =
    "<h1><center>Example Connect ID Nutzungsbedingungen (Example Motors AG)</center></h1></p>" +
        "<p><strong><center>Nutzungsbedingungen der Example Connect ID</center></strong> </p>" +
        "<p><strong><p id=\\\"section1\\\">1.\u00a0Example Connect ID Service</p></strong> </p>" +
        "<p>1.1. Anbieterin des Example Connect ID Service (\u201EExample Connect ID Service\u201C) ist die Example Motors AG (im Folgenden \u201EEMAG\u201C, " +
        "\u201Ewir\u201C oder \u201Euns\u201C) mit Sitz in der Beispielstr. 1, 00000 Musterstadt, Deutschland (USt-IdNr. DE 00 00 00 000, " +
        "Handelsregisternummer HRB 000000, Telefon +49 000 00 0, <a href=\\\"mailto:dialog@company.example\\\">dialog@company.example</a> ). </p>" +
        "<p>1.2. Die vorliegenden Nutzungsbedingungen der Example Connect ID (\u201ENutzungsbedingungen\u201C) sind die rechtliche Grundlage f\u00FCr " +
        "Ihre Anmeldung zu und Ihre Nutzung des Example Connect ID Service. Sie m\u00FCssen den Nutzungsbedingungen zustimmen. Bitte lesen Sie " +
        "diese daher sorgf\u00E4ltig durch. </p>" +
        "<p>1.3. Der Example Connect ID Service bietet einen zentralen Zugangsservice einschlie\u00DFlich Benutzerkonto, \u00FCber den bzw. das Sie " +
        "sich zu verschiedenen weiteren Services anmelden, sich dort identifizieren und/oder diese nutzen k\u00F6nnen, einschlie\u00DFlich " +
        "Online- und Offline-Services (die \u201EEc-Services\u201C), die von Unternehmen der Example Motors Group oder Drittanbietern " +
        "(jeweils ein \u201EEc-Serviceanbieter\u201C) angeboten werden. Teil des Example Connect ID Service sind zudem z.B. das Example Connect " +
        "Datenschutz Center, die Example Connect Inbox und der Example Connect Pr\u00E4ferenz-Service.</p>"
