package com.branovex.mbuidesignkit.widgets.buttons.styles

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.branovex.mbuidesignkit.mbdesigntheme.color.FixWhite
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.DefaultButtonIconSize
import com.branovex.mbuidesignkit.ui.theme.DefaultButtonMinHeight
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonIconPosition
import com.branovex.mbuidesignkit.widgets.buttons.getButtonFont
import com.branovex.mbuidesignkit.widgets.loadingindicators.SpinnerTone
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Style values for a button, where only containerColor and contentColor must be given. Because
 * this is a data class, copy() passes the same Animatable instances for containerColorState and
 * contentColorState to the new style, so both styles drive one shared animation state, and equals
 * compares those fields with Animatable's own equals. Opacities are not range-checked here, and
 * they default to 1f when enabled and 0.5f when disabled. Border width and corner radius both
 * default to MBUnit_x0.
 */
data class MBCommonButtonStyleSDK(
    val containerColor: ColorSet,
    val containerColorState: Animatable<Color, AnimationVector4D>? = null,
    val contentColor: ColorSet,
    val contentColorState: Animatable<Color, AnimationVector4D>? = null,
    val borderColor: ColorSet = ColorSet(
        Color.Transparent,
        null,
        Color.Transparent,
    ),
    val shape: RoundedCornerShape = RoundedCornerShape(MBUnit_x0),
    val borderWidth: Dp = MBUnit_x0,
    val elevation: ButtonElevation? = null,
    /**
     * Defines the minimum height for the button. It is set to [defaultButtonMinHeight] by default.
     */
    val minHeight: Dp = DefaultButtonMinHeight,
    /**
     * Defines the minimum width for the button. Defaults to [ButtonDefaults.MinWidth].
     */
    val minWidth: Dp = ButtonDefaults.MinWidth,
    /**
     * Padding between the icon and text within the button. Defaults to [MBUnit_x0].
     */
    val iconPadding: Dp = MBUnit_x0,
    /**
     * Tint color for the button icon.
     */
    val iconTint: Color? = null,
    /**
     * Text style for button label. Defaults to [buttonFont].
     */
    val textStyle: MBTextStyle = getButtonFont(),
    /**
     * Inner padding for the button content. Defaults to [MBUnit_x3] on all sides.
     */
    val contentPadding: PaddingValues = PaddingValues(MBUnit_x3),

    val textAlign: TextAlign = TextAlign.Center,
    /**
     * Specifies the size of the icon to be displayed inside the button. Defaults to [defaultButtonIconSize].
     */
    val iconSize: Dp = DefaultButtonIconSize,
    /**
     * Indicates the position of the icon within the button: start or end.
     */
    val iconPosition: MBButtonIconPosition = MBButtonIconPosition.START,
    val componentGap: Dp = MBUnit_x3,
    /**
     * Color for the loading indicator when the button is in a loading state.
     */
    val loadingIndicatorColor: Color = FixWhite,
    /**
     * Tone for the loading indicator.
     */
    val loadingIndicatorTone: SpinnerTone = SpinnerTone.DEFAULT,
    val enabledOpacity: Float = 1f,
    val disabledOpacity: Float = 0.5f,
    val orientation: Orientation = Orientation.HORIZONTAL
)
