/*
 * Draws a full-width primary button labelled with the reschedule string, which forwards clicks to
 * the given reschedule callback.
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
private fun BottomButtons(onRescheduleClick: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    MyStarPrimaryButton(
        onClick = {
            coroutineScope.launch {
                onRescheduleClick()
            }
        },
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.services_summary_reschedule),
    )
}
