/*
 * Draws a full-width secondary button labelled with the cancel string, which forwards clicks to
 * the given cancel callback.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import kotlinx.coroutines.launch

@Composable
private fun BottomButtons(onCancelAppointmentClick: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    MyStarSecondaryButton(
        onClick = {
            coroutineScope.launch {
                onCancelAppointmentClick()
            }
        },
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.services_summary_cancel),
    )
}
