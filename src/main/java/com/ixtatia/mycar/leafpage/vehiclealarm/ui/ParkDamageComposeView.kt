/*
 * Shows a park damage incident by hosting a ParkDamageImageView inside Compose and setting the
 * alpha of named drawing paths from the event direction and severity level. setParkDamageState
 * maps the direction to the path names for that side, or to all eight sides when the direction is
 * unknown. showDirectionalWarning and showWarnings then pass each name to showWarning, which
 * applies the alpha only when the level qualifies. Higher levels light more layers: HIGH sets the
 * high, medium and low paths, MEDIUM the medium and low ones, LOW only the low one.
 */
package com.ixtatia.mycar.leafpage.vehiclealarm.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventType
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ParkDamageComposeView(
    direction: ParkEventType,
    level: ParkEventLevel,
) {
    // Both lambdas are remembered with direction and level as keys, so they are rebuilt only when
    // one of these inputs changes.
    AndroidView(
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
        factory =
            remember(direction, level) {
                { context ->
                    val view = ParkDamageImageView(context)
                    // The initial state is applied at creation, before the view is returned to
                    // AndroidView.
                    setParkDamageState(view, direction, level)
                    view
                }
            },
        update =
            remember(direction, level) {
                { view: ParkDamageImageView ->
                    view.reset()
                    // reset runs first, so the new alphas land on the reset view and not on the
                    // paths set for the previous direction and level.
                    setParkDamageState(view, direction, level)
                }
            },
    )
}

/**
 * Path names follow the pattern side plus level suffix, for example "front_left" with "_high",
 * "_medium" and "_low"; they must match the keys that ParkDamageImageView accepts.
 */
private fun setParkDamageState(
    view: ParkDamageImageView,
    direction: ParkEventType,
    level: ParkEventLevel,
) {
    // Example: FRONT_LEFT at MEDIUM sets front_left_medium to 0.5 and front_left_low to 0.3, and
    // leaves front_left_high untouched.
    when (direction) {
        ParkEventType.FRONT_MIDDLE ->
            showDirectionalWarning(
                view = view,
                parkEventLevel = level,
                high = "front_high",
                medium = "front_medium",
                low = "front_low",
            )
        ParkEventType.FRONT_LEFT ->
            showDirectionalWarning(
                view = view,
                parkEventLevel = level,
                high = "front_left_high",
                medium = "front_left_medium",
                low = "front_left_low",
            )
        ParkEventType.FRONT_RIGHT ->
            showDirectionalWarning(
                view = view,
                parkEventLevel = level,
                high = "front_right_high",
                medium = "front_right_medium",
                low = "front_right_low",
            )
        ParkEventType.REAR_MIDDLE ->
            showDirectionalWarning(
                view = view,
                parkEventLevel = level,
                high = "rear_high",
                medium = "rear_medium",
                low = "rear_low",
            )
        ParkEventType.REAR_LEFT ->
            showDirectionalWarning(
                view = view,
                parkEventLevel = level,
                high = "rear_left_high",
                medium = "rear_left_medium",
                low = "rear_left_low",
            )
        ParkEventType.REAR_RIGHT ->
            showDirectionalWarning(
                view = view,
                parkEventLevel = level,
                high = "rear_right_high",
                medium = "rear_right_medium",
                low = "rear_right_low",
            )
        ParkEventType.LEFT ->
            showDirectionalWarning(
                view = view,
                parkEventLevel = level,
                high = "left_high",
                medium = "left_medium",
                low = "left_low",
            )
        ParkEventType.RIGHT ->
            showDirectionalWarning(
                view = view,
                parkEventLevel = level,
                high = "right_high",
                medium = "right_medium",
                low = "right_low",
            )
        // With no known side, every side is marked using the same level rules as the single-side
        // branches.
        ParkEventType.DIRECTION_UNKNOWN,
        ParkEventType.UNKNOWN,
        -> {
            // High-level paths on all eight sides are set to full alpha only when the level is
            // HIGH.
            showWarnings(
                view = view,
                pathKeys =
                    arrayOf(
                        "front_left_high",
                        "front_high",
                        "front_right_high",
                        "right_high",
                        "rear_right_high",
                        "rear_high",
                        "rear_left_high",
                        "left_high",
                    ),
                alpha = HIGH_DAMAGE_ALPHA,
                warning = { level == ParkEventLevel.HIGH },
            )
            // As in showDirectionalWarning, UNKNOWN counts here, so an unknown level marks the
            // medium ring but not the low one.
            showWarnings(
                view = view,
                pathKeys =
                    arrayOf(
                        "front_left_medium",
                        "front_medium",
                        "front_right_medium",
                        "right_medium",
                        "rear_right_medium",
                        "rear_medium",
                        "rear_left_medium",
                        "left_medium",
                    ),
                alpha = MEDIUM_DAMAGE_ALPHA,
                warning = {
                    listOf(
                        ParkEventLevel.HIGH,
                        ParkEventLevel.MEDIUM,
                        ParkEventLevel.UNKNOWN,
                    ).contains(level)
                },
            )
            // The low ring is set for HIGH, MEDIUM and LOW, but not for UNKNOWN.
            showWarnings(
                view = view,
                pathKeys =
                    arrayOf(
                        "front_left_low",
                        "front_low",
                        "front_right_low",
                        "right_low",
                        "rear_right_low",
                        "rear_low",
                        "rear_left_low",
                        "left_low",
                    ),
                alpha = LOW_DAMAGE_ALPHA,
                warning = {
                    listOf(
                        ParkEventLevel.HIGH,
                        ParkEventLevel.MEDIUM,
                        ParkEventLevel.LOW,
                    ).contains(level)
                },
            )
        }
        // IDLE sets no alpha at all, so the view keeps its state from creation or from reset.
        ParkEventType.IDLE -> {
            // No warnings to be shown
        }
    }
}

/**
 * Each of the three layers is checked on its own, so one call can set up to three paths, each with
 * its own alpha.
 */
private fun showDirectionalWarning(
    view: ParkDamageImageView,
    parkEventLevel: ParkEventLevel,
    high: String,
    medium: String,
    low: String,
) {
    // Only HIGH reaches the high path at alpha 1.
    showWarning(
        view = view,
        path = high,
        alpha = HIGH_DAMAGE_ALPHA,
        warning = { parkEventLevel == ParkEventLevel.HIGH },
    )
    // HIGH, MEDIUM and UNKNOWN set the medium path at alpha 0.5.
    showWarning(
        view = view,
        path = medium,
        alpha = MEDIUM_DAMAGE_ALPHA,
        warning = {
            listOf(
                ParkEventLevel.HIGH,
                ParkEventLevel.MEDIUM,
                ParkEventLevel.UNKNOWN,
            ).contains(parkEventLevel)
        },
    )
    // HIGH, MEDIUM and LOW set the low path at alpha 0.3; UNKNOWN does not.
    showWarning(
        view = view,
        path = low,
        alpha = LOW_DAMAGE_ALPHA,
        warning = {
            listOf(
                ParkEventLevel.HIGH,
                ParkEventLevel.MEDIUM,
                ParkEventLevel.LOW,
            ).contains(parkEventLevel)
        },
    )
}

private fun showWarning(
    view: ParkDamageImageView,
    path: String,
    alpha: Float,
    warning: () -> Boolean,
) {
    // The condition is a lambda, so it is evaluated on each call; in showWarnings it runs once per
    // path key and gives the same result every time.
    if (warning()) {
        view.applyAlphaToPath(path, alpha)
    }
}

/**
 * Applies one alpha and one condition to a list of path keys in array order.
 */
private fun showWarnings(
    view: ParkDamageImageView,
    pathKeys: Array<String>,
    alpha: Float,
    warning: () -> Boolean,
) {
    pathKeys.forEach { showWarning(view, it, alpha, warning) }
}

/**
 * Severity alphas: high is fully opaque, and medium and low are fainter, so a stronger event
 * stands out more on the drawing.
 */
const val HIGH_DAMAGE_ALPHA = 1f
const val MEDIUM_DAMAGE_ALPHA = 0.5f
const val LOW_DAMAGE_ALPHA = 0.3f

/**
 * Preview of a FRONT_LEFT event at MEDIUM level, which shows the medium and low front-left layers.
 */
@MyStarPreview
@Composable
fun VehicleIncidenceStateViewPreview() {
    AppTheme {
        ParkDamageComposeView(
            direction = ParkEventType.FRONT_LEFT,
            level = ParkEventLevel.MEDIUM,
        )
    }
}
