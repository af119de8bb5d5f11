/*
 * Keeps one MutableStateFlow of SOE user agreements per UserLocale, seeded from the local data
 * source, and launches an update task on the injected scope after successful fetches or agreement
 * updates. The await-style fetches call the remote source and save the result locally. When the
 * request fails, they return the cached agreements if any exist. The flow-style fetch returns the
 * cached per-locale flow and starts a load when that flow holds no agreements. A
 * CacheEvent.Refresh subscription re-runs the await fetch for the stored user locale.
 */
package com.ixtatia.mbmobilesdk.service.agreements.soe

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.ObservesEvents
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.CodoAgreementsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SoeAgreementsRepositoryImpl @Inject constructor(
	internal val remoteDataSource: CodoAgreementsRemoteDataSource,
	internal val localDataSource: AgreementsLocalDataSource,
	private val userLocalDataSource: UserLocalDataSource,
	internal val headerService: HeaderService,
	eventConsumer: EventConsumer,
	private val scope: CoroutineScope
) : SoeAgreementsRepository {

	private val soeUserAgreementsFlows: MutableMap<UserLocale, MutableStateFlow<UserAgreements<SoeUserAgreement>>> =
		LinkedHashMap()

	init {
		// Subscribing in init means refresh events are handled from construction on, through the
		// bound onRefreshCache.
		eventConsumer.subscribeToEventsOfType(CacheEvent.Refresh::class.java, this::onRefreshCache)
	}

	/**
	 * With no agreement flagged generalUserAgreement, all() on the empty list yields true, so an
	 * empty or unloaded flow reports accepted. stateIn suspends until the first value arrives and
	 * keeps the flow active in scope.
	 */
	override suspend fun hasUserAcceptedMmeTermsOfUse(country: String?, locale: String?) =
		fetchSoeTermsAndConditions(country, locale)
			.map { userAgreements ->
				userAgreements.agreements.filter { it.generalUserAgreement }
					.all { it.acceptedByUser == AgreementAcceptanceState.ACCEPTED }
			}
			.stateIn(scope)

	override suspend fun fetchSoeTermsAndConditions(country: String?, locale: String?) =
		getOrCreateUserAgreementsFlow(UserLocale(locale ?: headerService.getNetworkLocale()))
			// a locale that no refresh has loaded (none cached) is loaded now, as its observers ask for it
			.also { if (it.value.agreements.isEmpty()) updateSoeAgreementsFlow(locale, country) }

	override suspend fun fetchSoeTermsAndConditionsAwait(
		country: String?,
		locale: String?
	) =
		remoteDataSource.fetchCodoTermsAndConditionsAwait(country, locale, false)
			.mapSuccessResult { agreements ->
				AsyncResult.Success(
					localDataSource.save(agreements, SoeUserAgreement::class.java)
						.also { updateSoeAgreementsFlow(locale, country) }
				)
			}
			// Fall back to cached agreements when the request fails.
			.mapErrorResult { e ->
				localDataSource.read(locale ?: headerService.getNetworkLocale(), country, SoeUserAgreement::class.java)
					?.let {
						// The fallback needs at least one cached agreement; a null read or an
						// empty list both return the original error e.
						if (it.agreements.isNotEmpty()) AsyncResult.Success(it)
						else AsyncResult.Error(e)
					}
					?: AsyncResult.Error(e)
			}

	/**
	 * Unlike the plain await fetch, this passes true to the remote source and never schedules a
	 * flow update after saving.
	 */
	override suspend fun fetchNewVersionTermsAndConditionsAwait(
		country: String?,
		locale: String?
	) =
		remoteDataSource.fetchCodoTermsAndConditionsAwait(country, locale, true)
			.mapSuccessResult { agreements ->
				AsyncResult.Success(localDataSource.save(agreements, SoeUserAgreement::class.java))
			}
			.mapErrorResult { e ->
				localDataSource.read(locale ?: headerService.getNetworkLocale(), country, SoeUserAgreement::class.java)
					?.let {
						if (it.agreements.isNotEmpty()) AsyncResult.Success(it)
						else AsyncResult.Error(e)
					}
					?: AsyncResult.Error(e)
			}

	override suspend fun updateSOEAgreements(
		agreements: UserAgreementUpdates,
		locale: String?
	) =
		remoteDataSource.updateCodoAgreements(agreements)
			.onSuccessContinue {
				// Only the locale is passed here; the country code stays null.
				updateSoeAgreementsFlow(locale)
			}

	override suspend fun updateNewVersionAgreements(agreements: UserAgreementUpdates) =
		remoteDataSource.updateCodoAgreements(agreements)
			.onSuccessContinue {
				// Both arguments take their null defaults.
				updateSoeAgreementsFlow()
			}

	private fun updateSoeAgreementsFlow(locale: String? = null, countryCode: String? = null) {
		// Fire-and-forget: the caller returns before the task runs, so onSuccessContinue callers
		// don't wait for the flow update.
		scope.launch { updateSoeAgreementsFlowTask(locale, countryCode) }
	}

	@Synchronized
	internal fun getOrCreateUserAgreementsFlow(locale: UserLocale): MutableStateFlow<UserAgreements<SoeUserAgreement>> =
		runBlocking {
			soeUserAgreementsFlows[locale]
				?: MutableStateFlow(
					localDataSource.read(locale.format(), locale.countryCode, SoeUserAgreement::class.java)
						?: UserAgreements()
				).also { soeUserAgreementsFlows[locale] = it }
		}

	@ObservesEvents
	internal suspend fun onRefreshCache(event: CacheEvent.Refresh) {
		MBLoggerKit.d("Refresh cache for SoeAgreements after ${event::class.qualifiedName}", "CacheRefresh")
		// The stored user's country and language win; the network locale is used only when no user
		// is stored.
		val userLocale = userLocalDataSource.read()
			?.let { UserLocale(it.countryCode, it.languageCode) }
			?: UserLocale(headerService.getNetworkLocale())
		// The result is discarded; only the save, the flow update and the logging side effects
		// matter here.
		fetchSoeTermsAndConditionsAwait(userLocale.countryCode, userLocale.format())
	}
}
