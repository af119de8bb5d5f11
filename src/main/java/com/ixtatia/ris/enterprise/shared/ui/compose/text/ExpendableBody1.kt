/*
 * Shows body text clipped to a few lines, with a label beneath that expands it to full length and
 * collapses it again. One remembered flag drives both the line limit and the label, and clicking
 * the label flips it. A themed preview renders the default configuration.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.text

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Button2
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ExpandableBody1(
    modifier: Modifier = Modifier,
    text: String,
    showMoreText: String = stringResource(R.string.mystar_generic_show_more),
    showLessText: String = stringResource(R.string.mystar_generic_show_less),
    maxLines: Int = 2,
) {
    // Starts collapsed; remember keeps the flag across recompositions but not after this call
    // leaves composition.
    var expanded by remember {
        mutableStateOf(false)
    }
    // animateContentSize is chained onto the caller's modifier, so switching the line limit
    // animates the height change.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Integer.MAX_VALUE lifts the limit when expanded; with the default of 2, collapsed text
        // shows at most two lines.
        Body1(
            text = text,
            maxLines = if (expanded) Integer.MAX_VALUE else maxLines,
        )
        // The label is shown whether or not the text is long enough to be clipped.
        Button2(
            text = if (expanded) showLessText else showMoreText,
            modifier = Modifier
                .padding(
                    top = AppTheme.dimensions.paddingSmall,
                    bottom = AppTheme.dimensions.paddingSmall,
                )
                .clickable { expanded = !expanded },
            color = AppTheme.colors.accentPrimary,
        )
    }
}

@MyStarPreview
@Composable
private fun ExpandableTextPreview() {
    AppTheme {
        // Only text is passed, so the default two-line limit and the string-resource labels apply.
        ExpandableBody1(
            text = stringResource(id = R.string.mystar_generic_text_placeholder),
        )
    }
}
