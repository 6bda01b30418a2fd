/*
 * The first getInstance call, synchronized so concurrent first calls make only one master, opens
 * the writable database through DaoMaster.OpenHelper; later calls ignore the context they pass.
 */
package com.talvotec.a8bitdo.window;

import android.content.Context;

import com.talvotec.a8bitdo.model.DaoMaster;
import com.talvotec.a8bitdo.model.DaoSession;

/**
 * One DaoMaster per process over the app's database; each caller takes a new session from it.
 */
public class GreenDaoManager {
    private static GreenDaoManager instance;
    private final DaoMaster daoMaster;

    private GreenDaoManager(Context context) {
        // The application context is used, so the process-wide instance keeps no activity alive.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), "a8bitdo.db");
        daoMaster = new DaoMaster(helper.getWritableDb());
    }

    public static synchronized GreenDaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new GreenDaoManager(context);
        }
        return instance;
    }

    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
