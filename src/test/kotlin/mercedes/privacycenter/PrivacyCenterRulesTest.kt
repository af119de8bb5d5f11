/*
 * Checks rules the privacy center relies on, in four tests. The tests cover which error text
 * ErrorMessageBuilder picks for consent and contact-data combinations, and how the view model's
 * overseas consent changes its sibling consent when it is turned off and on. They also cover which
 * error a category use case reports, and that Consent deserialization accepts explicit nulls. Two
 * stubs serve as defaults: NoIngress, which has no user configuration, and NoDataChoices, which
 * fails every call. Single tests replace one method by delegating the rest to a stub.
 * PrivacyCenter is initialised before each test with a provider that supplies nothing.
 */
package mercedes.privacycenter

import android.content.Context
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import mercedes.privacycenter.config.PrivacyCenterLogger
import mercedes.privacycenter.config.PrivacyCenterTrackingService
import mercedes.privacycenter.config.RisSdkProvider
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.config.UserData
import mercedes.privacycenter.entities.config.VehicleData
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.ConsentDeserializer
import mercedes.privacycenter.entities.datachoices.DataChoicesRequestParams
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.DatachoiceCategories
import mercedes.privacycenter.entities.datachoices.DatachoiceCategory
import mercedes.privacycenter.entities.datachoices.DatachoiceGroup
import mercedes.privacycenter.entities.datachoices.Dependency
import mercedes.privacycenter.entities.datachoices.LegalEntityData
import mercedes.privacycenter.entities.errors.ErrorMessageBuilder
import mercedes.privacycenter.entities.errors.KnownError
import mercedes.privacycenter.interactor.repositories.DataChoicesRepository
import mercedes.privacycenter.interactor.repositories.IngressRepository
import mercedes.privacycenter.interactor.usecases.data_choices.ActivateConsentUseCase
import mercedes.privacycenter.interactor.usecases.data_choices.DeactivateConsentUseCase
import mercedes.privacycenter.interactor.usecases.data_choices.UpdateConsentsUseCase
import mercedes.privacycenter.interactor.usecases.main_data.GetDatachoiceCategoryAccountRelatedDataUseCase
import mercedes.privacycenter.ui.datachoice.ALL_TIER1_CONSENT_ID
import mercedes.privacycenter.viewmodels.LegalEntityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the privacy center's jobs rest on: contact-channel errors, the overseas cascade, invalid category data. */
@RunWith(RobolectricTestRunner::class)
class PrivacyCenterRulesTest {

    /**
     * Runs before every test with the Robolectric application. Each test therefore starts from an
     * initialised PrivacyCenter whose provider has no token, user or vehicles.
     */
    @Before
    fun init() = PrivacyCenter.init(RuntimeEnvironment.getApplication(), NoProvider)

    @Test
    fun aChannelWithoutItsContactDataOrAnEcosystemConsentWithoutChannelsIsAnError() {
        // Only the two texts the builder is expected to return are set; the rest of CommonData
        // keeps its defaults.
        val texts = CommonData(missingPhoneNumber = UrlWithText(text = "Add your phone number"),
            atLeastOneChannel = UrlWithText(text = "Choose a channel"))
        val phoneOn = groups("INDIVIDUAL_CONSENT" to updatable("PHONE", true))
        // With the phone consent on, the phone text comes back only when the list passed holds
        // "phone". A list holding only "email", or a null list, yields no message at all.
        assertEquals("Add your phone number", ErrorMessageBuilder(phoneOn, texts, listOf("phone")).build()?.text)
        assertNull(ErrorMessageBuilder(phoneOn, texts, listOf("email")).build())
        assertNull(ErrorMessageBuilder(phoneOn, texts, null).build())
        // The ecosystem consent is on while the phone consent is off. With an empty list, this
        // yields the channel text rather than the phone text.
        val ecosystemOnly = groups("INDIVIDUAL_CONSENT" to updatable("PHONE", false), "ECOSYSTEM" to updatable("ECO_SYSTEM", true))
        assertEquals("Choose a channel", ErrorMessageBuilder(ecosystemOnly, texts, emptyList()).build()?.text)
    }

    @Test
    fun theOverseasConsentSwitchesItsChildrenOffAndBackOnlyToEnabled() {
        // All three use cases sit on the failing stubs, and the assertions look only at uiState.
        val model = LegalEntityViewModel(
            ActivateConsentUseCase(NoDataChoices, NoIngress), DeactivateConsentUseCase(NoDataChoices, NoIngress),
            UpdateConsentsUseCase(NoDataChoices, NoIngress),
            LegalEntityData("1", "DocMS", null, groups("DOC_TIER1" to updatable(ALL_TIER1_CONSENT_ID, true), "DOC_TIER2" to updatable("T2", true)),
                "DOCMS", null, null, null),
        )
        // Turning the overseas consent off switches the tier-2 consent off and marks it disabled,
        // and the change is flagged for saving.
        model.updateDocMSConsent(ALL_TIER1_CONSENT_ID, false, checkErrorMessages = false)
        // A lambda, so each call re-reads uiState after the latest update. Datachoice index 1 is
        // "T2", because groups keeps argument order.
        val child = { model.uiState.value.datachoiceGroups[0].datachoices[1].consents!![0] as Consent.Updatable }
        assertEquals(false, child().consentValue)
        assertEquals(true, child().disabled)
        assertTrue(model.uiState.value.save)

        // Turning the overseas consent back on re-enables the child but leaves its value false.
        // The earlier true is not restored.
        model.updateDocMSConsent(ALL_TIER1_CONSENT_ID, true, checkErrorMessages = false)
        assertEquals(false, child().consentValue)
        assertEquals(false, child().disabled)
        assertTrue(model.uiState.value.save)
    }

    @Test
    fun categoryDataWithoutConsentCountsIsNoData() = runBlocking {
        // Delegates to NoDataChoices and overrides only get. It returns one category, named after
        // the first requested name, with numberOfAllConsents set to 2 and every other field left
        // at its default.
        val uncounted = object : DataChoicesRepository by NoDataChoices {
            override suspend fun get(params: DataChoicesRequestParams, categories: Array<String>) =
                Result.success(NetworkData(DatachoiceCategories(listOf(DatachoiceCategory(name = categories[0], numberOfAllConsents = 2)))))
        }
        val user = object : IngressRepository by NoIngress {
            override suspend fun getConsentConfiguration() = UserData("DE", "de", "user")
        }
        // With a user configuration present, this category data is reported as NoDataError rather
        // than success.
        val result = GetDatachoiceCategoryAccountRelatedDataUseCase(user, uncounted)()
        assertTrue(result.exceptionOrNull() is KnownError.NoDataError)
        // With NoIngress the configuration is null, and the use case reports IngressError instead.
        assertTrue(GetDatachoiceCategoryAccountRelatedDataUseCase(NoIngress, uncounted)().exceptionOrNull() is KnownError.IngressError)
        // Activation goes through the failing setConsent stub, so the result is not a success.
        assertFalse(ActivateConsentUseCase(NoDataChoices, NoIngress)("PHONE", listOf(Dependency("d1"))).isSuccess)
    }

    @Test
    fun aConsentWithExplicitNullOptionalFieldsStillDeserializes() {
        // Gson resolves Consent through the custom deserializer registered here.
        val gson = com.google.gson.GsonBuilder().registerTypeAdapter(Consent::class.java, ConsentDeserializer()).create()
        // The label and disabledExplanation fields are present but explicitly null, not absent.
        val json = """{"consentType":"UPDATEABLE","consentId":"c1","consentValue":true,"label":null,"disabledExplanation":null}"""
        val consent = gson.fromJson(json, Consent::class.java) as Consent.Updatable
        assertEquals(true, consent.consentValue)
        assertNull(consent.label)
    }

    /**
     * Builds an updatable consent with only its id and value set; every other field keeps its
     * default.
     */
    private fun updatable(id: String, value: Boolean) = Consent.Updatable(consentValue = value, consentId = id)

    private fun groups(vararg choices: Pair<String, Consent>) =
        listOf(DatachoiceGroup(choices.map { (id, consent) -> Datachoice(datachoiceId = id, consents = listOf(consent)) }))

    /**
     * The repository has no consent configuration and no vehicles. Use cases that need the user
     * configuration see null from it.
     */
    private object NoIngress : IngressRepository {
        override suspend fun getConsentConfiguration(): UserData? = null
        override suspend fun getVehicles(): List<VehicleData> = emptyList()
    }

    /**
     * Every call fails with IllegalStateException, so any test that reaches the network layer gets
     * a failure.
     */
    private object NoDataChoices : DataChoicesRepository {
        override suspend fun get(params: DataChoicesRequestParams, categories: Array<String>) = Result.failure<NetworkData<DatachoiceCategories>>(IllegalStateException())
        override suspend fun setConsent(params: DataChoicesRequestParams, consentId: String, value: Boolean, dependencies: List<Dependency>) = Result.failure<Unit>(IllegalStateException())
        override suspend fun update(params: DataChoicesRequestParams, categoryName: String, datachoices: List<Datachoice>) = Result.failure<DatachoiceCategory>(IllegalStateException())
    }

    /**
     * The provider has no token, user data or vehicles, and its navigation calls do nothing. The
     * logger and tracking service are empty objects that rely on their interfaces needing no
     * overrides.
     */
    private object NoProvider : RisSdkProvider {
        override suspend fun getAccessToken(): String? = null
        override fun getLogger(): PrivacyCenterLogger = object : PrivacyCenterLogger {}
        override suspend fun getUserData(): UserData? = null
        override suspend fun getVehicleData(): List<VehicleData> = emptyList()
        override fun startGarageActivity(context: Context) = Unit
        override fun getProfileFragmentInstance(): Fragment = Fragment()
        override fun getTrackingService(): PrivacyCenterTrackingService = object : PrivacyCenterTrackingService {}
        override fun startLegalActivity(context: Context) = Unit
    }
}
