/*
 * Holds an access profile as a type code, a standard-profile code and a raw byte profile, and
 * writes it into a Parcel through SafeParcelWriter. Nothing changes after construction.
 * writeToParcel tags the three values with field ids 1 to 3, and the static CREATOR rebuilds an
 * instance from such a parcel. DigitalKeyData embeds one of these and indents its toString text.
 */
package com.google.android.gms.dck;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public class DigitalKeyAccessProfile extends AbstractSafeParcelable {
	public static final Parcelable.Creator<DigitalKeyAccessProfile> CREATOR;

	public static final int STD_ACCESSONLY = 1;
	public static final int STD_CARDELIVERY = 3;
	public static final int STD_FULL = 0;
	public static final int STD_RESTRICTEDACCESS = 2;
	public static final int STD_SERVICE = 5;
	public static final int STD_UNKNOWN = -1;
	public static final int STD_VALET = 4;
	/**
	 * The constructor checks no argument against these codes, so any int is stored and shows as
	 * Unknown in toString when no case matches.
	 */
	public static final int TYPE_PROPRIETARY = 1;
	public static final int TYPE_STANDARD = 0;
	
	private final int profileType;
	private final int standardAccessProfile;
	/**
	 * Stored as passed, so the caller's array and getProprietaryAccessProfile hold the same bytes.
	 */
	private final byte[] proprietaryAccessProfile;

	public DigitalKeyAccessProfile(int profileType, int standardAccessProfile, byte[] proprietaryAccessProfile) {
		super();
		this.profileType = profileType;
		this.standardAccessProfile = standardAccessProfile;
		this.proprietaryAccessProfile = proprietaryAccessProfile;
	}

	/**
	 * Joins three lines with newlines, mapping codes to constant names where a case exists. For
	 * example, profileType 0 with standardAccessProfile 2 gives ProfileType: TYPE_STANDARD and
	 * StandardAccessProfile: STD_RESTRICTEDACCESS. A null array prints as null.
	 */
	@Override
	public final String toString() {
		String profileType = "Unknown";
		switch (this.profileType) {
			case TYPE_STANDARD:
				profileType = "TYPE_STANDARD";
				break;
			case TYPE_PROPRIETARY:
				profileType = "TYPE_PROPRIETARY";
				break;
		}

		String standardAccessProfile = "Unknown";
		switch (this.standardAccessProfile) {
			case STD_FULL:
				standardAccessProfile = "STD_FULL";
				break;
			case STD_RESTRICTEDACCESS:
				standardAccessProfile = "STD_RESTRICTEDACCESS";
				break;
		}
		
		return TextUtils.join("\n", new String[]{
				"ProfileType: ".concat(profileType),
				"StandardAccessProfile: ".concat(standardAccessProfile),
				"ProprietaryAccessProfile: ".concat(String.valueOf(Arrays.toString(this.proprietaryAccessProfile)))
		});
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		int token = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeInt(out, 1, this.getProfileType());
		SafeParcelWriter.writeInt(out, 2, this.getStandardAccessProfile());
		// The false flag makes SafeParcelWriter leave the field out when the array is null rather
		// than write a null entry.
		SafeParcelWriter.writeByteArray(out, 3, this.getProprietaryAccessProfile(), false);
		SafeParcelWriter.finishObjectHeader(out, token);
	}

	public int getProfileType() {
		return profileType;
	}

	public byte[] getProprietaryAccessProfile() {
		return proprietaryAccessProfile;
	}
	
	public int getStandardAccessProfile() {
		return standardAccessProfile;
	}
	
	static {
		// Parcelable needs this static CREATOR; a zza instance fills it.
		CREATOR = new zza();
	}
}
