/*
 * Maps UserInfoDetail objects to rows of the SQLite table USER_INFO_DETAIL through greenDAO's
 * AbstractDao, with a Long primary key. Properties describes the 31 columns by ordinal and column
 * name. createTable and dropTable manage the schema. The two bindValues overloads write entity
 * fields into statement parameters, and the readEntity methods and readKey read them back from a
 * cursor. Property ordinals, the CREATE TABLE column order, bind positions (ordinal plus one) and
 * cursor indexes (offset plus ordinal) must all agree, so changing a column means editing every
 * one of these places together.
 */
package cn.com.valbenia.common.greendao.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO_DETAIL".
*/
public class UserInfoDetailDao extends AbstractDao<UserInfoDetail, Long> {

    /**
     * Holds the same table name that createTable and dropTable write, quoted, into their SQL.
     */
    public static final String TABLENAME = "USER_INFO_DETAIL";

    /**
     * Properties of entity UserInfoDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Id is the only property flagged as primary key, and it maps to the "_id" column.
         * Ordinals run 0 to 30 without gaps and equal each column's position in CREATE TABLE and
         * its cursor index relative to offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property LoginToken = new Property(2, String.class, "loginToken", false, "LOGIN_TOKEN");
        /**
         * Declared as primitive int, so the column is NOT NULL and bindValues binds it
         * unconditionally; the same pairing holds for IsMt5, OpenAccountType and LoginAccountType.
         */
        public final static Property UserType = new Property(3, int.class, "userType", false, "USER_TYPE");
        public final static Property UserTel = new Property(4, String.class, "userTel", false, "USER_TEL");
        public final static Property AccountCd = new Property(5, String.class, "accountCd", false, "ACCOUNT_CD");
        public final static Property Mt4Token = new Property(6, String.class, "mt4Token", false, "MT4_TOKEN");
        public final static Property Mt4PWD = new Property(7, String.class, "mt4PWD", false, "MT4_PWD");
        public final static Property Mt4State = new Property(8, String.class, "mt4State", false, "MT4_STATE");
        public final static Property Mt4NickName = new Property(9, String.class, "mt4NickName", false, "MT4_NICK_NAME");
        public final static Property CountryCode = new Property(10, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property AreaCode = new Property(11, String.class, "areaCode", false, "AREA_CODE");
        public final static Property CreditAmount = new Property(12, String.class, "creditAmount", false, "CREDIT_AMOUNT");
        public final static Property ServerId = new Property(13, String.class, "serverId", false, "SERVER_ID");
        public final static Property AccountType = new Property(14, String.class, "accountType", false, "ACCOUNT_TYPE");
        public final static Property Email = new Property(15, String.class, "email", false, "EMAIL");
        public final static Property UserNick = new Property(16, String.class, "userNick", false, "USER_NICK");
        public final static Property UserPic = new Property(17, String.class, "userPic", false, "USER_PIC");
        public final static Property Platform = new Property(18, String.class, "platform", false, "PLATFORM");
        public final static Property CurrencyType = new Property(19, String.class, "currencyType", false, "CURRENCY_TYPE");
        public final static Property IsFastClose = new Property(20, String.class, "isFastClose", false, "IS_FAST_CLOSE");
        public final static Property IsOpenRealAccount = new Property(21, String.class, "isOpenRealAccount", false, "IS_OPEN_REAL_ACCOUNT");
        public final static Property Password = new Property(22, String.class, "password", false, "PASSWORD");
        public final static Property TrueName = new Property(23, String.class, "trueName", false, "TRUE_NAME");
        /**
         * Boxed Boolean means the column may hold NULL as a third state besides 0 and 1, unlike
         * the primitive boolean IsMt5 below.
         */
        public final static Property ReadyOnlyAccount = new Property(24, Boolean.class, "readyOnlyAccount", false, "READY_ONLY_ACCOUNT");
        public final static Property IsMt5 = new Property(25, boolean.class, "isMt5", false, "IS_MT5");
        public final static Property OpenAccountType = new Property(26, int.class, "openAccountType", false, "OPEN_ACCOUNT_TYPE");
        public final static Property LoginAccountType = new Property(27, int.class, "loginAccountType", false, "LOGIN_ACCOUNT_TYPE");
        public final static Property Regulator = new Property(28, String.class, "regulator", false, "REGULATOR");
        public final static Property HasStAccount = new Property(29, Boolean.class, "hasStAccount", false, "HAS_ST_ACCOUNT");
        public final static Property HavingAuditWritesStAccount = new Property(30, Boolean.class, "havingAuditWritesStAccount", false, "HAVING_AUDIT_WRITES_ST_ACCOUNT");
    }


    /**
     * Builds the DAO from its table configuration alone, without a DaoSession.
     */
    public UserInfoDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao along with the table configuration.
     */
    public UserInfoDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in the prefix keeps the concatenated SQL valid, giving CREATE TABLE
        // IF NOT EXISTS "USER_INFO_DETAIL" (...) when true and CREATE TABLE "USER_INFO_DETAIL"
        // (...) when false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order. NOT NULL is set only on USER_TYPE, IS_MT5,
        // OPEN_ACCOUNT_TYPE and LOGIN_ACCOUNT_TYPE, the four primitive fields. Because _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves _id NULL gets a new id from
        // SQLite. Booleans are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"LOGIN_TOKEN\" TEXT," + // 2: loginToken
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 3: userType
                "\"USER_TEL\" TEXT," + // 4: userTel
                "\"ACCOUNT_CD\" TEXT," + // 5: accountCd
                "\"MT4_TOKEN\" TEXT," + // 6: mt4Token
                "\"MT4_PWD\" TEXT," + // 7: mt4PWD
                "\"MT4_STATE\" TEXT," + // 8: mt4State
                "\"MT4_NICK_NAME\" TEXT," + // 9: mt4NickName
                "\"COUNTRY_CODE\" TEXT," + // 10: countryCode
                "\"AREA_CODE\" TEXT," + // 11: areaCode
                "\"CREDIT_AMOUNT\" TEXT," + // 12: creditAmount
                "\"SERVER_ID\" TEXT," + // 13: serverId
                "\"ACCOUNT_TYPE\" TEXT," + // 14: accountType
                "\"EMAIL\" TEXT," + // 15: email
                "\"USER_NICK\" TEXT," + // 16: userNick
                "\"USER_PIC\" TEXT," + // 17: userPic
                "\"PLATFORM\" TEXT," + // 18: platform
                "\"CURRENCY_TYPE\" TEXT," + // 19: currencyType
                "\"IS_FAST_CLOSE\" TEXT," + // 20: isFastClose
                "\"IS_OPEN_REAL_ACCOUNT\" TEXT," + // 21: isOpenRealAccount
                "\"PASSWORD\" TEXT," + // 22: password
                "\"TRUE_NAME\" TEXT," + // 23: trueName
                "\"READY_ONLY_ACCOUNT\" INTEGER," + // 24: readyOnlyAccount
                "\"IS_MT5\" INTEGER NOT NULL ," + // 25: isMt5
                "\"OPEN_ACCOUNT_TYPE\" INTEGER NOT NULL ," + // 26: openAccountType
                "\"LOGIN_ACCOUNT_TYPE\" INTEGER NOT NULL ," + // 27: loginAccountType
                "\"REGULATOR\" TEXT," + // 28: regulator
                "\"HAS_ST_ACCOUNT\" INTEGER," + // 29: hasStAccount
                "\"HAVING_AUDIT_WRITES_ST_ACCOUNT\" INTEGER);"); // 30: havingAuditWritesStAccount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is DROP TABLE "USER_INFO_DETAIL", which SQLite rejects
        // with an error if the table is absent; with true, a missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_DETAIL\"";
        db.execSQL(sql);
    }

    /**
     * Fills the greenDAO DatabaseStatement for insert or update, using parameter position =
     * property ordinal + 1, so userId at ordinal 1 goes to position 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoDetail entity) {
        // The statement object may be reused across entities, and null fields below are skipped
        // rather than bound. Without clearing, a skipped position would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is NULL and the AUTOINCREMENT key picks a
        // new id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String loginToken = entity.getLoginToken();
        if (loginToken != null) {
            stmt.bindString(3, loginToken);
        }
        // userType is a primitive int and is bound directly; no null case exists.
        stmt.bindLong(4, entity.getUserType());
 
        String userTel = entity.getUserTel();
        if (userTel != null) {
            stmt.bindString(5, userTel);
        }
 
        String accountCd = entity.getAccountCd();
        if (accountCd != null) {
            stmt.bindString(6, accountCd);
        }
 
        String mt4Token = entity.getMt4Token();
        if (mt4Token != null) {
            stmt.bindString(7, mt4Token);
        }
 
        String mt4PWD = entity.getMt4PWD();
        if (mt4PWD != null) {
            stmt.bindString(8, mt4PWD);
        }
 
        String mt4State = entity.getMt4State();
        if (mt4State != null) {
            stmt.bindString(9, mt4State);
        }
 
        String mt4NickName = entity.getMt4NickName();
        if (mt4NickName != null) {
            stmt.bindString(10, mt4NickName);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(11, countryCode);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(12, areaCode);
        }
 
        String creditAmount = entity.getCreditAmount();
        if (creditAmount != null) {
            stmt.bindString(13, creditAmount);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(14, serverId);
        }
 
        String accountType = entity.getAccountType();
        if (accountType != null) {
            stmt.bindString(15, accountType);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(16, email);
        }
 
        String userNick = entity.getUserNick();
        if (userNick != null) {
            stmt.bindString(17, userNick);
        }
 
        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(18, userPic);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(19, platform);
        }
 
        String currencyType = entity.getCurrencyType();
        if (currencyType != null) {
            stmt.bindString(20, currencyType);
        }
 
        String isFastClose = entity.getIsFastClose();
        if (isFastClose != null) {
            stmt.bindString(21, isFastClose);
        }
 
        String isOpenRealAccount = entity.getIsOpenRealAccount();
        if (isOpenRealAccount != null) {
            stmt.bindString(22, isOpenRealAccount);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(23, password);
        }
 
        String trueName = entity.getTrueName();
        if (trueName != null) {
            stmt.bindString(24, trueName);
        }
 
        // A Boolean becomes 1L for true and 0L for false. A null Boolean is left unbound, so the
        // column stores NULL; readEntity maps that back to null, keeping all three states.
        Boolean readyOnlyAccount = entity.getReadyOnlyAccount();
        if (readyOnlyAccount != null) {
            stmt.bindLong(25, readyOnlyAccount ? 1L: 0L);
        }
        // The primitive boolean isMt5 is always bound as 1L or 0L, which matches its NOT NULL
        // column.
        stmt.bindLong(26, entity.getIsMt5() ? 1L: 0L);
        // openAccountType and loginAccountType are primitive ints bound unconditionally at
        // positions 27 and 28.
        stmt.bindLong(27, entity.getOpenAccountType());
        stmt.bindLong(28, entity.getLoginAccountType());
 
        String regulator = entity.getRegulator();
        if (regulator != null) {
            stmt.bindString(29, regulator);
        }
 
        Boolean hasStAccount = entity.getHasStAccount();
        if (hasStAccount != null) {
            stmt.bindLong(30, hasStAccount ? 1L: 0L);
        }
 
        // The last column, ordinal 30, binds at position 31, which is the highest parameter index
        // this method uses.
        Boolean havingAuditWritesStAccount = entity.getHavingAuditWritesStAccount();
        if (havingAuditWritesStAccount != null) {
            stmt.bindLong(31, havingAuditWritesStAccount ? 1L: 0L);
        }
    }

    /**
     * Same mapping as the overload above, but for Android's SQLiteStatement. Both overloads must
     * keep identical positions and null handling, or rows would differ depending on which
     * statement type AbstractDao uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoDetail entity) {
        // Clears leftover bindings for the same reason as in the other overload, so skipped null
        // fields become NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String loginToken = entity.getLoginToken();
        if (loginToken != null) {
            stmt.bindString(3, loginToken);
        }
        stmt.bindLong(4, entity.getUserType());
 
        String userTel = entity.getUserTel();
        if (userTel != null) {
            stmt.bindString(5, userTel);
        }
 
        String accountCd = entity.getAccountCd();
        if (accountCd != null) {
            stmt.bindString(6, accountCd);
        }
 
        String mt4Token = entity.getMt4Token();
        if (mt4Token != null) {
            stmt.bindString(7, mt4Token);
        }
 
        String mt4PWD = entity.getMt4PWD();
        if (mt4PWD != null) {
            stmt.bindString(8, mt4PWD);
        }
 
        String mt4State = entity.getMt4State();
        if (mt4State != null) {
            stmt.bindString(9, mt4State);
        }
 
        String mt4NickName = entity.getMt4NickName();
        if (mt4NickName != null) {
            stmt.bindString(10, mt4NickName);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(11, countryCode);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(12, areaCode);
        }
 
        String creditAmount = entity.getCreditAmount();
        if (creditAmount != null) {
            stmt.bindString(13, creditAmount);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(14, serverId);
        }
 
        String accountType = entity.getAccountType();
        if (accountType != null) {
            stmt.bindString(15, accountType);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(16, email);
        }
 
        String userNick = entity.getUserNick();
        if (userNick != null) {
            stmt.bindString(17, userNick);
        }
 
        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(18, userPic);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(19, platform);
        }
 
        String currencyType = entity.getCurrencyType();
        if (currencyType != null) {
            stmt.bindString(20, currencyType);
        }
 
        String isFastClose = entity.getIsFastClose();
        if (isFastClose != null) {
            stmt.bindString(21, isFastClose);
        }
 
        String isOpenRealAccount = entity.getIsOpenRealAccount();
        if (isOpenRealAccount != null) {
            stmt.bindString(22, isOpenRealAccount);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(23, password);
        }
 
        String trueName = entity.getTrueName();
        if (trueName != null) {
            stmt.bindString(24, trueName);
        }
 
        Boolean readyOnlyAccount = entity.getReadyOnlyAccount();
        if (readyOnlyAccount != null) {
            stmt.bindLong(25, readyOnlyAccount ? 1L: 0L);
        }
        stmt.bindLong(26, entity.getIsMt5() ? 1L: 0L);
        stmt.bindLong(27, entity.getOpenAccountType());
        stmt.bindLong(28, entity.getLoginAccountType());
 
        String regulator = entity.getRegulator();
        if (regulator != null) {
            stmt.bindString(29, regulator);
        }
 
        Boolean hasStAccount = entity.getHasStAccount();
        if (hasStAccount != null) {
            stmt.bindLong(30, hasStAccount ? 1L: 0L);
        }
 
        Boolean havingAuditWritesStAccount = entity.getHavingAuditWritesStAccount();
        if (havingAuditWritesStAccount != null) {
            stmt.bindLong(31, havingAuditWritesStAccount ? 1L: 0L);
        }
    }

    /**
     * The key sits in the first entity column, at cursor index offset + 0. A NULL there yields
     * null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfoDetail readEntity(Cursor cursor, int offset) {
        // Builds a new entity from cursor columns starting at offset. The offset lets the entity's
        // columns start later in a row; with offset 5, id is read from index 5 and userId from
        // index 6. Nullable columns are tested with isNull first. A Boolean column yields null for
        // NULL, true for any nonzero value (1 gives true) and false for 0. The four NOT NULL
        // columns are read directly without a null test. Argument order must match the
        // UserInfoDetail constructor's parameter order.
        UserInfoDetail entity = new UserInfoDetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // loginToken
            cursor.getInt(offset + 3), // userType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userTel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // accountCd
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mt4Token
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mt4PWD
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mt4State
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mt4NickName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // countryCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // areaCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // creditAmount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // serverId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // accountType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // email
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userNick
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userPic
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // platform
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // currencyType
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // isFastClose
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // isOpenRealAccount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // password
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // trueName
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // readyOnlyAccount
            cursor.getShort(offset + 25) != 0, // isMt5
            cursor.getInt(offset + 26), // openAccountType
            cursor.getInt(offset + 27), // loginAccountType
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // regulator
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // hasStAccount
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0 // havingAuditWritesStAccount
        );
        // Returns a fresh object; use the three-argument readEntity to refill an existing instance
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfoDetail entity, int offset) {
        // Refills an existing entity in place using the same index and conversion rules as the
        // constructor path. Every setter runs, including with null, so no field keeps a value from
        // the entity's earlier state.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLoginToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check here because USER_TYPE is declared NOT NULL.
        entity.setUserType(cursor.getInt(offset + 3));
        entity.setUserTel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccountCd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMt4Token(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMt4PWD(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMt4State(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMt4NickName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCountryCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAreaCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreditAmount(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setServerId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAccountType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEmail(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserNick(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserPic(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPlatform(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCurrencyType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsFastClose(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsOpenRealAccount(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPassword(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTrueName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // NULL becomes null, and any other stored value becomes true when nonzero; for example 0
        // gives false.
        entity.setReadyOnlyAccount(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        // isMt5 is read without a null check because IS_MT5 is NOT NULL, and it converts nonzero
        // to true.
        entity.setIsMt5(cursor.getShort(offset + 25) != 0);
        entity.setOpenAccountType(cursor.getInt(offset + 26));
        entity.setLoginAccountType(cursor.getInt(offset + 27));
        entity.setRegulator(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setHasStAccount(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        // Reads the last ordinal, 30, which is the final column of the row segment that belongs to
        // this entity.
        entity.setHavingAuditWritesStAccount(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoDetail entity, long rowId) {
        // After an insert, AbstractDao passes the row id SQLite assigned. Writing it into the
        // entity lets later updates and deletes find the row by _id. The id is then returned boxed
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfoDetail entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserInfoDetail entity) {
        // True once the entity carries an id, whether it was set by the caller, copied in by
        // updateKeyAfterInsert or read from a row. A new entity with no id returns false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place and
        // refreshed through the readEntity overload that fills an existing object.
        return true;
    }
    
}
