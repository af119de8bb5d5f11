package com.ixtatia.mbidentityproviderkit.entities.models

import com.jumio.sdk.enums.JumioFallbackReason
import com.jumio.sdk.scanpart.JumioScanPart

/** An error of the Jumio session; a retryable one can be retried with [MBJumioError] itself. */
data class MBJumioError(val code: String, val message: String, val domain: String, val isRetryable: Boolean)

/** Why the Jumio SDK asks to scan a part again. */
data class MBJumioRetryReason(val code: Int, val message: String)

/** The end of a Jumio session: its workflow execution id when successful, else its error. */
data class MBJumioResult(val isSuccess: Boolean, val workflowExecutionId: String?, val error: MBJumioError?)

/** An event of the current scan part: a step of the scan, or an update while it runs. */
sealed class MBScanEvent {
    data class ScanStep(val step: MBJumioScanStep) : MBScanEvent()

    data class Update(val update: MBJumioScanUpdate) : MBScanEvent()
}

/** The updates of a running scan part: hints for the user, and the switch to the fallback mode. */
sealed class MBJumioScanUpdate {
    data class Fallback(val jumioScanPart: JumioScanPart, val data: JumioFallbackReason) : MBJumioScanUpdate() {
        val scanPart get() = jumioScanPart
        val reason get() = data
    }
    data object CenterFace : MBJumioScanUpdate()
    data object FaceTooClose : MBJumioScanUpdate()
    data object Flash : MBJumioScanUpdate()
    data class HoldStill(val holdStillTimeMs: Long?) : MBJumioScanUpdate()
    data object LevelEyesAndDevice : MBJumioScanUpdate()
    data object MoveFaceCloser : MBJumioScanUpdate()
    data object MoveFaceIntoFrame : MBJumioScanUpdate()
    data object NextPosition : MBJumioScanUpdate()
    data object CenterId : MBJumioScanUpdate()
    data object MoveCloser : MBJumioScanUpdate()
    data object TooClose : MBJumioScanUpdate()
    data object Tilt : MBJumioScanUpdate()
    data object TiltFaceDown : MBJumioScanUpdate()
    data object TiltFaceLeft : MBJumioScanUpdate()
    data object TiltFaceRight : MBJumioScanUpdate()
    data object TiltFaceUp : MBJumioScanUpdate()
    data object CameraAvailable : MBJumioScanUpdate()
    data object HoldStraight : MBJumioScanUpdate()
}
