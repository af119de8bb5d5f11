/*
 * Collects the scroll offset until cancelled and sets showShadow to true whenever the content is
 * scrolled past the top.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

suspend fun CollectScrollShadow(scrollState: ScrollState, showShadow: MutableState<Boolean>) =
	snapshotFlow { scrollState.value }.collect { offset ->
		showShadow.value = offset > 0
	}
