/*
 * Renders a section header inside a list of MyStarListItemComposableFactory items. The list calls
 * Compose, which delegates to MyStarListHeaderCompose to draw the title uppercased, padded on both
 * sides and vertically centred in a full-width box of fixed height; a preview shows it inside
 * AppTheme.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.list.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory

import java.util.Locale
import java.util.UUID

data class MyStarListHeader(
    val title: String,
    override val listItemId: String = UUID.randomUUID().toString(),
    override val clickable: Boolean = false
) : MyStarListItemComposableFactory {
    @Composable
    override fun Compose(
        modifier: Modifier,
        onClick: (listItem: MyStarListItemComposableFactory) -> Unit
    ) {
        // onClick is never invoked, so tapping a header does nothing even when clickable is true.
        MyStarListHeaderCompose(modifier = modifier, title = title)
    }
}

val HEADER_HEIGHT = 56.dp

@Composable
fun MyStarListHeaderCompose(
    modifier: Modifier,
    title: String
) {
    Box(
        modifier = modifier
            .height(HEADER_HEIGHT)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Locale.ROOT makes the uppercasing independent of the device locale, so under a Turkish
        // locale "title" still becomes "TITLE" rather than using a dotted capital İ.
        Overline(
            text = title.uppercase(Locale.ROOT),
            color = AppTheme.colors.textSecondary,
            modifier = Modifier
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault
                )
                .align(Alignment.CenterStart)
        )
    }
}

@MyStarPreview
@Composable
fun MyStarListHeaderComposePreview() {
    AppTheme {
        MyStarListHeaderCompose(
            modifier = Modifier,
            title = "Header"
        )
    }
}
