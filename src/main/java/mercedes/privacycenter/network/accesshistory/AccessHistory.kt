package mercedes.privacycenter.network.accesshistory

import mercedes.privacycenter.network.accesshistory.model.AccessHistoryConfigContainer
import mercedes.privacycenter.network.accesshistory.model.AccessHistoryEvents
import mercedes.privacycenter.viewmodels.YearMonth
import retrofit2.http.GET
import retrofit2.http.Query

interface AccessHistoryApi {
    @GET("access-history/config")
    suspend fun getConfig(): AccessHistoryConfigContainer

    @GET("access-history/events")
    suspend fun getEvents(
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("page") page: Int,
    ): AccessHistoryEvents
}

interface AccessHistoryNetworkSource {
    suspend fun getConfig(): AccessHistoryConfigContainer
    suspend fun getEvents(yearMonth: YearMonth, page: Int): AccessHistoryEvents
}

class AccessHistoryNetworkSourceImpl(private val api: AccessHistoryApi) : AccessHistoryNetworkSource {
    override suspend fun getConfig() = api.getConfig()

    override suspend fun getEvents(yearMonth: YearMonth, page: Int) = api.getEvents(yearMonth.year, yearMonth.month, page)
}

class AccessHistoryRepository(private val source: AccessHistoryNetworkSource) {
    suspend fun getConfig(): Result<AccessHistoryConfigContainer> = runCatching { source.getConfig() }

    suspend fun getEvents(yearMonth: YearMonth, page: Int): Result<AccessHistoryEvents> =
        runCatching { source.getEvents(yearMonth, page) }
}

class GetAccessHistoryConfigUseCase(private val repository: AccessHistoryRepository) {
    suspend operator fun invoke(): Result<AccessHistoryConfigContainer> = repository.getConfig()
}

class GetAccessHistoryEventsUseCase(private val repository: AccessHistoryRepository) {
    suspend operator fun invoke(yearMonth: YearMonth, page: Int): Result<AccessHistoryEvents> =
        repository.getEvents(yearMonth, page)
}
