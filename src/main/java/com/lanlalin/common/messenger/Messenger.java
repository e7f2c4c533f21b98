package com.lanlalin.common.messenger;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Passes messages between view models by token. A recipient registers actions under tokens and
 * unregisters them when it is destroyed.
 */
public class Messenger {
    private static Messenger defaultInstance;

    private final Map<String, List<Registration>> registrations = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Messenger getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new Messenger();
        }
        return defaultInstance;
    }

    /**
     * The action runs on every sendNoMsg with this token.
     */
    public void register(Object recipient, String token, Action0 action) {
        add(token, new Registration(recipient, null, action, null));
    }

    /**
     * The action runs on every send with this token whose message is a tClass.
     */
    public <T> void register(Object recipient, String token, Class<T> tClass, Action1<T> action) {
        add(token, new Registration(recipient, tClass, null, action));
    }

    private synchronized void add(String token, Registration registration) {
        List<Registration> list = registrations.get(token);
        if (list == null) {
            list = new ArrayList<>();
            registrations.put(token, list);
        }
        list.add(registration);
    }

    /**
     * Delivers the message to the token's typed actions, on the main thread.
     */
    @SuppressWarnings("unchecked")
    public <T> void send(T message, String token) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> send(message, token));
            return;
        }
        for (Registration registration : snapshot(token)) {
            if (registration.action1 != null && registration.active && registration.tClass.isInstance(message)) {
                registration.action1.call(message);
            }
        }
    }

    /**
     * Runs the token's parameterless actions, on the main thread.
     */
    public void sendNoMsg(String token) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> sendNoMsg(token));
            return;
        }
        for (Registration registration : snapshot(token)) {
            if (registration.action0 != null && registration.active) {
                registration.action0.call();
            }
        }
    }

    /**
     * A copy, so actions may register and unregister while a message is delivered.
     */
    private synchronized List<Registration> snapshot(String token) {
        List<Registration> list = registrations.get(token);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * Drops all of the recipient's registrations.
     */
    public synchronized void unregister(Object recipient) {
        for (String token : new ArrayList<>(registrations.keySet())) {
            unregister(recipient, token);
        }
    }

    public synchronized void unregister(Object recipient, String token) {
        List<Registration> list = registrations.get(token);
        if (list == null) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).recipient == recipient) {
                list.remove(i).active = false;
            }
        }
        if (list.isEmpty()) {
            registrations.remove(token);
        }
    }

    private static class Registration {
        final Object recipient;
        final Class tClass;
        final Action0 action0;
        final Action1 action1;
        boolean active = true;

        Registration(Object recipient, Class tClass, Action0 action0, Action1 action1) {
            this.recipient = recipient;
            this.tClass = tClass;
            this.action0 = action0;
            this.action1 = action1;
        }
    }
}
