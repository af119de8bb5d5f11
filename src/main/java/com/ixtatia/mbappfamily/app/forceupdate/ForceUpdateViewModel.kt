/*
 * Holds the screen state: a description with the app name filled in, a visibility flag that is
 * true only when a store URL exists, and a one-shot event that hands the URL to the activity.
 * Creating it also closes an open web socket.
 */
package com.ixtatia.mbappfamily.app.forceupdate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.socket.SocketService
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import mercedesbenz.feature.common.business.provider.StringProvider

class ForceUpdateViewModel(
    stringProvider: StringProvider,
    appName: String,
    private val storeUrl: String?
) : ViewModel() {

    val updateDescriptionText: MutableLiveData<String> = MutableLiveData(
        String.format(
            stringProvider.getString(R.string.force_update_explanation),
            appName
        )
    )
    val updateVisible: MutableLiveData<Boolean> = MutableLiveData(storeUrl != null)
    val onUpdateEvent = MutableLiveEvent<String>()

    init {
        // Checked first so that disconnect runs only when the socket is still live.
        if (!SocketService.isSocketDisposed()) {
            MBLoggerKit.d("Close socket connection because of force update")
            SocketService.disconnectFromWebSocket()
        }
    }

    fun onUpdateClicked() {
        // With a null storeUrl a click sends no event.
        storeUrl?.let {
            onUpdateEvent.sendEvent(it)
        }
    }
}
