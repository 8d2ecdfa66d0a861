package cn.com.valbenia.common.greendao.dbUtils;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextProvider;
import cn.com.valbenia.common.greendao.common.DaoMaster;
import cn.com.valbenia.common.greendao.common.DaoSession;
import cn.com.valbenia.common.greendao.common.ErrorLogInfoDao;
import cn.com.valbenia.common.greendao.common.UserEmailHistoryDao;
import cn.com.valbenia.common.greendao.common.UserPhoneHistoryDao;

/**
 * The app's database: the signed-in user (one UserInfoDetail row, kept across restarts), the
 * copy-trading account, the sign-in history and the error reports waiting to be sent. The user
 * and account rows always exist, so screens change them and call update.
 */
public class DbManager {

    private static final String DB_NAME = "vau.db";
    private static final int HISTORY_SIZE = 5;

    private static volatile DbManager instance;

    private final DaoSession daoSession;
    private long lastExtendId;

    private DbManager(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.createAllTables(db, true); // the rows stay; tables a newer schema adds are made
            }
        };
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(AppContextProvider.getApp());
                }
            }
        }
        return instance;
    }

    public DaoSession getDao() {
        return daoSession;
    }

    /** The signed-in user's row; an empty row while nobody is signed in. */
    public synchronized UserInfoDetail getUserInfo() {
        List<UserInfoDetail> list = daoSession.getUserInfoDetailDao().loadAll();
        if (list.isEmpty()) {
            UserInfoDetail userInfo = new UserInfoDetail();
            daoSession.getUserInfoDetailDao().insert(userInfo);
            return userInfo;
        }
        return list.get(0);
    }

    /** The copy-trading account's row; an empty row while none is in use. */
    public synchronized StAccountInfoDetail getStAccountInfo() {
        List<StAccountInfoDetail> list = daoSession.getStAccountInfoDetailDao().loadAll();
        if (list.isEmpty()) {
            StAccountInfoDetail stAccountInfo = new StAccountInfoDetail();
            daoSession.getStAccountInfoDetailDao().insert(stAccountInfo);
            return stAccountInfo;
        }
        return list.get(0);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserInfo().getLoginToken());
    }

    /** Forgets the signed-in user. */
    public synchronized void loginOut() {
        daoSession.getUserInfoDetailDao().deleteAll();
        daoSession.clear();
    }

    /** Forgets the copy-trading account. */
    public synchronized void stLoginOut() {
        daoSession.getStAccountInfoDetailDao().deleteAll();
        daoSession.clear();
    }

    /** Keeps the number first in the history, once, and at most the last five numbers. */
    public synchronized void saveUserPhoneHistory(UserPhoneHistory history) {
        if (history == null || TextUtils.isEmpty(history.getPhoneNumber())) {
            return;
        }
        UserPhoneHistoryDao dao = daoSession.getUserPhoneHistoryDao();
        dao.queryBuilder().where(UserPhoneHistoryDao.Properties.PhoneNumber.eq(history.getPhoneNumber()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        history.setId(null);
        dao.insert(history);
        List<UserPhoneHistory> all = dao.queryBuilder().orderDesc(UserPhoneHistoryDao.Properties.Id).list();
        for (int i = HISTORY_SIZE; i < all.size(); i++) {
            dao.delete(all.get(i));
        }
        daoSession.clear();
    }

    public synchronized void saveUserEmailHistory(UserEmailHistory history) {
        if (history == null || TextUtils.isEmpty(history.getEmail())) {
            return;
        }
        UserEmailHistoryDao dao = daoSession.getUserEmailHistoryDao();
        dao.queryBuilder().where(UserEmailHistoryDao.Properties.Email.eq(history.getEmail()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        history.setId(null);
        dao.insert(history);
        List<UserEmailHistory> all = dao.queryBuilder().orderDesc(UserEmailHistoryDao.Properties.Id).list();
        for (int i = HISTORY_SIZE; i < all.size(); i++) {
            dao.delete(all.get(i));
        }
        daoSession.clear();
    }

    /** The numbers signed in with before that start with what was typed, newest first. */
    public List<UserPhoneHistory> getUserPhoneHistory(String keyWord) {
        return daoSession.getUserPhoneHistoryDao().queryBuilder()
                .where(UserPhoneHistoryDao.Properties.PhoneNumber.like((keyWord == null ? "" : keyWord) + "%"))
                .orderDesc(UserPhoneHistoryDao.Properties.Id).list();
    }

    public List<UserEmailHistory> getUserEmailHistory(String keyWord) {
        return daoSession.getUserEmailHistoryDao().queryBuilder()
                .where(UserEmailHistoryDao.Properties.Email.like((keyWord == null ? "" : keyWord) + "%"))
                .orderDesc(UserEmailHistoryDao.Properties.Id).list();
    }

    /** Error reports not sent yet. */
    public List<ErrorLogInfo> getErrorLogInfoList() {
        return daoSession.getErrorLogInfoDao().queryBuilder().orderAsc(ErrorLogInfoDao.Properties.Id).list();
    }

    public synchronized void saveErrorLog(List<ErrorLogInfo> list) {
        if (list == null) {
            return;
        }
        daoSession.getErrorLogInfoDao().insertOrReplaceInTx(new ArrayList<>(list));
    }

    public synchronized void deleteErrorLog(List<ErrorLogInfo> list) {
        if (list == null) {
            return;
        }
        for (ErrorLogInfo info : list) {
            if (info.getId() != null) {
                daoSession.getErrorLogInfoDao().deleteByKey(info.getId());
            }
        }
    }

    /** An id no ExtendInfo of this run has had: the time in ms, raised past the last one given. */
    public synchronized long getNextExtendId() {
        lastExtendId = Math.max(System.currentTimeMillis(), lastExtendId + 1);
        return lastExtendId;
    }
}
