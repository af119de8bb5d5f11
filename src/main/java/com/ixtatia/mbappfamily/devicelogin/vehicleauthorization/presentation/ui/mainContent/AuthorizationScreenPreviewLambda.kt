/*
 * Renders one fixed sample of the authorization screen content, and none of its actions have any
 * effect.
 */
package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui.mainContent

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data.AuthorizationState
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data.ScreenData
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import java.io.ByteArrayOutputStream

private class AuthorizationScreenPreviewLambda(
    private val stream: ByteArrayOutputStream
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Copies whatever bytes the stream holds on each run, passes null as the second argument
        // and puts the screen in the verification-code state.
        val screenData = ScreenData(
            stream.toByteArray(),
            null,
            AuthorizationState.VerificationCode("value")
        )
        // Uses zero padding, a scroll position at the top and three empty callbacks, so taps
        // change nothing.
        VehicleAuthorizationScreenContent(
            PaddingValues(MBUnit_x0),
            ScrollState(0),
            screenData,
            {},
            {},
            {}
        )
    }
}
