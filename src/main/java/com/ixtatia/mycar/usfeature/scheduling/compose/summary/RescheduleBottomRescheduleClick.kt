/*
 * Draws a full-width primary reschedule button whose click handler launches a coroutine that
 * invokes the supplied callback.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import kotlinx.coroutines.launch

@Composable
internal fun RescheduleBottomActionButtons(onRescheduleClick: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    MyStarPrimaryButton(
        onClick = {
            coroutineScope.launch {
                onRescheduleClick()
            }
        },
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.services_summary_reschedule_button_bottom),
    )
}
