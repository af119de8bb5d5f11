/*
 * Checks a launch intent for a boolean automation flag and, only when it is true, logs it and
 * tells the repository to mark automation as running.
 */
package com.ixtatia.mycar.screen.splash

import android.content.Intent
import com.ixtatia.mycar.shared.automation.AutomationRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class LaunchIntentInterceptor(private val automationRepository: AutomationRepository) {
    fun onIntent(intent: Intent?) {
        // The safe call plus elvis makes a null intent and an absent extra both read as false.
        val isAutomationRunning = intent?.getBooleanExtra(AUTOMATION_RUNNING_KEY, false)
            ?: false

        if (isAutomationRunning) {
            MyStarLogger.i("Marking installation as automation running", TAG)
            automationRepository.markAutomationAsRunning()
        }
    }

    companion object {
        private const val TAG = "LaunchIntentInterceptor"
        private const val AUTOMATION_RUNNING_KEY = "automation.running"
    }
}
