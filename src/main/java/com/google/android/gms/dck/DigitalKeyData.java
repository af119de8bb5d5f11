/*
 * Carries one digital key's full record, with its status, identifiers, validity window, vehicle
 * details, capability and sharing lists, nested access profile and entitlements. It is built from
 * strings and lists, stored immutably, and written field by field into a Parcel. The two validity
 * times arrive as ISO strings and are parsed into LocalDateTime. They are turned back into strings
 * for the parcel, so a written record can be fed to the constructor again. toString produces a
 * multi-line dump that embeds the nested objects' own toString output, indented two spaces.
 */
package com.google.android.gms.dck;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.dck_voem.zzq;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DigitalKeyData extends AbstractSafeParcelable implements ReflectedParcelable {
	public static final String STATUS_ACTIVE = "STATUS_ACTIVE";
	public static final String STATUS_INACTIVE_TRACKED = "STATUS_INACTIVE_TRACKED";
	public static final String STATUS_REMOTE_TERMINATION_REQUESTED = "STATUS_REMOTE_TERMINATION_REQUESTED";
	public static final String STATUS_RESTORED = "STATUS_RESTORED";
	public static final String STATUS_SUSPENDED = "STATUS_SUPENDED";
	public static final String STATUS_TERMINATED = "STATUS_TERMINATED";
	public static final String STATUS_UNTRACKED = "STATUS_UNTRACKED";
	public static final String SUSPEND_REASON_ACCOUNT_SIGN_OUT = "SUSPEND_REASON_ACCOUNT_SIGN_OUT";
	public static final String SUSPEND_REASON_DEVICE_INSECURE = "SUSPEND_REASON_DEVICE_INSECURE";
	public static final String SUSPEND_REASON_DEVICE_LOST = "SUSPEND_REASON_DEVICE_LOST";
	public static final String SUSPEND_REASON_NONE = "SUSPEND_REASON_NONE";
	public static final String SUSPEND_REASON_UNKNOWN = "SUSPEND_REASON_UNKNOWN";
	public static final String TYPE_FRIEND = "TYPE_FRIEND";
	public static final String TYPE_OWNER = "TYPE_OWNER";
	public static final String TYPE_UNKNOWN = "TYPE_UNKNOWN";

	/**
	 * Codes for bleComplianceStatus; the constructor does not check the value against them.
	 */
	public static final int BLE_COMPLIANCE_UNKNOWN = 0;
	public static final int BLE_COMPLIANT = 1;
	public static final int BLE_NON_COMPLIANT = 2;

	static final zzq zeroCode;
	public static final Parcelable.Creator<DigitalKeyData> CREATOR;

	private final String status;
	private final String digitalKeyId;
	/**
	 * Kept as passed: the constructor assigns the caller's array and getSharedDigitalKeyIds
	 * returns it, so changes on either side are seen by both.
	 */
	private final String[] sharedDigitalKeyIds;
	private final DigitalKeyAccessProfile accessProfile;
	private final String friendlyName;
	private final LocalDateTime notAfterTime;
	private final LocalDateTime notBeforeTime;
	private final String vehicleId;
	private final String userAuthenticationPolicy;
	private final String vehicleOemId;
	private final String vehicleOemValue;
	private final String vehicleBrand;
	private final String vehicleModel;
	private final String keyCardArtUrl;
	private final String suspendReason;
	private final String keyType;
	/**
	 * Declared as raw Lists; the getters hand them out as List<Integer> or List<String> without
	 * checking element types.
	 */
	private final List wirelessCapabilities;
	private final boolean isDefaultKey;
	private final long androidId;
	private final List activationOptions;
	private final List approvedSharingMethods;
	private final DigitalKeySupportedEntitlements supportedEntitlements;
	private final boolean isPassiveEntryDisabled;
	/**
	 * Boxed so it can hold true, false or null; a null is left out of the parcel entirely.
	 */
	private final Boolean isPassiveEntryInitialized;
	private final String collapsedCardArtUrl;
	private final int maxShareableKeys;
	private final int bleComplianceStatus;
	private final String uiIdentifier;

	/**
	 * Parameter order matches the parcel field ids 1 to 28 used in writeToParcel. Both time
	 * strings are parsed before any field is set, so a null or non-ISO time string throws and no
	 * instance is created.
	 */
	public DigitalKeyData(String status, String digitalKeyId, String[] sharedDigitalKeyIds, DigitalKeyAccessProfile accessProfile,
						  String friendlyName, String notBeforeTime, String notAfterTime, String vehicleId,
						  String userAuthenticationPolicy, String vehicleBrand, String vehicleModel, String keyCardArtUrl,
						  String vehicleOemId, String vehicleOemValue, String suspendReason, String keyType,
						  List wirelessCapabilities, boolean isDefaultKey, long androidId, List activationOptions,
						  List approvedSharingMethods, DigitalKeySupportedEntitlements supportedEntitlements, boolean isPassiveEntryDisabled,
						  Boolean isPassiveEntryInitialized, String collapsedCardArtUrl, int maxShareableKeys, int bleComplianceStatus,
						  String uiIdentifier) {
		super();
		// LocalDateTime.parse expects ISO local date-time text with no offset or zone; seconds are
		// optional.
		LocalDateTime notBeforeTimeDateTime = LocalDateTime.parse(notBeforeTime);
		LocalDateTime notAfterTimeDateTime = LocalDateTime.parse(notAfterTime);
		this.status = status;
		// digitalKeyId must be non-null. Using Locale.US makes the upper-casing the same on every
		// device, so "ab12" is always stored as "AB12" whatever the default locale.
		this.digitalKeyId = digitalKeyId.toUpperCase(Locale.US);
		this.sharedDigitalKeyIds = sharedDigitalKeyIds;
		this.accessProfile = accessProfile;
		this.friendlyName = friendlyName;
		this.notAfterTime = notAfterTimeDateTime;
		this.notBeforeTime = notBeforeTimeDateTime;
		this.vehicleId = vehicleId;
		this.userAuthenticationPolicy = userAuthenticationPolicy;
		this.vehicleOemId = vehicleOemId;
		this.vehicleOemValue = vehicleOemValue;
		this.vehicleBrand = vehicleBrand;
		this.vehicleModel = vehicleModel;
		this.keyCardArtUrl = keyCardArtUrl;
		this.suspendReason = suspendReason;
		this.keyType = keyType;
		// Unlike the two lists below, this argument gets no null fallback before it reaches
		// zzq.zzj.
		this.wirelessCapabilities = zzq.zzj(wirelessCapabilities);
		this.isDefaultKey = isDefaultKey;
		this.androidId = androidId;
		// A null list is replaced by the zzq.zzk() result, so the field itself never holds null.
		if (activationOptions != null) {
			this.activationOptions = zzq.zzj(activationOptions);
		} else {
			this.activationOptions = zzq.zzk();
		}

		if (approvedSharingMethods != null) {
			this.approvedSharingMethods = zzq.zzj(approvedSharingMethods);
		} else {
			this.approvedSharingMethods = zzq.zzk();
		}

		this.supportedEntitlements = supportedEntitlements;
		this.isPassiveEntryDisabled = isPassiveEntryDisabled;
		this.isPassiveEntryInitialized = isPassiveEntryInitialized;
		this.collapsedCardArtUrl = collapsedCardArtUrl;
		this.maxShareableKeys = maxShareableKeys;
		this.bleComplianceStatus = bleComplianceStatus;
		this.uiIdentifier = uiIdentifier;
	}

	/**
	 * LocalDateTime.toString gives ISO text that LocalDateTime.parse accepts. These strings are
	 * what writeToParcel stores in fields 6 and 7.
	 */
	public String getNotAfterTimeString() {
		return this.notAfterTime.toString();
	}

	public String getNotBeforeTimeString() {
		return this.notBeforeTime.toString();
	}

	/**
	 * accessProfile and supportedEntitlements must be non-null here, since their toString is
	 * called directly. The regex (?m)^ matches the start of every line, so each nested line gets a
	 * two-space indent. Scalars pass through String.valueOf, so null strings print as null.
	 */
	@Override
	public final String toString() {

		return TextUtils.join("\n", new String[]{
				"Status: ".concat(String.valueOf(this.status)),
				"DigitalKeyId: ".concat(String.valueOf(this.digitalKeyId)),
				"SharedDigitalKeyIds: ".concat(String.valueOf(Arrays.toString(this.sharedDigitalKeyIds))),
				"DigitalKeyAccessProfile:",
				this.accessProfile.toString().replaceAll("(?m)^", "  "),
				"FriendlyName: ".concat(String.valueOf(this.friendlyName)),
				"NotBeforeTime: ".concat(String.valueOf(String.valueOf(this.notBeforeTime))),
				"NotAfterTime: ".concat(String.valueOf(String.valueOf(this.notAfterTime))),
				"VehicleId: ".concat(String.valueOf(this.vehicleId)),
				"UserAuthenticationPolicy: ".concat(String.valueOf(this.userAuthenticationPolicy)),
				"VehicleOemId: ".concat(String.valueOf(this.vehicleOemId)),
				"VehicleOemValue: ".concat(String.valueOf(this.vehicleOemValue)),
				"VehicleBrand: ".concat(String.valueOf(this.vehicleBrand)),
				"VehicleModel: ".concat(String.valueOf(this.vehicleModel)),
				"KeyCardArtUtl: ".concat(String.valueOf(this.keyCardArtUrl)),
				"SuspendReason: ".concat(String.valueOf(this.suspendReason)),
				"KeyType: ".concat(String.valueOf(this.keyType)),
				"WirelessCapabilities: ".concat(String.valueOf(String.valueOf(this.wirelessCapabilities))),
				"IsDefaultKey: ".concat(String.valueOf(this.isDefaultKey)),
				"AndroidId: ".concat(String.valueOf(this.androidId)),
				"ActivationOptions: ".concat(String.valueOf(String.valueOf(this.activationOptions))),
				"ApprovedSharingMethods: ".concat(String.valueOf(String.valueOf(this.approvedSharingMethods))),
				"SupportedEntitlements: ".concat(String.valueOf(this.supportedEntitlements.toString().replaceAll("(?m)^", "  "))),
				"IsPassiveEntryDisabled: ".concat(String.valueOf(this.isPassiveEntryDisabled)),
				"isPassiveEntryInitialized: ".concat(String.valueOf(this.isPassiveEntryInitialized)),
				"CollapsedCardArtUrl: ".concat(String.valueOf(this.collapsedCardArtUrl)),
				"MaxShareableKeys: ".concat(String.valueOf(this.maxShareableKeys)),
				"BleComplianceStatus: ".concat(String.valueOf(this.bleComplianceStatus)),
				"UiIdentifier: ".concat(String.valueOf(this.uiIdentifier)),
		});
	}

	/**
	 * Each value gets a fixed field id from 1 to 28 in constructor order. Renumbering or reusing
	 * an id changes the parcel layout that readers of this type rely on. The trailing false on
	 * object writes omits null values instead of writing null entries.
	 */
	@Override
	public final void writeToParcel(Parcel out, int flags) {
		int token = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeString(out, 1, this.getStatus(), false);
		SafeParcelWriter.writeString(out, 2, this.getDigitalKeyId(), false);
		SafeParcelWriter.writeStringArray(out, 3, this.getSharedDigitalKeyIds(), false);
		SafeParcelWriter.writeParcelable(out, 4, this.getAccessProfile(), flags, false);
		SafeParcelWriter.writeString(out, 5, this.getFriendlyName(), false);
		// Times are sent as ISO strings rather than as LocalDateTime objects.
		SafeParcelWriter.writeString(out, 6, this.getNotBeforeTimeString(), false);
		SafeParcelWriter.writeString(out, 7, this.getNotAfterTimeString(), false);
		SafeParcelWriter.writeString(out, 8, this.getVehicleId(), false);
		SafeParcelWriter.writeString(out, 9, this.getUserAuthenticationPolicy(), false);
		SafeParcelWriter.writeString(out, 10, this.getVehicleBrand(), false);
		SafeParcelWriter.writeString(out, 11, this.getVehicleModel(), false);
		SafeParcelWriter.writeString(out, 12, this.getKeyCardArtUrl(), false);
		SafeParcelWriter.writeString(out, 13, this.getVehicleOemId(), false);
		SafeParcelWriter.writeString(out, 14, this.getVehicleOemValue(), false);
		SafeParcelWriter.writeString(out, 15, this.getSuspendReason(), false);
		SafeParcelWriter.writeString(out, 16, this.getKeyType(), false);
		SafeParcelWriter.writeIntegerList(out, 17, this.getWirelessCapabilities(), false);
		SafeParcelWriter.writeBoolean(out, 18, this.getIsDefaultKey());
		// androidId and collapsedCardArtUrl have no getters, so the fields are read directly.
		SafeParcelWriter.writeLong(out, 19, this.androidId);
		SafeParcelWriter.writeStringList(out, 20, this.getActivationOptions(), false);
		SafeParcelWriter.writeStringList(out, 21, this.getApprovedSharingMethods(), false);
		SafeParcelWriter.writeParcelable(out, 22, this.getSupportedEntitlements(), flags, false);
		SafeParcelWriter.writeBoolean(out, 23, this.getIsPassiveEntryDisabled());
		// A null isPassiveEntryInitialized is left out, so it is absent from the parcel rather
		// than written as false.
		SafeParcelWriter.writeBooleanObject(out, 24, this.getIsPassiveEntryInitialized(), false);
		SafeParcelWriter.writeString(out, 25, this.collapsedCardArtUrl, false);
		SafeParcelWriter.writeInt(out, 26, this.getMaxShareableKeys());
		SafeParcelWriter.writeInt(out, 27, this.getBleComplianceStatus());
		SafeParcelWriter.writeString(out, 28, this.getUiIdentifier(), false);
		SafeParcelWriter.finishObjectHeader(out, token);
	}

	public DigitalKeyAccessProfile getAccessProfile() {
		return this.accessProfile;
	}

	public List<String> getActivationOptions() {
		return this.activationOptions;
	}

	public List<String> getApprovedSharingMethods() {
		return this.approvedSharingMethods;
	}

	public int getBleComplianceStatus() {
		return this.bleComplianceStatus;
	}

	public String getDigitalKeyId() {
		return this.digitalKeyId;
	}

	public String getFriendlyName() {
		return this.friendlyName;
	}

	public boolean getIsDefaultKey() {
		return this.isDefaultKey;
	}

	public boolean getIsPassiveEntryDisabled() {
		return this.isPassiveEntryDisabled;
	}

	public Boolean getIsPassiveEntryInitialized() {
		return this.isPassiveEntryInitialized;
	}

	public String getKeyCardArtUrl() {
		return this.keyCardArtUrl;
	}

	public String getKeyType() {
		return this.keyType;
	}

	public int getMaxShareableKeys() {
		return this.maxShareableKeys;
	}

	/**
	 * Returns the parsed value; LocalDateTime is immutable, so callers cannot change it.
	 */
	public LocalDateTime getNotAfterTime() {
		return this.notAfterTime;
	}

	public LocalDateTime getNotBeforeTime() {
		return this.notBeforeTime;
	}

	public String[] getSharedDigitalKeyIds() {
		return this.sharedDigitalKeyIds;
	}

	public String getStatus() {
		return this.status;
	}

	public DigitalKeySupportedEntitlements getSupportedEntitlements() {
		return this.supportedEntitlements;
	}

	public String getSuspendReason() {
		return this.suspendReason;
	}

	public String getUiIdentifier() {
		return this.uiIdentifier;
	}

	public String getUserAuthenticationPolicy() {
		return this.userAuthenticationPolicy;
	}

	public String getVehicleBrand() {
		return this.vehicleBrand;
	}

	public String getVehicleId() {
		return this.vehicleId;
	}

	public String getVehicleModel() {
		return this.vehicleModel;
	}

	public String getVehicleOemId() {
		return this.vehicleOemId;
	}

	public String getVehicleOemValue() {
		return this.vehicleOemValue;
	}

	public List<Integer> getWirelessCapabilities() {
		return this.wirelessCapabilities;
	}

	static {
		// zeroCode is set once from zzq.zzl(0); CREATOR is the zzc instance that Parcelable looks
		// up to rebuild records.
		zeroCode = zzq.zzl(0);
		CREATOR = new zzc();
	}
}
