/*
 * Handles Firebase push events. When the token changes, it requests the current token again and
 * hands it to AppFamilyRepo. Each incoming message is passed to onMessageReceivedCoroutine on the
 * Default dispatcher. messageToPushData maps a message's data map to PushData using fixed keys.
 */
package com.ixtatia.mycar.shared.push

import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.mycar.firebase.PushSettingsManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MercedesMeMessagingService : FirebaseMessagingService() {

    private val coroutineScope = GlobalScope

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        MyStarLogger.d("Received new Firebase token: $token", "Firebase")
        // The token passed in is only logged. The value forwarded comes from a fresh token
        // request, and nothing is forwarded if messaging is null or that request fails.
        PushSettingsManager.getFirebaseMessaging()
            ?.token
            ?.addOnCompleteListener {
                if (it.isSuccessful) AppFamilyRepo.onPushTokenUpdated(it.result)
            }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // launch returns at once, so this method does not wait for handling to finish. GlobalScope
        // is not tied to the service's lifecycle.
        coroutineScope.launch(Dispatchers.Default) {
            onMessageReceivedCoroutine(message, this@MercedesMeMessagingService)
        }
    }

    internal fun messageToPushData(message: Map<String, String>): PushData {
        // The receiver string is used as a map key. A missing key yields null, so any PushData
        // field may be null. The lookup is case-sensitive, so a "title" entry does not fill title.
        fun String.toKey() = message[this]
        return PushData(
            title = KEY_TITLE.toKey(),
            body = KEY_BODY.toKey(),
            url = KEY_URL.toKey(),
            category = KEY_CATEGORY.toKey(),
            deepLinkReference = KEY_DEEP_LINK_REFERENCE.toKey())
    }

    companion object {
        private const val KEY_TITLE = "Title"
        private const val KEY_BODY = "Body"
        private const val KEY_URL = "Url"
        private const val KEY_CATEGORY = "Category"
        private const val KEY_DEEP_LINK_REFERENCE = "DeepLinkReference"
    }

}
