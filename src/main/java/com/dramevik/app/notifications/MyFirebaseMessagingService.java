/*
 * Receives Firebase Cloud Messaging registration tokens and only logs each new token at debug
 * level through Timber, storing or sending nothing.
 */
package com.dramevik.app.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(final String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        Timber.d("onNewToken : " + token);
    }
}
