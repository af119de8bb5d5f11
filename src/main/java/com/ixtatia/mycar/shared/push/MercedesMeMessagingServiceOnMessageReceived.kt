package com.ixtatia.mycar.shared.push

import com.google.firebase.messaging.RemoteMessage
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Hands a received push message to the app family, which shows it through the app's push
 * message receiver.
 */
internal suspend fun onMessageReceivedCoroutine(message: RemoteMessage, service: MercedesMeMessagingService) {
    MyStarLogger.d("Received push message ${message.messageId}", "Firebase")
    AppFamilyRepo.onPushMessageReceived(service.messageToPushData(message.data))
}
