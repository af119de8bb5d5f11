/*
 * Turns Health Connect step records, heart-rate samples and exercise sessions into one
 * PhysicalExerciseData. map groups steps by local calendar day into a running history and today's
 * total. It then passes the heart-rate samples to detectActivities, which splits them into
 * activities using heart-rate thresholds and time gaps. summarizeActivities tallies seconds per
 * HrZone for each activity and flags whether any exercise session overlaps it. All working state
 * is local to a call.
 */
package com.ixtatia.mycar.energizingcoach.physicalexercise

import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import com.ixtatia.mycar.core.contract.health.HeartRateRecordSample
import com.ixtatia.mycar.core.contract.health.PhysicalActivity
import com.ixtatia.mycar.core.contract.health.PhysicalExerciseData
import com.ixtatia.mycar.core.contract.health.PhysicalExerciseEvent
import com.ixtatia.mycar.core.contract.health.StepsPerDay
import com.ixtatia.mycar.core.contract.health.StepsReport
import com.ixtatia.mycar.energizingcoach.physicalexercise.data.HrZone
import com.ixtatia.sdk.ecommerce.utils.orDefault
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

class PhysicalExerciseDataService {
    fun map(
        stepsRecords: List<StepsRecord>,
        hrList: List<HeartRateRecord.Sample>,
        exerciseSessionRecord: List<ExerciseSessionRecord>,
    ): PhysicalExerciseData {
        val stepsPerDayMutableList = mutableListOf<StepsPerDay>()
        var accumulated = 0L
        var todaySteps = 0L
        var currentDayFromInstant: String
        // Days are keyed on each record's endTime in its endZoneOffset, or the system zone when
        // that is null. groupBy keeps first-seen order, so the history and running total follow
        // the input order rather than sorted dates.
        stepsRecords.groupBy { stepsPerDay ->
            currentDayFromInstant = stepsPerDay.endTime.getDateFromInstant(stepsPerDay.endZoneOffset)
            currentDayFromInstant
        }.forEach { entry ->
            val totalSteps = entry.value.sumOf { it.count }
            // The running total spans all days: daily totals of 100 then 250 give
            // stepsUntilCurrentTime values of 100 and 350.
            accumulated += totalSteps

            stepsPerDayMutableList.add(
                StepsPerDay(
                    date = entry.value.last().endTime.toString(),
                    stepsTotal = totalSteps,
                    stepsUntilCurrentTime = accumulated,
                )
            )
            // Today is taken in the system default zone. If no group key equals it, stepsToday
            // stays 0.
            if (entry.key == Instant.now().getDateFromInstant()) {
                todaySteps = totalSteps
            }
        }

        val physicalActivities = detectActivities(hrList)
        return PhysicalExerciseData(
            physicalEffortEvents = summarizeActivities(
                physicalActivities,
                exerciseSessionRecord
            ),
            stepsReport = StepsReport(
                stepsHistory = stepsPerDayMutableList,
                stepsToday = todaySteps,
                time = Instant.now().toString(),
            )
        )
    }

    /**
     * A null offset falls back to the system default zone; the result is an ISO yyyy-MM-dd string.
     */
    private fun Instant.getDateFromInstant(zoneOffset: ZoneOffset? = null): String {
        return this.atZone(zoneOffset ?: ZoneId.systemDefault())
            .toLocalDate().toString()
    }

    private fun detectActivities(hrList: List<HeartRateRecord.Sample>): List<PhysicalActivity> {
        val physicalActivities = mutableListOf<PhysicalActivity>()
        var currentPhysicalActivity: PhysicalActivity? = null
        var continueConsecutiveLowHr = 0

        // Sorting is needed because the gap check compares each sample with the one just before it
        // in this list.
        val sortedHrList = hrList.sortedBy { it.time }

        sortedHrList.onEachIndexed { index, sample ->
            val currentHr = sample.beatsPerMinute.toInt()
            val currentTime = sample.time
            currentPhysicalActivity =
                getCurrentOrNewActivity(currentPhysicalActivity, currentTime, currentHr)
            val currentActivity = currentPhysicalActivity ?: return@onEachIndexed
            val isSufficientTimeGapFromLastActivity =
                if (index > 0 && currentActivity.heartRateSamples.isNotEmpty()) {
                    val previousHrSample = sortedHrList[index - 1]
                    // toMinutes truncates, so a gap of 15 min 59 s does not count. A real gap
                    // closes the activity without recording the current sample, and that sample
                    // does not start a new activity.
                    Duration.between(previousHrSample.time, currentTime).toMinutes() > GAP_MINUTES
                } else {
                    false
                }
            if (isSufficientTimeGapFromLastActivity) {
                physicalActivities.add(currentActivity)
                currentPhysicalActivity = null
                continueConsecutiveLowHr = 0
                return@onEachIndexed
            }

            // At 86 bpm or more the activity is extended and the low-rate streak resets.
            if (currentHr in continuedHr) {
                currentActivity.endTime = currentTime
                currentActivity.heartRateSamples.add(
                    HeartRateRecordSample(
                        sample.time,
                        sample.beatsPerMinute
                    )
                )
                continueConsecutiveLowHr = 0
            } else if (currentHr in undeterminedHr) {
                // Up to two consecutive 71–85 samples are kept. The third in a row closes the
                // activity without being recorded; for example, 90, 80, 80, 80 keeps the first two
                // 80s.
                if (continueConsecutiveLowHr < MAX_LOW_HR_COUNT) {
                    currentActivity.endTime = currentTime
                    currentActivity.heartRateSamples.add(
                        HeartRateRecordSample(
                            sample.time,
                            sample.beatsPerMinute
                        )
                    )
                    continueConsecutiveLowHr++
                } else {
                    //when heart rate stays low for long, we see it as the end of current activity.
                    currentActivity.endTime = currentTime
                    physicalActivities.add(currentActivity)
                    currentPhysicalActivity = null
                    continueConsecutiveLowHr = 0
                }
            } else {
                // If the current HR is lower than undeterminedHr, finalize the activity.
                currentActivity.endTime = currentTime
                physicalActivities.add(currentActivity)
                currentPhysicalActivity = null
                continueConsecutiveLowHr = 0
            }
        }

        // An activity still open when the samples run out is kept, ending at its last recorded
        // sample.
        currentPhysicalActivity?.let {
            physicalActivities.add(it)
        }

        return physicalActivities
    }

    private fun getCurrentOrNewActivity(
        currentPhysicalActivity: PhysicalActivity?,
        time: Instant,
        heartRate: Int,
    ): PhysicalActivity? {
        val newActivity = PhysicalActivity(startTime = time, endTime = time)
        return (if (heartRate in activityStartThreshold && currentPhysicalActivity == null) {
            newActivity
        } else {
            null
        }).orDefault(currentPhysicalActivity)
    }

    private fun summarizeActivities(
        physicalActivities: List<PhysicalActivity>,
        exerciseSessionRecord: List<ExerciseSessionRecord>,
    ): List<PhysicalExerciseEvent> {
        return physicalActivities.map { physicalActivity ->
            val timeSpentInZones = HrZone.entries.associateWith { 0L }.toMutableMap()
            physicalActivity.heartRateSamples.forEachIndexed { index, event ->
                val zone = HrZone.getHrZone(event.beatsPerMinute.toInt())
                // Each sample counts until the next sample, and the last one until endTime.
                // Samples at 0 s and 30 s with endTime at 50 s give 30 s and 20 s; sub-second
                // parts are dropped.
                val duration = Duration.between(
                    event.time,
                    if (index < physicalActivity.heartRateSamples.size - 1) physicalActivity.heartRateSamples[index + 1].time
                    else physicalActivity.endTime
                )
                timeSpentInZones[zone] = timeSpentInZones.getValue(zone) + duration.seconds
            }
            val containsSport = exerciseSessionRecord.any { sessionSportOverlaps(it, physicalActivity,) }
            return@map PhysicalExerciseEvent(
                detectedSport = containsSport,
                start = physicalActivity.startTime.toString(),
                zones = timeSpentInZones.mapKeys { it.key.name },
            )
        }
    }

    private fun sessionSportOverlaps(
        exerciseSessionRecord: ExerciseSessionRecord,
        physicalActivity: PhysicalActivity,
    ): Boolean {
        return with(exerciseSessionRecord) {
            // The comparison is strict, so a session that only touches the activity at a boundary
            // does not count.
            startTime < physicalActivity.endTime && endTime > physicalActivity.startTime
        }
    }

    companion object {
        /**
         * Thresholds overlap on purpose: an activity starts at 95 or more, continues at 86 or
         * more, tolerates 71–85 twice, and ends below 71.
         */
        private val continuedHr = 86..Int.MAX_VALUE
        private val undeterminedHr = 71..85
        private const val MAX_LOW_HR_COUNT = 2
        private val activityStartThreshold = 95..Int.MAX_VALUE
        private const val GAP_MINUTES = 15L
    }
}
