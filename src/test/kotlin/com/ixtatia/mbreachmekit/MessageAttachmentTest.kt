package com.ixtatia.mbreachmekit

import android.content.Intent
import com.ixtatia.mbreachmekit.ReachMeKit.await
import com.ixtatia.mbreachmekit.data.di.KoinInitializer
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.LanlaLorStatus
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.MessageDetailsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A message's attachment as the message screen opens it. It runs in a JVM of its own (app/pom.xml): the kit keeps its
 * files under the cache folder of the application its Koin was first built with, once per process, and the
 * FileProvider hands out only files of the running application's folders.
 */
@RunWith(RobolectricTestRunner::class)
class MessageAttachmentTest {

    @Test
    fun anAttachmentIsHandedToTheOutsideAppByItsIntent() {
        ReachMeKit.start()
        val list = KoinInitializer.koin.get<LanlaLorViewModel>()
        list.refreshMessages()
        await { list.state.getMessagesState().value.status == LanlaLorStatus.LOADED }
        val message = list.state.getMessagesState().value.messages.first { it.key == "old" }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MessageDetailsActivity::class.java).putExtra(MessageDetailsActivity.EXTRA_MESSAGE_KEY, message)
        Robolectric.buildActivity(MessageDetailsActivity::class.java, intent).create().start().resume().use { screen ->
            screen.get().onAttachmentClicked(message.attachments.single())
            var viewer: Intent? = null
            await {
                viewer = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
                viewer != null
            }
            assertEquals("application/pdf", viewer!!.type)
            assertArrayEquals(byteArrayOf(1, 2, 3), app.contentResolver.openInputStream(viewer!!.data!!)!!.readBytes())
        }
    }
}
