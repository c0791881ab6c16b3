package com.dramevik.app.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import l.p.c.h_2;

import q.a.a;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void g(final String token) {
        h_2.e(token, "token");
        // The full token goes into the log line, after an "onNewToken : " prefix.
        a.d.a("onNewToken : " + token, new Object[0]);
    }
}
