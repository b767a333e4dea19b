package com.telrilio.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Application base shared by the app modules: gives the running application to code without a
 * Context, the chat partner on screen, the count of custom
 * messages not yet read and whether this is the student app.
 */
public abstract class AppContext extends Application {

    private static AppContext appContext;

    public boolean isStudent;
    /**
     * Custom (non-chat) messages not yet read; added to the chat unread count on the tab badge.
     */
    public int custom_msg_num;

    private String imChatName = "";

    public static AppContext getAppContext() {
        return appContext;
    }

    /**
     * Set here rather than in onCreate, so every process has it, a :mini one too.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appContext = this;
    }

    public boolean isStudent() {
        return isStudent;
    }

    /**
     * The teacher detail screen of this app.
     */
    public abstract Class<?> getTeacherDetailclazz();

    /**
     * Name of the user whose chat is on screen, "" when none.
     */
    public String getImChatName() {
        return imChatName;
    }

    public void setImChatName(String imChatName) {
        this.imChatName = imChatName;
    }

    /**
     * Hooks the screens' base classes call as they are created and destroyed; nothing here keeps them.
     */
    public void onActivityCreated(Activity activity) {
    }

    public void onActivityDestroy(Activity activity) {
    }
}
