/*
 * Extension on PushNotificationEventServiceImpl that resolves a push's deep-link reference into an
 * internal event. The event is emitted to mutableNotifications, suspending while it is emitted; a
 * link that does not resolve is only logged as a warning.
 */
package com.ixtatia.mycar.shared.push

import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

internal suspend fun PushNotificationEventServiceImpl.handleNewPushNotification(pushData: PushData) {
    val deepLinkReference = pushData.deepLinkReference
    val event = deepLinkResolver.getResolveDeepLinkIfPossible(stringToUriConverter.toUri(deepLinkReference))
    if (event != null) {
        MyStarLogger.d("Dispatching internal event $event for $deepLinkReference", "PushNotificationEventServiceImpl")
        mutableNotifications.emit(event)
    } else {
        MyStarLogger.w("Not able to handle the push data as internal notification")
    }
}
