/*
 * greenDAO entry point for the local database at schema version 1. Its five tables are created,
 * dropped and registered in the same order. A DaoMaster wraps an open database and gives out
 * DaoSessions that start from its DAO configs. The OpenHelper subclasses build the tables on first
 * open and decide what happens on upgrade.
 */
package cn.com.valbenia.common.greendao.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs of the app's database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it is what triggers onUpgrade on devices that hold an
     * older database file.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserInfoDetailDao.createTable(db, ifNotExists);
        StAccountInfoDetailDao.createTable(db, ifNotExists);
        UserPhoneHistoryDao.createTable(db, ifNotExists);
        UserEmailHistoryDao.createTable(db, ifNotExists);
        // A new entity needs a line here, in dropAllTables and in the constructor, or its table or
        // its DAO is missing.
        ErrorLogInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserInfoDetailDao.dropTable(db, ifExists);
        StAccountInfoDetailDao.dropTable(db, ifExists);
        UserPhoneHistoryDao.dropTable(db, ifExists);
        UserEmailHistoryDao.dropTable(db, ifExists);
        ErrorLogInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform handle in greenDAO's Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering builds one DaoConfig per DAO in daoConfigMap, which each new session clones.
        registerDaoClass(UserInfoDetailDao.class);
        registerDaoClass(StAccountInfoDetailDao.class);
        registerDaoClass(UserPhoneHistoryDao.class);
        registerDaoClass(UserEmailHistoryDao.class);
        registerDaoClass(ErrorLogInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key within that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false, because the database file is new here, so the tables are created without IF
            // NOT EXISTS.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every table is dropped and recreated empty whatever oldVersion and newVersion are,
            // so all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
