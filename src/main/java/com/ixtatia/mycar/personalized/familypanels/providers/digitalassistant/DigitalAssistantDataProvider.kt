/*
 * Fetches promotional cards from a remote promotions service and turns them into family panels for
 * the caller. A Gson instance with custom adapters for card types and deep-link targets is wrapped
 * in a converter factory, which replaces any Gson converter on a copy of the inherited Retrofit
 * connection, and that connection builds the promotions API. Each panel request joins the app's
 * deep links into one query value, calls the API off the main thread, maps the results on Main and
 * hands them to either the success or the failure callback.
 */
package com.ixtatia.mycar.personalized.familypanels.providers.digitalassistant

import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelDataProvider
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelProvider
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.shared.helper.DeepLinkApp
import com.ixtatia.mycar.shared.helper.DeepLinkAppTarget
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Providing the cards coming from me-service with a list of [FamilyPanel].
 */
internal class DigitalAssistantDataProvider(id: FamilyPanelProvider, stage: Stage) :
        FamilyPanelDataProvider(id), KoinComponent, CoroutineScope {
	companion object {
		private const val COMMA = ","
	}

	/**
     * Coroutines launched by this provider run on the Main dispatcher
     */
    override val coroutineContext = Dispatchers.Main

	/**
	 * The base URL follows the stage passed to the constructor, so the backend is fixed when the
	 * provider is created.
	 */
	override var retrofitBaseUrl = when (stage) {
		Stage.PROD -> "https://api.promotions.example/"
		Stage.INT -> "https://testapi.promotions.example"
		Stage.MOCK -> "https://mock-api.promotions.example"
	}

	override val appId: String = DeepLinkApp.ME_SERVICE.appId

	/**
	 * Instance that handles the Deeplink parse/resolution
	 */
	private val deepLinkProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		// Resolved from the root Koin scope on first use; synchronized so concurrent first
		// accesses resolve it only once.
		getKoin().scopeRegistry.rootScope.get<DeepLinkProvider>()
	}

	/**
	 * Gson instance that configures the parsing/serialization to the PromotionalCard business model
	 */
	private val gson = GsonBuilder()
            .registerTypeAdapter(PromotionalCard.Type::class.java, PromotionalCard.Type.TypeEnumDeserializer())
            .registerTypeAdapter(DeepLinkAppTarget::class.java, DeepLinkAppTargetDeserializer())
            .create()

    private val gsonConverterFactory = GsonConverterFactory.create(gson)

	/**
	 * Retrofit connection that will be using the custom gson factory above
	 */
	private val customRetrofitConnection by lazy {
        // The inherited builder's Gson converters are dropped first because Retrofit uses the
        // first converter able to handle a type, so an earlier plain Gson converter would parse
        // cards without the custom adapters.
        retrofitConnection.newBuilder()
                .removeGsonConverterFactories()
                .addConverterFactory(gsonConverterFactory)
                .build()
    }

    private fun Retrofit.Builder.removeGsonConverterFactories() = apply {
        converterFactories().removeAll { it is GsonConverterFactory }
    }

	/**
	 * API which will retrieve the promotions from the me-service
	 */
	private val promotionsAPI: PromotionsApi by lazy {
		customRetrofitConnection.create(PromotionsApi::class.java)
	}

	/**
	 * See [FamilyPanelDataProvider.getPanelsForLocaleAndVin]
	 */
	override fun getPanelsForLocaleAndVin(
			token: String,
			vin: String?,
			deviceLocale: String,
			accountLocale: String,
			dealershipId: String?,
			onSuccessCallback: (List<FamilyPanel>) -> Unit
	) {
        // A null deep-link list becomes an empty string; two links with URIs a and b become "a,b".
        val deeplinks = (getAppDeepLinks() ?: emptyList())
                .map { it.toUri() }
                .joinToString(COMMA)
		val bearer = "Bearer $token"

        launch {
            try {

                // The network call runs on the IO dispatcher, and execution returns to Main for
                // mapping and callbacks.
                val promotions = withContext(Dispatchers.IO) {
                    promotionsAPI.getPromotions(
                            deviceLocale,
                            bearer,
                            vin ?: "",
                            dealershipId ?: "",
                            deeplinks)
                }

                // Mapping each card uses the deep-link provider, which is resolved here on first
                // use.
                val familyPanels = promotions.map { it.toFamilyPanel(deepLinkProvider) }
                onSuccessCallback(familyPanels)

            } catch (throwable: Throwable) {
                // Any error from the request or the mapping ends here, so the success callback is
                // not called in that run.
                failureCallback(throwable)
            }
        }
	}
}
