/*
 * Pairs a digital key id with a session id in an immutable value that is written into a Parcel
 * under field ids 1 and 2. CREATOR rebuilds it on the receiving side.
 */
package com.google.android.gms.dck;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DigitalKeyNewAuthSessionData extends AbstractSafeParcelable {
	public static final Parcelable.Creator<DigitalKeyNewAuthSessionData> CREATOR;

	private final String digitalKeyId;
	private final String sessionId;

	public DigitalKeyNewAuthSessionData(String digitalKeyId, String sessionId) {
		super();
		this.digitalKeyId = digitalKeyId;
		this.sessionId = sessionId;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// The false flags mean a null id is left out of the parcel rather than written as null.
		int token = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeString(out, 1, this.getDigitalKeyId(), false);
		SafeParcelWriter.writeString(out, 2, this.getSessionId(), false);
		SafeParcelWriter.finishObjectHeader(out, token);
	}

	public String getDigitalKeyId() {
		return this.digitalKeyId;
	}

	public String getSessionId() {
		return this.sessionId;
	}

	static {
		// Parcelable looks up this static CREATOR, here a zze instance.
		CREATOR = new zze();
	}
}
