/*
 * Creates a separate, named Firebase app for push messaging from build secrets and hands out that
 * app's messaging instance. initFirebasePush must run before getFirebaseMessaging, since both
 * reach the same app only through the PUSH_CONTEXT name; if the app was never created, the getter
 * logs an error and returns null.
 */
package com.ixtatia.mycar.firebase

import android.content.Context
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.messaging.FirebaseMessaging

object PushSettingsManager {
    /**
     * The name under which the push app is registered and later looked up, so both methods must
     * use this same value.
     */
    private const val PUSH_CONTEXT = "context.push.firebase"

    /**
     * If any of the three secrets is missing (empty where the build holds no secrets), no app is created.
     */
    fun initFirebasePush(context: Context) {
        ifNotNull(
            MyStarSecrets.pushApplication.ifEmpty { null },
            MyStarSecrets.pushApiKey.ifEmpty { null },
            MyStarSecrets.pushProject.ifEmpty { null }
        ) { pushApplication, pushApiKey, pushProject ->
            val options = FirebaseOptions.Builder()
                .setProjectId(pushProject)
                .setApplicationId(pushApplication)
                .setApiKey(pushApiKey)
                .build()
            FirebaseApp.initializeApp(context, options, PUSH_CONTEXT)
        }
    }

    /**
     * Firebase.app throws IllegalStateException when no app with this name exists, for example
     * after initialization was skipped, and the catch below turns that into null.
     */
    fun getFirebaseMessaging(): FirebaseMessaging? = try {
        Firebase.app(PUSH_CONTEXT).get<FirebaseMessaging?>(FirebaseMessaging::class.java).also {
            if (it == null) {
                MyStarLogger.e("No push settings available for package com.example.mobile.android")
            }
        }
    } catch (e: IllegalStateException) {
        MyStarLogger.e("No push settings available for package com.example.mobile.android")
        null
    }
}
