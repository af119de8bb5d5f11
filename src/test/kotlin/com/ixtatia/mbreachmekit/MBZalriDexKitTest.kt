/*
 * Checks the reach-me kit's inbox, list and message-detail view models, taken from
 * KoinInitializer.koin after ReachMeKit.start, against the inbox backend. Most tests begin with
 * loadedList, which refreshes the list view model and waits until its status is LOADED. Filtering,
 * opening, deleting and deep links are each checked through the view model's state or events, with
 * backend effects polled. The last test drives the internet monitor through the shadowed
 * ConnectivityManager's network callbacks.
 */
package com.ixtatia.mbreachmekit

import android.net.ConnectivityManager
import com.ixtatia.mbreachmekit.ReachMeKit.await
import com.ixtatia.mbreachmekit.ReachMeKit.backend
import com.ixtatia.mbreachmekit.ReachMeKit.user
import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.data.connectivity.ZalriDexInternetMonitor
import com.ixtatia.mbreachmekit.data.di.KoinInitializer
import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import com.ixtatia.mbreachmekit.presentation.inbox.business.event.InboxActivitySingleEvent
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.LanlaLorStatus
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * The reach-me kit's inbox, list and message view models as the kit's Koin gives them, after MBZalriDexKit.init, against
 * the inbox backend. The empty and failed list are in InboxScreenTest, the attachment in MessageAttachmentTest.
 */
@RunWith(RobolectricTestRunner::class)
class MBZalriDexKitTest {

    @Before
    fun start() = ReachMeKit.start()

    @Test
    fun listShowsTheBackendsMessagesNewestFirst() {
        // The backend's two messages arrive keyed "new" then "old".
        assertEquals(listOf("new", "old"), loadedList().state.getMessagesState().value.messages.map { it.key })
    }

    @Test
    fun filterByAttachmentNarrowsTheList() {
        val list = loadedList()
        // Changing the filters alone does not reload, so the list is refreshed and polled until
        // only "old", the message with an attachment, is left.
        list.updateFilters(isFilterAttachmentSelected = true, favorite = false)
        list.refreshMessages()
        await { list.state.getMessagesState().value.messages.map { it.key } == listOf("old") }
    }

    @Test
    fun openingAMessageShowsItsContentAndMarksItRead() {
        val message = loadedList().state.getMessagesState().value.messages.first { it.key == "new" }
        val detail = KoinInitializer.koin.get<MessageDetailsViewModel>()
        // Showing details loads the HTML content and marks the message read on the backend; both
        // are polled because they finish asynchronously.
        detail.showDetails(message)
        await { detail.getStateMessageDetail().state.value.messageDetail?.htmlContent == "<p>Hi there</p>" }
        await { backend.inbox.isRead(user, "new") == true }
    }

    @Test
    fun deletingAMessageRemovesIt() {
        val list = loadedList()
        // The list drops the message at once, as the next line checks without waiting, while the
        // backend deletion is polled for up to 15 s.
        list.onMessageDeleted(list.state.getMessagesState().value.messages.first { it.key == "old" })
        assertEquals(listOf("new"), list.state.getMessagesState().value.messages.map { it.key })
        await(timeoutMs = 15_000) { backend.inbox.keys(user) == listOf("new") }
    }

    @Test
    fun deepLinkOpensItsMessage() {
        val inbox = KoinInitializer.koin.get<ZalriDexViewModel>()
        val events = mutableListOf<InboxActivitySingleEvent>()
        // Observed forever since there is no lifecycle owner; every single event is recorded.
        inbox.events().observeForever { events.add(it) }
        // The link's last segment names the message key "old", whose detail event must carry the
        // title "Service due".
        inbox.parseDeepLink("rismycar://zalridex/message/old")
        await { (events.firstOrNull() as? InboxActivitySingleEvent.MessageDetailEvent)?.message?.title == "Service due" }
    }

    @Test
    fun switchingFromWifiToCellularStaysConnected() {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val monitor = ZalriDexInternetMonitor(RuntimeEnvironment.getApplication())
        val statuses = mutableListOf<InternetStatus>()
        // Callbacks present before addListener are noted, so the difference is the monitor's own
        // callback. single fails if registering adds none or more than one.
        val before = manager.networkCallbacks.toSet()
        monitor.addListener(object : ZalriDexInternetMonitor.InternetStatusCallback {
            override fun onInternetStatusChanged(status: InternetStatus) { statuses.add(status) }
        })
        val callback = (manager.networkCallbacks - before).single()
        val wifi = ShadowNetwork.newInstance(1)
        // Network 1 becomes available, then network 2, then network 1 is lost. While network 2 is
        // still up, the last status reported must be Connected.
        callback.onAvailable(wifi)
        callback.onAvailable(ShadowNetwork.newInstance(2))
        callback.onLost(wifi)
        assertEquals(InternetStatus.Connected, statuses.last())
    }

    private fun loadedList(): LanlaLorViewModel {
        val list = KoinInitializer.koin.get<LanlaLorViewModel>()
        list.refreshMessages()
        // Waits on the status rather than the messages, so an empty loaded list also counts as
        // loaded.
        await { list.state.getMessagesState().value.status == LanlaLorStatus.LOADED }
        return list
    }
}
