/*
 * Builds navigation requests for a vehicle assignment flow: each companion factory wraps its
 * arguments in a private data class that implements NavDirections and returns only that interface.
 * When a navigation controller reads a request, it takes the action resource ID from actionId and
 * the destination's arguments from the arguments getter. The getter builds a new Bundle, putting
 * strings and booleans directly and choosing between putParcelable and putSerializable for the
 * other model types. That choice is made by a reflection check, and it throws
 * UnsupportedOperationException if a type supports neither interface. Most steps come as a plain
 * action and a NoBackstack action that carry identical arguments.
 */
package com.ixtatia.mbappfamily

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * The private constructor means the outer class is never instantiated, so the companion factories
 * are the only entry point and callers never see the concrete direction types.
 */
class VehicleAssignmentNavGraphDirections private constructor() {
  companion object {
    /**
     * isNewGarage defaults to false, so callers may omit it. stageConfig and countryCode may be
     * null, and null values are stored under their keys rather than left out of the Bundle.
     */
    fun actionAssignVehicleActionsFragmentNoBackstack(
      startMode: AssignmentMode,
      stageConfig: StageConfig?,
      countryCode: String?,
      isNewGarage: Boolean = false,
    ): NavDirections =
        ActionAssignVehicleActionsFragmentNoBackstack(startMode, stageConfig, countryCode, isNewGarage)

    /**
     * Returns a direction whose Bundle holds only the "startMode" entry.
     */
    fun actionAssignVehicleQrInfoFragment(startMode: AssignmentMode): NavDirections =
        ActionAssignVehicleQrInfoFragment(startMode)

    /**
     * Has the same argument as actionAssignVehicleQrInfoFragment. Only the action resource ID
     * differs, so the two destinations read identical arguments.
     */
    fun actionAssignVehicleQrInfoFragmentNoBackstack(startMode: AssignmentMode): NavDirections =
        ActionAssignVehicleQrInfoFragmentNoBackstack(startMode)

    /**
     * Carries the assignment mode alone. The receiving screen finds it under the "startMode" key.
     */
    fun actionCodeIdentificationFragment(startMode: AssignmentMode): NavDirections =
        ActionCodeIdentificationFragment(startMode)

    /**
     * The NoBackstack counterpart of actionCodeIdentificationFragment. Its Bundle is identical and
     * only the actionId differs.
     */
    fun actionCodeIdentificationFragmentNoBackstack(startMode: AssignmentMode): NavDirections =
        ActionCodeIdentificationFragmentNoBackstack(startMode)

    /**
     * Bundles only the start mode. Serialization follows the rule shared by every startMode entry
     * in these directions.
     */
    fun actionAssignVehicleVinInfoFragment(startMode: AssignmentMode): NavDirections =
        ActionAssignVehicleVinInfoFragment(startMode)

    /**
     * Matches actionAssignVehicleVinInfoFragment except for its actionId.
     */
    fun actionAssignVehicleVinInfoFragmentNoBackstack(startMode: AssignmentMode): NavDirections =
        ActionAssignVehicleVinInfoFragmentNoBackstack(startMode)

    /**
     * This step has only a NoBackstack form. Both vehicleDetection and startMode are non-null and
     * go through the Parcelable or Serializable check.
     */
    fun actionVehicleDetectedFragmentNoBackstack(vehicleDetection: VehicleDetection,
        startMode: AssignmentMode): NavDirections =
        ActionVehicleDetectedFragmentNoBackstack(vehicleDetection, startMode)

    /**
     * finOrVin is non-null here and is stored with putString. It is written before startMode, so a
     * failure on startMode happens after the string is already in the discarded Bundle.
     */
    fun actionCodeValidationFragment(finOrVin: String, startMode: AssignmentMode): NavDirections =
        ActionCodeValidationFragment(finOrVin, startMode)

    /**
     * Carries the same two arguments as actionCodeValidationFragment under a different action ID.
     */
    fun actionCodeValidationFragmentNoBackstack(finOrVin: String, startMode: AssignmentMode):
        NavDirections = ActionCodeValidationFragmentNoBackstack(finOrVin, startMode)

    /**
     * pinCategory is serialized by the same reflection check as startMode and is written first.
     */
    fun actionAssignmentUserPinFragment(pinCategory: PinCategory, startMode: AssignmentMode):
        NavDirections = ActionAssignmentUserPinFragment(pinCategory, startMode)

    /**
     * Differs from actionAssignmentUserPinFragment only in the action resource ID it returns.
     */
    fun actionAssignmentUserPinFragmentNoBackstack(pinCategory: PinCategory, startMode:
        AssignmentMode): NavDirections =
        ActionAssignmentUserPinFragmentNoBackstack(pinCategory, startMode)

    /**
     * vin is nullable, so a null vin is stored as a null string under the "vin" key.
     */
    fun actionSummaryScreenFragmentNoBackstack(vin: String?, startMode: AssignmentMode):
        NavDirections = ActionSummaryScreenFragmentNoBackstack(vin, startMode)
  }

  /**
   * As a data class, two instances with equal arguments are equal and share a hash code. Equality
   * covers the constructor parameters, not actionId or the Bundle.
   */
  private data class ActionAssignVehicleActionsFragmentNoBackstack(
    val startMode: AssignmentMode,
    val stageConfig: StageConfig?,
    val countryCode: String?,
    val isNewGarage: Boolean = false,
  ) : NavDirections {
    /**
     * The resource ID the navigation controller matches against the navigation graph. It is fixed
     * per class and never depends on the arguments.
     */
    override val actionId: Int =
        R.id.action_assignVehicleActionsFragment_no_backstack

    /**
     * Each read builds a new Bundle from the current properties, so repeated reads return separate
     * Bundle instances with equal contents.
     */
    override val arguments: Bundle
      /**
       * The casts below are to interfaces that the static type is not declared to implement. The
       * suppression silences that compiler diagnostic, and the surrounding checks ensure that each
       * cast runs only when the class really implements the target interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // Bundle keys must match the argument names the destination reads. Renaming a key here
        // without renaming it there loses the value on the receiving side.
        val result = Bundle()
        // The check is on the declared class, not the instance, so the same branch is taken on
        // every call. Parcelable is tested first, so a type implementing both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          // Enum classes take this branch, because every Java enum implements Serializable.
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          // Reached only if the type implements neither interface. The exception then escapes from
          // the arguments getter, so the Bundle is never returned and navigation with this
          // direction cannot proceed.
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // StageConfig gets the same branch order, but its value may be null.
        if (Parcelable::class.java.isAssignableFrom(StageConfig::class.java)) {
          // The cast is to the nullable Parcelable type, so a null stageConfig passes through.
          // Putting null stores a null value under "stageConfig" instead of throwing.
          result.putParcelable("stageConfig", this.stageConfig as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StageConfig::class.java)) {
          result.putSerializable("stageConfig", this.stageConfig as Serializable?)
        } else {
          throw UnsupportedOperationException(StageConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString accepts null, so a missing country code is written as a null value and is not
        // left out.
        result.putString("countryCode", this.countryCode)
        // Always written, including the default false, so the destination never sees this key
        // missing.
        result.putBoolean("isNewGarage", this.isNewGarage)
        return result
      }
  }

  /**
   * A single-argument direction. Its Bundle holds exactly one entry, "startMode".
   */
  private data class ActionAssignVehicleQrInfoFragment(
    val startMode: AssignmentMode,
  ) : NavDirections {
    /**
     * Resource ID of the plain QR info action.
     */
    override val actionId: Int = R.id.action_assignVehicleQrInfoFragment

    /**
     * Rebuilt on every access, using the same startMode serialization rule as every other
     * direction here.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Returns a Bundle with one entry. There is no other path to this return, because the only
        // alternative branch throws.
        return result
      }
  }

  /**
   * Identical in fields and Bundle contents to ActionAssignVehicleQrInfoFragment.
   */
  private data class ActionAssignVehicleQrInfoFragmentNoBackstack(
    val startMode: AssignmentMode,
  ) : NavDirections {
    /**
     * The only member that differs from the plain QR info direction.
     */
    override val actionId: Int = R.id.action_assignVehicleQrInfoFragment_no_backstack

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds only the assignment mode for the VIN info step.
   */
  private data class ActionAssignVehicleVinInfoFragment(
    val startMode: AssignmentMode,
  ) : NavDirections {
    /**
     * Resource ID for the plain VIN info action.
     */
    override val actionId: Int = R.id.action_assignVehicleVinInfoFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The NoBackstack VIN info direction. Its arguments are the same as the plain one.
   */
  private data class ActionAssignVehicleVinInfoFragmentNoBackstack(
    val startMode: AssignmentMode,
  ) : NavDirections {
    /**
     * Selects the NoBackstack action resource, and the Bundle is unchanged.
     */
    override val actionId: Int = R.id.action_assignVehicleVinInfoFragment_no_backstack

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both fields are non-null model types, so each goes through its own reflection check.
   */
  private data class ActionVehicleDetectedFragmentNoBackstack(
    val vehicleDetection: VehicleDetection,
    val startMode: AssignmentMode,
  ) : NavDirections {
    override val actionId: Int = R.id.action_vehicleDetectedFragment_no_backstack

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // vehicleDetection is checked first. If VehicleDetection supports neither interface, the
        // getter throws before startMode is examined.
        if (Parcelable::class.java.isAssignableFrom(VehicleDetection::class.java)) {
          result.putParcelable("vehicleDetection", this.vehicleDetection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleDetection::class.java)) {
          result.putSerializable("vehicleDetection", this.vehicleDetection as Serializable)
        } else {
          throw UnsupportedOperationException(VehicleDetection::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // startMode is written second under its own key, so the two entries never collide.
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries only startMode to the code identification step.
   */
  private data class ActionCodeIdentificationFragment(
    val startMode: AssignmentMode,
  ) : NavDirections {
    /**
     * Resource ID of the plain code identification action.
     */
    override val actionId: Int = R.id.action_codeIdentificationFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same argument and Bundle layout as ActionCodeIdentificationFragment.
   */
  private data class ActionCodeIdentificationFragmentNoBackstack(
    val startMode: AssignmentMode,
  ) : NavDirections {
    /**
     * Only this action ID separates it from the plain code identification direction.
     */
    override val actionId: Int = R.id.action_codeIdentificationFragment_no_backstack

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * finOrVin is typed non-null, so this Bundle never holds a null for that key.
   */
  private data class ActionCodeValidationFragment(
    val finOrVin: String,
    val startMode: AssignmentMode,
  ) : NavDirections {
    override val actionId: Int = R.id.action_codeValidationFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Strings need no reflection check, because Bundle stores them natively.
        result.putString("finOrVin", this.finOrVin)
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Pairs with ActionCodeValidationFragment and builds the same two entries.
   */
  private data class ActionCodeValidationFragmentNoBackstack(
    val finOrVin: String,
    val startMode: AssignmentMode,
  ) : NavDirections {
    override val actionId: Int = R.id.action_codeValidationFragment_no_backstack

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Written first, so "finOrVin" is set even if the startMode step then throws. The partial
        // Bundle is discarded in that case.
        result.putString("finOrVin", this.finOrVin)
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Two model-typed arguments, each stored through Parcelable or Serializable as its class allows.
   */
  private data class ActionAssignmentUserPinFragment(
    val pinCategory: PinCategory,
    val startMode: AssignmentMode,
  ) : NavDirections {
    override val actionId: Int = R.id.action_assignmentUserPinFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // If PinCategory is an enum, it fails this test and is stored through putSerializable.
        if (Parcelable::class.java.isAssignableFrom(PinCategory::class.java)) {
          result.putParcelable("pinCategory", this.pinCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinCategory::class.java)) {
          result.putSerializable("pinCategory", this.pinCategory as Serializable)
        } else {
          throw UnsupportedOperationException(PinCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Shares fields and argument keys with ActionAssignmentUserPinFragment.
   */
  private data class ActionAssignmentUserPinFragmentNoBackstack(
    val pinCategory: PinCategory,
    val startMode: AssignmentMode,
  ) : NavDirections {
    /**
     * The NoBackstack resource ID for the user PIN step.
     */
    override val actionId: Int = R.id.action_assignmentUserPinFragment_no_backstack

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PinCategory::class.java)) {
          result.putParcelable("pinCategory", this.pinCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinCategory::class.java)) {
          result.putSerializable("pinCategory", this.pinCategory as Serializable)
        } else {
          throw UnsupportedOperationException(PinCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the code validation directions, the identifier here is nullable, and a null still
   * produces a "vin" entry.
   */
  private data class ActionSummaryScreenFragmentNoBackstack(
    val vin: String?,
    val startMode: AssignmentMode,
  ) : NavDirections {
    override val actionId: Int = R.id.action_summaryScreenFragment_no_backstack

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // A null vin is stored as an explicit null value, so the key is present either way.
        result.putString("vin", this.vin)
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
          result.putSerializable("startMode", this.startMode as Serializable)
        } else {
          throw UnsupportedOperationException(AssignmentMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The returned Bundle holds "vin" and "startMode", or the getter has already thrown.
        return result
      }
  }
}
