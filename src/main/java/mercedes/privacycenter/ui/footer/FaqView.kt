/*
 * Renders the question-and-answer pairs of a FaqSection as one vertically scrolling column, each
 * entry a bold question above its answer text. Only the section's questionsWithAnswers list is
 * read. Answers go through replaceHTMLTags before display, and missing questions or answers fall
 * back to empty strings. A preview builds a sample section with three entries and renders it
 * inside MBUiDesignTheme with locale "de".
 */
package mercedes.privacycenter.ui.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6

import mercedes.privacycenter.entities.common_data.FaqSection
import mercedes.privacycenter.entities.common_data.QuestionWithAnswer
import mercedes.privacycenter.ext.replaceHTMLTags
import mercedes.privacycenter.ui.common.text.MBBodyBoldTextView
import mercedes.privacycenter.ui.common.text.MBBodyTextView

/**
 * A null section, or one whose questionsWithAnswers is null, still draws the empty column with its
 * background and padding, just with no entries.
 */
@Composable
fun FaqView(
    section: FaqSection?,
) {
    // padding comes after verticalScroll, so the MBUnit_x4 inset belongs to the scrolled content
    // and moves with it rather than staying fixed at the edges.
    Column(
        modifier = Modifier
            .background(MBThemeProvider.colorScheme.surface1)
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(MBUnit_x4),
        verticalArrangement = Arrangement.spacedBy(MBUnit_x6),
    ) {
        // Entries appear in list order, and duplicate entries are drawn again. An empty or null
        // list adds no children, so spacedBy adds no gaps.
        section?.questionsWithAnswers?.forEach {
            // The inner Column keeps each question with its answer, so the outer MBUnit_x6 spacing
            // falls only between entries. Inside an entry the only gap is the MBUnit_x1 bottom
            // padding under the question.
            Column {
                // A null question still takes a text slot and its bottom padding, rendered as an
                // empty string.
                MBBodyBoldTextView(modifier = Modifier.padding(bottom = MBUnit_x1), text = it.question ?: "")
                // replaceHTMLTags runs only on a non-null answer. The second sample answer, which
                // contains <br> markup, exercises this path.
                MBBodyTextView(text = it.answer?.replaceHTMLTags() ?: "")
            }
        }
    }
}

@Preview(showBackground = true, locale = "de")
@Composable
fun FaqViewPreview() {
    // All four fields are filled so the constructor call is complete, but FaqView displays only
    // questionsWithAnswers.
    val section = FaqSection(
        title = "Example Connect Datenschutz Center FAQ",
        introText = "Example Connect Datenschutz Center FAQ",
        faqTabTitle = "FAQ",
        questionsWithAnswers = listOf(
            QuestionWithAnswer(question = "Warum stellt Example Motors das Example Connect Datenschutz Center bereit?", answer = "Mit der Einführung der Example Connect ID haben wir einen zentralen Zugang zu einem stetig wachsenden digitalen Ökosystem an Mobilitätsdiensten (\"Example Connect Ökosystem\") innerhalb der Welt von Example Motors erschaffen, der es Ihnen erlaubt die Vielfalt unserer Dienste (\"Example Connect Services\") so einfach wie noch nie zu nutzen. Der Schutz Ihrer Daten hat bei uns höchste Priorität. Deshalb haben wir bei Example Motors uns darauf verpflichtet, Ihnen für die Datennutzung in unserem gesamten digitalen Ökosystem Transparenz und Kontrolle zu bieten. Mit dem Example Connect Datenschutz Center verfügen Sie somit über eine bequeme und intuitiv nutzbare Plattform, um Ihre Datenoptionen und Zustimmungen für unser digitales Ökosystem und die eingebetteten Example Connect Services einzusehen und zu verwalten."),
            QuestionWithAnswer(question = "Ist es möglich ALLE meine Datenschutzeinstellungen im Example Motors Datenschutz Center zu verwalten?", answer = "Das Ziel des Example Motors Datenschutz Centers ist es Ihnen eine Möglichkeit zu geben Ihre Datenschutzeinstellungen und Zustimmungen für unser digitales Ökosystem und die darin eingebetteten Example Motors Services einzusehen und zu verwalten.<br>Das Ökosystem von Example Motors besteht aus vielen verschiedenen Gesellschaften (sogenannten Example Connect Service Providern) und entwickelt sich stetig weiter. Damit die Datenschutzeinstellungen eines Example Motors Service Providers im Example Motors Datenschutz Center angezeigt werden können bedarf es allerdings der expliziten Zustimmung dieses Service Providers. Nicht jeder Service Provider hat diese explizite Zustimmung erteilt. Aus diesem Grund kann der Fall auftreten, dass nicht alle Datenschutzeinstellungen von allen Service Providern im Example Motors Datenschutz Center enthalten sind.<br>Natürlich haben Sie aber weiterhin jederzeit die Möglichkeit Ihre Datenschutzeinstellungen bei den einzelnen Service Providern direkt zu verwalten."),
            QuestionWithAnswer(question = "Was sind Datenoptionen?", answer = "Datenoptionen, sind Einstellungen (z.B. Zustimmung zur Datenverarbeitung für einen bestimmten Zweck geben oder entziehen) und Hintergrundinformationen (z.B. Verarbeitungszweck, verarbeitete Daten, datenschutzrechtlich Verantwortlicher etc.) in Bezug auf  Verarbeitungsvorgänge Ihre personenbezogenen Daten durch den/die Example Connect Service Povider. Datenoptionen sind frei wählbar und das Example Connect Datenschutz Center bringt Ihnen die Kontrolle und Transparenz ihre Datenoptionen nach Ihren Wünschen entsprechend einzurichten.")
        )
    )
    // FaqView takes its background from MBThemeProvider.colorScheme, so the preview composes it
    // inside MBUiDesignTheme.
    MBUiDesignTheme {
        FaqView(section = section)
    }
}
