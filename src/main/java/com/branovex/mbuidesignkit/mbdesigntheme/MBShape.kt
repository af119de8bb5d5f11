/*
 * Supplies default sizes, corner shapes, paddings and opacity values for the design kit's
 * components through one interface. Every member is a property with a default getter, so an empty
 * object implementing MBShape is already complete, and a theme overrides only the values it wants
 * to change. The getters have no backing field, so each read evaluates its expression again and
 * builds a new RoundedCornerShape or PaddingValues. Sizes come from the imported unit and
 * common-dp constants. Changing one of those constants moves every member that uses it, but
 * overriding one member leaves the others that share its constant unchanged.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x7
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x10_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x11
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x13
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x15
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x16_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x18_5
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.ui.theme.CommonDp_3
import com.branovex.mbuidesignkit.ui.theme.CommonDp_41
import com.branovex.mbuidesignkit.ui.theme.CommonDp_43
import com.branovex.mbuidesignkit.ui.theme.CommonDp_53
import com.branovex.mbuidesignkit.ui.theme.CommonDp_73
import com.branovex.mbuidesignkit.ui.theme.CommonDp_81
import com.branovex.mbuidesignkit.ui.theme.CommonDp_127
import com.branovex.mbuidesignkit.ui.theme.CommonDp_9999

interface MBShape {
    /**
     * A RoundedCornerShape with one argument rounds all four corners by the same size, which is
     * the form used by most shape members here.
     */
    val buttonCornerShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x3)
    val buttonBorderWidth: Dp get() = CommonDp_1
    val buttonElevation: Dp get() = MBUnit_x0
    val compactButtonShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x2)
    val compactButtonHeight: Dp get() = MBUnit_x11
    val compactButtonIconSize: Dp get() = MBUnit_x7
    /**
     * A PaddingValues with one value applies the same inset to start, top, end and bottom.
     */
    val compactButtonPaddingValues: PaddingValues get() = PaddingValues(MBUnit_x2)
    val compactButtonElevation: Dp get() = MBUnit_x0
    val squaredCompactFloatingButtonShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x2)
    val compactFloatingButtonSize: Dp get() = MBUnit_x11
    val compactFloatingButtonPaddingValue: PaddingValues get() = PaddingValues(MBUnit_x3)
    val compactFloatingButtonIconSize: Dp get() = MBUnit_x5
    /**
     * Shares its corner constant with badgeShape, chipShape, pageControlWithBackgroundShape and
     * segmentedControlShape, so editing that constant reshapes all five at once.
     */
    val floatingButtonShape: RoundedCornerShape
        get() = RoundedCornerShape(CommonDp_9999)
    val floatingButtonSize: Dp get() = MBUnit_x13
    val floatingButtonPaddingValue: PaddingValues get() = PaddingValues(MBUnit_x3)
    /**
     * The squared floating shape uses MBUnit_x3, while its compact counterpart
     * squaredCompactFloatingButtonShape uses MBUnit_x2.
     */
    val squaredFloatingButtonShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x3)
    val textButtonShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x2)
    /**
     * Vertical buttons keep separate height members for the cases with and without an icon, so
     * changing one leaves the other unchanged.
     */
    val verticalButtonHeightWithoutIcon: Dp get() = MBUnit_x13
    val verticalDefaultButtonWidth: Dp get() = MBUnit_x18_5
    val verticalDefaultButtonHeight: Dp get() = CommonDp_81
    val verticalCompactButtonWidth: Dp get() = MBUnit_x16_5
    val verticalCompactButtonHeight: Dp get() = CommonDp_73
    val verticalCompactButtonHeightWithoutIcon: Dp get() = MBUnit_x11
    val compactVerticalButtonPaddingValues: PaddingValues get() = PaddingValues(MBUnit_x2)
    val textButtonHeight: Dp get() = MBUnit_x6
    val textButtonIconSize: Dp get() = MBUnit_x6
    /**
     * Zero padding on every side.
     */
    val textButtonPaddingValues: PaddingValues get() = PaddingValues(MBUnit_x0)
    val compactTextButtonHeight: Dp get() = MBUnit_x5
    val compactTextButtonIconSize: Dp get() = MBUnit_x5
    val compactTextButtonComponentGap: Dp get() = MBUnit_x2
    val spinnerSizeLarge: Dp get() = MBUnit_x12
    val spinnerSizeSmall: Dp get() = MBUnit_x4
    val spinnerSizeDefault: Dp get() = MBUnit_x6
    val verticalTextButtonShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x2)
    val verticalTextDefaultButtonWidth: Dp get() = MBUnit_x12_5
    val verticalTextDefaultButtonHeight: Dp get() = CommonDp_53
    val verticalTextCompactButtonWidth: Dp get() = CommonDp_41
    val verticalTextCompactButtonHeight: Dp get() = CommonDp_43
    val verticalTextButtonHeightWithoutIcon: Dp get() = MBUnit_x6
    val verticalTextButtonIconSize: Dp get() = MBUnit_x6
    val verticalTextCompactButtonHeightWithoutIcon: Dp get() = MBUnit_x5
    val tooltipShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x2)
    val dialogShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x4)
    val dialogContentTopPadding: Dp get() = MBUnit_x0
    val dialogTitleBottomPadding: Dp get() = MBUnit_x3
    val dialogContentSpacing: Dp get() = MBUnit_x5
    /**
     * The bottom inset is left at PaddingValues' default of zero, so only start, top and end are
     * padded.
     */
    val dialogClosePadding: PaddingValues get() = PaddingValues(start = MBUnit_x2, top = MBUnit_x3, end = MBUnit_x2)
    val dialogTitleTopPadding: Dp get() = MBUnit_x4
    val dialogContentBottomPadding: Dp get() = MBUnit_x4
    val dialogButtonVerticalPadding: Dp get() = MBUnit_x4
    val badgeShape: RoundedCornerShape
        get() = RoundedCornerShape(CommonDp_9999)
    val chipHeight: Dp get() = MBUnit_x8
    val chipShape: RoundedCornerShape
        get() = RoundedCornerShape(CommonDp_9999)
    val chipBorderWidth: Dp get() = CommonDp_1
    /**
     * This and primaryButtonDisabledOpacity are both 0.4f but are separate members, so overriding
     * one leaves the other at its default.
     */
    val disabledOpacity: Float get() = 0.4f
    val sliderThumbSize: Dp get() = MBUnit_x6
    val sliderThumbBorderWidth: Dp get() = CommonDp_1
    /**
     * The opacity members are plain Float values, not Dp, and each one is overridden on its own.
     */
    val sliderTrackGradientOpacity: Float get() = 0.7f
    val sliderTrackCurveGradientOpacity: Float get() = 0.5f
    val switchTrackShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x4)
    val switchTrackBorder: Dp get() = CommonDp_1
    val switchThumbBorder: Dp get() = CommonDp_1
    val switchFocusIndicatorPadding: Dp get() = CommonDp_1
    /**
     * The switch has its own focus indicator padding and radius, separate from
     * focusIndicatorPadding and focusIndicatorCornerRadius further down.
     */
    val switchFocusIndicatorCornerRadius: Dp get() = MBUnit_x6
    val bannerShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x2)
    val timePickerShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x7)
    val bottomActionBarVerticalPadding: Dp get() = MBUnit_x4
    val bottomActionBarCaptionVerticalPadding: Dp get() = MBUnit_x4
    /**
     * Only the top corners are rounded, because the unnamed bottomEnd and bottomStart take
     * RoundedCornerShape's default of zero, so the lower edge stays square.
     */
    val bottomSheetShape: RoundedCornerShape
        get() = RoundedCornerShape(topStart = MBUnit_x2, topEnd = MBUnit_x2)
    val bottomSheetDragHandleShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x1)
    val snackBarContentBottomPadding: Dp get() = MBUnit_x0
    /**
     * Only the end side gets an inset, and start, top and bottom default to zero.
     */
    val snackBarTextPaddingValues: PaddingValues get() = PaddingValues(end = MBUnit_x2)
    /**
     * Start is left at zero, and the action text gets vertical insets plus an end inset.
     */
    val snackBarActionTextPaddingValues: PaddingValues get() = PaddingValues(top = MBUnit_x3, end = MBUnit_x2, bottom = MBUnit_x3)
    val textFieldShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x2)
    val supportingTextTopPadding: Dp get() = MBUnit_x1
    val supportingTextHorizontalPadding: Dp get() = MBUnit_x0
    val textFieldBorderWidth: Dp get() = CommonDp_1
    val textFieldHeight: Dp get() = MBUnit_x12_5
    val textFieldHorizontalPadding: Dp get() = MBUnit_x4
    val searchTextFieldShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x6)
    /**
     * A separate member from textFieldHeight, so the expanded and single-line heights change
     * independently.
     */
    val expandedTextFieldHeight: Dp get() = CommonDp_127
    /**
     * The snackbar members are spelled differently from the snackBar padding members above, and
     * each spelling is its own member.
     */
    val snackbarShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x3)
    val snackbarElevation: Dp get() = MBUnit_x2
    /**
     * Despite its name, this returns a whole RoundedCornerShape, not a Dp radius.
     * focusIndicatorCornerRadius below, by contrast, is a Dp.
     */
    val cardCornerRadius: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x4)
    val cardBorderWidth: Dp get() = CommonDp_1
    val cardElevation: Dp get() = MBUnit_x0
    val radioButtonBorderWidth: Dp get() = CommonDp_1
    val focusIndicatorCornerRadius: Dp get() = MBUnit_x2
    val focusIndicatorPadding: Dp get() = CommonDp_3
    /**
     * Built from the same MBUnit_x2 as focusIndicatorCornerRadius, but the two are independent, so
     * an override of one should be matched in the other for them to stay equal.
     */
    val focusIndicatorBorderShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x2)
    val focusIndicatorBorderWidth: Dp get() = MBUnit_x0_5
    val topAppBarHeight: Dp get() = MBUnit_x13
    val topAppBarIconPadding: Dp get() = MBUnit_x3
    val cellLeadingIconSize: Dp get() = MBUnit_x6
    val checkBoxSize: Dp get() = MBUnit_x5
    /**
     * Like cardCornerRadius, this is a shape despite its name. The checkbox focus values that
     * follow are Dp values, separate from the general focus indicator members.
     */
    val checkBoxCornerRadius: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x1)
    val checkboxFocusIndicatorPadding: Dp get() = MBUnit_x0_5
    val checkboxFocusIndicatorCornerRadius: Dp get() = MBUnit_x1
    val checkboxBorderWidth: Dp get() = CommonDp_1
    val inlineTabPadding: Dp get() = MBUnit_x3
    val inlineTabTitleContentPadding: Dp get() = MBUnit_x1_5
    val twoLineCellVerticalSpacing: Dp get() = MBUnit_x0_5
    val pinTextFieldWidth: Dp get() = MBUnit_x8
    /**
     * The PIN field's size is fixed by these two members and does not depend on textFieldHeight.
     */
    val pinTextFieldHeight: Dp get() = MBUnit_x10_5
    val secondaryButtonBorderWidth: Dp get() = CommonDp_1
    val primaryButtonDisabledOpacity: Float get() = 0.4f
    val tagDefaultHeight: Dp get() = MBUnit_x6
    val tagWidgetDefaultHeight: Dp get() = MBUnit_x4_5
    val tagDefaultHorizontalPadding: Dp get() = MBUnit_x1_5
    val tagWidgetHorizontalPadding: Dp get() = MBUnit_x1
    val tagComponentGap: Dp get() = MBUnit_x1
    val tagIconSize: Dp get() = MBUnit_x4
    /**
     * The tag values come in pairs for the default and widget variants (height and horizontal
     * padding), while the gap, icon size and shape are shared.
     */
    val tagShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x1)
    val pageControlWithBackgroundShape: RoundedCornerShape
        get() = RoundedCornerShape(CommonDp_9999)
    val pageControlShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x1)
    val compactSkeletonShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x3)
    val defaultSkeletonShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x4)
    val navigationBarHeight: Dp get() = MBUnit_x15
    val navigationBarIconSize: Dp get() = MBUnit_x6
    val navigationBarItemHeight: Dp get() = MBUnit_x12_5
    /**
     * By default the no-label icon size equals the labeled icon size, while the no-label item
     * height uses a different constant from navigationBarItemHeight.
     */
    val navigationBarIconSizeWithNoLabel: Dp get() = MBUnit_x6
    val navigationBarItemHeightWithNoLabel: Dp get() = MBUnit_x7
    val verticalCompactTextButtonIconSize: Dp get() = MBUnit_x5
    val segmentedControlBorderWidth: Dp get() = CommonDp_1
    val segmentedControlShape: RoundedCornerShape
        get() = RoundedCornerShape(CommonDp_9999)
    /**
     * The only member built from MBUnit_x2_5.
     */
    val autocompleteDropdownShape: RoundedCornerShape
        get() = RoundedCornerShape(MBUnit_x2_5)
    /**
     * Like the other border widths in this interface, this uses CommonDp_1, but it can be
     * overridden on its own.
     */
    val slidingToggleBorderWidth: Dp get() = CommonDp_1
}
