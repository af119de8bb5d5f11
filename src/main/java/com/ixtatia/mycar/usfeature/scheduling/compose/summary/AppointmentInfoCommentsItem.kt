/*
 * Renders the appointment's comments in a lazy column, adding a single item only when comments are
 * present.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

@Composable
private fun AppointmentInfo(
    comments: String?,
) {
    LazyColumn {
        comments?.let {
            item {
                Comments(text = it)
            }
        }
    }
}
