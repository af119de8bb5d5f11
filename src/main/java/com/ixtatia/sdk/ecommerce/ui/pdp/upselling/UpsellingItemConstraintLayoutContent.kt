/*
 * Composes one upselling row inside a ConstraintLayout. The row has three columns: the name, with
 * an optional icon, runs from the start to the 50% guideline. The old term sits between the 50%
 * and 75% guidelines, and the new term runs from 75% to the end. Each composition touches the
 * shared tracker, then resets the scope and rebuilds the guidelines and refs before any child uses
 * them. A SideEffect then pushes the current constraint set into the channel.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import coil3.compose.AsyncImage
import com.ixtatia.sdk.ecommerce.models.product.Media
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.withNoTrim
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import kotlinx.coroutines.channels.Channel

internal class UpsellingItemConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val oldTermText: String?,
    private val newTermText: String,
    private val icon: Media?,
    private val name: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the shared tracker state every time this content composes.
        contentTracker.value = Unit
        // Only moves the source out of Unknown, so a value set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears refs and helpers from the previous pass, so the guidelines and refs below are
        // created fresh instead of piling up on each recomposition.
        scope.reset()
        // Guidelines sit at fractions of the parent width; in a 360dp parent they fall at 180dp
        // and 270dp.
        val guideLine50 = scope.createGuidelineFromStart(0.5f)
        val guideLine75 = scope.createGuidelineFromStart(0.75f)
        val (startRef, oldTermRef, newTermRef) = scope.createRefs()
        with(scope) {
            // Each constraint lambda is remembered and keyed on its guideline, so the same object
            // is reused until an anchor changes.
            Row(
                modifier = Modifier.constrainAs(
                    startRef,
                    remember(guideLine50) { UpsellingItemStartConstraints(guideLine50) }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Without an icon only the name is shown, and it gets no start padding.
                if (icon != null) {
                    AsyncImage(
                        model = icon.url,
                        contentDescription = icon.altText ?: "service icon image",
                        modifier = Modifier
                            .size(24.dp)
                            .addIdForUiTests("pdp_included_service_master_icon"),
                        placeholder = painterResource(id = R.drawable.ic_service_preview),
                        colorFilter = ColorFilter.tint(EcomThemeProvider.colorScheme.grey0)
                    )
                }
                Text(
                    text = name,
                    modifier = Modifier.padding(start = if (icon == null) 0.dp else 8.dp),
                    style = EcomThemeProvider.typography.mbBody2Text.withNoTrim()
                )
            }
            // A null old term becomes empty text, so the middle column keeps its place.
            Text(
                text = oldTermText.orEmpty(),
                modifier = Modifier.constrainAs(
                    oldTermRef,
                    remember(guideLine50, guideLine75) {
                        UpsellingItemOldTermConstraints(guideLine50, guideLine75)
                    }
                ),
                color = EcomThemeProvider.colorScheme.grey2_Alpha,
                style = EcomThemeProvider.typography.mbBody2Text.withNoTrim()
            )
            Text(
                text = newTermText,
                modifier = Modifier.constrainAs(
                    newTermRef,
                    remember(guideLine75) { UpsellingItemNewTermConstraints(guideLine75) }
                ),
                color = EcomThemeProvider.colorScheme.grey2_Alpha,
                style = EcomThemeProvider.typography.mbBody2Text.withNoTrim()
            )
        }
        // Runs after composition succeeds and prefers the end set over the start set. trySend does
        // not suspend, and its result is ignored, so a send that cannot be delivered is dropped.
        SideEffect {
            val constraintSet = end.value ?: start.value
            if (constraintSet != null) {
                channel.trySend(constraintSet)
            }
        }
    }
}
