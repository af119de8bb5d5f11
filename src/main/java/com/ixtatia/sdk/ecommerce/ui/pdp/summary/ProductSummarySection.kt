/*
 * Renders a product summary block: a column of dash-bulleted summary lines, followed by an
 * optional remark rendered from HTML with underlined links. ProductSummarySection lays out the
 * column and hands the list to SummaryBulletinList. Both read the same SummaryUiState and use the
 * same grey color and body typography. Test tags mark the list and the remark for UI tests.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.HtmlText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests

@Composable
internal fun ProductSummarySection(
  state: SummaryUiState,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The list is always composed; if summaries is null, it is an empty tagged column.
    SummaryBulletinList(state = state, modifier = Modifier.addIdForUiTests("pdp_summary_list"))

    // Summary remark text
    state.summaryRemark.takeIf { !it.isNullOrEmpty() }?.let { text ->
      HtmlText(
        modifier = Modifier
          .padding(top = 12.dp)
          .addIdForUiTests("pdp_summaryremark_text"),
        color = EcomThemeProvider.colorScheme.grey2_Alpha,
        textStyle = EcomThemeProvider.typography.mbBody2Text,
        linkStyle = SpanStyle(
          color = EcomThemeProvider.colorScheme.textPrimary,
          textDecoration = TextDecoration.Underline
        ),
        htmlString = text
      )
    }
  }
}

// Bulletin List
@Composable
internal fun SummaryBulletinList(state: SummaryUiState, modifier: Modifier = Modifier) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // Null summaries produce no rows, while an empty string still produces a dash row.
    state.summaries?.forEach { info ->
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // The dash is its own Text, so a wrapped summary line stays indented 12dp instead of
        // flowing under the dash.
        Text(
          text = "\u2014",
          color = EcomThemeProvider.colorScheme.grey2_Alpha,
          style = EcomThemeProvider.typography.mbBody2Text
        )
        Text(
          modifier = Modifier.padding(start = 12.dp),
          text = info,
          color = EcomThemeProvider.colorScheme.grey2_Alpha,
          style = EcomThemeProvider.typography.mbBody2Text
        )
      }
    }
  }
}
