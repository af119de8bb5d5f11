/*
 * Draws an inline error block with a warning-tinted error icon at the top. Below it come an
 * optional title, an optional description and an optional caller-supplied slot, all stacked in one
 * horizontally centred column. A preview shows the block on a white background.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Icon
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Headline4Serif
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixStatusWarning

/**
 * Display an Error.
 *
 * @param modifier Modifier for the container.
 * @param title Text for title.
 * @param subTitle Text for the main description.
 * @param content Content as slot for the screen's content.
 */
@Composable
fun InlayError(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    content: (@Composable () -> Unit)? = null,
) {
    // The caller's modifier comes first, so any background it sets also covers the 40dp side
    // padding.
    Column(
        modifier.padding(horizontal = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no content description, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = FixStatusWarning
        )

        // An empty title skips both the text and its top padding, so the description moves up
        // under the icon. The same holds for an empty subtitle below.
        if (title.isNotEmpty()) {
            Headline4Serif(
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingDefault),
                text = title,
                textAlign = TextAlign.Center,
            )
        }

        if (subTitle.isNotEmpty()) {
            Body1(
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingDefault),
                text = subTitle,
                textAlign = TextAlign.Center,
            )
        }
        // The slot is placed last, after the texts, and takes the column's centred alignment. With
        // the default null, nothing is added.
        content?.let { it() }
    }
}

@MyStarPreview
@Composable
fun InlayErrorPreview() {
    AppTheme {
        InlayError(
            modifier = Modifier.background(color = Color.White),
            title = "Title",
            subTitle = "SubTitle"
        )
    }
}
