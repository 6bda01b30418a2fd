/*
 * A greenDAO session that holds one DAO, for EventPoint. The constructor builds the DAO from its
 * own copy of the shared config and registers it for EventPoint, and clear() empties that copy's
 * identity scope.
 */
package com.talvotec.a8bitdo.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final EventPointDao eventPointDao;

    private final DaoConfig eventPointDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that initIdentityScope only changes this session's copy and
        // leaves the shared map entry alone. If the map has no EventPointDao entry, get returns
        // null and clone throws.
        eventPointDaoConfig = daoConfigMap.get(EventPointDao.class).clone();
        eventPointDaoConfig.initIdentityScope(type);

        eventPointDao = new EventPointDao(eventPointDaoConfig, this);

        registerDao(EventPoint.class, eventPointDao);
    }
    
    public void clear() {
        // Drops the entities cached in this session's identity scope. The database is not changed.
        eventPointDaoConfig.clearIdentityScope();
    }

    public EventPointDao getEventPointDao() {
        return eventPointDao;
    }

}
