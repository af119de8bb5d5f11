/*
 * Builds the visual style for a design-kit button from its category, sub-category, orientation,
 * display size and whether it shows an icon. getStyle branches on category, each category method
 * branches on sub-category and then orientation, and the chosen builder assembles an
 * MBCommonButtonStyleSDK. Colours and shapes come from MBThemeProvider; dimensions come from a
 * size-config provider picked by displaySize. Most variants copy a base style and override a few
 * fields: tertiary copies secondary, floating styles copy the three bases, and vertical and
 * squared styles copy horizontal or floating ones. Every builder is composable, so a style can
 * only be produced during composition.
 */
package com.branovex.mbuidesignkit.widgets.buttons.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixTextWhite
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.ButtonSubCategory
import com.branovex.mbuidesignkit.widgets.loadingindicators.SpinnerTone

/**
 * Holds the style inputs in mutable properties and caches nothing, so each getStyle call rebuilds
 * the style from the current values and theme. hasIcon matters only to the two vertical copy
 * helpers, where it chooses the minimum height.
 */
class ButtonStyle (
    category: ButtonCategory,
    size: DisplaySize,
    var orientation: Orientation,
    subCategory: ButtonSubCategory,
    var hasIcon: Boolean = false,
){
    /**
     * Can be reassigned after construction; the next getStyle call then follows the new category
     * branch.
     */
    var buttonCategory = category
    /**
     * Read by every size-config lookup, so changing it swaps all dimensions between the default
     * and compact providers at the next getStyle call.
     */
    var displaySize = size
    /**
     * Chooses between the filled, text, floating and squared floating families within a category;
     * for the two floating families, orientation is ignored.
     */
    var buttonSubCategory = subCategory

    /**
     * Entry point, and the only non-private member besides the properties. For example, PRIMARY
     * with FLOATING_SQUARED and COMPACT builds the primary style, turns it into the floating style
     * with compact floating sizes, and then replaces its shape.
     */
    @Composable
    fun getStyle(): MBCommonButtonStyleSDK {
        return when (buttonCategory) {
            ButtonCategory.PRIMARY -> getPrimaryButtonStyle()

            ButtonCategory.SECONDARY -> getSecondaryButtonStyle()

            ButtonCategory.TERTIARY -> getTertiaryButtonStyle()
        }
    }

    /**
     * DEFAULT and TEXT also branch on orientation, and vertical variants are copies of the
     * matching horizontal style. Both floating families skip the orientation check.
     */
    @Composable
    private fun getPrimaryButtonStyle(): MBCommonButtonStyleSDK {
        return when (buttonSubCategory) {
            ButtonSubCategory.DEFAULT -> { when (orientation) {
                Orientation.HORIZONTAL -> mbPrimaryButtonStyle()
                Orientation.VERTICAL -> mbPrimaryVerticalButtonStyle()
            } }
            ButtonSubCategory.TEXT -> { when (orientation) {
                Orientation.HORIZONTAL -> mbPrimaryTextButtonStyle()
                Orientation.VERTICAL -> mbPrimaryVerticalTextButtonStyle()
            } }
            ButtonSubCategory.FLOATING -> mbFloatingActionButtonStyle()
            // Builds the ordinary primary floating style first, so the squared form differs from
            // it only in shape.
            ButtonSubCategory.FLOATING_SQUARED -> copyToSquaredFABStyle(mbFloatingActionButtonStyle())
        }
    }

    /**
     * Same layout as the primary method, so sub-category and orientation map to styles in the same
     * way, except that secondary builders are used.
     */
    @Composable
    private fun getSecondaryButtonStyle(): MBCommonButtonStyleSDK {
        return when (buttonSubCategory) {
            ButtonSubCategory.DEFAULT -> { when (orientation) {
                Orientation.HORIZONTAL -> mbSecondaryButtonStyle()
                Orientation.VERTICAL -> mbSecondaryVerticalButtonStyle()
            } }

            ButtonSubCategory.TEXT -> { when (orientation) {
                Orientation.HORIZONTAL -> mbSecondaryTextButtonStyle()
                Orientation.VERTICAL -> mbSecondaryVerticalTextButtonStyle()
            } }

            // Starts from the secondary style, so it keeps the secondary fill, border and
            // elevation and swaps in icon-button content colours.
            ButtonSubCategory.FLOATING -> mbFloatingActionSecondaryButtonStyle()
            ButtonSubCategory.FLOATING_SQUARED -> copyToSquaredFABStyle(mbFloatingActionSecondaryButtonStyle())
        }
    }

    /**
     * Unlike the other two categories, TEXT here does not look at orientation.
     */
    @Composable
    private fun getTertiaryButtonStyle(): MBCommonButtonStyleSDK {
        return when (buttonSubCategory) {
            ButtonSubCategory.DEFAULT -> { when (orientation) {
                Orientation.HORIZONTAL -> mbTertiaryButtonStyle()
                Orientation.VERTICAL -> mbTertiaryVerticalButtonStyle()
            } }

            // TEXT uses the same filled tertiary builder as horizontal DEFAULT, so a tertiary text
            // button gets the tertiary fill and border.
            ButtonSubCategory.TEXT -> mbTertiaryButtonStyle()

            ButtonSubCategory.FLOATING -> mbFloatingActionTertiaryButtonStyle()
            ButtonSubCategory.FLOATING_SQUARED -> copyToSquaredFABStyle(mbFloatingActionTertiaryButtonStyle())
        }
    }

    /**
     * The when has no else branch, so every DisplaySize value must be listed for this to compile.
     * Each call returns DefaultSizeConfig or CompactSizeConfig, and builders call it once per
     * field they fill.
     */
    private fun getButtonSizeConfig(type: DisplaySize): MBButtonSizeConfigProvider {
        return when (type) {
            DisplaySize.DEFAULT -> DefaultSizeConfig
            DisplaySize.COMPACT -> CompactSizeConfig
        }
    }

    /**
     * Filled primary style and base of the primary floating and vertical variants. Content colour
     * and border have no pressed colour, while the container does. Each disabled colour repeats
     * its resting colour, and disabledOpacity is set on its own. The three positional elevation
     * arguments fill Material3's default, pressed and focused slots with one size-config value.
     * Hovered and disabled elevation keep the library defaults.
     */
    @Composable
    private fun mbPrimaryButtonStyle(): MBCommonButtonStyleSDK {
        return MBCommonButtonStyleSDK(
            containerColor = ColorSet(
                resting = MBThemeProvider.colorScheme.primaryButtonFill,
                pressed = MBThemeProvider.colorScheme.primaryButtonPressed,
                disabled = MBThemeProvider.colorScheme.primaryButtonFill
            ),
            containerColorState = getDynamicColor(MBThemeProvider.colorScheme.primaryButtonFill),
            contentColor = ColorSet(
                resting = FixTextWhite,
                pressed = null,
                disabled = FixTextWhite
            ),
            iconTint = FixTextWhite,
            loadingIndicatorTone = SpinnerTone.NEUTRAL,
            borderColor = ColorSet(
                resting = MBThemeProvider.colorScheme.borderBrand,
                pressed = null,
                disabled = MBThemeProvider.colorScheme.borderBrand
            ),
            shape = getButtonSizeConfig(displaySize).buttonShape(),
            borderWidth = MBThemeProvider.shape.buttonBorderWidth,
            elevation = ButtonDefaults.buttonElevation(
                getButtonSizeConfig(displaySize).buttonElevation(),
                getButtonSizeConfig(displaySize).buttonElevation(),
                getButtonSizeConfig(displaySize).buttonElevation()
            ),
            minHeight = getButtonSizeConfig(displaySize).buttonHeight(),
            contentPadding = getButtonSizeConfig(displaySize).buttonContentPadding(),
            iconSize = getButtonSizeConfig(displaySize).buttonIconSize(),
            disabledOpacity = MBThemeProvider.shape.primaryButtonDisabledOpacity,
        )
    }

    /**
     * Colours, border and elevation come from the primary style; only layout fields and
     * orientation are replaced.
     */
    @Composable
    private fun mbPrimaryVerticalButtonStyle(): MBCommonButtonStyleSDK {
        return copyToVerticalStyle(mbPrimaryButtonStyle())
    }

    /**
     * Transparent container in every state, with no border colour, icon tint or elevation passed,
     * so those keep the data class's defaults. Shape and padding come from the theme, not from the
     * size config, so only height, gap, icon size and text style change with displaySize.
     */
    @Composable
    private fun mbPrimaryTextButtonStyle(): MBCommonButtonStyleSDK {
        return MBCommonButtonStyleSDK(
            containerColor = ColorSet(
                resting = Color.Transparent,
                pressed = null,
                disabled = Color.Transparent
            ),
            contentColor = ColorSet(
                resting = MBThemeProvider.colorScheme.textButtonPrimary,
                pressed = MBThemeProvider.colorScheme.textButtonPrimaryPressed,
                disabled = MBThemeProvider.colorScheme.textButtonPrimary
            ),
            contentColorState = getDynamicColor(MBThemeProvider.colorScheme.textButtonPrimary),
            minHeight = getButtonSizeConfig(displaySize).textButtonHeight(),
            shape = MBThemeProvider.shape.textButtonShape,
            contentPadding = MBThemeProvider.shape.textButtonPaddingValues,
            disabledOpacity = MBThemeProvider.shape.primaryButtonDisabledOpacity,
            componentGap = getButtonSizeConfig(displaySize).textButtonComponentGap(),
            iconSize = getButtonSizeConfig(displaySize).textButtonIconSize(),
            textStyle = getButtonSizeConfig(displaySize).textButtonTextStyle()
        )
    }

    /**
     * The vertical text copy replaces disabledOpacity as well, so this variant gets the general
     * disabled opacity, not the primary one.
     */
    @Composable
    private fun mbPrimaryVerticalTextButtonStyle(): MBCommonButtonStyleSDK {
        return copyToVerticalTextStyle(mbPrimaryTextButtonStyle())
    }

    /**
     * Base for the secondary and all tertiary styles. Elevation uses one theme value rather than
     * the size config, so it does not change with displaySize, while height, padding, icon size
     * and shape do.
     */
    @Composable
    private fun mbSecondaryButtonStyle(): MBCommonButtonStyleSDK {
        return MBCommonButtonStyleSDK(
            containerColor = ColorSet(
                resting = MBThemeProvider.colorScheme.bgButtonSecondary,
                pressed = MBThemeProvider.colorScheme.bgButtonSecondaryPressed,
                disabled = MBThemeProvider.colorScheme.bgButtonSecondary
            ),
            containerColorState = getDynamicColor(MBThemeProvider.colorScheme.bgButtonSecondary),
            contentColor = ColorSet(
                resting = MBThemeProvider.colorScheme.textButtonPrimary,
                pressed = MBThemeProvider.colorScheme.secondaryButtonTextPressed,
                disabled = MBThemeProvider.colorScheme.textButtonPrimary
            ),
            contentColorState = getDynamicColor(MBThemeProvider.colorScheme.textButtonPrimary),
            borderColor = ColorSet(
                resting = MBThemeProvider.colorScheme.secondaryButtonBorderDefault,
                pressed = MBThemeProvider.colorScheme.borderBrandSecondary,
                disabled = MBThemeProvider.colorScheme.secondaryButtonBorderDefault
            ),
            iconTint = MBThemeProvider.colorScheme.textAccentPrimary,
            shape = getButtonSizeConfig(displaySize).buttonShape(),
            elevation = ButtonDefaults.buttonElevation(
                MBThemeProvider.shape.buttonElevation,
                MBThemeProvider.shape.buttonElevation,
                MBThemeProvider.shape.buttonElevation
            ),
            borderWidth = MBThemeProvider.shape.secondaryButtonBorderWidth,
            disabledOpacity = MBThemeProvider.shape.disabledOpacity,
            minHeight = getButtonSizeConfig(displaySize).buttonHeight(),
            contentPadding = getButtonSizeConfig(displaySize).buttonContentPadding(),
            iconSize = getButtonSizeConfig(displaySize).buttonIconSize()
        )
    }

    /**
     * Keeps every secondary colour and the secondary border width; only layout fields and
     * orientation change.
     */
    @Composable
    private fun mbSecondaryVerticalButtonStyle(): MBCommonButtonStyleSDK {
        return copyToVerticalStyle(mbSecondaryButtonStyle())
    }

    /**
     * Matches the primary text builder except for the secondary text colours and the general
     * disabledOpacity.
     */
    @Composable
    private fun mbSecondaryTextButtonStyle(): MBCommonButtonStyleSDK {
        return MBCommonButtonStyleSDK(
            containerColor = ColorSet(
                resting = Color.Transparent,
                pressed = null,
                disabled = Color.Transparent
            ),
            contentColor = ColorSet(
                resting = MBThemeProvider.colorScheme.textButtonSecondary,
                pressed = MBThemeProvider.colorScheme.textButtonSecondaryPressed,
                disabled = MBThemeProvider.colorScheme.textButtonSecondary
            ),
            contentColorState = getDynamicColor(MBThemeProvider.colorScheme.textButtonSecondary),
            minHeight = getButtonSizeConfig(displaySize).textButtonHeight(),
            shape = MBThemeProvider.shape.textButtonShape,
            contentPadding = MBThemeProvider.shape.textButtonPaddingValues,
            disabledOpacity = MBThemeProvider.shape.disabledOpacity,
            componentGap = getButtonSizeConfig(displaySize).textButtonComponentGap(),
            iconSize = getButtonSizeConfig(displaySize).textButtonIconSize(),
            textStyle = getButtonSizeConfig(displaySize).textButtonTextStyle()
        )
    }

    /**
     * Built from the secondary text style and then given the vertical text layout.
     */
    @Composable
    private fun mbSecondaryVerticalTextButtonStyle(): MBCommonButtonStyleSDK {
        return copyToVerticalTextStyle(mbSecondaryTextButtonStyle())
    }

    /**
     * Copies the secondary style, so shape, elevation, border width, disabled opacity and all
     * sizes match secondary. Only the colour sets, their dynamic states and the icon tint are
     * replaced.
     */
    @Composable
    private fun mbTertiaryButtonStyle(): MBCommonButtonStyleSDK {
        return mbSecondaryButtonStyle().copy(
            containerColor = ColorSet(
                resting = MBThemeProvider.colorScheme.bgButtonTertiary,
                pressed = MBThemeProvider.colorScheme.bgButtonTertiaryPressed,
                disabled = MBThemeProvider.colorScheme.bgButtonTertiary
            ),
            containerColorState = getDynamicColor(MBThemeProvider.colorScheme.bgButtonTertiary),
            contentColor = ColorSet(
                resting = MBThemeProvider.colorScheme.textDefault,
                pressed = MBThemeProvider.colorScheme.tertiaryButtonTextPressed,
                disabled = MBThemeProvider.colorScheme.textDefault
            ),
            contentColorState = getDynamicColor(MBThemeProvider.colorScheme.textDefault),
            borderColor = ColorSet(
                resting = MBThemeProvider.colorScheme.tertiaryButtonBorderDefault,
                pressed = MBThemeProvider.colorScheme.tertiaryButtonBorderPressed,
                disabled = MBThemeProvider.colorScheme.tertiaryButtonBorderDefault
            ),
            iconTint = MBThemeProvider.colorScheme.accentSecondary,
        )
    }

    /**
     * Gets the tertiary colours, the inherited secondary layout values and then the vertical
     * layout overrides.
     */
    @Composable
    private fun mbTertiaryVerticalButtonStyle(): MBCommonButtonStyleSDK {
        return copyToVerticalStyle(mbTertiaryButtonStyle())
    }

    /**
     * Keeps all primary colours, including white content, and replaces shape, padding and icon
     * size. minHeight and minWidth both use floatingButtonSize, so the minimum bounds are square.
     */
    @Composable
    private fun mbFloatingActionButtonStyle() : MBCommonButtonStyleSDK {
        return mbPrimaryButtonStyle()
            .copy(
                shape = MBThemeProvider.shape.floatingButtonShape,
                minHeight = getButtonSizeConfig(displaySize).floatingButtonSize(),
                minWidth = getButtonSizeConfig(displaySize).floatingButtonSize(),
                contentPadding = getButtonSizeConfig(displaySize).floatingButtonPaddingValue(),
                iconSize = getButtonSizeConfig(displaySize).floatingButtonIconSize(),
            )
    }

    /**
     * Also replaces the content colour set, because the secondary base carries text-button
     * colours.
     */
    @Composable
    private fun mbFloatingActionSecondaryButtonStyle() : MBCommonButtonStyleSDK {
        return mbSecondaryButtonStyle()
            .copy(
                contentColor = ColorSet(
                    resting = MBThemeProvider.colorScheme.iconButtonPrimary,
                    pressed = MBThemeProvider.colorScheme.iconButtonPrimaryPressed,
                    disabled = MBThemeProvider.colorScheme.iconButtonPrimary
                ),
                contentColorState = getDynamicColor(MBThemeProvider.colorScheme.iconButtonPrimary),
                shape = MBThemeProvider.shape.floatingButtonShape,
                minHeight = getButtonSizeConfig(displaySize).floatingButtonSize(),
                minWidth = getButtonSizeConfig(displaySize).floatingButtonSize(),
                contentPadding = getButtonSizeConfig(displaySize).floatingButtonPaddingValue(),
                iconSize = getButtonSizeConfig(displaySize).floatingButtonIconSize(),
            )
    }

    /**
     * Builds on the tertiary style, which is itself a copy of secondary, and then applies the same
     * floating size overrides as the other two floating builders.
     */
    @Composable
    private fun mbFloatingActionTertiaryButtonStyle() : MBCommonButtonStyleSDK {
        return mbTertiaryButtonStyle()
            .copy(
                contentColor = ColorSet(
                    resting = MBThemeProvider.colorScheme.iconDefault,
                    pressed = MBThemeProvider.colorScheme.tertiaryFloatingButtonIconPressed,
                    disabled = MBThemeProvider.colorScheme.iconDefault
                ),
                contentColorState = getDynamicColor(MBThemeProvider.colorScheme.iconDefault),
                shape = MBThemeProvider.shape.floatingButtonShape,
                minHeight = getButtonSizeConfig(displaySize).floatingButtonSize(),
                minWidth = getButtonSizeConfig(displaySize).floatingButtonSize(),
                contentPadding = getButtonSizeConfig(displaySize).floatingButtonPaddingValue(),
                iconSize = getButtonSizeConfig(displaySize).floatingButtonIconSize(),
            )
    }

    /**
     * Shared by all three filled vertical variants. It resets the shape to the size-config button
     * shape, which the filled bases already use, and sets a fixed gap between components. Colours,
     * elevation, border and icon size stay as in the source style.
     */
    @Composable
    private fun copyToVerticalStyle(sdk: MBCommonButtonStyleSDK) : MBCommonButtonStyleSDK {
        return sdk.copy(
            shape = getButtonSizeConfig(displaySize).buttonShape(),
            minHeight = when (hasIcon) {
                // hasIcon true gives verticalButtonHeight(); false gives the shorter-named
                // without-icon height, from the same provider.
                true -> getButtonSizeConfig(displaySize).verticalButtonHeight()
                else -> getButtonSizeConfig(displaySize).verticalButtonHeightWithoutIcon()
            },
            minWidth = getButtonSizeConfig(displaySize).verticalButtonWidth(),
            contentPadding = getButtonSizeConfig(displaySize).verticalButtonContentPadding(),
            componentGap = MBUnit_x1_5,
            orientation = Orientation.VERTICAL
        )
    }

    /**
     * Used only for the primary and secondary text variants. Padding is zeroed, and componentGap
     * is read as a property of the provider, not called. disabledOpacity is always replaced, which
     * overrides the primary opacity set in the text base.
     */
    @Composable
    private fun copyToVerticalTextStyle(sdk: MBCommonButtonStyleSDK) : MBCommonButtonStyleSDK {
        return sdk.copy(
            shape = MBThemeProvider.shape.verticalTextButtonShape,
            minHeight = when (hasIcon) {
                // As in the filled vertical helper, hasIcon picks between the with-icon and
                // without-icon heights, here the vertical text-button ones.
                true -> getButtonSizeConfig(displaySize).verticalTextButtonHeight()
                else -> getButtonSizeConfig(displaySize).verticalTextButtonHeightWithoutIcon()
            },
            minWidth = getButtonSizeConfig(displaySize).verticalTextButtonWidth(),
            contentPadding = PaddingValues(MBUnit_x0),
            componentGap = getButtonSizeConfig(displaySize).verticalTextButtonComponentGap,
            orientation = Orientation.VERTICAL,
            textStyle = getButtonSizeConfig(displaySize).verticalTextButtonTextStyle(),
            iconSize = getButtonSizeConfig(displaySize).verticalTextButtonIconSize(),
            disabledOpacity = MBThemeProvider.shape.disabledOpacity
        )
    }

    /**
     * Replaces only the shape, using the value the size config returns from
     * squaredFloatingButtonIconSize(). Size, padding and colours come unchanged from the floating
     * style passed in.
     */
    @Composable
    private fun copyToSquaredFABStyle(sdk: MBCommonButtonStyleSDK) : MBCommonButtonStyleSDK {
        return sdk.copy(
            shape = getButtonSizeConfig(displaySize).squaredFloatingButtonIconSize()
        )
    }
}
