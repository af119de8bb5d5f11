package com.ixtatia.mycar.shared.push

import android.net.Uri
import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.mycar.core.contract.deeplink.DeepLinkRawResolver
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The pushes received while the app runs, as the in-app deep links they point to.
 */
interface PushNotificationEventService {
    val notifications: SharedFlow<InAppDeepLink>
}

class PushNotificationEventServiceImpl(
    internal val deepLinkResolver: DeepLinkRawResolver,
    internal val stringToUriConverter: StringToUriConverter = StringToUriConverter(),
) : PushNotificationEventService {

    internal val mutableNotifications = MutableSharedFlow<InAppDeepLink>()

    override val notifications: SharedFlow<InAppDeepLink> = mutableNotifications.asSharedFlow()

    /** Hands the push's deep link on to the collectors when it names a page of the app. */
    suspend fun onNewPushNotification(pushData: PushData) = handleNewPushNotification(pushData)
}

class StringToUriConverter {
    fun toUri(value: String?): Uri? = value?.let { Uri.parse(it) }
}
