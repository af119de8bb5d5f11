// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Reads a {@link DigitalKeyData} by the field ids 1 to 28 of its writeToParcel.
 */
public final class zzc implements Parcelable.Creator<DigitalKeyData> {
	/**
	 * Builds a DigitalKeyData from a safe-parcel, matching fields by id rather than position, so
	 * the writer may send them in any order and may leave some out.
	 */
	@Override
	public DigitalKeyData createFromParcel(Parcel parcel) {
		// Reads the object header and returns the parcel position where this object ends; the loop
		// below stops there.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Each field starts at a default, so an id absent from the parcel reaches the constructor
		// as null, false or 0; a parcel with only ids 2 and 18 gives a key id, isDefaultKey true
		// and every other field empty.
		String status = null, digitalKeyId = null, friendlyName = null, notBeforeTime = null, notAfterTime = null;
		String vehicleId = null, userAuthenticationPolicy = null, vehicleBrand = null, vehicleModel = null;
		String keyCardArtUrl = null, vehicleOemId = null, vehicleOemValue = null, suspendReason = null, keyType = null;
		String collapsedCardArtUrl = null, uiIdentifier = null;
		String[] sharedDigitalKeyIds = null;
		DigitalKeyAccessProfile accessProfile = null;
		List<Integer> wirelessCapabilities = null;
		List<String> activationOptions = null, approvedSharingMethods = null;
		DigitalKeySupportedEntitlements supportedEntitlements = null;
		boolean isDefaultKey = false, isPassiveEntryDisabled = false;
		// Kept as a Boolean so a missing field 24 stays null, which differs from an explicit
		// false.
		Boolean isPassiveEntryInitialized = null;
		long androidId = 0L;
		int maxShareableKeys = 0, bleComplianceStatus = 0;
		// Each pass reads one header holding the field id and size, then dispatches on the id; the
		// reader must match the type written for that id, so field 26 is read as an int and field
		// 19 as a long.
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1: status = SafeParcelReader.createString(parcel, header); break;
				case 2: digitalKeyId = SafeParcelReader.createString(parcel, header); break;
				case 3: sharedDigitalKeyIds = SafeParcelReader.createStringArray(parcel, header); break;
				case 4: accessProfile = SafeParcelReader.createParcelable(parcel, header, DigitalKeyAccessProfile.CREATOR); break;
				case 5: friendlyName = SafeParcelReader.createString(parcel, header); break;
				case 6: notBeforeTime = SafeParcelReader.createString(parcel, header); break;
				case 7: notAfterTime = SafeParcelReader.createString(parcel, header); break;
				case 8: vehicleId = SafeParcelReader.createString(parcel, header); break;
				case 9: userAuthenticationPolicy = SafeParcelReader.createString(parcel, header); break;
				case 10: vehicleBrand = SafeParcelReader.createString(parcel, header); break;
				case 11: vehicleModel = SafeParcelReader.createString(parcel, header); break;
				case 12: keyCardArtUrl = SafeParcelReader.createString(parcel, header); break;
				case 13: vehicleOemId = SafeParcelReader.createString(parcel, header); break;
				case 14: vehicleOemValue = SafeParcelReader.createString(parcel, header); break;
				case 15: suspendReason = SafeParcelReader.createString(parcel, header); break;
				case 16: keyType = SafeParcelReader.createString(parcel, header); break;
				case 17: wirelessCapabilities = SafeParcelReader.createIntegerList(parcel, header); break;
				case 18: isDefaultKey = SafeParcelReader.readBoolean(parcel, header); break;
				case 19: androidId = SafeParcelReader.readLong(parcel, header); break;
				case 20: activationOptions = SafeParcelReader.createStringList(parcel, header); break;
				case 21: approvedSharingMethods = SafeParcelReader.createStringList(parcel, header); break;
				case 22: supportedEntitlements = SafeParcelReader.createParcelable(parcel, header, DigitalKeySupportedEntitlements.CREATOR); break;
				case 23: isPassiveEntryDisabled = SafeParcelReader.readBoolean(parcel, header); break;
				case 24: isPassiveEntryInitialized = SafeParcelReader.readBooleanObject(parcel, header); break;
				case 25: collapsedCardArtUrl = SafeParcelReader.createString(parcel, header); break;
				case 26: maxShareableKeys = SafeParcelReader.readInt(parcel, header); break;
				case 27: bleComplianceStatus = SafeParcelReader.readInt(parcel, header); break;
				case 28: uiIdentifier = SafeParcelReader.createString(parcel, header); break;
				// Unknown ids are skipped by the size in their header, so a parcel with extra
				// fields still parses.
				default: SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		// Throws if reading did not stop exactly at the declared end, rather than returning a
		// misread object.
		SafeParcelReader.ensureAtEnd(parcel, end);
		// The constructor's arguments are positional, so this list must follow its parameter
		// order; swapping two adjacent String or boolean arguments would still compile and quietly
		// mix up fields.
		return new DigitalKeyData(status, digitalKeyId, sharedDigitalKeyIds, accessProfile, friendlyName, notBeforeTime,
				notAfterTime, vehicleId, userAuthenticationPolicy, vehicleBrand, vehicleModel, keyCardArtUrl, vehicleOemId,
				vehicleOemValue, suspendReason, keyType, wirelessCapabilities, isDefaultKey, androidId, activationOptions,
				approvedSharingMethods, supportedEntitlements, isPassiveEntryDisabled, isPassiveEntryInitialized,
				collapsedCardArtUrl, maxShareableKeys, bleComplianceStatus, uiIdentifier);
	}

	@Override
	public DigitalKeyData[] newArray(int size) {
		// Returns an array of the given size with every slot null, as the Parcelable.Creator
		// contract expects.
		return new DigitalKeyData[size];
	}
}
