/*
 * One unit of work over the database. From the master's configs it makes a private copy for each
 * DAO with its own identity scope, builds each DAO over its copy and registers it by entity class,
 * so the session's generic methods can find it. Entities loaded through one session are cached in
 * its scopes, so two sessions may hold different objects for the same row, and clear empties those
 * caches.
 */
package cn.com.valbenia.common.greendao.common;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.com.valbenia.common.greendao.dbUtils.ErrorLogInfo;
import cn.com.valbenia.common.greendao.dbUtils.StAccountInfoDetail;
import cn.com.valbenia.common.greendao.dbUtils.UserEmailHistory;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.greendao.dbUtils.UserPhoneHistory;

/**
 * The DAOs of one session over the app's database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoDetailDaoConfig;
    private final DaoConfig stAccountInfoDetailDaoConfig;
    private final DaoConfig userPhoneHistoryDaoConfig;
    private final DaoConfig userEmailHistoryDaoConfig;
    private final DaoConfig errorLogInfoDaoConfig;

    private final UserInfoDetailDao userInfoDetailDao;
    private final StAccountInfoDetailDao stAccountInfoDetailDao;
    private final UserPhoneHistoryDao userPhoneHistoryDao;
    private final UserEmailHistoryDao userEmailHistoryDao;
    private final ErrorLogInfoDao errorLogInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned so that this session's identity scope is not shared with other
        // sessions from the same master. A DAO class missing from the map would fail here with a
        // null pointer.
        userInfoDetailDaoConfig = daoConfigMap.get(UserInfoDetailDao.class).clone();
        // With type None nothing is cached; with Session, loaded entities are cached by key for
        // the life of this session.
        userInfoDetailDaoConfig.initIdentityScope(type);
        stAccountInfoDetailDaoConfig = daoConfigMap.get(StAccountInfoDetailDao.class).clone();
        stAccountInfoDetailDaoConfig.initIdentityScope(type);
        userPhoneHistoryDaoConfig = daoConfigMap.get(UserPhoneHistoryDao.class).clone();
        userPhoneHistoryDaoConfig.initIdentityScope(type);
        userEmailHistoryDaoConfig = daoConfigMap.get(UserEmailHistoryDao.class).clone();
        userEmailHistoryDaoConfig.initIdentityScope(type);
        errorLogInfoDaoConfig = daoConfigMap.get(ErrorLogInfoDao.class).clone();
        errorLogInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each DAO gets this
        // session.
        userInfoDetailDao = new UserInfoDetailDao(userInfoDetailDaoConfig, this);
        stAccountInfoDetailDao = new StAccountInfoDetailDao(stAccountInfoDetailDaoConfig, this);
        userPhoneHistoryDao = new UserPhoneHistoryDao(userPhoneHistoryDaoConfig, this);
        userEmailHistoryDao = new UserEmailHistoryDao(userEmailHistoryDaoConfig, this);
        errorLogInfoDao = new ErrorLogInfoDao(errorLogInfoDaoConfig, this);

        // Maps each entity class to its DAO, so insert, load and delete on the session pick the
        // right table from the object's class.
        registerDao(UserInfoDetail.class, userInfoDetailDao);
        registerDao(StAccountInfoDetail.class, stAccountInfoDetailDao);
        registerDao(UserPhoneHistory.class, userPhoneHistoryDao);
        registerDao(UserEmailHistory.class, userEmailHistoryDao);
        registerDao(ErrorLogInfo.class, errorLogInfoDao);
    }

    public void clear() {
        // Only the caches are emptied. Rows in the database are untouched, and later loads make
        // fresh objects.
        userInfoDetailDaoConfig.clearIdentityScope();
        stAccountInfoDetailDaoConfig.clearIdentityScope();
        userPhoneHistoryDaoConfig.clearIdentityScope();
        userEmailHistoryDaoConfig.clearIdentityScope();
        errorLogInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance on every call for the life of the session.
     */
    public UserInfoDetailDao getUserInfoDetailDao() {
        return userInfoDetailDao;
    }

    public StAccountInfoDetailDao getStAccountInfoDetailDao() {
        return stAccountInfoDetailDao;
    }

    public UserPhoneHistoryDao getUserPhoneHistoryDao() {
        return userPhoneHistoryDao;
    }

    public UserEmailHistoryDao getUserEmailHistoryDao() {
        return userEmailHistoryDao;
    }

    public ErrorLogInfoDao getErrorLogInfoDao() {
        return errorLogInfoDao;
    }
}
