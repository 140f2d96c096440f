// The app's database holder, in xUtils' package where the app imports it (DbHelper is not an
// xUtils class): getInstance() is the single instance, getDbUtils() its DbUtils on the app's
// database.
package com.lidroid.xutils;

import com.lorrarex.zeus.ZeusApplication;

public final class DbHelper {
    private static DbHelper instance;
    private final DbUtils dbUtils = new DbUtils(ZeusApplication.getContext(), "zeus.db");

    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            instance = new DbHelper();
        }
        return instance;
    }

    public DbUtils getDbUtils() {
        return dbUtils;
    }
}
