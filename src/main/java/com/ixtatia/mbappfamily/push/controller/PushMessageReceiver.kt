package com.ixtatia.mbappfamily.push.controller

import com.ixtatia.mbappfamily.push.model.PushData

/** The app's handler of the push messages that the family receives. */
fun interface PushMessageReceiver {
    fun onPushMessageReceived(pushData: PushData)
}
