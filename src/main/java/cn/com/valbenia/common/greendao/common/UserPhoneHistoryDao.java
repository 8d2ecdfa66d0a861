package cn.com.valbenia.common.greendao.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.valbenia.common.greendao.dbUtils.UserPhoneHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_PHONE_HISTORY".
*/
public class UserPhoneHistoryDao extends AbstractDao<UserPhoneHistory, Long> {

    public static final String TABLENAME = "USER_PHONE_HISTORY";

    /**
     * Properties of entity UserPhoneHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Queried with like(keyWord + "%"): typing 138 gives the pattern 138%, which matches every
         * stored number starting with 138, newest first.
         */
        public final static Property PhoneNumber = new Property(1, String.class, "phoneNumber", false, "PHONE_NUMBER");
    }


    public UserPhoneHistoryDao(DaoConfig config) {
        super(config);
    }

    public UserPhoneHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Ids from AUTOINCREMENT only grow, so when an insert brings the table to six rows, the
        // five highest ids are kept and the lowest, the oldest, is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PHONE_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE_NUMBER\" TEXT);"); // 1: phoneNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PHONE_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserPhoneHistory entity) {
        // Clearing first means a null phone number is stored as NULL, not as a value left from an
        // earlier bind.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(2, phoneNumber);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserPhoneHistory entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(2, phoneNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserPhoneHistory readEntity(Cursor cursor, int offset) {
        // Fills the new entity through the three-argument overload, so both read paths use the
        // same column offsets.
        UserPhoneHistory entity = new UserPhoneHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserPhoneHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhoneNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserPhoneHistory entity, long rowId) {
        // Gives the entity the id just assigned, so a later delete of that object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserPhoneHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserPhoneHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
