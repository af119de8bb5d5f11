/*
 * Renders a preview column of the shared button composables: filled primary and secondary buttons
 * and primary and secondary text buttons. Each appears as plain text, with an icon and disabled,
 * and the primary button also appears in its loading form. Icons are drawables from the core UI
 * contract resources. Because the Column sets no spacing, the buttons stack directly beneath one
 * another from the top-left, in call order.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.ixtatia.mycar.core.ui.contract.R

@Suppress("UnusedPrivateMember")
private val myStarButtonsPreview =
    @Composable {
        // Arrangement.Top and Alignment.Start place each button at the top-left, one after another
        // in the order called, with no gap added between them.
        Column(
            verticalArrangement = Arrangement.Top, // Align the buttons at the top
            horizontalAlignment = Alignment.Start
        ) {
            // These primary calls switch on one optional argument at a time (icon, loading = true,
            // isEnabled = false), so each state can be compared with the plain button.
            MyStarPrimaryButton(text = "Primary Button")
            //Button with icon
            MyStarPrimaryButton(text = "Primary Button with icon", icon = R.drawable.add_filled)

            //Icon button
            MyStarPrimaryButton(text = "Primary Icon Button")
            //Icon button with icon
            MyStarPrimaryButton(text = "Primary Icon Button with icon", icon = R.drawable.ic_back_button)
            //Icon button with spinner
            MyStarPrimaryButton(
                text = "Primary Icon Button with spinner",
                icon = R.drawable.ic_back_button,
                loading = true,
            )
            //Disabled button
            MyStarPrimaryButton(text = "Primary Button disabled", isEnabled = false)

            // Secondary buttons repeat the plain, icon and disabled cases but have no loading
            // case.
            MyStarSecondaryButton(text = "Secondary Button")
            //Button with icon
            MyStarSecondaryButton(text = "Secondary Button with icon", icon = R.drawable.ic_back_button)
            //Disabled button
            MyStarSecondaryButton(text = "Secondary Button disabled", isEnabled = false)

            //Text button
            MBPrimaryTextButton(text = "Primary Text Button")
            //Text button with icon
            MBPrimaryTextButton(text = "Primary Text Button with icon", icon = R.drawable.ic_back_button)
            //Text disabled button
            MBPrimaryTextButton(text = "Primary Text Button disabled", isEnabled = false)
            MBSecondaryTextButton(text = "Primary Text Button with custom text size")


            //Text button
            MBSecondaryTextButton(text = "Secondary Text Button")
            //Text button with icon
            MBSecondaryTextButton(text = "Secondary Text Button with icon", icon = R.drawable.ic_back_button)
            //Disabled button
            MBSecondaryTextButton(text = "Secondary Text Button disabled", isEnabled = false)
            // Like every call in this column, this one passes only text among the sizing-related
            // arguments, so it uses the composable's default styling.
            MBSecondaryTextButton(text = "Secondary Text Button with custom text size")
        }
    }
