package com.telrilio.biz.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telrilio.base.AppContext;
import com.telrilio.biz.pojo.User;

/**
 * Holds the signed-in user. It is saved as JSON in the "user" preferences whenever it is set, and
 * read back from there on first use after a restart.
 */
public class UserManager {

    private static final String PREF_NAME = "user";
    private static final String KEY_USER = "user";

    private static volatile UserManager instance;

    private User user;
    private boolean loaded;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return AppContext.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public synchronized User getUser() {
        if (!loaded) {
            String json = getPreferences().getString(KEY_USER, null);
            user = json == null ? null : new Gson().fromJson(json, User.class);
            loaded = true;
        }
        return user;
    }

    public User getCurrentUser() {
        return getUser();
    }

    public void setUser(User user) {
        saveUser(user);
    }

    /**
     * Makes this the signed-in user and saves it.
     */
    public synchronized void saveUser(User user) {
        this.user = user;
        loaded = true;
        if (user == null) {
            getPreferences().edit().remove(KEY_USER).apply();
        } else {
            getPreferences().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        }
    }

    /**
     * Forgets the signed-in user (logout).
     */
    public void clear() {
        saveUser(null);
    }
}
