package com.google.android.gms.dck;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.dck.internal.zzcg;
import com.google.android.gms.internal.dck_voem.zzs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Framework object, used to dispatch Digital Keys for key storage and car communications.
 */
public abstract class DigitalKeyFramework {

//----------------------------------------
// Inner classes
//----------------------------------------

    /**
     * Thrown when a key configuration is invalid.
     */
    public static class InvalidKeyConfigurationException extends Exception {
        /**
         * Pinned to 1L so the serialized form stays readable across edits to the class. Every
         * exception in this file uses the same value; that is fine because the UID only has to
         * match within one class.
         */
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when trying to cancel a Key Sharing session that is already cancelled.
     */
    public static class SharingSessionAlreadyCancelledException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when trying to delete an active Key Sharing session.
     */
    public static class CannotDeleteActiveSharingSessionException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when a Key Sharing URL has already been redeemed.
     */
    public static class KeySharingUrlAlreadyRedeemedException extends Exception {
        private static final long serialVersionUID = 1L;
    }
    /**
     * Thrown when the google play services resource is too outdated to support Security Enhancement.
     */
    public static class SecurityEnhancementGmsCoreOutdatedException extends Exception {
        private static final long serialVersionUID = 1L;
    }
    /**
     * Thrown when the Android system is too outdated to support Security Enhancements.
     */
    public static class SecurityEnhancementOSOutdatedException extends Exception {
        private static final long serialVersionUID = 1L;
    }
    /**
     * Thrown when there is error in Security Enhancement key attestation.
     */
    public static class SecurityEnhancementAttestationException extends Exception {
        private static final long serialVersionUID = 1L;
    }
    /**
     * Thrown when there is any other unknown error in Security Enhancement integration.
     */
    public static class SecurityEnhancementUnknownException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when trying to share an UNSHAREABLE key.
     */
    public static class UnshareableKeyException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when a PIN has an invalid format.
     */
    public static class InvalidPinFormatException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when trying to start a Key Sharing session while another one is still in progress.
     */
    public static class SharingSessionAlreadyInProgressException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when a Key Sharing session is unavailable.
     */
    public static class KeySharingSessionUnavailableException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when a key slot is unavailable.
     */
    public static class KeySlotUnavailableException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Authenticating user failed when performing action that requires user authentication.
     */
    public static class UserAuthenticationFailedException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when user authentication is not required.
     */
    public static class UserAuthNotRequiredException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * An SE error occurred during user authentication.
     */
    public static class UserAuthSeErrorException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Invalid session ID provided.
     */
    public static class UserAuthInvalidSessionIdException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Session provided is not valid anymore.
     */
    public static class UserAuthSessionExpiredException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when UWB is off during an operation that requires UWB capability.
     */
    public static class UwbOffException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when BLE is off during an operation that requires BLE capability.
     */
    public static class BleOffException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when a Digital Key operation fails because secure NFC is set.
     */
    public static class SecureNfcSetException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when a Digital Key operation fails because NFC transmission is off.
     */
    public static class NfcOffException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when trying to activate a Digital Key while the device is not secured (that is, device
     * does not have a screen-lock set up).
     */
    public static class NoScreenLockException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when a user attempts to create a Digital Key with an illegal value for {@code
     * friendlyName}.
     */
    public static class IllegalFriendlyNameException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when the preconditions for Device Pairing are not fulfilled.
     */
    public static class PairingPreconditionsNotFulfilledException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when no requested DK Applet version matches the DK Applets present on the device.
     */
    public static class NoDkAppletVersionMatchException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when no requested SPAKE version matches the SPAKE versions supported on the device.
     */
    public static class NoSpakeVersionMatchException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when a wrong password was entered too many times.
     */
    public static class PasswordErrorRetryCounterLimitExceededException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when a wrong password was entered.
     */
    public static class WrongPasswordException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when no owner pairing is in progress but cancellation of pairing was requested.
     */
    public static class NoOwnerPairingInProgressException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when an owner pairing cannot be cancelled anymore.
     */
    public static class OwnerPairingUncancellableException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when tracking the key during owner pairing fails with a non-retryable error.
     */
    public static class OwnerPairingTrackKeyNonRetryableError extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when owner pairing is aborted because a new pairing was started.
     */
    public static class OwnerPairingAbortedByNewPairingModeException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when an abort of the owner pairing has been requested.
     */
    public static class OwnerPairingAbortRequestedException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when an operation fails for unspecified reason and can be retried.
     */
    public static class UnspecifiedRetryableErrorException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when an operation cannot be performed due to incompatibility between the device and
     * the vehicle.
     */
    public static class VehicleCompatibilityErrorException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when trying to start a new pairing session while a previous pairing session is still
     * in progress.
     */
    public static class OwnerPairingAlreadyInProgressException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when there is an unspecified error.
     * */
    public static class UnspecifiedErrorException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when operation is not supported and it doesn't fit other exceptions.
     * */
    public static class UnsupportedFrameworkOperationException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when there is a timeout error.
     * */
    public static class TimeoutException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when there is an illegal request error.
     * */
    public static class IllegalRequestException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when the framework is busy and cannot handle such request.
     * */
    public static class FrameworkBusyException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Exception thrown when no interaction with the vehicle is possible at the moment.
     */
    public static class VehicleUnavailableException extends IllegalStateException {
        /**
         * Unlike the exceptions above, which extend Exception and so must be declared or caught,
         * this one and the four after it are unchecked. Callers are never forced by the compiler
         * to handle them.
         */
        private static final long serialVersionUID = 1L;
    }

    /**
     * Exception thrown when no interaction with the framework is possible at the moment.
     */
    public static class FrameworkUnavailableException extends IllegalStateException {
        /**
         * Unchecked, like VehicleUnavailableException; code catching IllegalStateException will
         * also catch this.
         */
        private static final long serialVersionUID = 1L;

        public FrameworkUnavailableException(String s) {
            super(s);
        }
    }

    /**
     * Exception thrown when the client does not have the required access to perform a call.
     */
    public static class AccessControlException extends SecurityException {

        /**
         * Extends SecurityException, so a handler for SecurityException also catches it, and no
         * throws clause is needed.
         */
        private static final long serialVersionUID = 1L;
    }

    /**
     * Exception thrown when the server cannot be reached.
     */
    public static class ServerUnreachableException extends IllegalStateException {

        /**
         * Unchecked; a broad catch of IllegalStateException also takes this one, together with
         * VehicleUnavailableException and FrameworkUnavailableException.
         */
        private static final long serialVersionUID = 1L;
    }

    /**
     * Exception thrown when a requested item was not found.
     */
    public static class NotFoundException extends IllegalArgumentException {

        /**
         * Extends IllegalArgumentException, so it is unchecked and is caught by any handler for
         * IllegalArgumentException.
         */
        private static final long serialVersionUID = 1L;
    }

    /** Type of an intent carrying a vehicle OEM message. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IntentType {}

//----------------------------------------
// Fields
//----------------------------------------

    public static final String DIGITAL_KEY_PRIVILEGED = "com.google.android.gms.dck.permission.DIGITAL_KEY_PRIVILEGED";

    /**
     * Permission name strings. They must match the manifest declarations exactly, and any change
     * invalidates existing grants.
     */
    public static final String DIGITAL_KEY_READ = "com.google.android.gms.dck.permission.DIGITAL_KEY_READ";

    public static final String DIGITAL_KEY_WRITE = "com.google.android.gms.dck.permission.DIGITAL_KEY_WRITE";

    /**
     * The IntentType annotation has SOURCE retention and lists no values. Nothing at compile time
     * or at run time enforces that an int marked with it holds 0 or 1. These two values are meant
     * for EXTRA_DIGITAL_KEY_INTENT_TYPE.
     */
    public static final int INTENT_TYPE_VEHICLE_OEM_MESSAGE_RECEIVED = 0;

    public static final int INTENT_TYPE_VEHICLE_OEM_MESSAGE_LENGTH = 1;

    public static final String EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";

    public static final String EXTRA_DIGITAL_KEY_INTENT_TYPE = "EXTRA_DIGITAL_KEY_INTENT_TYPE";

    public static final String EXTRA_DIGITAL_KEY_DATA = "EXTRA_DIGITAL_KEY_DATA";

    public static final String EXTRA_DIGITAL_KEY_DATA_LENGTH = "EXTRA_DIGITAL_KEY_DATA_LENGTH";

    public static final String EXTRA_DIGITAL_KEY_ID = "EXTRA_DIGITAL_KEY_ID";

    public static final String EXTRA_DIGITAL_KEY_STATUS = "EXTRA_DIGITAL_KEY_STATUS";

    /**
     * Event codes 0 to 3. Each has an ACTION_DIGITAL_KEY_* counterpart with a matching name.
     */
    public static final int DK_EVENT_KEY_STATUS_CHANGED = 0;

    public static final int DK_EVENT_PROPRIETARY_DATA_CHANGED = 1;

    public static final int DK_EVENT_USER_AUTH_POLICY_CHANGED = 2;

    public static final int DK_EVENT_NOTIFICATION_FROM_VEHICLE = 3;

    public static final String EXTRA_DIGITAL_KEY_AUTH_REASON = "EXTRA_DIGITAL_KEY_AUTH_REASON";

    public static final String EXTRA_DIGITAL_KEY_AUTH_SESSION_ID = "EXTRA_DIGITAL_KEY_AUTH_SESSION_ID";

    public static final String EXTRA_DIGITAL_KEY_AUTH_PACKAGE_NAME = "EXTRA_DIGITAL_KEY_AUTH_PACKAGE_NAME";

    /**
     * Auth reason values are plain strings, not ints. Compare them with equals(), not ==.
     */
    public static final String DK_RKE_ACTION_AUTH_REASON =
        "RKE_ACTION";

    public static final String DK_VEHICLE_TO_SE_TRANSACTION_AUTH_REASON =
        "VEHICLE_TO_SE_TRANSACTION";

    /**
     * Returned by isCreateDigitalKeyPossible. 0 is the only value meaning creation is possible,
     * and 1 to 5 each name one blocking reason.
     */
    public static final int DIGITAL_KEY_CREATION_POSSIBLE = 0;

    public static final int DIGITAL_KEY_CREATION_IMPOSSIBLE_ANDROID_VERSION_TOO_OLD = 1;

    public static final int DIGITAL_KEY_CREATION_IMPOSSIBLE_DEVICE_NOT_PROTECTED = 2;

    public static final int DIGITAL_KEY_CREATION_IMPOSSIBLE_DISCONNECTED_FROM_NETWORK = 3;

    public static final int DIGITAL_KEY_CREATION_IMPOSSIBLE_NFC_NOT_ON = 4;

    public static final int DIGITAL_KEY_CREATION_IMPOSSIBLE_SECURE_NFC_ON = 5;

    /**
     * These result codes sit in the 21001 to 21018 band. That band does not overlap the small
     * DIGITAL_KEY_CREATION_* codes, 0 to 5, so a single int field can tell the two groups apart.
     */
    public static final int DIGITAL_KEY_WRONG_ACTIVATION_CODE = 21006;

    public static final int DIGITAL_KEY_NO_SCREEN_LOCK = 21007;

    public static final int DIGITAL_KEY_SERVER_UNREACHABLE = 21008;

    public static final int DIGITAL_KEY_NFC_OFF = 21009;

    /**
     * Declared ahead of BLE_OFF even though its value is one higher: UWB is 21011 and BLE is
     * 21010. Nothing in this file depends on declaration order, only on the values.
     */
    public static final int DIGITAL_KEY_UWB_OFF = 21011;

    public static final int DIGITAL_KEY_BLE_OFF = 21010;

    public static final int DIGITAL_KEY_SECURE_NFC_SET = 21013;

    public static final int DIGITAL_KEY_VEHICLE_NOT_FOUND = 21014;

    public static final int DIGITAL_KEY_CREATED_PENDING_TRACKING = 21015;

    public static final int DIGITAL_KEY_CREATED_PENDING_RECEIPT_RECEIVING = 21016;

    public static final int DIGITAL_KEY_NFC_LINK_LOSS_EXIT_SET_UP = 21017;

    public static final int DIGITAL_KEY_DUPLICATE_KEY_FOUND_ON_BLE_PAIRING = 21018;

    /**
     * These three values are used as elements of the Set<Integer> passed to createDigitalKey. A
     * set with a repeated value just holds that value once.
     */
    public static final int DIGITAL_KEY_WIRELESS_CAPABILITY_NFC = 0;

    public static final int DIGITAL_KEY_WIRELESS_CAPABILITY_BLE = 1;

    public static final int DIGITAL_KEY_WIRELESS_CAPABILITY_UWB = 2;

    /**
     * Result of cancelling a sharing session. 1 means the remote friend key's termination is still
     * pending, so the cancel has not fully finished.
     */
    public static final int DIGITAL_KEY_CANCEL_SHARING_SESSION_SUCCESS = 0;

    public static final int DIGITAL_KEY_CANCEL_SHARING_SESSION_REMOTE_FRIEND_KEY_TERMINATION_PENDING = 1;

// Digital Key status

    public static final int DIGITAL_KEY_STATUS_PERSONALIZING = 2;

    /**
     * Status codes are neither contiguous nor ordered by meaning. ACTIVE is 1 and PERSONALIZING is
     * 2, then 6 to 8, 10, and 14 to 22. Test each status against its named constant, never against
     * a numeric range.
     */
    public static final int DIGITAL_KEY_STATUS_ACTIVE = 1;

    public static final int DIGITAL_KEY_STATUS_INACTIVE = 14;

    public static final int DIGITAL_KEY_STATUS_IN_TERMINATION = 15;

    public static final int DIGITAL_KEY_STATUS_SUSPEND_BY_ISSUER = 6;

    public static final int DIGITAL_KEY_STATUS_SUSPEND_LOST_MODE = 7;

    public static final int DIGITAL_KEY_STATUS_SUSPEND_SCREEN_LOCK = 8;

    public static final int DIGITAL_KEY_STATUS_TERMINATED_BY_ISSUER = 10;

    public static final int DIGITAL_KEY_STATUS_DELETED = 16;

    public static final int DIGITAL_KEY_STATUS_INACTIVE_NOT_TRACKED = 17;

    public static final int DIGITAL_KEY_STATUS_SUSPEND_ACCOUNT_SIGN_OUT = 18;

    public static final int DIGITAL_KEY_STATUS_TERMINATED_UNTRACKED = 19;

    public static final int DIGITAL_KEY_STATUS_RESTORED = 20;

    public static final int DIGITAL_KEY_STATUS_REMOTE_TERMINATION_REQUESTED = 21;

    public static final int DIGITAL_KEY_STATUS_SUSPEND_REASON_UNKNOWN = 22;
// Device PIN

    public static final int DEVICE_PIN_DISABLED = 0;

    /**
     * Each length constant equals its digit count; for example, DEVICE_PIN_LENGTH_SIX is 6. That
     * lets the value be used directly as a length. 0 is kept for DEVICE_PIN_DISABLED, so "no PIN"
     * never collides with a length.
     */
    public static final int DEVICE_PIN_LENGTH_FOUR = 4;

    public static final int DEVICE_PIN_LENGTH_FIVE = 5;

    public static final int DEVICE_PIN_LENGTH_SIX = 6;

    public static final int DEVICE_PIN_LENGTH_SEVEN = 7;

    public static final int DEVICE_PIN_LENGTH_EIGHT = 8;

// Shared key type

    public static final int UNSHARABLE_KEY_TYPE_LEGACY_KEY = 0;

    /**
     * Cancellation reasons come in three groups: 0 to 8, then 32 to 35, then 255 for unspecified
     * errors. Values in the gaps have no constant here.
     */
    public static final int SHARING_SESSION_CANCELLATION_REASON_MISSING_MANDATORY_FIELD = 0;

    public static final int SHARING_SESSION_CANCELLATION_REASON_INVALID_MESSAGE_STRUCTURE = 1;

    public static final int SHARING_SESSION_CANCELLATION_REASON_INVALID_MESSAGE_CONTENT = 2;

    public static final int SHARING_SESSION_CANCELLATION_REASON_VERSION_NOT_SUPPORTED = 3;

    public static final int SHARING_SESSION_CANCELLATION_REASON_CERTIFICATE_EXPIRED = 4;

    public static final int SHARING_SESSION_CANCELLATION_REASON_INVALID_CERTIFICATE_STRUCTURE = 5;

    public static final int SHARING_SESSION_CANCELLATION_REASON_INVALID_CERTIFICATE_CONTENT = 6;

    public static final int SHARING_SESSION_CANCELLATION_REASON_INVALID_CERTIFICATE_CHAIN = 7;

    public static final int SHARING_SESSION_CANCELLATION_REASON_REQUEST_REJECTED = 8;

    public static final int SHARING_SESSION_CANCELLATION_REASON_SHARING_CANCELLED = 32;

    public static final int SHARING_SESSION_CANCELLATION_REASON_SHARING_CANCELLED_BY_OWNER_PIN_RETRIES_EXHAUSTED = 33;

    public static final int SHARING_SESSION_CANCELLATION_REASON_SHARING_CANCELLED_BY_FRIEND = 34;

    public static final int SHARING_SESSION_CANCELLATION_REASON_SHARING_CANCELLED_BY_FRIEND_UNSUPPORTED_VOEM = 35;

    /**
     * The highest reason value. It is used for any error not covered by the specific reasons
     * above.
     */
    public static final int SHARING_SESSION_CANCELLATION_REASON_UNSPECIFIED_ERROR = 255;

// Key sharing session

    public static final int SHARING_SESSION_CANCELLED_ON_OWNER = 0;

    /**
     * These two values (0 and 1) overlap the first cancellation reasons and many other 0-based
     * groups in this class. An int is only meaningful together with the extra or callback it came
     * from.
     */
    public static final int SHARING_SESSION_CANCELLED_ON_FRIEND = 1;

    public static final String DK_USER_AUTH_POLICY_ALWAYS = "DK_USER_AUTH_POLICY_ALWAYS";

    /**
     * Policies are string constants. Receivers read them from EXTRA_DIGITAL_KEY_USER_AUTH_POLICY
     * and must compare them with equals().
     */
    public static final String DK_USER_AUTH_POLICY_OFF = "DK_USER_AUTH_POLICY_OFF";

    public static final String DK_USER_AUTH_POLICY_ENGINE = "DK_USER_AUTH_POLICY_ENGINE";

    public static final String DK_USER_AUTH_POLICY_ACCESS = "DK_USER_AUTH_POLICY_ACCESS";

    public static final String ACTION_DIGITAL_KEY_END_OF_TRANSACTION =
        "com.google.android.gms.dck.action.DIGITAL_KEY_END_OF_TRANSACTION";

    public static final String ACTION_DIGITAL_KEY_APPLET_DESELECTED =
        "com.google.android.gms.dck.action.DIGITAL_KEY_APPLET_DESELECTED";

    public static final String ACTION_DIGITAL_KEY_PROPRIETARY_DATA_CHANGED =
        "com.google.android.gms.dck.action.DIGITAL_KEY_PROPRIETARY_DATA_CHANGED";

    public static final String ACTION_DIGITAL_KEY_USER_AUTH_POLICY_CHANGED =
        "com.google.android.gms.dck.action.DIGITAL_KEY_USER_AUTH_POLICY_CHANGED";

    public static final String ACTION_DIGITAL_KEY_USER_AUTH_REQUESTED =
        "com.google.android.gms.dck.action.DIGITAL_KEY_USER_AUTH_REQUESTED";

    public static final String ACTION_DIGITAL_KEY_STATUS_CHANGED =
        "com.google.android.gms.dck.action.DIGITAL_KEY_STATUS_CHANGED";

    public static final String ACTION_DIGITAL_KEY_ACCOUNT_REMOVED =
        "com.google.android.gms.dck.action.DIGITAL_KEY_ACCOUNT_REMOVED";

    public static final String ACTION_DIGITAL_KEY_ACCOUNT_READDED =
        "com.google.android.gms.dck.action.DIGITAL_KEY_ACCOUNT_READDED";

    public static final String ACTION_DIGITAL_KEY_KEYGUARD_REMOVED =
        "com.google.android.gms.dck.action.DIGITAL_KEY_KEYGUARD_REMOVED";

    public static final String ACTION_DIGITAL_KEY_KEYGUARD_READDED =
        "com.google.android.gms.dck.action.DIGITAL_KEY_KEYGUARD_READDED";

    /**
     * The action string repeats "ACTION_" after the package prefix. Receivers filter on the exact
     * text, so any edit here stops registered filters from matching.
     */
    public static final String ACTION_DIGITAL_KEY_MODULE_INITIALIZED =
        "com.google.android.gms.dck.action.ACTION_DIGITAL_KEY_MODULE_INITIALIZED";


    public static final String EXTRA_DIGITAL_KEY_APPLET_TRANSACTION_TYPE =
            "EXTRA_DIGITAL_KEY_APPLET_TRANSACTION_TYPE";

    /**
     * Transaction types run 0x00 to 0x08, with 0x00 meaning unknown. They are carried in
     * EXTRA_DIGITAL_KEY_APPLET_TRANSACTION_TYPE.
     */
    public static final int DIGITAL_KEY_TRANSACTION_TYPE_UNKNOWN = 0x00;

    public static final int DIGITAL_KEY_TRANSACTION_TYPE_DOOR_UNLOCK = 0x01;

    public static final int DIGITAL_KEY_TRANSACTION_TYPE_DOOR_LOCK = 0x02;

    public static final int DIGITAL_KEY_TRANSACTION_TYPE_FIRST_ENGINE_START_FIRST_CONTACT = 0x03;

    public static final int DIGITAL_KEY_TRANSACTION_TYPE_FIRST_ENGINE_START_SUBSEQUENT_CONTACT = 0x04;

    public static final int DIGITAL_KEY_TRANSACTION_TYPE_OTHER_AUTHENTICATION_INSIDE_VEHICLE = 0x05;

    public static final int DIGITAL_KEY_TRANSACTION_TYPE_AUTHENTICATION_REQUEST_BY_VEHICLE = 0x06;

    public static final int DIGITAL_KEY_TRANSACTION_TYPE_FIRST_STANDARD_TRANSACTION_AT_OWNER_PAIRING = 0x07;

    public static final int DIGITAL_KEY_TRANSACTION_TYPE_SECOND_STANDARD_TRANSACTION_AT_OWNER_PAIRING = 0x08;

    public static final String EXTRA_DIGITAL_KEY_APPLET_TRANSACTION_IS_FROM_NFC =
            "EXTRA_DIGITAL_KEY_APPLET_TRANSACTION_IS_FROM_NFC";

    public static final int RESUME_REASON_DEVICE_FOUND = 0;

    public static final int RESUME_REASON_DEVICE_SECURE = 1;

    public static final int RESUME_REASON_ACCOUNT_SIGN_IN = 2;

    public static final String EXTRA_DIGITAL_KEY_INITIATOR = "EXTRA_DIGITAL_KEY_INITIATOR";

    public static final int DIGITAL_KEY_INITIATOR_CLIENT = 0x01;

    public static final int DIGITAL_KEY_INITIATOR_SERVER = 0x02;

    public static final String EXTRA_DIGITAL_KEY_APPLET_CONTROL_FLOW_P1 = "EXTRA_DIGITAL_KEY_APPLET_CONTROL_FLOW_P1";

    public static final String EXTRA_DIGITAL_KEY_APPLET_CONTROL_FLOW_P2 = "EXTRA_DIGITAL_KEY_APPLET_CONTROL_FLOW_P2";

    /**
     * P1 values: 0x00 is failure, 0x01 is success, and 0x40 marks an application-specific outcome.
     * They are read from EXTRA_DIGITAL_KEY_APPLET_CONTROL_FLOW_P1, and the P2 constants below are
     * read from the P2 extra.
     */
    public static final int DIGITAL_KEY_CONTROL_FLOW_P1_FAILURE = 0x00;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P1_SUCCESS = 0x01;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P1_APPLICATION_SPECIFIC = 0x40;

    /**
     * P2 adds detail to the P1 outcome. 0x00 to 0x07 are generic reasons, and values from 0x90
     * upward are separate codes. P2 values are interpreted only together with P1.
     */
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_NO_ADDITIONAL_INFORMATION = 0x00;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_PUBLIC_KEY_NOT_FOUND = 0x01;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_PUBLIC_KEY_EXPIRED = 0x02;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_PUBLIC_KEY_NOT_TRUSTED = 0x03;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_INVALID_SIGNATURE = 0x04;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_INVALID_CHANNEL = 0x05;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_INVALID_DATA_FORMAT = 0x06;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_INVALID_DATA_CONTENT = 0x07;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_LONG_PROCESSING_TIME = 0xA0;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_KEY_UNKNOWN = 0xA0;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_EXTEND_READER_PROCESSING_TIME = 0x90;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_VEHICLE_NOT_IN_PARK = 0xB1;
    public static final int DIGITAL_KEY_CONTROL_FLOW_P2_DOOR_AJAR = 0xB0;

    /**
     * The owner-pairing and retry codes 21001 to 21005, declared here, fill the start of the same
     * band as DIGITAL_KEY_WRONG_ACTIVATION_CODE (21006) and the codes after it. Each number in
     * 21001 to 21018 is used once across both lists.
     */
    public static final int DIGITAL_KEY_OWNER_PAIRING_ALREADY_IN_PROGRESS = 21001;

    public static final int DIGITAL_KEY_OWNER_PAIRING_ABORTED = 21004;
    public static final int DIGITAL_KEY_VEHICLE_INCOMPATIBLE = 21002;
    public static final int DIGITAL_KEY_UNSPECIFIED_ERROR = 21012;

    public static final int DIGITAL_KEY_NON_RETRYABLE_TRACK_KEY_ERROR = 21005;

    public static final int DIGITAL_KEY_RETRYABLE_ERROR = 21003;


    /**
     * The extra key strings are identical to their field names. That makes them easy to confuse
     * with the ACTION_* strings, which carry a package prefix.
     */
    public static final String EXTRA_DIGITAL_KEY_DEVICE_PIN_RETRY_REMAINING = "EXTRA_DIGITAL_KEY_DEVICE_PIN_RETRY_REMAINING";
    public static final String EXTRA_DIGITAL_KEY_DEVICE_PIN_LENGTH = "EXTRA_DIGITAL_KEY_DEVICE_PIN_LENGTH";
    public static final String EXTRA_DIGITAL_KEY_SHARING_METHOD = "EXTRA_DIGITAL_KEY_SHARING_METHOD";
    public static final String EXTRA_DIGITAL_KEY_SHARING_PIN = "EXTRA_DIGITAL_KEY_SHARING_PIN";
    public static final String EXTRA_DIGITAL_KEY_SHARING_SESSION_STATUS = "EXTRA_DIGITAL_KEY_SHARING_SESSION_STATUS";
    public static final String EXTRA_DIGITAL_KEY_SHARED_KEY_FRIENDLY_NAME = "EXTRA_DIGITAL_KEY_SHARED_KEY_FRIENDLY_NAME";
    public static final String EXTRA_DIGITAL_KEY_SHARING_SESSION_CANCELLATION_REASON = "EXTRA_DIGITAL_KEY_SHARING_SESSION_CANCELLATION_REASON";
    public static final String EXTRA_DIGITAL_KEY_UNSHARABLE_KEY_TYPE = "EXTRA_DIGITAL_KEY_UNSHARABLE_KEY_TYPE";
    public static final String EXTRA_DIGITAL_KEY_SHARING_SESSION_MODE = "EXTRA_DIGITAL_KEY_SHARING_SESSION_MODE";
    public static final String EXTRA_DIGITAL_KEY_SHARING_SESSION_ID = "EXTRA_DIGITAL_KEY_SHARING_SESSION_ID";

    public static final String ACTION_DIGITAL_KEY_DEVICE_PIN_RETRY =
            "com.google.android.gms.dck.action.DIGITAL_KEY_DEVICE_PIN_RETRY";
    public static final String ACTION_DIGITAL_KEY_COPY_SHARING_PIN =
            "com.google.android.gms.dck.action.DIGITAL_KEY_COPY_SHARING_PIN";
    public static final String ACTION_DIGITAL_KEY_SHARING_SESSION_STATE_CHANGED =
            "com.google.android.gms.dck.action.DIGITAL_KEY_SHARING_SESSION_STATE_CHANGED";
    public static final String ACTION_DIGITAL_KEY_UNSHARABLE_KEY =
            "com.google.android.gms.dck.action.DIGITAL_KEY_UNSHARABLE_KEY";
    public static final String ACTION_DIGITAL_KEY_SHARING_SESSIONS_RECOVERED =
            "com.google.android.gms.dck.action.DIGITAL_KEY_SHARING_SESSIONS_RECOVERED";
    public static final String ACTION_DIGITAL_KEY_SHARING_SESSION_CANCELLED =
            "com.google.android.gms.dck.action.DIGITAL_KEY_SHARING_SESSION_CANCELLED";
    /**
     * The string again carries the "ACTION_" prefix after the package part. It must stay
     * byte-for-byte as is for receivers that filter on it.
     */
    public static final String ACTION_DIGITAL_KEY_SHARING_SESSION_STATE_ACTIVE =
            "com.google.android.gms.dck.action.ACTION_DIGITAL_KEY_SHARING_SESSION_STATE_ACTIVE";
    public static final String ACTION_DIGITAL_KEY_SHARED_KEY_IN_TERMINATION =
            "com.google.android.gms.dck.action.DIGITAL_KEY_SHARED_KEY_IN_TERMINATION";
    public static final String ACTION_DIGITAL_KEY_SHARED_KEY_TRACKED_AND_USABLE =
            "com.google.android.gms.dck.action.DIGITAL_KEY_SHARED_KEY_TRACKED_AND_USABLE";

    public static final String EXTRA_DIGITAL_KEY_PROPRIETARY_DATA = "EXTRA_DIGITAL_KEY_PROPRIETARY_DATA";
    public static final String EXTRA_DIGITAL_KEY_USER_AUTH_POLICY = "EXTRA_DIGITAL_KEY_USER_AUTH_POLICY";

    public static final String EXTRA_DIGITAL_KEY_VEHICLE_NOTIFICATION = "EXTRA_DIGITAL_KEY_VEHICLE_NOTIFICATION";

    /**
     * Activation type strings use camelCase, unlike the uppercase extra keys. They must be matched
     * exactly as written.
     */
    public static final String SHARING_PASSWORD_ACTIVATION = "sharingPasswordActivation";

    public static final String FRIEND_KEY_ACTIVATION = "friendKeyActivation";

    public static final String OWNER_KEY_ACTIVATION = "ownerKeyActivation";

    public static final String KEY_FOB_ACTIVATION = "keyFobActivation";

    public static final String ACTION_SUSPENDED_KEY_USED =
            "com.google.android.gms.dck.action.SUSPENDED_KEY_USED";

    public static final String ACTION_VEHICLE_OP_WHILE_SCREEN_IS_LOCKED =
            "com.google.android.gms.dck.action.VEHICLE_OP_WHILE_SCREEN_IS_LOCKED";

    // Intent Action broadcast when passive entry becomes available
    public static final String ACTION_DIGITAL_KEY_PASSIVE_ENTRY_NOW_AVAILABLE =
            "com.google.android.gms.dck.action.DIGITAL_KEY_PASSIVE_ENTRY_NOW_AVAILABLE";

    /**
     * The extra key string is "EXTRA_DIGITAL_KEY_EXECUTION_STATUS", without PASSIVE_ENTRY, even
     * though the field name includes it. Senders and receivers must match on the string, so
     * changing it breaks existing Intents.
     */
    public static final String EXTRA_DIGITAL_KEY_PASSIVE_ENTRY_EXECUTION_STATUS = "EXTRA_DIGITAL_KEY_EXECUTION_STATUS";

    /**
     * Like the status extra above, the key string leaves out PASSIVE_ENTRY; match on the literal
     * string, not the field name.
     */
    public static final String EXTRA_DIGITAL_KEY_PASSIVE_ENTRY_ACTION_ID = "EXTRA_DIGITAL_KEY_ACTION_ID";

    public static final String ACTION_DIGITAL_KEY_STANDARD_TRANSACTION =
            "com.google.android.gms.dck.action.DIGITAL_KEY_STANDARD_TRANSACTION";

    public static final String EXTRA_DIGITAL_KEY_BLE_CONNECTION_STATUS = "EXTRA_DIGITAL_KEY_BLE_CONNECTION_STATUS";

    public static final String ACTION_DIGITAL_KEY_BLE_CONNECTION_STATUS_CHANGE =
            "com.google.android.gms.dck.action.DIGITAL_KEY_BLE_CONNECTION_STATUS_CHANGE";

    public static final String ACTION_DIGITAL_KEY_NOTIFICATION_FROM_VEHICLE =
            "com.google.android.gms.dck.action.DIGITAL_KEY_NOTIFICATION_FROM_VEHICLE";

    public static final String ACTION_DIGITAL_KEY_PASSIVE_ENTRY_EVENT =
            "com.google.android.gms.dck.action.DIGITAL_KEY_PASSIVE_ENTRY_EVENT";

    public static final String ACTION_DIGITAL_KEY_BLE_NON_COMPLIANT =
        "com.google.android.gms.dck.action.DIGITAL_KEY_BLE_NON_COMPLIANT";

    public static final String ACTION_DIGITAL_KEY_FAST_TRANSACTION_KPERSISTENT_NOT_ESTABLISHED =
            "com.google.android.gms.dck.action.DIGITAL_KEY_FAST_TRANSACTION_KPERSISTENT_NOT_ESTABLISHED";

    public static final String ACTION_DIGITAL_KEY_FAST_TRANSACTION_KPERSISTENT_ESTABLISHED =
            "com.google.android.gms.dck.action.DIGITAL_KEY_FAST_TRANSACTION_KPERSISTENT_ESTABLISHED";

    public static final String ACTION_DIGITAL_KEY_WEARABLE_PAIRING_IN_PROGRESS_ON_OWNER =
            "com.google.android.gms.dck.action.DIGITAL_KEY_WEARABLE_PAIRING_IN_PROGRESS_ON_OWNER";
    public static final String ACTION_DIGITAL_KEY_WEARABLE_PAIRING_SUCCESS_ON_OWNER =
            "com.google.android.gms.dck.action.DIGITAL_KEY_WEARABLE_PAIRING_SUCCESS_ON_OWNER";
    public static final String ACTION_DIGITAL_KEY_WEARABLE_PAIRING_IN_PROGRESS_ON_RECIPIENT =
            "com.google.android.gms.dck.action.DIGITAL_KEY_WEARABLE_PAIRING_IN_PROGRESS_ON_RECIPIENT";
    public static final String ACTION_DIGITAL_KEY_WEARABLE_PAIRING_SUCCESS_ON_RECIPIENT =
            "com.google.android.gms.dck.action.DIGITAL_KEY_WEARABLE_PAIRING_SUCCESS_ON_RECIPIENT";

    /** Valet key */
    public static final String ACCESS_PROFILE_VALET = "valet";
    public static final String ACCESS_PROFILE_VALET_LONG = "valet parking key";
    /**
     * Each access profile has three forms: a short key, a readable label and an int value. Across
     * the six profiles the values run 0 to 5 with no gaps: full 0, accessOnly 1,
     * accessAndDriveRestricted 2, carDelivery 3, valet 4, vehicleService 5.
     */
    public static final int ACCESS_PROFILE_VALET_VALUE = 4;
    /** Service key */
    public static final String ACCESS_PROFILE_VEHICLE_SERVICE = "vehicleService";
    public static final String ACCESS_PROFILE_VEHICLE_SERVICE_LONG = "service key";
    public static final int ACCESS_PROFILE_VEHICLE_SERVICE_VALUE = 5;

    /** Full access, full driver capacity */
    public static final String ACCESS_PROFILE_FULL = "full";
    public static final String ACCESS_PROFILE_FULL_LONG = "full access and drive capabilities";
    /**
     * FULL has value 0, which is also the default of an uninitialized Java int. An unset int field
     * therefore reads as full access unless the caller checks it separately.
     */
    public static final int ACCESS_PROFILE_FULL_VALUE = 0;
    /** Access provided, no drive capacity */
    public static final String ACCESS_PROFILE_ACCESS_ONLY = "accessOnly";
    public static final String ACCESS_PROFILE_ACCESS_ONLY_LONG = "only car access, no drive capabilities";
    public static final int ACCESS_PROFILE_ACCESS_ONLY_VALUE = 1;
    /** Access and driving a car with restrictions */
    public static final String ACCESS_PROFILE_ACCESS_AND_DRIVE_RESTRICTED = "accessAndDriveRestricted";
    public static final String ACCESS_PROFILE_ACCESS_AND_DRIVE_RESTRICTED_LONG = "access and drive with restrictions";
    public static final int ACCESS_PROFILE_ACCESS_AND_DRIVE_RESTRICTED_VALUE = 2;
    /**
     * Declared value-first, unlike the other profiles. Its value, 3, fills the gap between
     * ACCESS_AND_DRIVE_RESTRICTED (2) and VALET (4).
     */
    public static final int ACCESS_PROFILE_CAR_DELIVERY_VALUE = 3;
    public static final String ACCESS_PROFILE_CAR_DELIVERY = "carDelivery";
    public static final String ACCESS_PROFILE_CAR_DELIVERY_LONG = "car delivery profile";

    /** PASSIVE_ENTRY states **/
    public static final String PASSIVE_ENTRY_ENABLED = "PASSIVE_ENTRY_ENABLED";

    /**
     * Passive entry states are strings; the two values are ENABLED and DISABLED.
     */
    public static final String PASSIVE_ENTRY_DISABLED = "PASSIVE_ENTRY_DISABLED";

//----------------------------------------
// Factory methods
//----------------------------------------

    /**
     * Returns a client wrapping the requesting app's context.
     */
    public static DigitalKeyFrameworkClient getClient(Context context) {
        // Every call returns a new wrapper; no instance is reused or cached by this method.
        return new zzcg(context);
    }


    /**
     * Returns a client wrapping the requesting app's activity.
     */
    public static DigitalKeyFrameworkClient getClient(Activity activity) {
        // Same as the Context form, but wraps the Activity. Each call again yields a new zzcg.
        return new zzcg(activity);
    }

    /**
     * Returns an instance of the service proxy interface wrapping the requesting app's context.
     */
    public static DigitalKeyFramework getInstance(Context context) {
        // Each call builds a fresh zzcg and returns the DigitalKeyFramework it produces. Nothing
        // here caches the result, so two calls give objects from two separate wrappers, and
        // callers that need one shared instance must keep it themselves.
        zzcg client = new zzcg(context);
        return client.zza();
    }

    /**
     * Returns an instance of the service proxy interface wrapping the requesting app's activity.
     */
    public static DigitalKeyFramework getInstance(Activity activity) {
        // Builds a new zzcg around the activity on every call, as the Context form does; the
        // result is not shared between calls.
        zzcg client = new zzcg(activity);
        return client.zza();
    }

//----------------------------------------
// Public methods
//----------------------------------------

    /**
     * Shows Digital Key details for a specified {@code dkeyId}.
     */
    public abstract void showDigitalKeyInNativeApp(
            String dkeyId, Activity currentActivity, int requestCode);

    /**
     * Creates a Digital Key to access the car, using the default wireless capabilities.
     * @param keySetupServiceId the destination Key Setup Service are making the request to
     * @param friendlyName name to be associated with the key
     */
    public void createDigitalKey(
            String keySetupServiceId,
            String friendlyName,
            String payload,
            Activity currentActivity,
            int requestCode) {
        // Delegates to the six-argument overload, filling the wirelessCapabilities slot with the
        // set from zzs.zzk(). This is what "default wireless capabilities" means for this
        // overload, so callers that need a specific subset of the
        // DIGITAL_KEY_WIRELESS_CAPABILITY_* values must call the abstract overload directly.
        createDigitalKey(
                keySetupServiceId,
                friendlyName,
                zzs.zzk(),
                payload,
                currentActivity,
                requestCode);
    }

    /**
     * Creates a Digital Key to access the car.
     * @param keySetupServiceId the destination Key Setup Service are making the request to
     * @param friendlyName name to be associated with the key
     * @param wirelessCapabilities required wireless capabilities e.g. {@code
     *     #DIGITAL_KEY_WIRELESS_CAPABILITY_BLE}, {@code #DIGITAL_KEY_WIRELESS_CAPABILITY_NFC}, and
     *     {@code #DIGITAL_KEY_WIRELESS_CAPABILITY_UWB}
     */
    public abstract void createDigitalKey(
            String keySetupServiceId,
            String friendlyName,
            Set<Integer> wirelessCapabilities,
            String payload,
            Activity currentActivity,
            int requestCode);

    /**
     * Retrieves the Digital Key with the given {@code dkeyId}.
     */
    public void getDigitalKey(String dkeyId, DigitalKeyCallback<DigitalKeyData> callback) {
        getDigitalKey(dkeyId, callback, null);
    }

    /**
     * The single-callback overload above always passes a null Executor. Every implementation of
     * this method must therefore accept null here, and the same holds for each abstract overload
     * below that takes an Executor.
     */
    public abstract void getDigitalKey(
        String dkeyId,
        DigitalKeyCallback<DigitalKeyData> callback,
        Executor executor);

    /**
     * Returns a list of digital keyIds.  If digital key data is needed use {@code
     * #getAllDigitalKeys}.
     */
    public void listDigitalKeyIds(DigitalKeyCallback<List<String>> callback) {
        listDigitalKeyIds(callback, null);
    }

    public abstract void listDigitalKeyIds(
        DigitalKeyCallback<List<String>> callback,
        Executor executor);

    /**
     * Retrieve all Digital Keys stored at this device.
     */
    public void getAllDigitalKeys(DigitalKeyCallback<List<DigitalKeyData>> callback) {
        getAllDigitalKeys(callback, null);
    }

    public abstract void getAllDigitalKeys(
        DigitalKeyCallback<List<DigitalKeyData>> callback,
        Executor executor);

    /**
     * Returns the set of {@link #DIGITAL_KEY_WIRELESS_CAPABILITY_NFC},
     * {@link #DIGITAL_KEY_WIRELESS_CAPABILITY_BLE} and {@link #DIGITAL_KEY_WIRELESS_CAPABILITY_UWB}
     * available on the framework.
     */
    public void getWirelessCapabilities(DigitalKeyCallback<List<Integer>> callback) {
        getWirelessCapabilities(callback, null);
    }

    public abstract void getWirelessCapabilities(
        DigitalKeyCallback<List<Integer>> callback,
        Executor executor);

    /**
     * Registers a callback for Digital Key events of the given {@code dkeyId}.
     */
    public abstract void registerDigitalKeyEventCallback(String dkeyId, DigitalKeyEventCallback callback);

    /**
     * Unregisters the Digital Key event callback of the given {@code dkeyId}.
     */
    public abstract void unregisterDigitalKeyEventCallback(String dkeyId);


//----------------------------------------
// With DigitalKeyCallback
//----------------------------------------

    /**
     * Determines whether Digital Key is supported by this device.
     */
    public void isSupportedByDevice(DigitalKeyCallback<Boolean> callback) {
        isSupportedByDevice(callback, null);
    }

    public abstract void isSupportedByDevice(
        DigitalKeyCallback<Boolean> callback,
        Executor executor);

    /**
     * Checks whether digital key creation at the device is possible, returning one of the
     * {@code DIGITAL_KEY_CREATION_*} codes.
     */
    public void isCreateDigitalKeyPossible(DigitalKeyCallback<Integer> callback) {
        isCreateDigitalKeyPossible(callback, null);
    }

    public abstract void isCreateDigitalKeyPossible(
        DigitalKeyCallback<Integer> callback,
        Executor executor);

//----------------------------------------
// With REQ/RESP Callback
//----------------------------------------

    /**
     * Asynchronously queries the RKE status of the specified key.
     *
     * @param dkeyId identifier of the key whose status should be queried
     * @param statuses statuses to query
     * @param timeoutMs request timeout in milliseconds
     * @param callback invoked to indicate success/failure of sending the request.
     */
    public void requestRkeStatus(
            String dkeyId,
            int[] statuses,
            long timeoutMs,
            DigitalKeyCallback<Void> callback) {
        requestRkeStatus(dkeyId, statuses, timeoutMs, callback, null);
    }

    /**
     * timeoutMs is in milliseconds and is a long, so a timeout such as 30 seconds is passed as
     * 30000L.
     */
    public abstract void requestRkeStatus(
            String dkeyId,
            int[] statuses,
            long timeoutMs,
            DigitalKeyCallback<Void> callback,
            Executor executor);

    /**
     * Registers a pending intent to receive vehicle OEM messages.
     *
     * @param intent will be sent when vehicle OEM messages arrive
     * @param callback will receive the result of the registration
     */
    public void registerVehicleOemMessaging(
            PendingIntent intent,
            DigitalKeyCallback<Void> callback) {
        // The argument is statically a PendingIntent, so this reaches the PendingIntent-based
        // three-argument overload with a null Executor.
        registerVehicleOemMessaging(intent, callback, null);
    }

    public abstract void registerVehicleOemMessaging(
            PendingIntent intent,
            DigitalKeyCallback<Void> callback,
            Executor executor);

    /**
     * Unregisters a pending intent from vehicle OEM messages.
     *
     * @param intent the pending intent to unregister
     * @param callback will receive the result of unregistering.
     */
    public void unregisterVehicleOemMessaging(
            PendingIntent intent,
            DigitalKeyCallback<Boolean> callback) {
        unregisterVehicleOemMessaging(intent, callback, null);
    }

    public abstract void unregisterVehicleOemMessaging(
            PendingIntent intent,
            DigitalKeyCallback<Boolean> callback,
            Executor executor);

    /**
     * Registers a callback to receive vehicle OEM messages.
     *
     * @param callback will receive vehicle OEM messages
     * @param callback2 will receive the result of the registration
     */
    public void registerVehicleOemMessaging(
            DigitalKeyVehicleOemMessagingCallback callback,
            DigitalKeyCallback<Void> callback2) {
        // Inside this method the first argument is statically a
        // DigitalKeyVehicleOemMessagingCallback, so overload resolution picks the callback-based
        // three-argument form, not the PendingIntent one. Renaming or retyping either overload can
        // silently change which one these short forms reach.
        registerVehicleOemMessaging(callback, callback2, null);
    }

    public abstract void registerVehicleOemMessaging(
            DigitalKeyVehicleOemMessagingCallback callback,
            DigitalKeyCallback<Void> callback2,
            Executor executor);

    /**
     * Unregisters a vehicle OEM messaging callback.
     *
     * @param callback the callback to unregister
     * @param callback2 will receive a result of unregistering.
     */
    public void unregisterVehicleOemMessaging(
            DigitalKeyVehicleOemMessagingCallback callback,
            DigitalKeyCallback<Boolean> callback2) {
        unregisterVehicleOemMessaging(callback, callback2, null);
    }

    public abstract void unregisterVehicleOemMessaging(
            DigitalKeyVehicleOemMessagingCallback callback,
            DigitalKeyCallback<Boolean> callback2,
            Executor executor);

    /**
     * Requests the specified RKE action.
     *
     * @param dkeyId identifier of the key to use for the RKE action
     * @param rkeAction requested RKE action code
     * @param rkeDataLength second RKE action parameter
     * @param maxAuthTimeMillis maximum time in milliseconds for user authentication
     * @param callback invoked to indicate success/failure of sending the request.
     */
    public void requestRkeAction(
            String dkeyId,
            int rkeAction,
            int rkeDataLength,
            long maxAuthTimeMillis,
            DigitalKeyCallback<Void> callback) {
        requestRkeAction(
                dkeyId,
                rkeAction,
                rkeDataLength,
                maxAuthTimeMillis,
                callback,
                null);
    }

    /**
     * maxAuthTimeMillis is in milliseconds and limits how long user authentication may take.
     * rkeDataLength is passed on as the second action parameter.
     */
    public abstract void requestRkeAction(
            String dkeyId,
            int rkeAction,
            int rkeDataLength,
            long maxAuthTimeMillis,
            DigitalKeyCallback<Void> callback,
            Executor executor);

    /**
     * Stops the specified RKE action.
     *
     * <p>Applications can monitor the status of an RKE session by registering a {@link
     * DigitalKeyRkeCallback} provided by {@link #registerRkeCallback}
     *
     * @param dkeyId identifies the key to use for the RKE action
     * @param rkeAction code identifying the requested action
     * @param rkeDataLength second RKE action parameter
     * @param callback will receive the result of the request
     */
    public void stopRkeAction(
            String dkeyId,
            int rkeAction,
            int rkeDataLength,
            DigitalKeyCallback<Void> callback) {
        stopRkeAction(dkeyId, rkeAction, rkeDataLength, callback, null);
    }

    /**
     * Takes the same dkeyId, rkeAction and rkeDataLength as requestRkeAction; there is no
     * auth-time argument. The callback reports only whether the stop request was accepted.
     */
    public abstract void stopRkeAction(
            String dkeyId,
            int rkeAction,
            int rkeDataLength,
            DigitalKeyCallback<Void> callback,
            Executor executor);

    /**
     * Registers a receiver {@link DigitalKeyRkeCallback} to get notified on the result of {@link
     * #requestRkeAction(String, int, int, long, DigitalKeyCallback, Executor)}.
     *
     * @param keyIds list of key IDs to register to
     * @param rkeCallback will receive notification of a completion of the RKE action, successful
     *     or not
     * @param callback2 will receive the result of the overall registration operation.
     */
    public void registerRkeCallback(
            List<String> keyIds,
            DigitalKeyRkeCallback rkeCallback,
            DigitalKeyCallback<Void> callback2) {
        registerRkeCallback(keyIds, rkeCallback, callback2, null);
    }

    /**
     * The rkeCallback receives the completion of each RKE action for the listed keys. callback2
     * reports only whether the registration itself succeeded.
     */
    public abstract void registerRkeCallback(
            List<String> keyIds,
            DigitalKeyRkeCallback rkeCallback,
            DigitalKeyCallback<Void> callback2,
            Executor executor);

    /**
     * Deregisters the specified RKE receiver.
     *
     * @param rkeCallback identifies the receiver to deregister
     * @param callback2 will receive the result of the overall unregistration operation.
     */
    public void unregisterRkeCallback(
            DigitalKeyRkeCallback rkeCallback,
            DigitalKeyCallback<Boolean> callback2) {
        unregisterRkeCallback(rkeCallback, callback2, null);
    }

    /**
     * Unregistration identifies the receiver by the same callback object that was registered. The
     * Boolean result goes to callback2.
     */
    public abstract void unregisterRkeCallback(
            DigitalKeyRkeCallback rkeCallback,
            DigitalKeyCallback<Boolean> callback2,
            Executor executor);

    /**
     * Registers a receiver {@link DigitalKeyConnectionStatusCallback} to get notified on connection
     * status changes of the given keys.
     *
     * @param keyIds list of key IDs to register to
     * @param enabled flag passed on with the registration
     * @param connectionStatusCallback will receive the connection status changes
     * @param callback2 will receive the result of the overall registration operation.
     */
    public void registerConnectionStatusCallback(
            List<String> keyIds,
            boolean enabled,
            DigitalKeyConnectionStatusCallback connectionStatusCallback,
            DigitalKeyCallback<Void> callback2) {
        registerConnectionStatusCallback(keyIds, enabled, connectionStatusCallback, callback2, null);
    }

    /**
     * The enabled flag is forwarded unchanged with the registration, and callback2 reports the
     * registration result.
     */
    public abstract void registerConnectionStatusCallback(
            List<String> keyIds,
            boolean enabled,
            DigitalKeyConnectionStatusCallback connectionStatusCallback,
            DigitalKeyCallback<Void> callback2,
            Executor executor);

    /**
     * Deregisters the specified connection status receiver.
     *
     * @param connectionStatusCallback identifies the receiver to deregister
     * @param callback2 will receive the result of the overall unregistration operation.
     */
    public void unregisterConnectionStatusCallback(
            DigitalKeyConnectionStatusCallback connectionStatusCallback,
            DigitalKeyCallback<Boolean> callback2) {
        unregisterConnectionStatusCallback(connectionStatusCallback, callback2, null);
    }

    public abstract void unregisterConnectionStatusCallback(
            DigitalKeyConnectionStatusCallback connectionStatusCallback,
            DigitalKeyCallback<Boolean> callback2,
            Executor executor);

    /**
     * Requests RKE status change subscription with respect to the specified statuses and
     * events.
     *
     * <p>Applications can monitor the status of an RKE session by registering a {@link
     * DigitalKeyRkeCallback}
     *
     * @param digitalKeyIds identifier of the key whose statuses should be subscribed to
     * @param statuses list of statuses the client is interested in
     * @param events list of events the client is interested in
     * @param allowBleSession whether a BLE session may be established
     * @param timeoutMs request timeout in milliseconds
     * @param callback will receive the result of the request
     */
    public void changeRkeStatusSubscription(
            String digitalKeyIds,
            int[] statuses,
            int[] events,
            boolean allowBleSession,
            long timeoutMs,
            DigitalKeyCallback<Void> callback) {
        changeRkeStatusSubscription(
                digitalKeyIds, statuses, events, allowBleSession, timeoutMs, callback, null);
    }

    /**
     * Despite its plural name, digitalKeyIds is a single String. statuses and events are int
     * arrays, and timeoutMs is in milliseconds.
     */
    public abstract void changeRkeStatusSubscription(
            String digitalKeyIds,
            int[] statuses,
            int[] events,
            boolean allowBleSession,
            long timeoutMs,
            DigitalKeyCallback<Void> callback,
            Executor executor);

//----------------------------------------
// With Value
//----------------------------------------

    /**
     * Determines whether an OEM can send vehicle messages to the given vehicle.
     */
    public void isVehicleOemSupported(String digitalKeyId, DigitalKeyCallback<Boolean> callback) {
        isVehicleOemSupported(digitalKeyId, callback, null);
    }

    /**
     * Answers whether OEM vehicle messaging is possible for one key; the result arrives as a
     * Boolean through the callback.
     */
    public abstract void isVehicleOemSupported(
        String digitalKeyId,
        DigitalKeyCallback<Boolean> callback,
        Executor executor);

    /**
     * Sends data to the vehicle of the given key.
     *
     * @param dataObj data to send, its format is OEM-defined
     * @param callback3 will receive the result of sending data
     */
    public void sendVehicleOemMessage(
            String keyId,
            byte[] dataObj,
            DigitalKeyCallback<Void> callback3) {
        sendVehicleOemMessage(keyId, dataObj, callback3, null);
    }

    /**
     * dataObj is sent with an OEM-defined format. Its size can be checked against
     * getVehicleOemMessageDataLength for the same key.
     */
    public abstract void sendVehicleOemMessage(
            String keyId,
            byte[] dataObj,
            DigitalKeyCallback<Void> callback3,
            Executor executor);

    /**
     * Gets the vehicle proprietary data associated with the key.
     *
     * @param dkeyId identifies the key whose proprietary data is requested
     */
    public void getVehicleProprietaryData(String dkeyId, DigitalKeyCallback<byte[]> callback) {
        getVehicleProprietaryData(dkeyId, callback, null);
    }

    public abstract void getVehicleProprietaryData(
        String dkeyId,
        DigitalKeyCallback<byte[]> callback,
        Executor executor);

    /**
     * Returns the max vehicle OEM message length supported for the key.
     *
     * @param dkeyId identifies the key
     */
    public void getVehicleOemMessageDataLength(String dkeyId, DigitalKeyCallback<Integer> callback) {
        getVehicleOemMessageDataLength(dkeyId, callback, null);
    }

    /**
     * Returns, through the callback, the maximum OEM message length for the key. This is the bound
     * that sendVehicleOemMessage payloads should respect.
     */
    public abstract void getVehicleOemMessageDataLength(
        String dkeyId,
        DigitalKeyCallback<Integer> callback,
        Executor executor);

    /**
     * Requests a signature for the supplied data.
     *
     * @param dkeyId digital key ID who own signing key
     * @param data byte array holding the data to be signed
     * @param callback DigitalKeyCallback with type DigitalKeySignatureResult to return signature
     */
    public void getSignature(
        String dkeyId,
        byte[] data,
        DigitalKeyCallback<DigitalKeySignatureResult> callback) {
        getSignature(dkeyId, data, callback, null);
    }

    /**
     * The signature comes back as a DigitalKeySignatureResult through the callback, never as a
     * return value.
     */
    public abstract void getSignature(
            String dkeyId,
            byte[] data,
            DigitalKeyCallback<DigitalKeySignatureResult> callback,
            Executor executor);

    /**
     * Continues an RKE action after user authentication.
     *
     * @param dkeyId identifies the key used for the RKE action
     * @param challengeId first RKE action parameter
     * @param sessionId second RKE action parameter
     * @param authResult data transmitted with the continued action
     * @param callback3 will receive the result of the request
     */
    public void continueRkeAction(
            String dkeyId,
            int challengeId,
            int sessionId,
            byte[] authResult,
            DigitalKeyCallback<Void> callback3) {
        continueRkeAction(dkeyId, challengeId, sessionId, authResult, callback3, null);
    }

    /**
     * challengeId and sessionId are ints that identify the RKE action being continued, and
     * authResult carries the authentication outcome.
     */
    public abstract void continueRkeAction(
            String dkeyId,
            int challengeId,
            int sessionId,
            byte[] authResult,
            DigitalKeyCallback<Void> callback3,
            Executor executor);
}
