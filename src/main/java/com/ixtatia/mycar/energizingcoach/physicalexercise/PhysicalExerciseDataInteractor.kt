/*
 * Reads recent step, heart-rate and exercise-session data from Health Connect and hands the three
 * lists to the injected mapper, which builds one PhysicalExerciseData. getHealthData calls three
 * private readers in turn: steps, then heart rate, then sessions. Each reader takes its window end
 * from the injected time supplier, which defaults to Instant.now(). A null client makes every
 * reader return an empty list, so the mapper still runs. Any exception from reading or mapping is
 * logged and turns into a null result.
 */
package com.ixtatia.mycar.energizingcoach.physicalexercise

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.ixtatia.mycar.core.contract.health.PhysicalExerciseData
import com.ixtatia.mycar.energizingcoach.HealthDataInteractor
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.time.Instant
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.toJavaDuration

class PhysicalExerciseDataInteractor(private val healthConnectClient: HealthConnectClient?,
    private val physicalExerciseDataMapper: PhysicalExerciseDataService,
    private val currentTime: () -> Instant = { Instant.now() }) : HealthDataInteractor<PhysicalExerciseData?> {

    // Steps are read over the last seven days, while heart rate and exercise sessions use the
    // six-hour window below.
    private val sevenDaysTimeRange = 7.days
    private val sixHoursTimeRange = 6.hours

    // The whole body is one try expression, so its value is either the mapped data or the null
    // from the catch branch.
    override suspend fun getHealthData(): PhysicalExerciseData? = try {
        val stepRecords = getStepRecords()
        val heartRateRecords = getHeartRateRecords()
        val exerciseSessionRecords = getExerciseSessionRecords()

        physicalExerciseDataMapper.map(
            stepRecords,
            heartRateRecords,
            exerciseSessionRecords,
        ).also {
            MyStarLogger.d("PhysicalExerciseData: $it", TAG)
        }
    } catch (e: Exception) {
        MyStarLogger.e("Error while retrieving HealthConnect PhysicalExerciseData", TAG, e)
        null
    }

    private suspend fun getHeartRateRecords(): List<HeartRateRecord.Sample> {
        // Without a client no request is sent, and the mapper receives an empty list for this
        // input.
        val client = healthConnectClient ?: return emptyList()
        val startTime = currentTime().minus(sixHoursTimeRange.toJavaDuration())
        val timeRangeFilter = TimeRangeFilter.between(startTime, currentTime())
        val request = ReadRecordsRequest(HeartRateRecord::class, timeRangeFilter)
        // Samples from all returned records are merged into one list, so records holding 3 and 5
        // samples yield 8 samples.
        return client.readRecords(request).records.flatMap {
            it.samples
        }
    }

    private suspend fun getStepRecords(): List<StepsRecord> {
        val client = healthConnectClient ?: return emptyList()
        val startTime = currentTime().minus(sevenDaysTimeRange.toJavaDuration())
        val timeRangeFilter = TimeRangeFilter.between(startTime, currentTime())
        val request = ReadRecordsRequest(StepsRecord::class, timeRangeFilter)
        return client.readRecords(request).records
    }

    private suspend fun getExerciseSessionRecords(): List<ExerciseSessionRecord> {
        val client = healthConnectClient ?: return emptyList()
        val startTime = currentTime().minus(sixHoursTimeRange.toJavaDuration())
        val timeRangeFilter = TimeRangeFilter.between(startTime, currentTime())
        val request = ReadRecordsRequest(ExerciseSessionRecord::class, timeRangeFilter)
        return client.readRecords(request).records
    }

    companion object {
        const val TAG = "PhysicalExerciseDataInteractor"
    }
}
