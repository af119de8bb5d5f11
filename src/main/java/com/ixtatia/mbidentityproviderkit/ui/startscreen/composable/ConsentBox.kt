/*
 * Renders a consent form with one row per consent item, each holding a checkbox and caption text,
 * and then a button that reports the accepted items through onConsented. Checkbox ticks are kept
 * in a remembered list of booleans whose indices match consentItems. Each row's text is first
 * built as an Android Spanned and then rewritten into an AnnotatedString in which every clickable
 * span becomes a coloured link to that item's url. With exactly one item, the checkbox is disabled
 * and the button passes the list unchanged.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.composable

import android.text.style.ClickableSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.utils.view.TaggedClickAction
import com.ixtatia.mbidentityproviderkit.ui.utils.view.toClickableText
import com.jumio.sdk.consent.JumioConsentItem
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.checkboxes.MBCheckBox
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Tag given to the privacy-policy click action of a single item; that action does nothing, so the
 * link the user follows comes from the url annotation built further down.
 */
const val STRING_TAG_PRIVACY_POLICY = "PRIVACY_POLICY"

@Composable
fun ConsentBox(
    consentItems: List<JumioConsentItem>,
    getLocalisedString: @Composable (Int) -> String,
    onConsented: (List<JumioConsentItem>) -> Unit,
    modifier: Modifier = Modifier
) {

    // Starts with one false per item, e.g. three items give [false, false, false]; the checkbox
    // and the filter in the button both read it by index.
    var consentCheckedState by remember { mutableStateOf(List(consentItems.size) { false }) }

    Column (
        modifier = modifier.padding(MBUnit_x4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        consentItems.forEachIndexed { index, consentItem ->
            Row (
                modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = MBUnit_x2),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Drives the checkbox's enabled flag, so with one item the box stays disabled and
                // unchecked.
                val isMultipleConsentItems = consentItems.size > 1
                // A toggle copies the list, sets one index and assigns the copy, since writing a
                // new list into the state is what triggers recomposition.
                MBCheckBox(
                    modifier = Modifier.padding(
                        start = MBUnit_x1,
                        top = MBUnit_x2,
                        end = MBUnit_x1
                    ),
                    checked = consentCheckedState[index],
                    enabled = isMultipleConsentItems,
                    onCheckedChange = { isChecked ->
                        val updatedList = consentCheckedState.toMutableList()
                        updatedList[index] = isChecked
                        consentCheckedState = updatedList
                    },
                )
                // With several items, each item's own spanned text is used, with links in the
                // accent colour.
                val spannedText = if (consentItems.size > 1) {
                    consentItem.spannedTextWithLinkColor(R.color.accent_primary)
                } else {
                    // A single consent item shows the localised privacy policy text
                    getLocalisedString(com.ixtatia.mbidentityproviderkit.R.string.sdk_jumio_privacy_policy_text).toClickableText(
                        clickActions = listOf(
                            TaggedClickAction(STRING_TAG_PRIVACY_POLICY, action = {})
                        ),
                        colorInt = LocalContext.current.getColor(R.color.accent_primary)
                    )
                }

                // Plain copy used for slicing; span offsets from spannedText index straight into
                // it.
                val textString = spannedText.toString()
                val annotatedString = buildAnnotatedString {
                    var currentIndex = 0
                    // Fetches spans of every type, but only a ClickableSpan with a non-empty range
                    // becomes a link; other spans are dropped and their text stays plain.
                    val spans = spannedText.getSpans(0, spannedText.length, Any::class.java)
                    spans.forEach { span ->
                        val start = spannedText.getSpanStart(span)
                        val end = spannedText.getSpanEnd(span)
                        // Example: in 20 characters with a clickable span at 5..12, indices 0..4
                        // are appended plain, 5..11 as a link, and currentIndex becomes 12.
                        if (span is ClickableSpan && start < end) {
                            append(textString.slice(currentIndex until start))
                            pushStyle(SpanStyle(color = colorResource(R.color.accent_primary)))
                            // Every clickable span links to the item's url, whatever the span
                            // itself targets; the colour style and link are pushed in this order
                            // and closed by the two pops after the text.
                            pushLink(
                                LinkAnnotation.Url(
                                    url = consentItem.url
                                )
                            )
                            append(textString.slice(start until end))
                            pop()
                            pop()
                            currentIndex = end
                        }
                    }
                    // Appends the tail after the last link; with no links this is the whole text,
                    // and for empty text the range 0..-1 appends nothing.
                    append(textString.slice(currentIndex..textString.lastIndex))
                }

                MBText(
                    annotatedText = annotatedString,
                    style = MBTextStyle.CAPTION,
                    modifier = Modifier.fillMaxWidth(),
                    color = MBThemeProvider.colorScheme.textPrimary
                )
            }
        }

        // Passes the ticked items. A single item is passed as is, since its checkbox cannot be toggled.
        MBPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MBUnit_x4),
            text = stringResource(com.ixtatia.mbidentityproviderkit.R.string.verification_uploaded_next),
            onClick = {
                onConsented.invoke(
                    if (consentItems.size > 1) {
                        // Keeps only ticked items, in their original order, so nothing ticked
                        // gives an empty list.
                        consentItems.filterIndexed { index, _ -> consentCheckedState[index] }
                    } else {
                        consentItems
                    }
                )
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ConsentBoxPreview() {
    MBIdentityKitTheme {
    }
}
