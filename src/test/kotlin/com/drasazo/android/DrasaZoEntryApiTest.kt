/*
 * Exercises the older DrasaZo entry points under Robolectric against a LocalBackend that is
 * started before each test and stopped after it. The entry points covered are repository calls
 * returning Either, the asset list screen, the native card form with its result handler, and the
 * 3-D Secure flow with its challenge screen. Each test seeds data through backend.payment and
 * drives the SDK. It then checks Either values, started intents, rendered views or the assets the
 * backend holds. Screens are opened by taking the next started activity from the host's shadow and
 * building it from that intent. Asynchronous work is waited for with await, which keeps idling the
 * main looper.
 */
package com.drasazo.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasazo.android.api.impl.CardInputViewController
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.handler.CaptureCardActivityResultHandler
import com.drasazo.android.model.Asset
import com.drasazo.android.model.AssetsListParams
import com.drasazo.android.model.CardInputParams
import com.drasazo.android.model.Token
import com.drasazo.android.model.TransactionQueryParam
import com.drasazo.android.model.output.ErrorWrapperModel
import com.drasazo.android.view.AssetsListActivity
import com.drasazo.android.view.CaptureCardActivity
import com.drasazo.android.view.ThreedsChallengeActivity
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The older entry API (`DrasaZo`: API repository, asset list, native card form, 3-D Secure flow) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DrasaZoEntryApiTest {

    /**
     * JUnit 4 creates a new test class instance for every test method, so each test gets its own
     * backend and stored data.
     */
    private val backend = LocalBackend()
    private lateinit var drasaZo: DrasaZo
    private lateinit var baseUri: BaseUri

    @Before
    fun start() {
        backend.start()
        // DrasaZo and the ThreedsFlow builder both resolve their requests against this "/mpay/"
        // base.
        baseUri = BaseUri(backend.url("/mpay/"))
        drasaZo = DrasaZo(baseUri)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun listTheUsersAssetsWithTheDefaultOneMarkedAndDeleteOne() = runBlocking {
        // addCard takes the number, brand, expiry month, expiry year and holder, and returns the
        // stored card's id.
        val first = backend.payment.addCard(TOKEN, "4111111111111111", "visa", 12, 2099, "Erika Mustermann")
        val second = backend.payment.addCard(TOKEN, "5555555555554444", "mastercard", 1, 2098, "Erika Mustermann")
        val api = drasaZo.apiRepository(Token(TOKEN))
        // The Value's id must equal second, so second is the default from here on.
        assertEquals(second, (api.setDefaultAsset(second) as Either.Value).right.id)

        val assets = (api.getAssets() as Either.Value).right
        // The repository keeps the order in which the cards were added, with only second flagged
        // as default; the list screen in the next test reorders them.
        assertEquals(listOf(first to false, second to true), assets.map { it.id to it.isDefault })
        assertEquals(listOf("1111", "4444"), assets.map { it.data?.lastDigits })

        // The right value of a delete is the text "deleted <id>"; the list that follows no longer
        // contains the deleted card.
        assertEquals("deleted $first", (api.deleteAsset(first) as Either.Value).right)
        assertEquals(listOf(second), (api.getAssets() as Either.Value).right.map { it.id })
    }

    @Test
    fun theAssetListScreenShowsTheCardsDefaultFirst() {
        backend.payment.addCard(TOKEN, "4111111111111111", "visa", 12, 2099, "Erika Mustermann")
        val second = backend.payment.addCard(TOKEN, "5555555555554444", "mastercard", 1, 2098, "Max Mustermann")
        runBlocking { drasaZo.apiRepository(Token(TOKEN)).setDefaultAsset(second) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        drasaZo.assetsListController().show(AssetsListParams(host, TOKEN, Locale.UK))

        val screen = Robolectric.buildActivity(AssetsListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.assets_recyclerview)
        // Three items are expected: a header at position 0 and the two card rows after it.
        await({ list.adapter?.itemCount ?: 0 }) { it == 3 }
        // The RecyclerView has no window, so it is measured and laid out by hand; without this,
        // findViewHolderForAdapterPosition returns null for every position.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val rows = (1..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals("Your payment methods", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text)
        // The default card (4444) comes first even though it was added second, and both numbers
        // are masked.
        assertEquals(listOf("**** **** **** 4444", "**** **** **** 1111"), rows.map { it.findViewById<TextView>(R.id.asset_number).text.toString() })
        assertEquals("Max Mustermann", rows[0].findViewById<TextView>(R.id.asset_holder).text)
    }

    @Test
    fun addACardThroughTheNativeFormAndHaveAWrongNumberRefused() {
        // With cardChallenge off, confirming the form is expected to end with the card stored, as
        // the final assertion checks.
        backend.payment.cardChallenge = false
        // The form is opened with this init token, tied to TOKEN and the tokenize URL, not with
        // the user token itself.
        val initToken = backend.payment.initToken(TOKEN, "merchant", backend.url("/mpay/cse/tokenize"))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each call shows the controller again, fills a new form, confirms it and returns that
        // form's result intent, so the two numbers never share a form.
        fun enter(number: String): Intent {
            drasaZo.profileCardInputViewController().show(host, CardInputParams(Token(initToken), Locale.UK, REQUEST))
            val started = shadowOf(host).nextStartedActivityForResult
            assertEquals(CaptureCardActivity::class.java.name, started.intent.component?.className)
            val form = Robolectric.buildActivity(CaptureCardActivity::class.java, started.intent).setup().get()
            form.findViewById<EditText>(R.id.nameEditText).setText("Erika Mustermann")
            form.findViewById<EditText>(R.id.cardNumberEditText).setText(number)
            form.findViewById<EditText>(R.id.cvvEditText).setText("123")
            // Spinner selections are positions in the month and year adapters, not the month and
            // year values themselves.
            form.findViewById<Spinner>(R.id.monthSpinner).setSelection(12)
            form.findViewById<Spinner>(R.id.yearSpinner).setSelection(3)
            form.findViewById<Button>(R.id.confirmButton).performClick()
            // Confirming is asynchronous; the form finishes only after the backend has answered.
            await({ form.isFinishing }) { it }
            return shadowOf(form).resultIntent
        }
        val outcome = mutableListOf<String>()
        // The handler only reacts to REQUEST and forwards each result to one of the three
        // callbacks; outcome records them in order.
        val handler = CardInputViewController.resultHandler(REQUEST, object : CaptureCardActivityResultHandler {
            override fun onCardAdded(asset: Asset) { outcome += "added ${asset.data?.lastDigits}" }
            override fun onCancel() { outcome += "cancelled" }
            override fun onError(error: Error) { outcome += "error ${(error as Error.BackendError).error.errors.map { it.type }}" }
        })

        assertTrue(handler.handleActivityResult(REQUEST, Activity.RESULT_OK, enter("4242 4242 4242 4242")))
        // This number differs from the accepted one only in its last digit, and the backend
        // refuses it with a ValidationError.
        assertTrue(handler.handleActivityResult(REQUEST, Activity.RESULT_OK, enter("4242 4242 4242 4241")))
        assertEquals(listOf("added 4242", "error [ValidationError]"), outcome)
        // Only the accepted card reaches the backend; the refused one leaves no asset behind.
        assertEquals(listOf("4242"), backend.payment.assetsOf(TOKEN).map { it.getJSONObject("data").getString("lastDigits") })
    }

    @Test
    fun aFailedRequestGivesTheSdksOwnError() = runBlocking {
        // An unknown asset id comes back as Either.Error wrapping a BackendError with a NotFound
        // entry.
        val unknown = (drasaZo.apiRepository(Token(TOKEN)).setDefaultAsset("no-such-asset") as Either.Error).left as Error.BackendError
        assertEquals(listOf("NotFound"), unknown.error.errors.map { it.type })
        val handled = mutableListOf<Error>()
        val handler = CardInputViewController.resultHandler(REQUEST, object : CaptureCardActivityResultHandler {
            override fun onCardAdded(asset: Asset) = Unit
            override fun onCancel() = Unit
            override fun onError(error: Error) { handled += error }
        })
        // A result intent is built by hand with the RETURN_ERROR extra; the handler turns it back
        // into the same BackendError even though the result code is RESULT_OK.
        val failed = Intent().putExtra("RETURN_ERROR", ErrorWrapperModel(unknown.error.errors))
        assertTrue(handler.handleActivityResult(REQUEST, Activity.RESULT_OK, failed))
        assertEquals(listOf("NotFound"), (handled.single() as Error.BackendError).error.errors.map { it.type })
    }

    @Test
    fun aThreedsChallengeThatSucceedsOneThatFailsAndOneThatIsShown() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // flow creates a transaction with the given status, runs the 3-D Secure flow to completion
        // and reports which callback fired; "none" means that neither did.
        fun flow(status: String): String {
            val id = backend.payment.createTransaction("threeds")
            backend.payment.setTransactionStatus(id, status)
            var outcome = "none"
            runBlocking {
                ThreedsFlow.Builder(baseUri, activity, ThreedsFlow.ThreedsFlowParams(TransactionQueryParam(id), "device"))
                    .onTransactionSuccess { _: Context, query -> outcome = "success ${query.id == id}" }
                    .onFailure { _: Context, _, error -> outcome = "failure ${(error as Error.RuntimeError).throwable.message}" }
                    .build().execute()
            }
            return outcome
        }

        assertEquals("success true", flow("AUTHORIZED"))
        assertEquals("failure Transaction REFUSED", flow("REFUSED"))
        // A PENDING transaction calls neither callback; the flow starts the challenge screen for
        // result instead.
        assertEquals("none", flow("PENDING"))
        val challenge = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ThreedsChallengeActivity::class.java.name, challenge.intent.component?.className)
        assertEquals(ThreedsChallengeActivity.REQUEST_CODE, challenge.requestCode)
        // The challenge HTML passed as an extra points at the backend's threeds pages.
        assertTrue(challenge.intent.getStringExtra("com.drasazo.android.EXTRA_CHALLENGE_HTML")!!.contains("/mpay/pages/threeds/"))
    }

    @Test
    fun theThreedsChallengePageStaysAfterTheScreenIsRecreated() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The polling service is not run here: the screen's binding to it stays unanswered.
        shadowOf(host.application).declareComponentUnbindable(android.content.ComponentName(host, com.drasazo.android.api.service.FetchThreedsTransactionService::class.java))
        // page starts the challenge screen through start, builds it from the intent it produced,
        // recreates it, and returns the WebView that is the first child of its content view.
        fun page(start: () -> Unit): android.webkit.WebView {
            start()
            val screen = Robolectric.buildActivity(ThreedsChallengeActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
            screen.recreate()
            return screen.get().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView
        }

        val redirect = backend.url("/mpay/pages/threeds/issuer")
        assertEquals(redirect, page { ThreedsChallengeActivity.start(host, redirect) }.url)
        val html = "<html><body><form action='${backend.url("/mpay/pages/threeds/acs")}'></form></body></html>"
        // For HTML content, the page checked after recreation is the data handed to
        // loadDataWithBaseURL rather than a URL.
        assertEquals(html, shadowOf(page { ThreedsChallengeActivity.startWithHtml(host, html) }).lastLoadDataWithBaseURL?.data)
    }

    /** Lets the main looper run until [value] satisfies [until] (at most ten seconds). */
    private fun <T> await(value: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        // After ten seconds the loop stops and returns whatever value it has last read, so the
        // caller's assertion reports the failure.
        while (!until(value()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value()
    }

    private companion object {
        /**
         * TOKEN is the user token used both for seeding the backend and for SDK calls; REQUEST is
         * the card form's request code.
         */
        const val TOKEN = "user-token"
        const val REQUEST = 7
    }
}
