/*
 * Supplies one fixed set of sizes, paddings, corner shapes, elevations and opacities that
 * implements MBShape, so components read their layout metrics from one object rather than
 * hard-coding them. Most Dp values come from the shared theme unit constants, with a few literal
 * hairline widths such as 0.5.dp and 0.3.dp. The object holds no mutable state and needs no setup,
 * so callers simply read its properties. Most values are built once when the object initializes,
 * while a few padding and height members are getters that produce their value again on every read.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.branovex.mbuidesignkit.ui.theme.CommonDp_175
import com.branovex.mbuidesignkit.ui.theme.CommonDp_3
import com.branovex.mbuidesignkit.ui.theme.DefaultButtonCornerRadius
import com.branovex.mbuidesignkit.ui.theme.DefaultButtonIconSize
import com.branovex.mbuidesignkit.ui.theme.FABIconSize
import com.branovex.mbuidesignkit.ui.theme.FABMinSize
import com.branovex.mbuidesignkit.ui.theme.FABSize
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x10
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x11
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x11_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x15
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x17
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x19
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x7
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.ui.theme.TextButtonMinHeight

/**
 * As a data object it is a singleton with a generated toString that prints only its name, so it
 * can be passed wherever an MBShape is expected without creating instances.
 */
data object DefaultShapes : MBShape {
    override val dialogShape: RoundedCornerShape = RoundedCornerShape(MBUnit_x2_5)
    override val dialogTitleTopPadding: Dp = MBUnit_x5
    override val dialogTitleBottomPadding: Dp = MBUnit_x4
    override val dialogContentSpacing: Dp = MBUnit_x0
    override val dialogContentTopPadding: Dp = MBUnit_x5
    override val dialogContentBottomPadding: Dp = MBUnit_x5
    override val dialogButtonVerticalPadding: Dp = MBUnit_x1_5
    /**
     * A getter, so a new PaddingValues is created on each read. With three positional arguments
     * the order is start, top and end, and bottom stays at zero: start is MBUnit_x4, top is
     * MBUnit_x5, end is MBUnit_x4 and bottom is 0.
     */
    override val dialogClosePadding: PaddingValues
        get() = PaddingValues(MBUnit_x4, MBUnit_x5, MBUnit_x4)
    /**
     * A literal hairline width rather than a theme unit. Dp converts to pixels by multiplying by
     * screen density, so 0.5.dp becomes one physical pixel on a 2x-density screen.
     */
    override val slidingToggleBorderWidth: Dp = 0.5.dp
    override val cardCornerRadius: RoundedCornerShape = RoundedCornerShape(MBUnit_x2_5)
    override val cardBorderWidth: Dp = MBUnit_x0
    override val cardElevation: Dp = CommonDp_3
    /**
     * Only the top corners get a radius: the two arguments fill topStart and topEnd, while
     * bottomEnd and bottomStart default to zero, so the sheet's lower corners stay square.
     */
    override val bottomSheetShape: RoundedCornerShape = RoundedCornerShape(MBUnit_x3, MBUnit_x3)

    /**
     * This property and the later ones without a type annotation take their type from the
     * initializer. Changing the right-hand side therefore changes the declared type, which must
     * still satisfy the type MBShape declares.
     */
    override val expandedTextFieldHeight = CommonDp_175

    override val pinTextFieldHeight = MBUnit_x11_5

    override val pinTextFieldWidth = MBUnit_x9

    override val snackbarShape = RoundedCornerShape(MBUnit_x2_5)
    override val snackbarElevation = MBUnit_x3
    /**
     * A single-argument PaddingValues applies the same value to all four sides, so this and the
     * text padding below add no inset at all.
     */
    override val snackBarActionTextPaddingValues = PaddingValues(MBUnit_x0)
    override val snackBarContentBottomPadding = MBUnit_x2
    override val snackBarTextPaddingValues = PaddingValues(MBUnit_x0)


    override val tagShape =
        RoundedCornerShape(MBUnit_x1_5)
    override val tagDefaultHeight = MBUnit_x7

    override val tagWidgetDefaultHeight = MBUnit_x7
    override val tagIconSize = MBUnit_x3_5
    override val tagComponentGap = MBUnit_x1
    override val tagDefaultHorizontalPadding = MBUnit_x2
    override val tagWidgetHorizontalPadding = MBUnit_x2
    override val sliderThumbBorderWidth = 0.5.dp
    override val sliderThumbSize = MBUnit_x5_5
    /**
     * Opacities are alpha fractions from 0 to 1. At 0.2f the track gradient keeps 20% opacity, and
     * the curve variant at 0.1f keeps half of that.
     */
    override val sliderTrackGradientOpacity = 0.2f
    override val sliderTrackCurveGradientOpacity = 0.1f
    override val disabledOpacity = 0.5f
    override val inlineTabPadding = MBUnit_x4
    override val inlineTabTitleContentPadding = MBUnit_x2

    override val buttonCornerShape = RoundedCornerShape(DefaultButtonCornerRadius)
    override val compactButtonShape = RoundedCornerShape(DefaultButtonCornerRadius)
    override val compactButtonHeight = MBUnit_x10
    /**
     * This is recomputed on each read. With two positional arguments the order is horizontal then
     * vertical, so MBUnit_x2_5 goes on left and right and MBUnit_x0 on top and bottom.
     */
    override val compactButtonPaddingValues: PaddingValues
        get() = PaddingValues(MBUnit_x2_5, MBUnit_x0)
    override val compactButtonIconSize = MBUnit_x6
    override val textButtonShape = RoundedCornerShape(DefaultButtonCornerRadius)
    /**
     * Kept separate from disabledOpacity: a disabled primary button is drawn at 30% opacity,
     * against 50% for other disabled content.
     */
    override val primaryButtonDisabledOpacity = 0.3f
    override val buttonElevation = CommonDp_3
    override val compactButtonElevation = MBUnit_x0_5
    override val buttonBorderWidth = MBUnit_x0
    override val verticalDefaultButtonWidth = MBUnit_x19
    override val verticalDefaultButtonHeight = MBUnit_x19
    override val verticalCompactButtonWidth = MBUnit_x19
    override val verticalCompactButtonHeight = MBUnit_x19
    /**
     * These getters return the same constant on each read, equal to the fixed vertical button
     * sizes declared above them.
     */
    override val verticalButtonHeightWithoutIcon: Dp
        get() = MBUnit_x19
    override val verticalCompactButtonHeightWithoutIcon: Dp
        get() = MBUnit_x19
    override val compactVerticalButtonPaddingValues = PaddingValues(MBUnit_x3)

    override val textButtonHeight = TextButtonMinHeight
    override val compactTextButtonHeight = TextButtonMinHeight
    override val verticalTextButtonShape = RoundedCornerShape(MBUnit_x0)
    /**
     * Named arguments set left and right to MBUnit_x3 and top and bottom to MBUnit_x2. This value
     * is built once at initialization, unlike the getter-based paddings.
     */
    override val textButtonPaddingValues =
        PaddingValues(
            horizontal = MBUnit_x3,
            vertical = MBUnit_x2,
        )


    override val compactTextButtonComponentGap = MBUnit_x3
    override val textButtonIconSize = DefaultButtonIconSize
    override val compactTextButtonIconSize = DefaultButtonIconSize
    override val verticalTextDefaultButtonWidth = MBUnit_x11_5
    override val verticalTextDefaultButtonHeight = MBUnit_x15
    override val verticalTextCompactButtonWidth = MBUnit_x10
    override val verticalTextCompactButtonHeight = MBUnit_x12
    override val verticalTextButtonIconSize = MBUnit_x8
    override val verticalCompactTextButtonIconSize = MBUnit_x6
    override val verticalTextButtonHeightWithoutIcon = MBUnit_x15
    override val verticalTextCompactButtonHeightWithoutIcon = MBUnit_x12
    override val floatingButtonSize = FABSize
    override val compactFloatingButtonSize = FABMinSize
    override val compactFloatingButtonIconSize = FABIconSize
    override val floatingButtonPaddingValue = PaddingValues(MBUnit_x4)
    override val compactFloatingButtonPaddingValue = PaddingValues(MBUnit_x2)
    /**
     * CircleShape rounds each corner by half of the shorter side, so a button whose width and
     * height are both floatingButtonSize renders as a full circle.
     */
    override val floatingButtonShape = CircleShape
    override val squaredFloatingButtonShape = CircleShape

    override val squaredCompactFloatingButtonShape = CircleShape
    override val chipHeight = MBUnit_x9
    override val textFieldBorderWidth = 0.5.dp
    override val textFieldShape = RoundedCornerShape(MBUnit_x1_5)
    override val searchTextFieldShape = RoundedCornerShape(MBUnit_x1_5)
    override val textFieldHeight = MBUnit_x12
    override val supportingTextTopPadding = MBUnit_x2
    override val supportingTextHorizontalPadding = MBUnit_x4
    override val textFieldHorizontalPadding = MBUnit_x3
    override val switchTrackBorder = MBUnit_x0
    /**
     * A literal 0.3.dp rather than a theme unit, thinner than the other 0.5.dp hairline widths.
     */
    override val switchThumbBorder = 0.3.dp
    override val navigationBarHeight = MBUnit_x17
    override val navigationBarItemHeight = MBUnit_x12
    override val navigationBarItemHeightWithNoLabel = MBUnit_x12
    override val navigationBarIconSizeWithNoLabel = MBUnit_x8


    override val spinnerSizeSmall = MBUnit_x7
    override val spinnerSizeDefault = MBUnit_x8
    override val spinnerSizeLarge = MBUnit_x12

    override val topAppBarHeight = MBUnit_x11
    override val topAppBarIconPadding = MBUnit_x6
    override val twoLineCellVerticalSpacing = MBUnit_x1
    override val cellLeadingIconSize = MBUnit_x7
    override val bottomActionBarVerticalPadding = MBUnit_x5
    override val bottomActionBarCaptionVerticalPadding = MBUnit_x0
    /**
     * The page indicator gets only a slight MBUnit_x0_5 corner radius, so its items stay nearly
     * rectangular.
     */
    override val pageControlShape = RoundedCornerShape(MBUnit_x0_5)
    override val checkBoxSize = MBUnit_x5_5
}
