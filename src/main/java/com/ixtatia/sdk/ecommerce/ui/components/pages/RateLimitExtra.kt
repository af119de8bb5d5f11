/*
 * Runs a small tap-to-jump game in which a shopping-cart player and an enemy icon are drawn on a
 * canvas and a score is shown above them. RateLimitExtra keeps one ExtraState, passes it to a
 * long-running loop that replaces it with each new state, and hands it to RateLimitExtraCanvas.
 * Taps and the restart button do not change the state themselves; they call back into
 * RateLimitExtra, which swaps in the state returned by ExtraState. RateLimitExtraCanvas only reads
 * the state, and it uses translateFromCenter to place each sprite by its centre point.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryTextButton
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.toPx

// A game!
@Composable
fun RateLimitExtra(modifier: Modifier = Modifier) {
    // The screen width in dp is converted to pixels with toPx, so ExtraState receives the width in
    // the same pixel units that the canvas draws in.
    val screenWidth: Float = LocalConfiguration.current.screenWidthDp.dp.toPx.toFloat()
    var state by remember {
        mutableStateOf(
            ExtraState(screenWidth)
        )
    }
    // The effect is keyed on Unit, so it starts once when this composable enters composition and
    // is not restarted when state changes. runExtraLoop is called on the state held at that
    // moment, and every value it reports replaces the remembered state, which triggers
    // recomposition.
    LaunchedEffect(Unit) { state.runExtraLoop { state = it } }
    // A tap only starts a jump when canPlayerJump is true, so taps during a jump are ignored.
    RateLimitExtraCanvas(
        state = state,
        playerJump = { if (state.canPlayerJump) state = state.withPlayerStartsJumping() },
        restart = { state = state.restarted() },
        modifier = modifier
    )
}

@Composable
fun RateLimitExtraCanvas(
    state: ExtraState,
    playerJump: () -> Unit,
    restart: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One painter is built for every Enemy entry. rememberVectorPainter is therefore called the
    // same number of times, in the same order, on every composition, whichever enemy is current.
    val enemyPainters = ExtraState.Enemy.entries.associateWith { enemy ->
        val image = ImageVector.vectorResource(enemy.id)
        rememberVectorPainter(image)
    }
    // If currentEnemy has no entry in the map, the first enemy's painter is used.
    val enemyPainter = enemyPainters[state.currentEnemy] ?: enemyPainters.values.first()
    val player = ImageVector.vectorResource(R.drawable.icon_shopping_cart)
    val playerPainter = rememberVectorPainter(player)
    val loseColor = EcomThemeProvider.colorScheme.statusWarning
    val enemyColor = state.currentEnemy.getEnemyColor()

    // When isActive is false, the score, the canvas and the button are all animated out together.
    AnimatedVisibility(visible = state.isActive) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Score ${state.score}",
                style = EcomThemeProvider.typography.mbHeadline5Text
            )
            // The height is 600 pixels converted to dp, so the canvas is always 600 px tall on any
            // screen density.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { 600f.toDp() })
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onTap = { playerJump() }
                        )
                    }
            ) {
                // The enemy and the player share this 40 dp square size.
                val size = Size(40.dp.toPx(), 40.dp.toPx())
                // The enemy is drawn before the player, so the player is painted on top wherever
                // they overlap.
                translateFromCenter(center = state.enemyPosition, element = size) {
                    with(enemyPainter) {
                        // A tint is applied only when getEnemyColor returns a colour; otherwise
                        // the vector keeps its own colours.
                        draw(
                            size = size,
                            colorFilter = enemyColor?.let {
                                ColorFilter.tint(
                                    it
                                )
                            }
                        )
                    }
                }
                translateFromCenter(center = state.playerPosition, element = size) {
                    with(playerPainter) {
                        draw(
                            size = size,
                            colorFilter = if (state.isGameOver) ColorFilter.tint(loseColor) else null
                        )
                    }
                }
            }

            if (state.isGameOver) {
                // The restart button appears only after the game is over.
                DesignKitPrimaryTextButton(text = "Game Over, play again?", onClick = restart)
            }
        }
    }
}

/**
 * Moves the origin to the element's top-left corner so that block draws from (0,0). For example, a
 * centre of (100, 300) with a 40×40 element gives left 80 and top 280.
 */
private fun DrawScope.translateFromCenter(center: Offset, element: Size, block: DrawScope.() -> Unit) {
    val (width, height) = element
    val left = center.x - width / 2f
    val top = center.y - height / 2f
    with(drawContext.transform) {
        translate(left = left, top = top)
        try {
            this@translateFromCenter.block()
        } finally {
            translate(left = -left, top = -top)
        }
    }
}
