/*
 * Renders a shadowed surface card with a title, an optional subtitle beside it and an optional
 * description section with product actions. The public composable sets the outer width, shadow and
 * background, adds the caller's modifier, and hands layout to the private content composable. That
 * composable cleans the description of HTML tags and passes it, with the actions and callback, to
 * ProductListCardDescriptionWithShowMoreAction.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductOptionalActions
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.withoutHtmlTags
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun BookingSimpleItemCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    description: String? = null,
    actions: List<ProductOptionalActions> = emptyList(),
    onAction: (actionId: String) -> Unit = { },
) {
    // The caller's modifier is chained after the fixed width, shadow and background, so caller
    // padding insets the content inside the painted surface rather than around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation = AppTheme.dimensions.elevation2)
            .background(color = AppTheme.colors.surface1)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A bare Modifier is passed because the caller's modifier is already applied on the outer
        // column.
        BookingSimpleItemCardContent(
            modifier = Modifier,
            title = title,
            subtitle = subtitle,
            description = description,
            actions = actions,
            onAction = onAction,
        )
    }
}

@Composable
private fun BookingSimpleItemCardContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    description: String? = null,
    actions: List<ProductOptionalActions>,
    onAction: (actionId: String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // With a subtitle, title and subtitle each get weight 0.5 and split the row evenly;
            // without one, the title takes weight 1 and fills the row. An empty but non-null
            // subtitle still claims half the width.
            Headline5Serif(
                modifier = Modifier.weight(
                    weight = subtitle?.let { 0.5f } ?: 1f,
                    fill = true
                ),
                text = title,
                color = AppTheme.colors.textPrimary,
            )
            subtitle?.let {
                // The subtitle is right-aligned and capped at two lines, with heading line
                // breaking for short text.
                CustomText(
                    modifier = Modifier.weight(weight = 0.5f),
                    text = it,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.subtitle1.copy(
                        lineBreak = LineBreak.Heading,
                    ),
                    textAlign = TextAlign.End,
                    maxLines = 2,
                )
            }
        }
        // The description section is shown only when text remains after stripping HTML tags.
        val description = description
            ?.withoutHtmlTags()
            ?.takeIf { it.trim().isNotEmpty() }
        description?.let {
            // The divider separating header from description is drawn only together with the
            // description, after medium top padding.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimensions.paddingMedium),
                thickness = AppTheme.dimensions.expandableListDividerHeight,
                color = AppTheme.colors.grey3,
            )
            // The stripped text is passed as is, because trim was only used for the emptiness
            // check. Actions and onAction are forwarded unchanged, and both boolean arguments are
            // false.
            ProductListCardDescriptionWithShowMoreAction(
                false,
                description,
                actions,
                false,
                onAction
            )
        }
    }
}

@Composable
@MyStarPreview
private fun BookingSimpleItemCardPreview() {
    // The preview wraps a sample card in AppTheme so theme colors and dimensions resolve.
    AppTheme {
        BookingSimpleItemCard(
            title = "Title",
            subtitle = "Subtitle",
            description = "Description",
        )
    }
}
