package com.ixtatia.mbreachmekit

import com.ixtatia.mbreachmekit.data.config.MBZalriDexKit
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitConfig
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitEndpoint
import com.ixtatia.mbreachmekit.data.di.KoinInitializer
import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import com.ixtatia.mbreachmekit.domain.api.TokenProviderCallback
import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import com.ixtatia.mbreachmekit.presentation.inbox.business.event.InboxActivitySingleEvent
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.LanlaLorStatus
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import com.ixtatia.stubs.backend.LocalBackend
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The reach-me kit as the app starts it (MBZalriDexKit.init), its view models from the kit's Koin, against the inbox backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MBZalriDexKitTest {

    companion object {
        /** One backend and user for the whole run: the kit's Koin, and the client in it, are built once per process. */
        private val backend = LocalBackend().start()
        private val user = backend.signIn.addAccount("driver", "secret")
        private val token = signIn("driver", "secret")

        private fun signIn(userName: String, password: String): String {
            val response = OkHttpClient().newCall(
                Request.Builder().url(backend.url("/ciam/as/token.oauth2")).post(
                    FormBody.Builder().add("grant_type", "password").add("username", userName).add("password", "nonce:$password").build()
                ).build()
            ).execute()
            return JSONObject(response.body!!.string()).getString("access_token")
        }
    }

    @Before
    fun start() {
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
        online(true)
        backend.inbox.clear(user)
        backend.inbox.addMessage(user, "old", "Service due", "Workshop", "Book a date", "2026-01-02T10:00:00.000Z", "<p>Service</p>")
        backend.inbox.addMessage(user, "new", "Welcome", "Team", "Hello", "2026-03-04T10:00:00.000Z", "<p>Hi there</p>")
        backend.inbox.addAttachment(user, "old", "a1", "offer.pdf", "application/pdf", byteArrayOf(1, 2, 3))
    }

    @Test
    fun listShowsTheBackendsMessagesNewestFirst() {
        val list = loadedList()
        assertEquals(listOf("new", "old"), list.state.getMessagesState().value.messages.map { it.key })
    }

    @Test
    fun filterByAttachmentNarrowsTheList() {
        val list = loadedList()
        list.updateFilters(isFilterAttachmentSelected = true, favorite = false)
        list.refreshMessages()
        await { list.state.getMessagesState().value.messages.map { it.key } == listOf("old") }
    }

    @Test
    fun openingAMessageShowsItsContentAndMarksItRead() {
        val message = loadedList().state.getMessagesState().value.messages.first { it.key == "new" }
        val detail = KoinInitializer.koin.get<MessageDetailsViewModel>()
        detail.showDetails(message)
        await { detail.getStateMessageDetail().state.value.messageDetail?.htmlContent == "<p>Hi there</p>" }
        await { backend.inbox.isRead(user, "new") == true }
    }

    @Test
    fun deletingAMessageRemovesIt() {
        val list = loadedList()
        list.onMessageDeleted(list.state.getMessagesState().value.messages.first { it.key == "old" })
        assertEquals(listOf("new"), list.state.getMessagesState().value.messages.map { it.key })
        await(timeoutMs = 15_000) { backend.inbox.keys(user) == listOf("new") }
    }

    @Test
    fun deepLinkOpensItsMessage() {
        val inbox = KoinInitializer.koin.get<ZalriDexViewModel>()
        val events = mutableListOf<InboxActivitySingleEvent>()
        inbox.events().observeForever { events.add(it) }
        inbox.parseDeepLink("rismycar://zalridex/message/old")
        await { (events.firstOrNull() as? InboxActivitySingleEvent.MessageDetailEvent)?.message?.title == "Service due" }
    }

    @Test
    fun emptyInboxLoadsNoMessages() {
        backend.inbox.clear(user)
        assertEquals(emptyList<String>(), loadedList().state.getMessagesState().value.messages.map { it.key })
    }

    @Test
    fun failedLoadEndsInError() {
        online(false)
        val list = KoinInitializer.koin.get<LanlaLorViewModel>()
        list.refreshMessages()
        await { list.state.getMessagesState().value.status == LanlaLorStatus.ERROR }
    }

    /** The kit checks the network before each request (RetrofitConnectivityInterceptor). */
    private fun online(online: Boolean) {
        val manager = KoinInitializer.koin.get<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun loadedList(): LanlaLorViewModel {
        val list = KoinInitializer.koin.get<LanlaLorViewModel>()
        list.refreshMessages()
        await { list.state.getMessagesState().value.status == LanlaLorStatus.LOADED }
        return list
    }

    private fun await(timeoutMs: Long = 5_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
