package com.ixtatia.mycar.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitEndpoint
import com.ixtatia.mbsupportkit.constants.SupportStageRegion
import com.ixtatia.payment.berthapaysdk.di.FuelApiBaseUrl
import com.ixtatia.payment.berthapaysdk.payment.RealAssetFetcher
import com.ixtatia.sdk.ecommerce.businesslogic.payment.MPayUrlProviderImpl
import com.ixtatia.sdk.ecommerce.network.ServiceLayerStage
import com.ixtatia.stubs.backend.LocalBackend
import com.rallerio.mmcharge.backend.EQBackendManagerFactory
import kotlinx.coroutines.runBlocking
import mercedes.privacycenter.config.ApiStage
import mercedesbenz.feature.common.featuretoggling.LaunchDarklyFeatureService
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the stubs/ backends (LocalBackend) with the accounts and vehicles of the data
 * file given as -Dstart.data=... (tools/start-data.json) and points the app's base-URL settings at them, as the tests
 * do; signs in the user given as -Dstart.user=... and -Dstart.password=... (through the mobile SDK's login, as the
 * tests do, until the app's login screens are in the build); starts the manifest's Application and its launcher
 * activity, or the activity class or deep link given as -Dstart=..., lets the main looper run, follows the activities that each one starts, prints
 * the texts on the screen (views and Compose semantics) and saves a PNG of each window under app/target/start/.
 * Its name keeps it out of the test run; tools/start.sh runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    private val backend = LocalBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("== Application: ${app.javaClass.name}")
        startBackend()
        val target = System.getProperty("start").orEmpty().trim()
        var intent: Intent? = when {
            target.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity: give one with -Dstart=<activity class or deep link>")
            target.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app.packageName)
            else -> Intent().setClassName(app, target)
        }
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        var hop = 0
        while (intent != null && hop < 6) {
            val component = intent.component
                ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
                ?: error("no activity of the manifest takes $intent")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(component.className) as Class<out Activity>
            println("== Activity: ${cls.name} ($intent)")
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            rootViews(activity).forEachIndexed { i, root ->
                println("-- window ${i + 1}: ${root.javaClass.simpleName}")
                texts(root).forEach { println("   $it") }
                val png = File(out, "${hop + 1}-${cls.simpleName}-${i + 1}.png")
                save(root, png)
                println("   (picture: ${png.absolutePath})")
            }
            val next = shadowOf(activity).nextStartedActivity
            intent = next?.takeIf { it.component?.packageName == app.packageName || it.`package` == app.packageName }
            if (next != null && intent == null) println("== it starts an outside activity: $next")
            hop++
        }
    }

    /** The backends with the data file's accounts and vehicles, the base URLs pointed at them, and the user signed in. */
    private fun startBackend() {
        backend.start()
        System.getProperty("start.data")?.takeIf { it.isNotBlank() }?.let {
            println("== Data: $it (accounts ${backend.load(File(it)).size})")
        }
        MBMobileSDKTest.setUpSdk(backend)
        ApiStage.entries.forEach { ApiStage.baseUrlOverrides[it] = backend.url("/privacy/${it.name.lowercase()}/") }
        MBZalriDexKitEndpoint.baseUrlOverride = backend.url("/reach-me/v1/")
        SupportStageRegion.baseUrlOverride = backend.url("/")
        FuelApiBaseUrl.override = backend.url("/")
        RealAssetFetcher.baseUriOverride = backend.url("/mpay/")
        ServiceLayerStage.baseUrlOverride = backend.url("/ecom/")
        MPayUrlProviderImpl.baseUriOverride = backend.url("/mpay/")
        EQBackendManagerFactory.baseUrlOverride = backend.url("/charging/")
        LaunchDarklyFeatureService.baseUrl = backend.url("/featureflags/")
        val user = System.getProperty("start.user").orEmpty()
        if (user.isEmpty()) return
        runBlocking {
            val result = MBIngressKit.login(UserCredentials(user, System.getProperty("start.password").orEmpty()))
            println("== Sign-in of $user: $result")
            // the user and the vehicles, loaded after the sign-in as the app does
            MBIngressKit.userDataRepository().fetchUserAwait(false)
            MBCarKit.vehicleInfoInteractor().refreshVehiclesCache()
        }
    }

    /** The activity's window and the windows above it (dialogs, pop-ups), as WindowManagerGlobal holds them. */
    private fun rootViews(activity: Activity): List<View> {
        val views = runCatching {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val field = global.getDeclaredField("mViews").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (field.get(instance) as List<View>).toList()
        }.getOrDefault(emptyList())
        return views.ifEmpty { listOf(activity.window.decorView) }
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && !view.text.isNullOrBlank()) out.add(view.text.toString())
        else if (view.contentDescription != null && view !is ViewGroup) out.add("[${view.contentDescription}]")
        if (view is ViewRootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun semantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out.add("[field] $it") }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out.add("[$it]") }
        node.children.forEach { semantics(it, out) }
    }

    private fun save(view: View, file: File) {
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
