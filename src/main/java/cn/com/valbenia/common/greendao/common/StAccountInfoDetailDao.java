/*
 * Maps StAccountInfoDetail objects to rows of ST_ACCOUNT_INFO_DETAIL for greenDAO. createTable and
 * dropTable manage the table, bindValues writes an entity into an insert or update statement, and
 * readEntity fills an entity from a cursor. Properties ordinal n is cursor column offset + n and
 * statement parameter n + 1, so the three must stay in step. Every field is nullable text except
 * the generated _id and isStarSignal, a primitive boolean stored as a NOT NULL integer 1 or 0.
 * DbManager keeps a single row here, inserting an empty one when the table is empty and deleting
 * all rows in stLoginOut.
 */
package cn.com.valbenia.common.greendao.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.valbenia.common.greendao.dbUtils.StAccountInfoDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ST_ACCOUNT_INFO_DETAIL".
*/
public class StAccountInfoDetailDao extends AbstractDao<StAccountInfoDetail, Long> {

    public static final String TABLENAME = "ST_ACCOUNT_INFO_DETAIL";

    /**
     * Properties of entity StAccountInfoDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property MasterPortfolioId = new Property(2, String.class, "masterPortfolioId", false, "MASTER_PORTFOLIO_ID");
        public final static Property ServerAccountId = new Property(3, String.class, "serverAccountId", false, "SERVER_ACCOUNT_ID");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property ServerId = new Property(5, String.class, "serverId", false, "SERVER_ID");
        /**
         * boolean.class rather than a boxed type, so the value cannot be null; this is why its
         * column is NOT NULL and bindValues binds it with no null check.
         */
        public final static Property IsStarSignal = new Property(6, boolean.class, "isStarSignal", false, "IS_STAR_SIGNAL");
        public final static Property IsSignal = new Property(7, String.class, "isSignal", false, "IS_SIGNAL");
        public final static Property CreatedTime = new Property(8, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property CurrencyType = new Property(9, String.class, "currencyType", false, "CURRENCY_TYPE");
        public final static Property StToken = new Property(10, String.class, "stToken", false, "ST_TOKEN");
    }


    public StAccountInfoDetailDao(DaoConfig config) {
        super(config);
    }

    public StAccountInfoDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table and its rows stay as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with a null id makes SQLite
        // choose a new one; IS_STAR_SIGNAL is the only column declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ST_ACCOUNT_INFO_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"MASTER_PORTFOLIO_ID\" TEXT," + // 2: masterPortfolioId
                "\"SERVER_ACCOUNT_ID\" TEXT," + // 3: serverAccountId
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"SERVER_ID\" TEXT," + // 5: serverId
                "\"IS_STAR_SIGNAL\" INTEGER NOT NULL," + // 6: isStarSignal
                "\"IS_SIGNAL\" TEXT," + // 7: isSignal
                "\"CREATED_TIME\" TEXT," + // 8: createdTime
                "\"CURRENCY_TYPE\" TEXT," + // 9: currencyType
                "\"ST_TOKEN\" TEXT);"); // 10: stToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ST_ACCOUNT_INFO_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StAccountInfoDetail entity) {
        // Resets every parameter to NULL, so text fields that are null and skipped below end up
        // NULL rather than keeping values bound for a previous entity on a reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // An empty entity, as DbManager.getStAccountInfo inserts, has no id yet; parameter 1 stays
        // NULL, SQLite assigns the row id, and updateKeyAfterInsert copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String masterPortfolioId = entity.getMasterPortfolioId();
        if (masterPortfolioId != null) {
            stmt.bindString(3, masterPortfolioId);
        }
        String serverAccountId = entity.getServerAccountId();
        if (serverAccountId != null) {
            stmt.bindString(4, serverAccountId);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(6, serverId);
        }
        // Bound unconditionally: true becomes 1 and false becomes 0 in parameter 7, which keeps
        // the NOT NULL rule satisfied.
        stmt.bindLong(7, entity.getIsStarSignal() ? 1L: 0L);
        String isSignal = entity.getIsSignal();
        if (isSignal != null) {
            stmt.bindString(8, isSignal);
        }
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(9, createdTime);
        }
        String currencyType = entity.getCurrencyType();
        if (currencyType != null) {
            stmt.bindString(10, currencyType);
        }
        String stToken = entity.getStToken();
        if (stToken != null) {
            stmt.bindString(11, stToken);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StAccountInfoDetail entity) {
        // Same mapping as the DatabaseStatement overload, for a plain SQLiteStatement; any column
        // change has to be made in both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String masterPortfolioId = entity.getMasterPortfolioId();
        if (masterPortfolioId != null) {
            stmt.bindString(3, masterPortfolioId);
        }
        String serverAccountId = entity.getServerAccountId();
        if (serverAccountId != null) {
            stmt.bindString(4, serverAccountId);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(6, serverId);
        }
        stmt.bindLong(7, entity.getIsStarSignal() ? 1L: 0L);
        String isSignal = entity.getIsSignal();
        if (isSignal != null) {
            stmt.bindString(8, isSignal);
        }
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(9, createdTime);
        }
        String currencyType = entity.getCurrencyType();
        if (currencyType != null) {
            stmt.bindString(10, currencyType);
        }
        String stToken = entity.getStToken();
        if (stToken != null) {
            stmt.bindString(11, stToken);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first of this entity's columns; offset is where they begin in the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StAccountInfoDetail readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument readEntity, which
        // greenDAO also uses to refresh existing instances.
        StAccountInfoDetail entity = new StAccountInfoDetail();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StAccountInfoDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMasterPortfolioId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setServerAccountId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setServerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Turns the 1 or 0 written by bindValues back into a boolean, with any nonzero value
        // giving true; no isNull check is needed because the column is NOT NULL.
        entity.setIsStarSignal(cursor.getShort(offset + 6) != 0);
        entity.setIsSignal(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreatedTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCurrencyType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(StAccountInfoDetail entity, long rowId) {
        // Stores the row id SQLite assigned, so later update calls on the same object reach this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StAccountInfoDetail entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StAccountInfoDetail entity) {
        // Expects a non-null entity; true once an id has been read or assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write changes back with update, which DbManager's single-row use depends
        // on.
        return true;
    }

}
