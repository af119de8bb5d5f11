/*
 * Runs the support kit end to end against a local support backend, which a fresh test instance
 * starts for each test. setUp adds an account and logs the mobile SDK into it, then initialises
 * feature toggling and installs the test's toggle provider. It also makes sure WorkManager has a
 * configuration and finally calls MBSupportKit.init, so every step before init must already be in
 * place. Tests drive fragments, view models and the log worker, then read what the backend
 * received through backend.support. The Toggles instance is mutable state shared with the kit; the
 * flow test flips it between calls and expects each call to follow it. Helper methods walk Compose
 * semantics trees to read or click texts, and await pumps the main looper until a value turns
 * non-null.
 */
package com.ixtatia.mbsupportkit

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbsupportkit.constants.SupportStageRegion
import com.ixtatia.mbsupportkit.model.SupportUser
import com.ixtatia.mbsupportkit.model.SupportVehicle
import com.ixtatia.mbsupportkit.network.model.WidgetKeyResponse
import com.ixtatia.mbsupportkit.productionlogger.strategy.DBLogging
import com.ixtatia.mbsupportkit.productionlogger.strategy.NetworkRequestWorker
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage
import com.ixtatia.mbsupportkit.provider.FeatureToggleManager
import com.ixtatia.mbsupportkit.provider.FeatureToggleProvider
import com.ixtatia.mbsupportkit.provider.SupportDataProviderCallback
import com.ixtatia.mbsupportkit.provider.SupportStringProvider
import com.ixtatia.mbsupportkit.provider.SupportTokenProvider
import com.ixtatia.mbsupportkit.provider.SupportTokenProviderCallback
import com.ixtatia.mbsupportkit.provider.UserInformationProvider
import com.ixtatia.mbsupportkit.repository.DataServiceCallback
import com.ixtatia.mbsupportkit.ui.fragments.SupportCallUsFragment
import com.ixtatia.mbsupportkit.ui.fragments.SupportContactUsFragment
import com.ixtatia.mbsupportkit.ui.fragments.SupportFaqFragmentV2
import com.ixtatia.mbsupportkit.ui.fragments.SupportFeedbackFragmentV2
import com.ixtatia.mbsupportkit.ui.viewmodel.DynamicCategoryListingViewModel
import com.ixtatia.mbsupportkit.ui.viewmodel.MVAViewModel
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportBaseViewModel
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportBaseViewModelFactory
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModelFactory
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportCallUsViewModelFactory
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportCallUsViewmodel
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportFeedbackViewModelFactoryV2
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportFeedbackViewModelV2
import com.ixtatia.stubs.backend.LocalBackend
import com.ixtatia.stubs.backend.SupportBackend
import java.time.Instant
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The support kit as the app joins it: MBSupportKit.init with a config built as the app's support initializer
 * builds it (stage and region, the app's token, user and string providers, the session id) against the local
 * support backend; the kit's feature toggles come from a provider the test sets.
 */
@RunWith(RobolectricTestRunner::class)
class MBSupportKitTest {

    /**
     * The Application context; several tests cast it to Application for factories and shadows.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started anew with each test instance and stopped in tearDown, so data added in one test does
     * not reach another.
     */
    private val backend = LocalBackend().start()
    /**
     * Set in setUp; userInformation.loadUser reads it, so loading the user before setUp would
     * throw.
     */
    private lateinit var ciamId: String

    /**
     * Only faq, call and mva can change; by default the flow starts at the FAQ and the virtual
     * assistant is hidden.
     */
    private class Toggles(var faq: Boolean = true, var call: Boolean = true, var mva: Boolean = false) : FeatureToggleProvider {
        override fun isAdditionalCallDataEnabled() = true
        override fun shouldShowCall() = call
        override fun shouldShowFaq() = faq
        override fun isUrgentRequestHintEnabled() = false
        override fun isProductionLoggingEnabled() = true
        override fun shouldShowMessages() = false
        override fun showMVA() = mva
        override fun isMicBackendServiceEnabled() = true
        override fun fetchDisconnectRemoteAccessUrl() = ""
        override fun isTestUser() = false
        override fun showStrapiFaq() = true
        override fun showStrapiCategory() = true
    }

    private val toggles = Toggles()

    private val tokenProvider = object : SupportTokenProvider {
        override fun requestToken(callback: SupportTokenProviderCallback) {
            // The token comes from the ingress kit, so it depends on the login made in setUp; an
            // error result is passed on as a failed load.
            when (val token = MBIngressKit.getAuthorizedTokenAwait()) {
                is AsyncResult.Success -> callback.onDataLoaded(token.value.accessToken)
                is AsyncResult.Error -> callback.onDataLoadedFailed()
            }
        }
    }
    /**
     * A fixed, logged-in user whose id is the backend account id, with no vehicles and no selected
     * vehicle.
     */
    private val userInformation = object : UserInformationProvider {
        override fun fetchVehicles(callback: SupportDataProviderCallback<List<SupportVehicle>>) = callback.onDataLoaded(emptyList())
        override fun isLoggedIn() = true
        override fun loadUser(callback: SupportDataProviderCallback<SupportUser>) = callback.onDataLoaded(SupportUser(ciamId))
        override fun selectedFinOrVin(): String? = null
    }
    private val strings = object : SupportStringProvider {
        override fun getCameraPermissionPopupMessage() = "Allow the camera"
        override fun getCameraPermissionPopupTitle() = "Camera"
    }

    @Before
    fun setUp() {
        // The account must exist on the backend before the SDK logs in with the same credentials
        // below.
        ciamId = backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        // Blocks until the login finishes, so the token provider has a token once the kit asks for
        // it.
        runBlocking { MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)) }
        MBFeatureToggling.initFeatureToggleService(
            application = RuntimeEnvironment.getApplication(),
            featureToggleConfig = FeatureToggleConfig(false),
            enableStageSelection = false,
            endpoint = Endpoint(Region.ECE, Stage.NON_PROD),
            version = "3.24.3",
        )
        // Replaces the kit's feature toggles with this test's instance; tearDown sets it back to
        // null.
        FeatureToggleManager.mockFeatureToggleProvider = toggles
        // The default process is named: with the manifest's application meta-data, Robolectric leaves the application
        // info's process name unset, and WorkManager would take this process for a secondary one and run no work.
        if (!WorkManager.isInitialized()) {
            // WorkManager allows only one initialisation per process, hence the check; its
            // single-thread executor runs the workers.
            WorkManager.initialize(
                context,
                Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
                    .setDefaultProcessName(context.packageName).build()
            )
        }
        // Set before init so the kit's calls go to the local backend; tearDown clears it again.
        SupportStageRegion.baseUrlOverride = backend.url("/")
        // The kit is configured with the test stage, the ECE endpoint, the three providers above
        // and a fixed session id.
        MBSupportKit.init(
            SupportServiceConfig(
                context,
                SupportStageRegion().useTestStage().useEceEndpoint(),
                tokenProvider,
                userInformation,
                strings,
                "session-1"
            )
        )
    }

    @After
    fun tearDown() {
        FeatureToggleManager.mockFeatureToggleProvider = null
        SupportStageRegion.baseUrlOverride = null
        backend.stop()
    }

    @Test
    fun `the support flow starts with the FAQ, else call us, else contact us`() {
        // With the defaults (FAQ on), the flow starts at the FAQ. With the FAQ off it starts at
        // call us, and with both off it starts at contact us.
        assertTrue(MBSupportKit.startSupportKitFlow() is SupportFaqFragmentV2)
        toggles.faq = false
        assertTrue(MBSupportKit.startSupportKitFlow() is SupportCallUsFragment)
        toggles.call = false
        assertTrue(MBSupportKit.startSupportKitFlow() is SupportContactUsFragment)
    }

    @Test
    fun `the support flow's FAQ lists the backend's articles and an answer opens`() {
        // Articles are filed under the kit's own locale so that the kit's fetch finds them.
        val locale = MBSupportKit.getSupportedLocale()
        // The first article has an answer paragraph and no category; the second carries the
        // "charging" category titled "Charging".
        backend.support.articles += SupportBackend.Article(locale, "unlock", "Unlock the car", "Use the app", listOf("Tap unlock."))
        backend.support.articles += SupportBackend.Article(locale, "charge", "Charge at home", "Use a wallbox", category = "charging", categoryTitle = "Charging")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the FAQ screen spins until the articles are loaded: they are loaded into the activity's view model first
        val faq = ViewModelProvider(activity, SupportBaseViewModelFactory(context as Application, userInformation))[SupportBaseViewModel::class.java]
        // The fetch runs and await waits until faqList is non-null, before the fragment is added.
        faq.fetchFaqsFromRemote()
        await { faq.faqList.value }
        // commitNow attaches the fragment at once, and idle() then lets its Compose content render
        // the loaded list.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MBSupportKit.startSupportKitFlow()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Unlock the car", "Charge at home", "Charging")))

        // The title node itself may not be clickable, so clickText climbs up to the clickable node
        // that holds it.
        clickText(activity.window.decorView, "Unlock the car")
        // Waits until the opened answer shows the first article's paragraph text.
        await { texts(activity.window.decorView).takeIf { "Tap unlock." in it } }
    }

    @Test
    fun `the FAQ shows the app's own questions when the backend's articles have no category`() {
        // This article has no category, so the FAQ falls back to the app's own questions, checked
        // below by their banner title.
        backend.support.articles += SupportBackend.Article(MBSupportKit.getSupportedLocale(), "unlock", "Unlock the car", "Use the app")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val faq = ViewModelProvider(activity, SupportBaseViewModelFactory(context as Application, userInformation))[SupportBaseViewModel::class.java]
        faq.fetchFaqsFromRemote()
        await { faq.faqList.value }
        // The fragment is committed only after the list has loaded, as in the test above.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MBSupportKit.startSupportKitFlow()).commitNow()
        // a bounded run of the main looper: a spinner animates forever, and idle() would not return
        repeat(100) { if (!shadowOf(Looper.getMainLooper()).isIdle) shadowOf(Looper.getMainLooper()).runOneTask() }
        // The banner title is read from the app's string resources, so the check does not depend
        // on the test's locale.
        assertTrue(context.getString(R.string.rssm_support_home_screen_banner_title) in texts(activity.window.decorView))
    }

    @Test
    fun `an FAQ category lists its articles by sub-category and a category's answer opens`() {
        val locale = MBSupportKit.getSupportedLocale()
        backend.support.articles += SupportBackend.Article(
            locale, "charge", "Charge at home", "Use a wallbox", listOf("Plug in the cable."),
            category = "charging", categoryTitle = "Charging", subCategory = "Home", popular = false,
        )
        // Built directly rather than through a factory; it fetches the "charging" category from
        // the backend.
        val category = DynamicCategoryListingViewModel()
        category.fetchCategoryListFromRemote("charging")
        // An empty list counts as not loaded yet; the single entry is the "Home" sub-category.
        val articles = await { category.categoryList.value.takeIf { it.isNotEmpty() } }
        assertEquals("Home", articles.single().subCategoryName)
        // The slug of the one article in that sub-category selects which answer is fetched next.
        category.setSelectedFaqSlug(articles.single().articles!!.single().slug!!)
        category.fetchCategoryFaqDetailFromRemote()
        val answer = await { category.categoryFaqDetail.value }.faq!!
        assertEquals("Charge at home", answer.title)
        // The article's single paragraph comes back as the single item of the answer's single
        // content block.
        assertEquals("Plug in the cable.", answer.content!!.single().items!!.single().text)
    }

    @Test
    fun `call us from the support flow calls the number of the user's country and sends the call data`() {
        // The number is filed under the country code the kit itself reports, so the kit's lookup
        // hits it.
        backend.support.phoneNumbers[MBSupportKit.localeProvider().getCountryCode()] = "+1 800 5550100"
        // With the FAQ off and call on, the flow starts at call us.
        toggles.faq = false
        // ACTION_CALL needs the CALL_PHONE permission, so it is granted before the screen opens.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CALL_PHONE)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val callUs = MBSupportKit.startSupportKitFlow() as SupportCallUsFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, callUs).commitNow()
        // Clicking before the number has loaded would not dial it, so the test waits for the exact
        // number first.
        await { callUs.viewModel.cacPhoneNumber.value.takeIf { it == "+1 800 5550100" } }

        clickText(callUs.requireView(), "Call us")
        // nextStartedActivity is null until an activity is started, so await keeps polling until
        // the call intent appears.
        val call = await { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+1 800 5550100", call.data.toString())
        // The call data is sent on its own, so the test waits until the backend has received a
        // "call" entry.
        val data = await { backend.support.sent.firstOrNull { it.kind == "call" } }
        assertEquals(ciamId, data.ciamId)
        // nameOfApp must equal the application's label as the package manager reports it.
        assertEquals(context.applicationInfo.loadLabel(context.packageManager).toString(), data.body.getString("nameOfApp"))
    }

    @Test
    fun `contact us sends the message that the backend keeps, an empty message is refused by the form`() {
        // Made by its factory alone, with no owner; first() below reads the flow's current value.
        val contactUs = SupportContactUsViewModelFactory(context as Application).create(SupportContactUsViewModel::class.java)
        // An empty message leaves the send button disabled.
        assertFalse(runBlocking { contactUs.isPrimaryButtonEnabled.first() })

        contactUs.updateMessage("The app does not unlock my car")
        // Suspends until the button turns enabled; the timeout turns a button that never enables
        // into a failure.
        runBlocking { withTimeout(5_000) { contactUs.isPrimaryButtonEnabled.first { it } } }
        contactUs.sendCacMail()
        await { contactUs.showNetworkSuccessDialog.value.takeIf { it } }
        // single fails unless exactly one message reached the backend.
        val message = backend.support.sent.single { it.kind == "message" }
        assertEquals("The app does not unlock my car", message.body.getString("question"))
        assertEquals(ciamId, message.ciamId)
    }

    @Test
    fun `the intelligent filter answers a question from the FAQ, a question without hits goes to support by mail`() {
        // The article's fourth field is what the filter is expected to answer with when a question
        // matches it.
        backend.support.articles += SupportBackend.Article(MBSupportKit.getSupportedLocale(), "unlock", "Unlock the car", "Tap unlock in the app")
        val contactUs = SupportContactUsViewModelFactory(context as Application).create(SupportContactUsViewModel::class.java)
        // "unlock car" matches the article, so the filter moves on to the answer screen instead of
        // mailing support.
        contactUs.updateMessage("unlock car")
        contactUs.askBotQuestion()
        await { contactUs.navigateToNextScreen.value.takeIf { it } }
        assertEquals("Tap unlock in the app", contactUs.botAnswer.value)

        // "radio volume" matches no article, so the question is sent as a support message.
        contactUs.updateMessage("radio volume")
        contactUs.askBotQuestion()
        await { contactUs.showNetworkSuccessDialog.value.takeIf { it } }
        // single also proves the first question sent no message.
        assertEquals("radio volume", backend.support.sent.single { it.kind == "message" }.body.getString("question"))
    }

    @Test
    fun `feedback is sent from the feedback sheet`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The sheet is added through a transaction; idle() commits it so it can be found by its
        // tag.
        MBSupportKit.showFeedbackScreen(activity, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("FeedbackBottomSheet") as SupportFeedbackFragmentV2

        sheet.viewModel.updateStarRating(4)
        sheet.viewModel.updateMessage("Works well")
        // Four stars and a text are sent together; the backend records them as starRating and
        // userFeedback.
        sheet.viewModel.sendFeedBack()
        val feedback = await { backend.support.sent.firstOrNull { it.kind == "feedback" } }
        assertEquals(4, feedback.body.getInt("starRating"))
        assertEquals("Works well", feedback.body.getString("userFeedback"))
    }

    @Test
    fun `the forms' checks - call button needs a valid own number with the data switch on, feedback a star or a text, a message is capped`() {
        val callUs = SupportCallUsViewModelFactory(context).create(SupportCallUsViewmodel::class.java)
        // With the data switch off, the call button starts out enabled.
        await { callUs.callButtonEnabled.value.takeIf { it } }
        callUs.updateSwitchStatus(true)
        // Turning the switch on disables the button until an own number is given; a valid number
        // enables it again.
        await { callUs.callButtonEnabled.value.takeIf { !it } }
        callUs.onPhoneNumberChanged("+4917012345")
        assertTrue(callUs.callButtonEnabled.value)

        val feedback = SupportFeedbackViewModelFactoryV2(context as Application).create(SupportFeedbackViewModelV2::class.java)
        // A collector in the view model's scope keeps the flow subscribed while its value is read
        // below.
        feedback.viewModelScope.launch { feedback.isSendButtonEnabled.collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        // With neither a star nor a text, sending is disabled; a single star rating is enough to
        // enable it.
        assertFalse(feedback.isSendButtonEnabled.value)
        feedback.updateStarRating(3)
        await { feedback.isSendButtonEnabled.value.takeIf { it } }

        val contactUs = SupportContactUsViewModelFactory(context).create(SupportContactUsViewModel::class.java)
        // A 350-character message is cut to MAX_CHAR_LIMIT, and the error flag is raised.
        contactUs.updateMessage("a".repeat(350))
        assertEquals(SupportContactUsViewModel.MAX_CHAR_LIMIT, contactUs.messageText.value.length)
        assertTrue(contactUs.showError.value)
    }

    @Test
    fun `production logs are written to the kit's database and uploaded by the worker`() {
        // Logs are only written once the kit reports itself initialised.
        runBlocking { withTimeout(10_000) { MBSupportKit.isSupportKitInitialized().first { it } } }
        DBLogging().log(
            Priority.PRODUCTION, "rssm", "Support screen opened",
            ProductionLogMessage(timestamp = Instant.now().toString(), service = "rssm", message = "Support screen opened"),
            "rssm-0001"
        )
        // Exactly one row in the kit's database confirms that the log was stored before the
        // upload.
        await { runBlocking { MBSupportKit.dbServiceProvider()!!.getTotalCount() }.takeIf { it == 1 } }

        // Uses the WorkManager set up in setUp, whose executor runs the worker.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(NetworkRequestWorker::class.java))
        await { backend.support.uploadedLogs.firstOrNull() }.let { assertTrue(it.contains("Support screen opened")) }
        // After the upload the worker leaves no rows behind, so the count drops back to zero.
        await { runBlocking { MBSupportKit.dbServiceProvider()!!.getTotalCount() }.takeIf { it == 0 } }
    }

    @Test
    fun `the virtual assistant gets the widget key of the backend`() {
        toggles.mva = true
        backend.support.widgetKey = "mva-key-1"
        // With mva on, a newly created view model fetches the backend's widget key by itself.
        val mva = MVAViewModel()
        await { mva.widgetKey.value.takeIf { it == "mva-key-1" } }
    }

    @Test
    fun `a widget key fetch that the backend refuses is an error, not a key`() {
        var failed = false
        runBlocking {
            // The backend refuses the unknown session, and the service reports this through
            // onError rather than onSuccess.
            MBSupportKit.cacMessageService().fetchWidgetKey("no-session", object : DataServiceCallback<WidgetKeyResponse, Unit> {
                override fun onSuccess(data: WidgetKeyResponse) = Unit
                override fun onError(error: Unit) { failed = true }
            })
        }
        assertTrue(failed)
    }

    @Test
    fun `reset clears the kit's settings`() {
        // reset() must empty the stored own phone number as well.
        MBSupportKit.sharedPreferences().ownPhoneNumber = "+49 170 1234567"
        MBSupportKit.reset()
        assertEquals("", MBSupportKit.sharedPreferences().ownPhoneNumber)
    }

    /** The texts of the Compose screens in [view]'s tree. */
    private fun texts(view: View): List<String> = composeNodes(view).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /**
     * roots finds the semantics root of every Compose view in the tree, recursing through
     * ViewGroups. all lists each node before its children. The unmerged tree keeps text nodes
     * apart from their clickable parents.
     */
    private fun composeNodes(view: View): List<SemanticsNode> {
        fun roots(v: View): List<SemanticsNode> =
            (if (v is ViewRootForTest) listOf(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(view).flatMap(::all)
    }

    /** Clicks the clickable Compose node that holds [text] (or surrounds it) in [view]'s tree. */
    private fun clickText(view: View, text: String) {
        // first throws if no node in the tree holds exactly this text.
        var node: SemanticsNode? = composeNodes(view)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Climbs from the text node to the nearest ancestor with a click action; with none, the
        // node!! below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the work the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the first non-null value, polling for at most 10 s. Each round first runs all
     * pending main-looper tasks and then sleeps 20 ms for background threads.
     */
    private fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
