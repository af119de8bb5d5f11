/*
 * Shows a legal notice card: a title row with an icon, then a description whose link spans can be
 * tapped. The description comes ready-annotated from the view state, and the theme's accent color
 * is passed in for the link spans. A tap is mapped back to the character offset, and the
 * annotation tagged with LINK_TAG at that offset supplies the string handed to the state's
 * optional click callback.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.fueling.R

/**
 * Tag the tap handler filters annotations by, so the annotated description must mark its links
 * with this same tag for a tap to reach the callback.
 */
const val LINK_TAG = "Link_Tag"

@Composable
fun LegalContent(viewState: FuelAndPayLegalContentState) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon is centered vertically in the title row at a fixed 24dp square, whatever
            // the title text height.
            Icon(
                painter = painterResource(id = R.drawable.ic_order_legal),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(24.dp)
                    .height(24.dp),
                tint = AppTheme.colors.contrast,
            )
            Subtitle1(
                text = viewState.legalTitle,
                modifier = Modifier.padding(start = AppTheme.dimensions.paddingDefault),
            )
        }

        Row(
            modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Only the link spans take the accent color passed here; all other text gets
            // textPrimary from the merged caption style below.
            val legalLinkTextContent = viewState.createAnnotatedLegalDescriptionString(AppTheme.colors.textAccentPrimary)
            val localTextStyle = AppTheme.typography.caption.merge(TextStyle(color = AppTheme.colors.textPrimary))

            // Querying the range from offset to offset returns annotations covering the tapped
            // character, and only the first is used; a tap on plain text finds none and does
            // nothing, as does a null callback.
            ClickableText(
                text = legalLinkTextContent,
                style = localTextStyle,
            ) { offset ->
                legalLinkTextContent.getStringAnnotations(
                    tag = LINK_TAG,
                    start = offset,
                    end = offset,
                ).firstOrNull()?.let { stringAnnotation ->
                    viewState.onLegalDescriptionClicked?.invoke(stringAnnotation.item)
                }
            }
        }
    }
}

/**
 * Preview data uses sample link texts that appear in the raw string, with empty link targets.
 */
@MyStarPreview
@Composable
fun PreviewLegalContent() {
    AppTheme {
        LegalContent(
            viewState = FuelAndPayLegalContentState(
                link1 = "",
                link2 = "",
                link1Text = "terms",
                link2Text = "seller information",
                rawString = "Read the terms and the seller information",
                legalTitle = "Legal notice",
            )
        )
    }
}
