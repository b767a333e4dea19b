package com.telrilio.biz;

import android.content.SharedPreferences;

import com.telrilio.base.AppContext;
import com.telrilio.biz.database.AbstractDatabaseManager;

import java.util.UUID;

/**
 * Application layer of the biz module: opens the app database (call recordings, translations) at
 * start and gives the install id sent with the common request parameters
 * (AppUtils.buildCommonParams).
 */
public abstract class BizContext extends AppContext {

    private static final String PREF_NAME = "biz";
    private static final String KEY_UUID = "uuid";

    @Override
    public void onCreate() {
        super.onCreate();
        AbstractDatabaseManager.initDefault(this);
    }

    /**
     * A random id made on first use and kept in the preferences, so it stays the same for this
     * install.
     */
    public synchronized String getMyUUID() {
        SharedPreferences sp = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
