/*
 * Renders one terms-of-use consent block: a title above a checkbox whose label is either plain
 * text or text followed by clickable document links. ToUCheckboxItem picks the label form from the
 * description's link list and reports each toggle together with the data's whole ids list, so one
 * checkbox can stand for several ids. buildLinksAnnotatedString turns each link into a styled
 * clickable span that passes its documentId to onLinkClick. The checked and error values are read
 * from ToUCheckboxData and changes leave only through the callbacks.
 */
package mercedesbenz.feature.legal.tou.codo.presentation.ui.mainContent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.checkboxes.MBCheckBox
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.getMBTextViewStyle

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.tou.codo.presentation.data.ToUAgreementTextData
import mercedesbenz.feature.legal.tou.codo.presentation.data.ToUAgreementTextLink
import mercedesbenz.feature.legal.tou.codo.presentation.data.ToUCheckboxData

@Composable
fun ToUCheckboxItem(
    toUCheckboxData: ToUCheckboxData,
    enabled: Boolean,
    onCheckedChange: (List<String>, Boolean) -> Unit,
    onLinkClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.layer_1))
            .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MBText(
            text = toUCheckboxData.title,
            style = MBTextStyle.SUBTITLE1
        )
        MBSpacer(MBUnit_x2_5)
        // A null or empty link list takes the plain-label branch. Otherwise the label is built as
        // annotated text so the links can be tapped.
        if (toUCheckboxData.description.hyperLinks.isNullOrEmpty()) {
            MBCheckBox(
                label = toUCheckboxData.description.text,
                checked = toUCheckboxData.isChecked,
                enabled = enabled,
                onCheckedChange = { onCheckedChange(toUCheckboxData.ids, it) },
                isError = toUCheckboxData.isError
            )
        } else {
            // Apart from the annotated label, this call gets the same checked, enabled, callback
            // and error values as the plain branch.
            MBCheckBox(
                annotatedText = buildLinksAnnotatedString(
                    descriptionText = toUCheckboxData.description.text,
                    hyperLinks = toUCheckboxData.description.hyperLinks,
                    onLinkClick = { onLinkClick(it) }
                ),
                checked = toUCheckboxData.isChecked,
                enabled = enabled,
                onCheckedChange = { onCheckedChange(toUCheckboxData.ids, it) },
                isError = toUCheckboxData.isError
            )
        }
    }
}

@Composable
fun buildLinksAnnotatedString(
    descriptionText: String,
    hyperLinks: List<ToUAgreementTextLink>,
    onLinkClick: (String) -> Unit
): AnnotatedString {
    return buildAnnotatedString {
        append(descriptionText)
        // Each link is placed on its own line below the description
        hyperLinks.forEach { hyperLink ->
            val link = hyperLink.clickableText
            val documentId = hyperLink.documentId
            append("\n")
            // The range is taken after the newline, so each span covers only the link text. For
            // example, description "Agree" (5 chars) and link "Terms" put the newline at index 5
            // and the span at 6 until 11.
            val startIndex = length
            append(link)
            val endIndex = length
            // The clickable annotation styles the span as SUBTITLE2 in the accent text color, and
            // a tap calls onLinkClick with this link's documentId.
            addLink(
                LinkAnnotation.Clickable(
                    tag = hyperLink.documentId,
                    styles = TextLinkStyles(
                        style = getMBTextViewStyle(MBTextStyle.SUBTITLE2)
                            .copy(color = MBThemeProvider.colorScheme.textAccentPrimary).toSpanStyle()
                    ),
                    linkInteractionListener = {
                        onLinkClick(hyperLink.documentId)
                    }
                ),
                startIndex,
                endIndex
            )

            // A string annotation over the same range, tagged and valued with the documentId, lets
            // code that looks up annotations by that tag find the id.
            addStringAnnotation(
                tag = hyperLink.documentId,
                annotation = documentId,
                start = startIndex,
                end = endIndex
            )
        }
    }
}

/**
 * The preview builds ToUAgreementTextData without a hyperLinks argument and uses no-op callbacks.
 */
@ThemePreviews
@Composable
private fun ToUBottomCardPreview() {
    MBUiDesignTheme {
        ToUCheckboxItem(
            toUCheckboxData = ToUCheckboxData(
                title = "General terms",
                description = ToUAgreementTextData(text = "You have to agree"),
                isChecked = false,
                ids = listOf("id1")
            ),
            onCheckedChange = { _,_ -> },
            onLinkClick = {},
            enabled = true
        )
    }

}
