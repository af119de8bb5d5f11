package com.ixtatia.mycar.screen.hometab.shared

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import kotlinx.coroutines.CoroutineScope

/**
 * Context object to simplify the HomeItem construction.
 *
 * Provides:
 *
 * - Events: onShow / OnRemove - to forward insertion / removal
 * - Coroutine Scope
 * - Command Queue
 * - Command Request Queue
 * - Image loading
 */
data class HomeItemContext(
    val showEvent: (BaseHomeItem) -> Unit,
    val removeEvent: (BaseHomeItem) -> Unit,
    val commandQueue: SingleLiveEvent<Command>,
    val coroutineScope: CoroutineScope,
    val mutableCarCommandRequest: MutableLiveData<VehicleApiCarCommandRequests>,
    val onLoadImage: NonNullableLiveData<(ImageLoader.Param) -> Unit> =
        NonNullableLiveData({ })
)
