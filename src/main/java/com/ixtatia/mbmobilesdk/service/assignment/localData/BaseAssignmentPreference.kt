/*
 * Stores, per vehicle identifier, the time each missing assignment step was overridden, as Long
 * milliseconds under keys built from a fixed prefix, the identifier and the step name, and decodes
 * them back into a step-to-time map. Subclasses only choose the SharedPreferences instance through
 * getPrefs.
 */
package com.ixtatia.mbmobilesdk.service.assignment.localData

import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep

/**
 * Base implementation of the [AssignmentPreference] interface, which contains logic for managing
 * the assignment related preferences.
 */
abstract class BaseAssignmentPreference : AssignmentPreference {

    /**
     * KEY_INITIALIZED does not start with the missing-step prefix, so step reads never pick it up.
     */
    protected companion object {
        const val KEY_PREFIX_MISSING_STEP = "vehicle.assignment.missing.step."
        const val KEY_INITIALIZED = "vehicle.assignment.initialized"
    }

    override fun readMissingAssignmentStepsOverrides(vin: String) = getAssignmentStepMap(getPrefs(), vin)

    /**
     * Writing the same identifier and step again overwrites the earlier time; commit writes
     * synchronously, while clear uses apply.
     */
    override fun putMissingAssignmentStepsOverride(vin: String, step: MissingAssignmentStep) {
        getPrefs().edit()
            .putLong(KEY_PREFIX_MISSING_STEP + vin + step.name, System.currentTimeMillis())
            .commit()
    }

    override fun clear() = getPrefs().edit().clear().apply()

    /**
     * A key passes the filter if it has the prefix and contains the identifier anywhere; decoding
     * then drops any key whose remainder is not exactly a step name.
     */
    private fun getAssignmentStepMap(prefs: SharedPreferences, vin: String): Map<MissingAssignmentStep, Long> =
        prefs.all.filter { entry ->
            entry.key.startsWith(KEY_PREFIX_MISSING_STEP) && entry.key.contains(vin)
        }.mapNotNull { entry ->
            convertEntryToMissingAssignmentStepPair(vin, entry)
        }.toMap()

    private fun convertEntryToMissingAssignmentStepPair(
        vin: String,
        entry: Map.Entry<String, *>
    ): Pair<MissingAssignmentStep, Long>? {
        // For identifier ABC and a step named S the key is prefix + ABC + S, so removing prefix +
        // ABC leaves S.
        val missingAssignmentStep = findMissingAssignmentStep(entry.key.removePrefix(KEY_PREFIX_MISSING_STEP + vin))
        // Entries whose value is not a Long yield null and are dropped by mapNotNull.
        val value = entry.value as? Long ?: return null
        return missingAssignmentStep?.let { step ->
            Pair(step, value)
        }
    }

    private fun findMissingAssignmentStep(name: String) = MissingAssignmentStep.values().find { step ->
        step.name == name
    }

    protected abstract fun getPrefs(): SharedPreferences
}
