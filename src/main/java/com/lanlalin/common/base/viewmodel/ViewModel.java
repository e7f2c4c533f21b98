package com.lanlalin.common.base.viewmodel;

/**
 * Base of every view model. The activity or fragment that owns it calls these lifecycle hooks.
 */
public class ViewModel {

    /**
     * Called each time the owner resumes.
     */
    public void onResume() {

    }

    /**
     * Called when the owner is destroyed; release registrations here.
     */
    public void onDestroy() {

    }
}
