/*
 * Renders the profile picture sheet content full width on the layer_1 background color, always
 * showing the loading indicator and passing four empty callbacks, so no user action in the sheet
 * has any effect.
 */
package com.ixtatia.mbappfamily.profile.picture.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import mercedesbenz.feature.garage.R

@Composable
internal fun ProfilePictureBottomSheetLambda() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.layer_1))
    ) {
        ProfilePictureSheetContent(
            showLoadingIndicator = true,
            { },
            { },
            { },
            { },
        )
    }
}
