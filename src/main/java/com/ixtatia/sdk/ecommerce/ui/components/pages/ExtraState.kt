package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * The state of the rate limit page's game: the shopping cart (the player) jumps over the enemies that run at it from
 * the right edge of a screen [screenWidth] px wide; each enemy passed scores a point, a touch ends the game.
 * Positions are centres in px on a 600 px high field.
 */
class ExtraState private constructor(
    private val screenWidth: Float,
    val playerPosition: Offset,
    val enemyPosition: Offset,
    val currentEnemy: Enemy,
    val score: Int,
    val isGameOver: Boolean,
    val isActive: Boolean,
    private val playerVelocity: Float,
    private val latest: Latest,
) {
    constructor(screenWidth: Float) : this(screenWidth, Latest())

    private constructor(screenWidth: Float, latest: Latest) : this(
        screenWidth = screenWidth,
        playerPosition = Offset(PLAYER_X, GROUND),
        enemyPosition = Offset(screenWidth + SIZE, GROUND),
        currentEnemy = Enemy.entries.random(),
        score = 0,
        isGameOver = false,
        isActive = false,
        playerVelocity = 0f,
        latest = latest,
    )

    /** The enemies, each drawn with its icon. */
    enum class Enemy(@DrawableRes val id: Int) {
        ALERT(R.drawable.basic_sdk_iconset_alert),
        CLOCK(R.drawable.basic_sdk_iconset_clock),
        CANCEL(R.drawable.basic_sdk_iconset_cancel_filled);

        /** The enemy's tint; null keeps its icon's colours. */
        @Composable
        fun getEnemyColor(): Color? = when (this) {
            ALERT -> EcomThemeProvider.colorScheme.statusWarning
            CLOCK -> null
            CANCEL -> EcomThemeProvider.colorScheme.textPrimary
        }
    }

    /** The newest state that the game or the player made, which the loop goes on from. */
    private class Latest {
        var state: ExtraState? = null
    }

    /** The player jumps only from the ground and while the game runs. */
    val canPlayerJump: Boolean get() = !isGameOver && playerPosition.y >= GROUND

    fun withPlayerStartsJumping(): ExtraState = copy(playerVelocity = JUMP_VELOCITY).also { latest.state = it }

    fun restarted(): ExtraState = ExtraState(screenWidth, latest).copy(isActive = true).also { latest.state = it }

    /** Runs the game a frame at a time while the caller's coroutine lives, handing each new state to [onUpdate]. */
    suspend fun runExtraLoop(onUpdate: (ExtraState) -> Unit) {
        latest.state = this
        while (true) {
            delay(FRAME_MILLIS)
            val next = latest.state!!.nextFrame()
            latest.state = next
            onUpdate(next)
        }
    }

    private fun nextFrame(): ExtraState {
        if (isGameOver) return this
        val velocity = playerVelocity + GRAVITY
        val playerY = (playerPosition.y + velocity).coerceAtMost(GROUND)
        val enemyX = enemyPosition.x - (SPEED + score)
        val passed = enemyX < -SIZE
        val player = Offset(PLAYER_X, playerY)
        val enemy = if (passed) Offset(screenWidth + SIZE, GROUND) else Offset(enemyX, GROUND)
        return copy(
            playerPosition = player,
            enemyPosition = enemy,
            currentEnemy = if (passed) Enemy.entries.random() else currentEnemy,
            score = if (passed) score + 1 else score,
            isGameOver = abs(player.x - enemy.x) < SIZE && abs(player.y - enemy.y) < SIZE,
            isActive = true,
            playerVelocity = if (playerY >= GROUND) 0f else velocity,
        )
    }

    private fun copy(
        playerPosition: Offset = this.playerPosition,
        enemyPosition: Offset = this.enemyPosition,
        currentEnemy: Enemy = this.currentEnemy,
        score: Int = this.score,
        isGameOver: Boolean = this.isGameOver,
        isActive: Boolean = this.isActive,
        playerVelocity: Float = this.playerVelocity,
    ) = ExtraState(
        screenWidth, playerPosition, enemyPosition, currentEnemy, score, isGameOver, isActive, playerVelocity, latest
    )

    private companion object {
        const val FRAME_MILLIS = 16L
        const val GROUND = 500f
        const val PLAYER_X = 100f
        const val SIZE = 100f
        const val SPEED = 8f
        const val GRAVITY = 1.5f
        const val JUMP_VELOCITY = -30f
    }
}
