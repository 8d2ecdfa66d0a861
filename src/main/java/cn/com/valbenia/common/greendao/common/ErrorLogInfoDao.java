/*
 * Maps ErrorLogInfo objects to rows of the ERROR_LOG_INFO table for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity's fields into an insert or update
 * statement, and readEntity rebuilds an entity from a query cursor. Every column is nullable text
 * except the auto-incremented _id, and one column order holds throughout: Properties ordinal n is
 * cursor column offset + n and statement parameter n + 1. extendInfo alone is not stored as is:
 * Gson turns it into JSON text on write and parses it back into an ExtendInfo on read.
 */
package cn.com.valbenia.common.greendao.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.valbenia.common.greendao.dbUtils.ErrorLogInfo;
import cn.com.valbenia.common.greendao.dbUtils.ExtendInfo;
import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ERROR_LOG_INFO".
*/
public class ErrorLogInfoDao extends AbstractDao<ErrorLogInfo, Long> {

    public static final String TABLENAME = "ERROR_LOG_INFO";

    /**
     * Properties of entity ErrorLogInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 must match the column order in createTable and the offsets in
         * readEntity. DbManager lists pending reports by Id ascending, which is insert order
         * because AUTOINCREMENT ids only grow.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LogType = new Property(1, String.class, "logType", false, "LOG_TYPE");
        public final static Property Host = new Property(2, String.class, "host", false, "HOST");
        public final static Property ReqPath = new Property(3, String.class, "reqPath", false, "REQ_PATH");
        public final static Property ReqTime = new Property(4, String.class, "reqTime", false, "REQ_TIME");
        public final static Property ErrorInfo = new Property(5, String.class, "errorInfo", false, "ERROR_INFO");
        public final static Property TimeZone = new Property(6, String.class, "timeZone", false, "TIME_ZONE");
        public final static Property Mt4Id = new Property(7, String.class, "mt4Id", false, "MT4_ID");
        public final static Property ServerId = new Property(8, String.class, "serverId", false, "SERVER_ID");
        public final static Property DeviceNet = new Property(9, String.class, "deviceNet", false, "DEVICE_NET");
        public final static Property DeviceIp = new Property(10, String.class, "deviceIp", false, "DEVICE_IP");
        /**
         * Typed as String because the column holds the JSON text of the ExtendInfo object, not the
         * object itself.
         */
        public final static Property ExtendInfo = new Property(11, String.class, "extendInfo", false, "EXTEND_INFO");
    }


    public ErrorLogInfoDao(DaoConfig config) {
        super(config);
    }

    public ErrorLogInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table and its rows are left untouched, so the call
        // can run again without losing stored reports.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT means SQLite never reuses the id of a deleted report, and a row inserted
        // with a null id gets one larger than any given before.
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_LOG_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOG_TYPE\" TEXT," + // 1: logType
                "\"HOST\" TEXT," + // 2: host
                "\"REQ_PATH\" TEXT," + // 3: reqPath
                "\"REQ_TIME\" TEXT," + // 4: reqTime
                "\"ERROR_INFO\" TEXT," + // 5: errorInfo
                "\"TIME_ZONE\" TEXT," + // 6: timeZone
                "\"MT4_ID\" TEXT," + // 7: mt4Id
                "\"SERVER_ID\" TEXT," + // 8: serverId
                "\"DEVICE_NET\" TEXT," + // 9: deviceNet
                "\"DEVICE_IP\" TEXT," + // 10: deviceIp
                "\"EXTEND_INFO\" TEXT);"); // 11: extendInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_LOG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorLogInfo entity) {
        // Resets every parameter to NULL first, so a field skipped below for being null is stored
        // as NULL rather than keeping the value bound for an earlier entity on a reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next row id on insert;
        // updateKeyAfterInsert then copies it into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(2, logType);
        }
        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(3, host);
        }
        String reqPath = entity.getReqPath();
        if (reqPath != null) {
            stmt.bindString(4, reqPath);
        }
        String reqTime = entity.getReqTime();
        if (reqTime != null) {
            stmt.bindString(5, reqTime);
        }
        String errorInfo = entity.getErrorInfo();
        if (errorInfo != null) {
            stmt.bindString(6, errorInfo);
        }
        String timeZone = entity.getTimeZone();
        if (timeZone != null) {
            stmt.bindString(7, timeZone);
        }
        String mt4Id = entity.getMt4Id();
        if (mt4Id != null) {
            stmt.bindString(8, mt4Id);
        }
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(9, serverId);
        }
        String deviceNet = entity.getDeviceNet();
        if (deviceNet != null) {
            stmt.bindString(10, deviceNet);
        }
        String deviceIp = entity.getDeviceIp();
        if (deviceIp != null) {
            stmt.bindString(11, deviceIp);
        }
        // Serialises the ExtendInfo object with a new Gson into parameter 12; the null check keeps
        // the column NULL instead of storing the text that toJson would produce for null.
        String extendInfo = entity.getExtendInfo() == null ? null : new Gson().toJson(entity.getExtendInfo());
        if (extendInfo != null) {
            stmt.bindString(12, extendInfo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorLogInfo entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; the
        // two must change together or rows written through each would differ.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(2, logType);
        }
        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(3, host);
        }
        String reqPath = entity.getReqPath();
        if (reqPath != null) {
            stmt.bindString(4, reqPath);
        }
        String reqTime = entity.getReqTime();
        if (reqTime != null) {
            stmt.bindString(5, reqTime);
        }
        String errorInfo = entity.getErrorInfo();
        if (errorInfo != null) {
            stmt.bindString(6, errorInfo);
        }
        String timeZone = entity.getTimeZone();
        if (timeZone != null) {
            stmt.bindString(7, timeZone);
        }
        String mt4Id = entity.getMt4Id();
        if (mt4Id != null) {
            stmt.bindString(8, mt4Id);
        }
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(9, serverId);
        }
        String deviceNet = entity.getDeviceNet();
        if (deviceNet != null) {
            stmt.bindString(10, deviceNet);
        }
        String deviceIp = entity.getDeviceIp();
        if (deviceIp != null) {
            stmt.bindString(11, deviceIp);
        }
        String extendInfo = entity.getExtendInfo() == null ? null : new Gson().toJson(entity.getExtendInfo());
        if (extendInfo != null) {
            stmt.bindString(12, extendInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The _id is the first of this entity's columns; offset is where those columns begin in
        // the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ErrorLogInfo readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity, so both load
        // paths share one column mapping.
        ErrorLogInfo entity = new ErrorLogInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ErrorLogInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLogType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHost(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReqPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReqTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setErrorInfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimeZone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMt4Id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setServerId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceNet(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeviceIp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // A NULL column hands Gson a null string, for which fromJson returns null, so a report
        // saved without extendInfo reads back with a null ExtendInfo; otherwise the JSON written
        // by bindValues becomes a new ExtendInfo.
        entity.setExtendInfo(new Gson().fromJson(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), ExtendInfo.class));
    }

    @Override
    protected final Long updateKeyAfterInsert(ErrorLogInfo entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets DbManager.deleteErrorLog remove
        // the report by key, since it skips entries whose id is null.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ErrorLogInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ErrorLogInfo entity) {
        // Unlike getKey, this expects a non-null entity; true once an id has been read from a row
        // or set by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be changed and written back
        // with update.
        return true;
    }

}
