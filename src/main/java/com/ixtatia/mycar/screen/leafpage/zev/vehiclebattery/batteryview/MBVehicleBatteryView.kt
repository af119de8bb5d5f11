/*
 * Draws a battery graphic from a MBBatteryAnimationState: a stepped fill image, a target-SoC
 * marker, a charging-break icon, a status level on the bar and, while charging or discharging, a
 * looping glow and a cycling particle strip. setAnimationState diffs the new state against the
 * last applied one, redraws only changed parts, then hands off to updateCharging, which either
 * stops the effects or starts them once. The animate flag is shared by the particle loop, the
 * glow's transition listener and updateCharging, and clearing it ends both loops. reverseCharging
 * flips the particle direction and selects the from_ glow transitions.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.batteryview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewVehicleBatteryAnimationBinding
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawableByImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MBVehicleBatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Image levels passed to batteryChargeLevel.setImageLevel; error takes precedence over
         * idle, see setChargingBarImageViewState.
         */
        const val CHARGING_BAR_IDLE_STATE = 0
        const val CHARGING_BAR_ERROR_STATE = 1
        const val CHARGING_BAR_CHARGING_STATE = 2
        /**
         * All in milliseconds: glow start delay, fade length of one particle, and pause between
         * particle steps, so each fade finishes before the next step.
         */
        const val ANIMATION_START_DELAY = 500L
        const val PARTICLE_DURATION = 60L
        const val PARTICLE_DELAY = 120L
    }

    /**
     * Last state applied; compared with == to skip repeated states and field by field to decide
     * what to redraw.
     */
    private var currentState: MBBatteryAnimationState = MBBatteryAnimationState()
    /**
     * True while the effects run; setupAnimations sets it, updateCharging clears it, and both
     * loops check it before each step.
     */
    private var animate: Boolean = false
    /**
     * Captured from isDischarging only when effects start, so switching between charging and
     * discharging while animating takes effect only after the effects stop and restart.
     */
    private var reverseCharging: Boolean = false

    private val vehicleBatteryBinding = ViewVehicleBatteryAnimationBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Changed fields are redrawn on the main dispatcher and currentState is replaced before
     * updateCharging runs; if that starts the effects, this call stays suspended inside the
     * particle loop until a later call clears animate.
     */
    suspend fun setAnimationState(state: MBBatteryAnimationState) {
        if (currentState == state) return
        withContext(Dispatchers.Main) {
            if (currentState.chargingLevel != state.chargingLevel) {
                updateChargeLevel(state.chargingLevel)
            }
            if (currentState.isOnChargingBreak != state.isOnChargingBreak) {
                updateChargingBreakIcon(state)
            }
            if (currentState.isChargingError != state.isChargingError) {
                setChargingBarImageViewState(state)
            }
            // The target marker follows minSoc while discharging and maxSoc otherwise, so it is
            // redrawn when the discharge flag flips, when minSoc changes during discharge, or when
            // maxSoc changes.
            if ((state.isDischarging && currentState.minSoc != state.minSoc) ||
                currentState.isDischarging != state.isDischarging
            ) {
                updateTargetSoc(state)
            }
            if (currentState.maxSoc != state.maxSoc) {
                updateTargetSoc(state)
            }
            currentState = state
        }
        updateCharging(state)
    }

    private fun updateChargingBreakIcon(state: MBBatteryAnimationState) {
        with(vehicleBatteryBinding) {
            batteryChargingBreak.visibility =
                if (state.isOnChargingBreak) View.VISIBLE else View.GONE
        }
    }

    /**
     * Idle, error or charging break stops both loops and hides particles and glow. Otherwise the
     * listener gets the new level for the next glow cycle, and setupAnimations runs only if the
     * effects are not already running.
     */
    private suspend fun updateCharging(state: MBBatteryAnimationState) {
        setChargingBarImageViewState(state)
        if ((!state.isCharging && !state.isDischarging) || state.isChargingError || state.isOnChargingBreak) {
            animate = false
            with(vehicleBatteryBinding) {
                batteryChargingParticles.visibility = View.GONE
                batteryChargingGlow.visibility = View.GONE
            }
            return
        }

        animationListener.chargeLevel = state.chargingLevel
        if (animate) return
        setupAnimations(state)
    }

    /**
     * Starts the glow after ANIMATION_START_DELAY and the particles at once. Particles start at 0
     * when charging, or at childCount when discharging, which getViewToAnimateIn maps back to
     * child 0.
     */
    private suspend fun setupAnimations(state: MBBatteryAnimationState) {
        animate = true
        reverseCharging = state.isDischarging

        with(vehicleBatteryBinding) {
            batteryChargingParticles.visibility = View.VISIBLE
            batteryChargingGlow.visibility = View.VISIBLE
        }

        postDelayed(
            {
                with(vehicleBatteryBinding) {
                    batteryChargingGlow.setTransition(getAnimateToId(state.chargingLevel))
                    batteryChargingGlow.transitionToEnd()
                }
            },
            ANIMATION_START_DELAY
        )

        val initialPos = if (reverseCharging) {
            vehicleBatteryBinding.batteryChargingParticles.childCount
        } else 0

        animateParticles(initialPos)
    }

    /**
     * Each step fades one particle in and its neighbour out, waits PARTICLE_DELAY, then recurses
     * with the next position; it ends only once animate is false.
     */
    private suspend fun animateParticles(pos: Int) {
        if (!this.animate) return

        val childCount = vehicleBatteryBinding.batteryChargingParticles.childCount
        val viewToAnimateIn = getViewToAnimateIn(
            pos,
            childCount,
            vehicleBatteryBinding.batteryChargingParticles
        )
        val viewToAnimateOut = getViewToAnimateOut(
            pos,
            childCount,
            vehicleBatteryBinding.batteryChargingParticles
        )

        viewToAnimateIn.animate().alpha(1f).setDuration(PARTICLE_DURATION).start()
        viewToAnimateOut.animate().alpha(0f).setDuration(PARTICLE_DURATION).start()

        delay(PARTICLE_DELAY)
        val nextAnimationPos = getNextAnimationPos(pos, childCount)
        animateParticles(nextAnimationPos)
    }

    private fun getViewToAnimateIn(
        pos: Int,
        particleViewCount: Int,
        particlesContainer: FrameLayout
    ): View {
        // A position equal to or past the child count wraps to child 0; with 5 particles, position
        // 5 fades in child 0.
        return if (pos >= particleViewCount) {
            particlesContainer[0]
        } else {
            particlesContainer[pos]
        }
    }

    private fun getViewToAnimateOut(
        pos: Int,
        particleViewCount: Int,
        particlesContainer: FrameLayout
    ): View {
        // Fades out the trailing neighbour: the next child when discharging, the previous one when
        // charging, wrapping at both ends. With 5 particles, charging position 0 fades out child
        // 4; discharging position 4 fades out child 0.
        return if (reverseCharging) {
            particlesContainer[(pos + 1) % particleViewCount]
        } else {
            if (pos == 0) {
                particlesContainer[particleViewCount - 1]
            } else {
                particlesContainer[pos - 1]
            }
        }
    }

    /**
     * With 5 particles the charging sequence is 0,1,2,3,4,5,0 and the discharging sequence is
     * 5,4,3,2,1,0,5; position 5 stands for child 0 in both.
     */
    private fun getNextAnimationPos(pos: Int, particleViewCount: Int): Int = when {
        reverseCharging -> if (pos == 0) particleViewCount else pos - 1
        pos >= particleViewCount -> 0
        else -> pos + 1
    }

    /**
     * Called on every update, so the bar also follows isCharging and isDischarging changes that
     * the diff in setAnimationState does not check.
     */
    private fun setChargingBarImageViewState(state: MBBatteryAnimationState) {
        val status = when {
            state.isChargingError -> CHARGING_BAR_ERROR_STATE
            !state.isCharging && !state.isDischarging -> CHARGING_BAR_IDLE_STATE
            else -> CHARGING_BAR_CHARGING_STATE
        }
        vehicleBatteryBinding.batteryChargeLevel.setImageLevel(status)
    }

    /**
     * Keeps the glow pulsing: each completed transition sets up the next one; only
     * onTransitionCompleted acts.
     */
    private val animationListener = object : MotionLayout.TransitionListener {

        // Level for the next outbound glow transition; updated by updateCharging and
        // updateChargeLevel so a running cycle picks up a new level without restarting.
        var chargeLevel: Int = -1

        override fun onTransitionStarted(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int
        ) {
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            if (!animate) return
            // At the start state, run the level transition again; at any other state, run from
            // there back to start, so the glow goes out and back while animate holds.
            if (currentId == R.id.start) {
                motionLayout?.setTransition(getAnimateToId(this.chargeLevel))
            } else {
                motionLayout?.setTransition(currentId, R.id.start)
            }
            motionLayout?.transitionToEnd()
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }
    }

    /**
     * Placed after animationListener because initializers and init blocks run in source order;
     * earlier, the listener would still be null here.
     */
    init {
        vehicleBatteryBinding.batteryChargingGlow.addTransitionListener(animationListener)
    }

    private fun updateChargeLevel(chargingLevel: Int) {
        animationListener.chargeLevel = chargingLevel

        // Ten-percent steps around each multiple of ten, e.g. 37 shows state_40; 0 to 4 hides the
        // image, and 95 and above, or any negative level, fall into else and show state_100.
        val batteryChargeLevelDrawableResId: Int? = when (chargingLevel) {
            in 0..4 -> null
            in 5..14 -> R.drawable.battery_charge_level_state_10
            in 15..24 -> R.drawable.battery_charge_level_state_20
            in 25..34 -> R.drawable.battery_charge_level_state_30
            in 35..44 -> R.drawable.battery_charge_level_state_40
            in 45..54 -> R.drawable.battery_charge_level_state_50
            in 55..64 -> R.drawable.battery_charge_level_state_60
            in 65..74 -> R.drawable.battery_charge_level_state_70
            in 75..84 -> R.drawable.battery_charge_level_state_80
            in 85..94 -> R.drawable.battery_charge_level_state_90
            else -> R.drawable.battery_charge_level_state_100
        }

        vehicleBatteryBinding.batteryChargeLevel.visibility =
            if (batteryChargeLevelDrawableResId != null) View.VISIBLE else View.GONE
        if (batteryChargeLevelDrawableResId != null) {
            vehicleBatteryBinding.batteryChargeLevel.setImageResource(
                batteryChargeLevelDrawableResId
            )
        }
    }

    /**
     * Buckets match updateChargeLevel except that 0 to 14 all map to the ten transitions; e.g. 37
     * gives forty. Discharging picks the from_ variant.
     */
    private fun getAnimateToId(chargeLevel: Int): Int = when (chargeLevel) {
        in 0 until 15 -> if (reverseCharging) R.id.transition_from_ten else R.id.transition_to_ten
        in 15 until 25 -> if (reverseCharging) R.id.transition_from_twenty else R.id.transition_to_twenty
        in 25 until 35 -> if (reverseCharging) R.id.transition_from_thirty else R.id.transition_to_thirty
        in 35 until 45 -> if (reverseCharging) R.id.transition_from_forty else R.id.transition_to_forty
        in 45 until 55 -> if (reverseCharging) R.id.transition_from_fifty else R.id.transition_to_fifty
        in 55 until 65 -> if (reverseCharging) R.id.transition_from_sixty else R.id.transition_to_sixty
        in 65 until 75 -> if (reverseCharging) R.id.transition_from_seventy else R.id.transition_to_seventy
        in 75 until 85 -> if (reverseCharging) R.id.transition_from_eighty else R.id.transition_to_eighty
        in 85 until 95 -> if (reverseCharging) R.id.transition_from_ninety else R.id.transition_to_ninety
        else -> if (reverseCharging) R.id.transition_from_hundred else R.id.transition_to_hundred
    }

    private fun updateTargetSoc(state: MBBatteryAnimationState) {
        // With range assist on there is no marker; otherwise only exact multiples of ten from 10
        // to 100 have a drawable, and any other value, such as 85, gives null.
        val targetSocDrawable: Int? = if (state.rangeAssistActivated) {
            null
        } else {
            when (if (state.isDischarging) state.minSoc else state.maxSoc) {
                10 -> R.drawable.battery_max_soc_10
                20 -> R.drawable.battery_max_soc_20
                30 -> R.drawable.battery_max_soc_30
                40 -> R.drawable.battery_max_soc_40
                50 -> R.drawable.battery_max_soc_50
                60 -> R.drawable.battery_max_soc_60
                70 -> R.drawable.battery_max_soc_70
                80 -> R.drawable.battery_max_soc_80
                90 -> R.drawable.battery_max_soc_90
                100 -> R.drawable.battery_max_soc_100
                else -> null
            }
        }
        vehicleBatteryBinding.batteryMaxSoc.setSrcImageDrawableByImageLoader(targetSocDrawable)
    }
}
