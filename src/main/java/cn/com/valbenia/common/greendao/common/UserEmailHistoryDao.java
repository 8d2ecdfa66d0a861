package cn.com.valbenia.common.greendao.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.valbenia.common.greendao.dbUtils.UserEmailHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_EMAIL_HISTORY".
*/
public class UserEmailHistoryDao extends AbstractDao<UserEmailHistory, Long> {

    public static final String TABLENAME = "USER_EMAIL_HISTORY";

    /**
     * Properties of entity UserEmailHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * DbManager filters on this column with eq, to remove an earlier copy of the same email,
         * and with like, for prefix search.
         */
        public final static Property Email = new Property(1, String.class, "email", false, "EMAIL");
    }


    public UserEmailHistoryDao(DaoConfig config) {
        super(config);
    }

    public UserEmailHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps ids rising and never reuses a deleted one, which makes ordering by
        // _id the same as ordering by insert time.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_EMAIL_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EMAIL\" TEXT);"); // 1: email
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_EMAIL_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEmailHistory entity) {
        // Clearing first leaves parameter 2 NULL when the email is null, instead of a value left
        // from an earlier entity on a reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id, as DbManager sets before insert, leaves parameter 1 NULL so SQLite assigns a
        // fresh id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(2, email);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEmailHistory entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(2, email);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserEmailHistory readEntity(Cursor cursor, int offset) {
        UserEmailHistory entity = new UserEmailHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserEmailHistory entity, int offset) {
        // Column offset + 0 is _id and offset + 1 is EMAIL, matching the Properties ordinals.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEmail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserEmailHistory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserEmailHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserEmailHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
