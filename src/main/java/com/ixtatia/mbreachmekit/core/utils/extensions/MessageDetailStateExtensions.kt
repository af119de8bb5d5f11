/*
 * Counts a message detail state as loaded when its status is LOADED or LOADED_INCOMPLETE; every
 * other status counts as not loaded.
 */
package com.ixtatia.mbreachmekit.core.utils.extensions

import com.ixtatia.mbreachmekit.presentation.messagedetail.business.state.MessageDetailState
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.state.MessageDetailStatus

fun MessageDetailState.isLoaded(): Boolean =
    status == MessageDetailStatus.LOADED || status == MessageDetailStatus.LOADED_INCOMPLETE
