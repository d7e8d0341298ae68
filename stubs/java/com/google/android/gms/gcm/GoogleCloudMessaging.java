/*
 * Stand-in for Google Cloud Messaging, a push service that no registry serves and that can't be
 * reached here: registration always fails as it does when the service is unavailable.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;

public class GoogleCloudMessaging {

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging();
	}

	/**
	 * Always throws here, unlike the real register, which returns a registration id when the
	 * service is reachable.
	 */
	public String register(String senderId) throws IOException {
		throw new IOException("SERVICE_NOT_AVAILABLE");
	}
}
