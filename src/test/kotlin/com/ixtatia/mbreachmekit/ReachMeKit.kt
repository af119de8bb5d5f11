/*
 * Starts one local backend, adds one account and signs it in once per process, since the object's
 * properties are set up in declaration order on first access. The backend must start before the
 * account is added, and the account must exist before the token is fetched. start() points the
 * kit's endpoint at that backend and initialises the kit with a token provider that always answers
 * with that token. It then reports the network as online and resets the user's inbox to two
 * messages, the older one with a three-byte PDF attachment. online() must run after the kit's
 * init, because it takes the Context from the Koin that init builds.
 */
package com.ixtatia.mbreachmekit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKit
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitConfig
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitEndpoint
import com.ixtatia.mbreachmekit.data.di.KoinInitializer
import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import com.ixtatia.mbreachmekit.domain.api.TokenProviderCallback
import com.ixtatia.stubs.backend.LocalBackend
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The kit as the app starts it (MBZalriDexKit.init) against one inbox backend for the whole run: the kit's
 * Koin, and the HTTP client in it, are built once per process. Each test starts with the user's two messages.
 */
object ReachMeKit {
    val backend = LocalBackend().start()
    /**
     * The returned account id is the key under which the inbox stores and clears this user's
     * messages.
     */
    val user: String = backend.signIn.addAccount("driver", "secret")
    /**
     * Fetched once; every token request of the kit gets this same string for the rest of the run.
     */
    private val token = signIn("driver", "secret")

    /**
     * Posts a password-grant form and blocks on the response; the password is sent with a fixed
     * prefix as the backend's sign-in expects.
     */
    private fun signIn(userName: String, password: String): String {
        val response = OkHttpClient().newCall(
            Request.Builder().url(backend.url("/ciam/as/token.oauth2")).post(
                FormBody.Builder().add("grant_type", "password").add("username", userName).add("password", "nonce:$password").build()
            ).build()
        ).execute()
        // A response without a body or without an access_token field throws here, and so does the
        // object's first access.
        return JSONObject(response.body!!.string()).getString("access_token")
    }

    fun start() {
        // Set before init so the kit is built against the local backend's inbox path.
        MBZalriDexKitEndpoint.baseUrlOverride = backend.url("/reach-me/v1/")
        MBZalriDexKit.init(
            MBZalriDexKitConfig.Builder(
                RuntimeEnvironment.getApplication(), "key",
                tokenProvider = object : TokenProvider {
                    override suspend fun requestToken(callback: TokenProviderCallback) = callback.onTokenReceived(token)
                },
                appIdentifier = "app"
            ).build()
        )
        // Online is set on every start, so a test that went offline does not leave the next one
        // offline.
        online(true)
        // Clearing first keeps the inbox at exactly the two messages below, whatever an earlier
        // test added.
        backend.inbox.clear(user)
        backend.inbox.addMessage(user, "old", "Service due", "Workshop", "Book a date", "2026-01-02T10:00:00.000Z", "<p>Service</p>")
        backend.inbox.addMessage(user, "new", "Welcome", "Team", "Hello", "2026-03-04T10:00:00.000Z", "<p>Hi there</p>")
        backend.inbox.addAttachment(user, "old", "a1", "offer.pdf", "application/pdf", byteArrayOf(1, 2, 3))
    }

    /** The kit checks the network before each request (RetrofitConnectivityInterceptor). */
    fun online(online: Boolean) {
        val manager = KoinInitializer.koin.get<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Capabilities without NET_CAPABILITY_INTERNET are how "offline" is reported to the kit's
        // connectivity check.
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Lets the main looper run until [condition] holds. */
    fun await(timeoutMs: Long = 5_000, condition: () -> Boolean) {
        // The condition is checked before any waiting, so an already true condition returns
        // without running the looper.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the main looper's clock by 20 ms and runs what falls due; the real sleep
            // lets background threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
