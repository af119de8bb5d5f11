/*
 * Runs RealAssetFetcher against a LocalBackend whose payment routes are reached through the static
 * baseUriOverride. It checks that stored cards come back as PaymentAsset values carrying the last
 * four digits and a brand, with unrecognised brands as Unknown. It also checks that a card marked
 * as default shows up as default on a later fetch, that an account without cards gives Empty, and
 * that a bad base path gives an Error. The override is set in start before the fetcher is built
 * and reset in stop, so one test's path does not carry over into the next.
 */
package com.ixtatia.payment.berthapaysdk.payment

import android.app.Activity
import com.ixtatia.payment.berthapaysdk.di.Environment
import com.ixtatia.stubs.backend.LocalBackend
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Fuel and pay's payment assets: the user's cards from the payment methods SDK, against the payment service stand-in. */
@RunWith(RobolectricTestRunner::class)
class FuelAndPayAssetsTest {

    private val backend = LocalBackend()
    private lateinit var fetcher: RealAssetFetcher

    @Before
    fun start() {
        backend.start()
        // Set before the fetcher is built; the second test changes it and builds a new fetcher, so
        // the value is in place at construction.
        RealAssetFetcher.baseUriOverride = backend.url("/mpay/")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fetcher = RealAssetFetcher(Dispatchers.IO, WeakReference(activity), Environment.QA)
    }

    @After
    fun stop() {
        RealAssetFetcher.baseUriOverride = null
        backend.stop()
    }

    @Test
    fun theUsersCardsBecomePaymentAssetsAndOneIsMadeTheDefault() = runBlocking {
        val visa = backend.payment.addCard(TOKEN, "4111111111111111", "visa", 12, 2099, "Erika Mustermann")
        val master = backend.payment.addCard(TOKEN, "5555555555554444", "mastercard", 1, 2098, "Erika Mustermann")
        val other = backend.payment.addCard(TOKEN, "6011111111111117", "discover", 3, 2097, "Erika Mustermann")
        // Assets keep the order in which the cards were added, and the discover card, which has no
        // brand of its own, is expected as Brand.Unknown.
        assertEquals(
            listOf(PaymentAsset(visa, "1111", Brand.Visa), PaymentAsset(master, "4444", Brand.MasterCard),
                PaymentAsset(other, "1117", Brand.Unknown)),
            (fetcher.fetch(TOKEN) as AssetResult.Success).assets,
        )

        fetcher.markAssetAsDefault(master)
        // The default flag is polled for up to 10 s in 20 ms steps, because it is only expected to
        // appear on some later fetch.
        val end = System.currentTimeMillis() + 10_000
        var assets = (fetcher.fetch(TOKEN) as AssetResult.Success).assets
        while (assets.none { it.isDefault } && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            assets = (fetcher.fetch(TOKEN) as AssetResult.Success).assets
        }
        assertEquals(listOf(master), assets.filter { it.isDefault }.map { it.value })
    }

    @Test
    fun noCardsGiveEmptyAndAFailedRequestGivesAnError() = runBlocking {
        assertEquals(AssetResult.Empty, fetcher.fetch(TOKEN))
        // A base path that the test expects to fail; the fetcher built after this is expected to
        // return an Error whose message contains NotFound.
        RealAssetFetcher.baseUriOverride = backend.url("/mpay/nowhere/")
        val failed = Robolectric.buildActivity(Activity::class.java).setup().get()
            .let { RealAssetFetcher(Dispatchers.IO, WeakReference(it), Environment.QA) }.fetch(TOKEN)
        assertTrue((failed as AssetResult.Error).exception.message!!.contains("NotFound"))
    }

    private companion object {
        const val TOKEN = "user-token"
    }
}
