package com.branovex.mbuidesignkit.widgets.buttons.styles

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonElevation
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonIconPosition
import com.branovex.mbuidesignkit.widgets.loadingindicators.SpinnerTone
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Defines the visual and layout style for a button.
 *
 * Holds the customizable design tokens, including colors, typography, padding,
 * animation and layout behavior. Unset values are null.
 */
data class MBCommonButtonStyle(
    /** Background (container) color for the button. */
    val containerColor: ColorSet? = null,
    /** Animatable override for container color transitions. */
    val containerColorState: Animatable<Color, AnimationVector4D>? = null,
    /** Content color (text/icon) for the button. */
    val contentColor: ColorSet? = null,
    /** Animatable content color used for dynamic transitions. */
    val contentColorState: Animatable<Color, AnimationVector4D>? = null,
    /** Border color of the button. */
    val borderColor: ColorSet? = null,
    /** Shape applied to the button. */
    val shape: RoundedCornerShape? = null,
    /** Width of the button border outline. */
    val borderWidth: Dp? = null,
    /** Material 3 elevation configuration for shadow handling. */
    val elevation: ButtonElevation? = null,
    /** Minimum height constraint. */
    val minHeight: Dp? = null,
    /** Minimum width constraint. */
    val minWidth: Dp? = null,
    /** Padding around the icon. */
    val iconPadding: Dp? = null,
    /** Tint color applied to icons. */
    val iconTint: Color? = null,
    /** Text style configuration for the button label. */
    val textStyle: MBTextStyle? = null,
    /** Custom padding values defining space inside the button container. */
    val contentPadding: PaddingValues? = null,
    /** Text alignment inside the button. */
    val textAlign: TextAlign? = null,
    /** Size of the icon. */
    val iconSize: Dp? = null,
    /** Position of the icon relative to the label. */
    val iconPosition: MBButtonIconPosition? = null,
    /** Spacing between the icon and text elements within the button. */
    val componentGap: Dp? = null,
    /** Color applied to the loading spinner. */
    val loadingIndicatorColor: Color? = null,
    /** Tone of the loading spinner. */
    val loadingIndicatorTone: SpinnerTone? = null,
    /** Opacity in the enabled state. */
    val enabledOpacity: Float? = null,
    /** Opacity in the disabled state. */
    val disabledOpacity: Float? = null,
    /** Layout direction of the button content. */
    val orientation: Orientation = Orientation.HORIZONTAL,
)
