// Stand-in for the maker's private common library class com.valrerel.common.event.EventBus (not available here),
// handing on to de.greenrobot:eventbus 2.4.0 (subscribers declare public void onEvent(X)).
package com.valrerel.common.event;

public class EventBus extends de.greenrobot.event.EventBus {

    private static volatile EventBus defaultInstance;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    /** Registering an object that is already registered does nothing. */
    @Override
    public synchronized void register(Object subscriber) {
        if (!isRegistered(subscriber)) {
            super.register(subscriber);
        }
    }
}
