package com.ixtatia.mycar.shared.push

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixtatia.mbappfamily.push.controller.PushMessageReceiver
import com.ixtatia.mbappfamily.push.model.PushData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The app's receiver of the pushes that the app family hands on: while the app is in front the push shows as the
 * in-app push dialog, else as a notification; its deep link goes to the running app's push collectors.
 */
class MercedesMePushReceiver(
    private val context: Context,
    private val pushNotificationEventService: PushNotificationEventServiceImpl,
) : PushMessageReceiver {

    override fun onPushMessageReceived(pushData: PushData) {
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            NotificationCreator.sendInAppNotification(context, pushData)
        } else {
            NotificationCreator.sendNotification(context, pushData)
        }
        MainScope().launch { pushNotificationEventService.onNewPushNotification(pushData) }
    }
}
