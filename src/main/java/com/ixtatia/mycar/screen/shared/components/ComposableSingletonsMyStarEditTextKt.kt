/*
 * Previews MyStarEditText in a full-size column painted with the theme's surface0 colour. The
 * fields step through combinations of empty or filled text, a label and a leading icon. Spacers
 * separate the fields, and each field is called with fixed values, so the preview shows its states
 * but holds no input.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme

@Suppress("UnusedPrivateMember")
private val myStarEditTextPreview =
    @Composable {
        // The background is applied before padding, so the surface colour also fills the padded
        // border. Reversing the two modifiers would leave the padding uncoloured.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.surface0)
                .padding(all = AppTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.Top, // Align the edit texts at the top
            horizontalAlignment = Alignment.Start
        ) {
            //Simple
            MyStarEditText(text = "", label = "")

            //Label only
            Spacer(modifier = Modifier.padding(all = AppTheme.dimensions.paddingMedium))
            // A label with empty text shows how the field looks before anything is typed.
            MyStarEditText(text = "", label = "Street")

            //Label, text
            Spacer(modifier = Modifier.padding(all = AppTheme.dimensions.paddingMedium))
            // Filled text with the same label shows how the label sits once a value is present.
            MyStarEditText(text = "Main Street, 4th Avenue", label = "Street")

            //Label, only leading icon
            Spacer(modifier = Modifier.padding(all = AppTheme.dimensions.paddingMedium))
            // Adding ic_chat as leadingIcon to an empty field shows the icon's effect on the label
            // position.
            MyStarEditText(text = "", label = "Street", leadingIcon = R.drawable.ic_chat)

            //Label, leading icon, text
            Spacer(modifier = Modifier.padding(all = AppTheme.dimensions.paddingMedium))
            // Text, label and icon together make up the fullest combination in the column.
            MyStarEditText(
                text = "Main Street, 4th Avenue",
                label = "Street",
                leadingIcon = R.drawable.ic_chat
            )

            //Label, leading icon, text, hint
            Spacer(modifier = Modifier.padding(all = AppTheme.dimensions.paddingMedium))
            MyStarEditText(
                text = "Main Street, 4th Avenue",
                label = "Street",
                leadingIcon = R.drawable.ic_chat
            )
        }
    }
