package com.branovex.mbuidesignkit.components.bottomactionbar

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonProperties
import com.branovex.mbuidesignkit.widgets.slidingToggles.MBSlidingToggleProperties
import com.branovex.mbuidesignkit.widgets.slidingToggles.ToggleButton

/**
 * Builder for the bottom action bar widget.
 */
@Deprecated(
    message = "This class will not be supported from version 2.3.0. " +
            "Please use MBBottomActionBar instead.",
    replaceWith = ReplaceWith("MBBottomActionBar",
        imports = arrayOf("com.branovex.mbuidesignkit.components.bottomactionbar"))
)
open class MBBottomActionBarBuilder :BaseBottomActionBarBuilder(){

    /**
     * Sets the the orientation for the bottom actionbar orientation
     * Default orientation value is HORIZONTAL.
     *
     * @param Orientation
     * @return the same builder.
     */

    fun setButtonOrientation(orientation: Orientation): MBBottomActionBarBuilder {

        // Each setter returns this so calls can be chained before Build().
        this.orientation = orientation
        return this
    }

    /**
     * Sets the first button type and properties
     * Example :

    setFirstButton(MBButtonTag.BUTTON_MEDIUM,
    MBButtonProperties("BACK", icon = R.drawable.back_arrow_icon) {
    }
    )
     *
     * @param ButtonCategory, MBButtonProperties
     * @return the same builder.
     */
    @Composable
    fun setFirstButton(
        tag: ButtonCategory,
        buttonProperties: MBButtonProperties
    ): MBBottomActionBarBuilder {

        // Calling this again replaces the earlier button, so the last call wins.
        firstButton = Pair(tag, buttonProperties)
        return this
    }

    /**
     * Sets the second button type and properties
     * Example :

    setSecondButton(MBButtonTag.BUTTON_MEDIUM,
    MBButtonProperties("BACK", icon = R.drawable.back_arrow_icon) {
    }
    )
     *
     * @param ButtonCategory, MBButtonProperties
     * @return the same builder.
     */
    @Composable
    fun setSecondButton(
        tag: ButtonCategory,
        buttonProperties: MBButtonProperties
    ): MBBottomActionBarBuilder {

        // Calling this again replaces the earlier button, so the last call wins.
        secondButton = Pair(tag, buttonProperties)
        return this
    }

    /**
     * Add caption text to show above/left of the
     * button. This is an optional call.
     *
     * Example:
    addTopInfoCaption("Visit us"){
    //Callback will be executed on click of caption
    }
     * @param text to be displayed on button
     * @param onClick action to be performed on click the button.
     * @return the same builder.
     */
    @Composable
    fun addTopInfoCaption(text: String, onClick: () -> Unit): MBBottomActionBarBuilder {
        // Only text and onClick are passed, so other caption properties keep their constructor
        // defaults.
        topInfoCaption = MBButtonProperties(text,onClick= onClick)
        return this
    }

    /**
     * Add caption text to show below/right of the
     * button. This is an optional call.
     *
     * Example:
    addBottomInfoCaption("Visit us"){
    //Callback will be executed on click of caption
    }
     * @param text to be displayed on button
     * @param onClick action to be performed on click the button.
     * @return the same builder.
     */
    @Composable
    fun addBottomInfoCaption(text: String, onClick: () -> Unit): MBBottomActionBarBuilder {
        bottomInfoCaption = MBButtonProperties(text,onClick= onClick)
        return this
    }

    /**
     * Set Sliding Toggle
     * @param buttonList - List of button states
     * @param selectedIndex - The index of the by selected button by default (Must be less than the size of the buttonList)
     *animate - Boolean flag to indicate if the indicator should animate its movement.
     */
    @Composable
    fun setSlidingToggle(buttonList: List<ToggleButton>, selectedIndex: Int, animate : Boolean = true,
            onOptionSelected: (Int) -> Unit): MBBottomActionBarBuilder {
        // selectedIndex is not checked against buttonList here. Keeping it below buttonList.size
        // is left to the caller.
        this.toggleButton = MBSlidingToggleProperties(buttonList,selectedIndex,animate,onOptionSelected)
        return this
    }

    /**
     * Build the bottom action bar, This build method will by default
     * call the compose content.
     * This is a mandatory call, without which the bottom action bar will not be drawn on the UI.
     */
    @Composable
    fun Build() {
        // Unset buttons are dropped, so the list holds zero, one or two entries. If only the
        // second button is set, it becomes the sole entry at index 0, so position follows list
        // order, not the setter used.
        val actions = listOfNotNull(firstButton, secondButton)
        // Null caption and toggle values are forwarded unchanged, as they were set.
        MBBaseBottomActionBar(actions,toggleButton,topInfoCaption,bottomInfoCaption,orientation)
    }


}
