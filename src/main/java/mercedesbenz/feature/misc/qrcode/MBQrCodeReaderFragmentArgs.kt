/*
 * Navigation arguments for the QR code reader fragment: a start mode that must not be null, and an
 * assignment mode that may be null but whose key must still be present. The to-methods write both
 * values under the keys "startMode" and "assignmentMode". The from-methods read them back from a
 * Bundle or a SavedStateHandle. For each type, a reflective check on the class, not the value,
 * chooses Parcelable or Serializable storage. If a type is neither, every method throws
 * UnsupportedOperationException.
 */
package mercedesbenz.feature.misc.qrcode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

data class MBQrCodeReaderFragmentArgs(
  val startMode: StartMode,
  val assignmentMode: AssignmentMode?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Tests the declared class, so every call for a given type takes the same branch whatever the
    // value is.
    if (Parcelable::class.java.isAssignableFrom(StartMode::class.java)) {
      result.putParcelable("startMode", this.startMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StartMode::class.java)) {
      result.putSerializable("startMode", this.startMode as Serializable)
    } else {
      throw UnsupportedOperationException(StartMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
      // The nullable cast lets a null assignmentMode be written as a present key holding null,
      // which fromBundle then accepts.
      result.putParcelable("assignmentMode", this.assignmentMode as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
      result.putSerializable("assignmentMode", this.assignmentMode as Serializable?)
    } else {
      throw UnsupportedOperationException(AssignmentMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same type checks and keys as toBundle, but writes into a fresh SavedStateHandle for readers
   * that take their arguments from there.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(StartMode::class.java)) {
      result.set("startMode", this.startMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StartMode::class.java)) {
      result.set("startMode", this.startMode as Serializable)
    } else {
      throw UnsupportedOperationException(StartMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
      result.set("assignmentMode", this.assignmentMode as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
      result.set("assignmentMode", this.assignmentMode as Serializable?)
    } else {
      throw UnsupportedOperationException(AssignmentMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MBQrCodeReaderFragmentArgs {
      // Sets the class loader so that Parcelable values of this module's classes can be
      // unmarshalled when bundle.get reads them.
      bundle.classLoader = MBQrCodeReaderFragmentArgs::class.java.classLoader
      val __startMode : StartMode?
      if (bundle.containsKey("startMode")) {
        if (Parcelable::class.java.isAssignableFrom(StartMode::class.java) ||
            Serializable::class.java.isAssignableFrom(StartMode::class.java)) {
          // The untyped get is cast to StartMode?, so a stored value of another type fails with
          // ClassCastException, not the IllegalArgumentException below.
          __startMode = bundle.get("startMode") as StartMode?
          if (__startMode == null) {
            // A present key holding null is rejected for startMode only; the same case is allowed
            // for assignmentMode.
            throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(StartMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startMode\" is missing and does not have an android:defaultValue")
      }
      val __assignmentMode : AssignmentMode?
      if (bundle.containsKey("assignmentMode")) {
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java) ||
            Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          // No null check here, so a stored null becomes a null assignmentMode.
          __assignmentMode = bundle.get("assignmentMode") as AssignmentMode?
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key is required even though the value may be null. A Bundle holding only startMode
        // therefore throws here, while one written by toBundle with a null assignmentMode passes.
        throw IllegalArgumentException("Required argument \"assignmentMode\" is missing and does not have an android:defaultValue")
      }
      // Worked case: a Bundle with startMode=X and assignmentMode=null gives
      // MBQrCodeReaderFragmentArgs(X, null); a Bundle missing startMode throws before
      // assignmentMode is read.
      return MBQrCodeReaderFragmentArgs(__startMode, __assignmentMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MBQrCodeReaderFragmentArgs {
      val __startMode : StartMode?
      if (savedStateHandle.contains("startMode")) {
        if (Parcelable::class.java.isAssignableFrom(StartMode::class.java) ||
            Serializable::class.java.isAssignableFrom(StartMode::class.java)) {
          // The same casting rule as fromBundle applies: a wrongly typed value throws
          // ClassCastException.
          __startMode = savedStateHandle.get("startMode") as StartMode?
          if (__startMode == null) {
            throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(StartMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startMode\" is missing and does not have an android:defaultValue")
      }
      val __assignmentMode : AssignmentMode?
      if (savedStateHandle.contains("assignmentMode")) {
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java) ||
            Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          __assignmentMode = savedStateHandle.get("assignmentMode") as AssignmentMode?
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // As with Bundles, a handle without the assignmentMode key is rejected even though null is
        // a valid value.
        throw IllegalArgumentException("Required argument \"assignmentMode\" is missing and does not have an android:defaultValue")
      }
      return MBQrCodeReaderFragmentArgs(__startMode, __assignmentMode)
    }
  }
}
