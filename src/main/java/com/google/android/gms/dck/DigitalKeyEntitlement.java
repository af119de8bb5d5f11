/*
 * Holds one entitlement as a numeric value plus a short and a long description, fixed at
 * construction. writeToParcel stores them under field ids 1 to 3, and CREATOR rebuilds instances
 * from the parcel.
 */
package com.google.android.gms.dck;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DigitalKeyEntitlement extends AbstractSafeParcelable {
	public static final Parcelable.Creator<DigitalKeyEntitlement> CREATOR;

	private final int value;
	private final String description;
	private final String longDescription;

	public DigitalKeyEntitlement(int value, String description, String longDescription) {
		super();
		this.value = value;
		this.description = description;
		this.longDescription = longDescription;
	}

	@Override
	public final String toString() {
		// Produces three newline-separated lines; String.valueOf turns null descriptions into the
		// text null.
		return TextUtils.join("\n", new String[]{
				"Value: ".concat(String.valueOf(this.value)),
				"Description: ".concat(String.valueOf(this.description)),
				"LongDescription: ".concat(String.valueOf(this.longDescription))
		});
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		int token = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeInt(out, 1, this.getValue());
		// The false flag makes SafeParcelWriter skip a null description instead of writing a null
		// entry.
		SafeParcelWriter.writeString(out, 2, this.getDescription(), false);
		SafeParcelWriter.writeString(out, 3, this.getLongDescription(), false);
		SafeParcelWriter.finishObjectHeader(out, token);
	}

	public String getDescription() {
		return this.description;
	}

	public String getLongDescription() {
		return this.longDescription;
	}

	public int getValue() {
		return this.value;
	}

	static {
		// Parcelable requires this static CREATOR, here a zzd instance.
		CREATOR = new zzd();
	}
}
