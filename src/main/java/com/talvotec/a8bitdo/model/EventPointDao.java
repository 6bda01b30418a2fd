/*
 * Maps EventPoint objects to and from the EVENT_POINT SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id. The nested Properties class, the CREATE TABLE text, both bindValues
 * overloads and both readEntity methods all describe the same 95 columns in one fixed order.
 * Column ordinal n is read at cursor position offset + n and bound as SQL parameter n + 1. The
 * base class drives these methods: it binds an entity before an insert or update, hands the new
 * row id to updateKeyAfterInsert, and turns query rows into entities through readKey and
 * readEntity. A column added, removed or moved must be changed in every one of these places
 * together.
 */
package com.talvotec.a8bitdo.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EVENT_POINT".
*/
public class EventPointDao extends AbstractDao<EventPoint, Long> {

    /**
     * Table name constant; createTable and dropTable repeat the same name as a quoted literal, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "EVENT_POINT";

    /**
     * Properties of entity EventPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, entity field name, primary-key flag and
         * column name. Id is the only property whose key flag is true, and it maps to the "_id"
         * column. Each ordinal must equal the column's position in the CREATE TABLE statement and
         * its cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Name is the only non-key property with a reference type, so it is the only non-key
         * column that may hold NULL; every other column is declared NOT NULL.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Each float property maps to a REAL column. Most groups run in the order _x, _y, _hegiht,
         * _width, and the misspelled names are real column names, so queries must use them exactly
         * as written.
         */
        public final static Property L2_x = new Property(2, float.class, "l2_x", false, "L2_X");
        public final static Property L2_y = new Property(3, float.class, "l2_y", false, "L2_Y");
        public final static Property L2_hegiht = new Property(4, float.class, "l2_hegiht", false, "L2_HEGIHT");
        public final static Property L2_width = new Property(5, float.class, "l2_width", false, "L2_WIDTH");
        public final static Property L1_x = new Property(6, float.class, "l1_x", false, "L1_X");
        public final static Property L1_y = new Property(7, float.class, "l1_y", false, "L1_Y");
        public final static Property L1_hegiht = new Property(8, float.class, "l1_hegiht", false, "L1_HEGIHT");
        public final static Property L1_width = new Property(9, float.class, "l1_width", false, "L1_WIDTH");
        public final static Property R2_x = new Property(10, float.class, "r2_x", false, "R2_X");
        public final static Property R2_y = new Property(11, float.class, "r2_y", false, "R2_Y");
        public final static Property R2_hegiht = new Property(12, float.class, "r2_hegiht", false, "R2_HEGIHT");
        public final static Property R2_width = new Property(13, float.class, "r2_width", false, "R2_WIDTH");
        public final static Property R1_x = new Property(14, float.class, "r1_x", false, "R1_X");
        public final static Property R1_y = new Property(15, float.class, "r1_y", false, "R1_Y");
        public final static Property R1_hegiht = new Property(16, float.class, "r1_hegiht", false, "R1_HEGIHT");
        public final static Property R1_width = new Property(17, float.class, "r1_width", false, "R1_WIDTH");
        /**
         * The Up, Down, Left, Right, Rocker and Rightrocker groups spell the third member as
         * height, but they keep the same order: height comes before width.
         */
        public final static Property Up_x = new Property(18, float.class, "up_x", false, "UP_X");
        public final static Property Up_y = new Property(19, float.class, "up_y", false, "UP_Y");
        public final static Property Up_height = new Property(20, float.class, "up_height", false, "UP_HEIGHT");
        public final static Property Up_width = new Property(21, float.class, "up_width", false, "UP_WIDTH");
        public final static Property Down_x = new Property(22, float.class, "down_x", false, "DOWN_X");
        public final static Property Down_y = new Property(23, float.class, "down_y", false, "DOWN_Y");
        public final static Property Down_height = new Property(24, float.class, "down_height", false, "DOWN_HEIGHT");
        public final static Property Down_width = new Property(25, float.class, "down_width", false, "DOWN_WIDTH");
        public final static Property Left_x = new Property(26, float.class, "left_x", false, "LEFT_X");
        public final static Property Left_y = new Property(27, float.class, "left_y", false, "LEFT_Y");
        public final static Property Left_height = new Property(28, float.class, "left_height", false, "LEFT_HEIGHT");
        public final static Property Left_width = new Property(29, float.class, "left_width", false, "LEFT_WIDTH");
        public final static Property Right_x = new Property(30, float.class, "right_x", false, "RIGHT_X");
        public final static Property Right_y = new Property(31, float.class, "right_y", false, "RIGHT_Y");
        public final static Property Right_height = new Property(32, float.class, "right_height", false, "RIGHT_HEIGHT");
        public final static Property Right_width = new Property(33, float.class, "right_width", false, "RIGHT_WIDTH");
        public final static Property A_x = new Property(34, float.class, "a_x", false, "A_X");
        public final static Property A_y = new Property(35, float.class, "a_y", false, "A_Y");
        public final static Property A_hegiht = new Property(36, float.class, "a_hegiht", false, "A_HEGIHT");
        public final static Property A_width = new Property(37, float.class, "a_width", false, "A_WIDTH");
        public final static Property B_x = new Property(38, float.class, "b_x", false, "B_X");
        public final static Property B_y = new Property(39, float.class, "b_y", false, "B_Y");
        public final static Property B_hegiht = new Property(40, float.class, "b_hegiht", false, "B_HEGIHT");
        public final static Property B_width = new Property(41, float.class, "b_width", false, "B_WIDTH");
        public final static Property X_x = new Property(42, float.class, "x_x", false, "X_X");
        public final static Property X_y = new Property(43, float.class, "x_y", false, "X_Y");
        public final static Property X_hegiht = new Property(44, float.class, "x_hegiht", false, "X_HEGIHT");
        public final static Property X_width = new Property(45, float.class, "x_width", false, "X_WIDTH");
        public final static Property Y_x = new Property(46, float.class, "y_x", false, "Y_X");
        public final static Property Y_y = new Property(47, float.class, "y_y", false, "Y_Y");
        public final static Property Y_hegiht = new Property(48, float.class, "y_hegiht", false, "Y_HEGIHT");
        public final static Property Y_width = new Property(49, float.class, "y_width", false, "Y_WIDTH");
        public final static Property Select_x = new Property(50, float.class, "select_x", false, "SELECT_X");
        public final static Property Select_y = new Property(51, float.class, "select_y", false, "SELECT_Y");
        public final static Property Select_hegiht = new Property(52, float.class, "select_hegiht", false, "SELECT_HEGIHT");
        public final static Property Select_width = new Property(53, float.class, "select_width", false, "SELECT_WIDTH");
        public final static Property Start_x = new Property(54, float.class, "start_x", false, "START_X");
        public final static Property Start_y = new Property(55, float.class, "start_y", false, "START_Y");
        public final static Property Start_hegiht = new Property(56, float.class, "start_hegiht", false, "START_HEGIHT");
        public final static Property Start_width = new Property(57, float.class, "start_width", false, "START_WIDTH");
        public final static Property Rocker_x = new Property(58, float.class, "rocker_x", false, "ROCKER_X");
        public final static Property Rocker_y = new Property(59, float.class, "rocker_y", false, "ROCKER_Y");
        public final static Property Rocker_height = new Property(60, float.class, "rocker_height", false, "ROCKER_HEIGHT");
        public final static Property Rocker_width = new Property(61, float.class, "rocker_width", false, "ROCKER_WIDTH");
        /**
         * Noboundxy and Speekxy are int properties that sit between float groups; they map to
         * INTEGER columns and are bound with bindLong rather than bindDouble.
         */
        public final static Property Noboundxy = new Property(62, int.class, "noboundxy", false, "NOBOUNDXY");
        public final static Property Speekxy = new Property(63, int.class, "speekxy", false, "SPEEKXY");
        public final static Property Rightrocker_x = new Property(64, float.class, "rightrocker_x", false, "RIGHTROCKER_X");
        public final static Property Rightrocker_y = new Property(65, float.class, "rightrocker_y", false, "RIGHTROCKER_Y");
        public final static Property Rightrocker_height = new Property(66, float.class, "rightrocker_height", false, "RIGHTROCKER_HEIGHT");
        public final static Property Rightrocker_width = new Property(67, float.class, "rightrocker_width", false, "RIGHTROCKER_WIDTH");
        public final static Property Noboundzxy = new Property(68, int.class, "noboundzxy", false, "NOBOUNDZXY");
        public final static Property Speekzxy = new Property(69, int.class, "speekzxy", false, "SPEEKZXY");
        public final static Property Dpad_x = new Property(70, float.class, "dpad_x", false, "DPAD_X");
        public final static Property Dpad_y = new Property(71, float.class, "dpad_y", false, "DPAD_Y");
        /**
         * In the Dpad group, width (ordinal 72) comes before height (ordinal 73), the reverse of
         * most other groups. A copy-pasted mapping that assumes height-then-width would swap these
         * two values.
         */
        public final static Property Dpad_width = new Property(72, float.class, "dpad_width", false, "DPAD_WIDTH");
        public final static Property Dpad_height = new Property(73, float.class, "dpad_height", false, "DPAD_HEIGHT");
        /**
         * Boolean properties are stored as INTEGER 0 or 1, because SQLite has no separate boolean
         * column type.
         */
        public final static Property Isdpad = new Property(74, boolean.class, "isdpad", false, "ISDPAD");
        public final static Property L3_x = new Property(75, float.class, "l3_x", false, "L3_X");
        public final static Property L3_y = new Property(76, float.class, "l3_y", false, "L3_Y");
        public final static Property L3_hegiht = new Property(77, float.class, "l3_hegiht", false, "L3_HEGIHT");
        public final static Property L3_width = new Property(78, float.class, "l3_width", false, "L3_WIDTH");
        public final static Property R3_x = new Property(79, float.class, "r3_x", false, "R3_X");
        public final static Property R3_y = new Property(80, float.class, "r3_y", false, "R3_Y");
        public final static Property R3_hegiht = new Property(81, float.class, "r3_hegiht", false, "R3_HEGIHT");
        public final static Property R3_width = new Property(82, float.class, "r3_width", false, "R3_WIDTH");
        /**
         * IsWindow and IsExit are declared int, not boolean, so they keep whatever integer the
         * entity holds instead of being reduced to 0 or 1.
         */
        public final static Property IsWindow = new Property(83, int.class, "isWindow", false, "IS_WINDOW");
        public final static Property IsExit = new Property(84, int.class, "isExit", false, "IS_EXIT");
        /**
         * The Empty group holds ints, not floats, and orders its members x, y, winth, height.
         * EMPTY_WINTH is the actual column name.
         */
        public final static Property EmptyX = new Property(85, int.class, "emptyX", false, "EMPTY_X");
        public final static Property EmptyY = new Property(86, int.class, "emptyY", false, "EMPTY_Y");
        public final static Property EmptyWinth = new Property(87, int.class, "emptyWinth", false, "EMPTY_WINTH");
        public final static Property EmptyHeight = new Property(88, int.class, "emptyHeight", false, "EMPTY_HEIGHT");
        /**
         * Isempty and the boolean at ordinal 90 use the same 1/0 encoding as Isdpad.
         */
        public final static Property Isempty = new Property(89, boolean.class, "isempty", false, "ISEMPTY");
        public final static Property KingOfGlory = new Property(90, boolean.class, "kingOfGlory", false, "KING_OF_GLORY");
        /**
         * CancelSkills holds ints in the order x, y, width, height. Its height at ordinal 94 is
         * the last column, which makes 95 columns in all and 95 as the highest bind index.
         */
        public final static Property CancelSkills_x = new Property(91, int.class, "cancelSkills_x", false, "CANCEL_SKILLS_X");
        public final static Property CancelSkills_y = new Property(92, int.class, "cancelSkills_y", false, "CANCEL_SKILLS_Y");
        public final static Property CancelSkills_width = new Property(93, int.class, "cancelSkills_width", false, "CANCEL_SKILLS_WIDTH");
        public final static Property CancelSkills_height = new Property(94, int.class, "cancelSkills_height", false, "CANCEL_SKILLS_HEIGHT");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached; the config carries the
     * table metadata the base class uses to build its statements.
     */
    public EventPointDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO bound to a DaoSession, which the base class keeps so that entities read
     * through this DAO are tied to that session.
     */
    public EventPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so a second call
        // on a database that already has the table does nothing. Without it, a second call fails
        // because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions that readEntity uses. "_id" is declared
        // INTEGER PRIMARY KEY, which in SQLite makes it an alias for the rowid. Name is the only
        // column without NOT NULL. Floats become REAL, and ints and booleans become INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"EVENT_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"L2_X\" REAL NOT NULL ," + // 2: l2_x
                "\"L2_Y\" REAL NOT NULL ," + // 3: l2_y
                "\"L2_HEGIHT\" REAL NOT NULL ," + // 4: l2_hegiht
                "\"L2_WIDTH\" REAL NOT NULL ," + // 5: l2_width
                "\"L1_X\" REAL NOT NULL ," + // 6: l1_x
                "\"L1_Y\" REAL NOT NULL ," + // 7: l1_y
                "\"L1_HEGIHT\" REAL NOT NULL ," + // 8: l1_hegiht
                "\"L1_WIDTH\" REAL NOT NULL ," + // 9: l1_width
                "\"R2_X\" REAL NOT NULL ," + // 10: r2_x
                "\"R2_Y\" REAL NOT NULL ," + // 11: r2_y
                "\"R2_HEGIHT\" REAL NOT NULL ," + // 12: r2_hegiht
                "\"R2_WIDTH\" REAL NOT NULL ," + // 13: r2_width
                "\"R1_X\" REAL NOT NULL ," + // 14: r1_x
                "\"R1_Y\" REAL NOT NULL ," + // 15: r1_y
                "\"R1_HEGIHT\" REAL NOT NULL ," + // 16: r1_hegiht
                "\"R1_WIDTH\" REAL NOT NULL ," + // 17: r1_width
                "\"UP_X\" REAL NOT NULL ," + // 18: up_x
                "\"UP_Y\" REAL NOT NULL ," + // 19: up_y
                "\"UP_HEIGHT\" REAL NOT NULL ," + // 20: up_height
                "\"UP_WIDTH\" REAL NOT NULL ," + // 21: up_width
                "\"DOWN_X\" REAL NOT NULL ," + // 22: down_x
                "\"DOWN_Y\" REAL NOT NULL ," + // 23: down_y
                "\"DOWN_HEIGHT\" REAL NOT NULL ," + // 24: down_height
                "\"DOWN_WIDTH\" REAL NOT NULL ," + // 25: down_width
                "\"LEFT_X\" REAL NOT NULL ," + // 26: left_x
                "\"LEFT_Y\" REAL NOT NULL ," + // 27: left_y
                "\"LEFT_HEIGHT\" REAL NOT NULL ," + // 28: left_height
                "\"LEFT_WIDTH\" REAL NOT NULL ," + // 29: left_width
                "\"RIGHT_X\" REAL NOT NULL ," + // 30: right_x
                "\"RIGHT_Y\" REAL NOT NULL ," + // 31: right_y
                "\"RIGHT_HEIGHT\" REAL NOT NULL ," + // 32: right_height
                "\"RIGHT_WIDTH\" REAL NOT NULL ," + // 33: right_width
                "\"A_X\" REAL NOT NULL ," + // 34: a_x
                "\"A_Y\" REAL NOT NULL ," + // 35: a_y
                "\"A_HEGIHT\" REAL NOT NULL ," + // 36: a_hegiht
                "\"A_WIDTH\" REAL NOT NULL ," + // 37: a_width
                "\"B_X\" REAL NOT NULL ," + // 38: b_x
                "\"B_Y\" REAL NOT NULL ," + // 39: b_y
                "\"B_HEGIHT\" REAL NOT NULL ," + // 40: b_hegiht
                "\"B_WIDTH\" REAL NOT NULL ," + // 41: b_width
                "\"X_X\" REAL NOT NULL ," + // 42: x_x
                "\"X_Y\" REAL NOT NULL ," + // 43: x_y
                "\"X_HEGIHT\" REAL NOT NULL ," + // 44: x_hegiht
                "\"X_WIDTH\" REAL NOT NULL ," + // 45: x_width
                "\"Y_X\" REAL NOT NULL ," + // 46: y_x
                "\"Y_Y\" REAL NOT NULL ," + // 47: y_y
                "\"Y_HEGIHT\" REAL NOT NULL ," + // 48: y_hegiht
                "\"Y_WIDTH\" REAL NOT NULL ," + // 49: y_width
                "\"SELECT_X\" REAL NOT NULL ," + // 50: select_x
                "\"SELECT_Y\" REAL NOT NULL ," + // 51: select_y
                "\"SELECT_HEGIHT\" REAL NOT NULL ," + // 52: select_hegiht
                "\"SELECT_WIDTH\" REAL NOT NULL ," + // 53: select_width
                "\"START_X\" REAL NOT NULL ," + // 54: start_x
                "\"START_Y\" REAL NOT NULL ," + // 55: start_y
                "\"START_HEGIHT\" REAL NOT NULL ," + // 56: start_hegiht
                "\"START_WIDTH\" REAL NOT NULL ," + // 57: start_width
                "\"ROCKER_X\" REAL NOT NULL ," + // 58: rocker_x
                "\"ROCKER_Y\" REAL NOT NULL ," + // 59: rocker_y
                "\"ROCKER_HEIGHT\" REAL NOT NULL ," + // 60: rocker_height
                "\"ROCKER_WIDTH\" REAL NOT NULL ," + // 61: rocker_width
                "\"NOBOUNDXY\" INTEGER NOT NULL ," + // 62: noboundxy
                "\"SPEEKXY\" INTEGER NOT NULL ," + // 63: speekxy
                "\"RIGHTROCKER_X\" REAL NOT NULL ," + // 64: rightrocker_x
                "\"RIGHTROCKER_Y\" REAL NOT NULL ," + // 65: rightrocker_y
                "\"RIGHTROCKER_HEIGHT\" REAL NOT NULL ," + // 66: rightrocker_height
                "\"RIGHTROCKER_WIDTH\" REAL NOT NULL ," + // 67: rightrocker_width
                "\"NOBOUNDZXY\" INTEGER NOT NULL ," + // 68: noboundzxy
                "\"SPEEKZXY\" INTEGER NOT NULL ," + // 69: speekzxy
                "\"DPAD_X\" REAL NOT NULL ," + // 70: dpad_x
                "\"DPAD_Y\" REAL NOT NULL ," + // 71: dpad_y
                "\"DPAD_WIDTH\" REAL NOT NULL ," + // 72: dpad_width
                "\"DPAD_HEIGHT\" REAL NOT NULL ," + // 73: dpad_height
                "\"ISDPAD\" INTEGER NOT NULL ," + // 74: isdpad
                "\"L3_X\" REAL NOT NULL ," + // 75: l3_x
                "\"L3_Y\" REAL NOT NULL ," + // 76: l3_y
                "\"L3_HEGIHT\" REAL NOT NULL ," + // 77: l3_hegiht
                "\"L3_WIDTH\" REAL NOT NULL ," + // 78: l3_width
                "\"R3_X\" REAL NOT NULL ," + // 79: r3_x
                "\"R3_Y\" REAL NOT NULL ," + // 80: r3_y
                "\"R3_HEGIHT\" REAL NOT NULL ," + // 81: r3_hegiht
                "\"R3_WIDTH\" REAL NOT NULL ," + // 82: r3_width
                "\"IS_WINDOW\" INTEGER NOT NULL ," + // 83: isWindow
                "\"IS_EXIT\" INTEGER NOT NULL ," + // 84: isExit
                "\"EMPTY_X\" INTEGER NOT NULL ," + // 85: emptyX
                "\"EMPTY_Y\" INTEGER NOT NULL ," + // 86: emptyY
                "\"EMPTY_WINTH\" INTEGER NOT NULL ," + // 87: emptyWinth
                "\"EMPTY_HEIGHT\" INTEGER NOT NULL ," + // 88: emptyHeight
                "\"ISEMPTY\" INTEGER NOT NULL ," + // 89: isempty
                "\"KING_OF_GLORY\" INTEGER NOT NULL ," + // 90: kingOfGlory
                "\"CANCEL_SKILLS_X\" INTEGER NOT NULL ," + // 91: cancelSkills_x
                "\"CANCEL_SKILLS_Y\" INTEGER NOT NULL ," + // 92: cancelSkills_y
                "\"CANCEL_SKILLS_WIDTH\" INTEGER NOT NULL ," + // 93: cancelSkills_width
                "\"CANCEL_SKILLS_HEIGHT\" INTEGER NOT NULL );"); // 94: cancelSkills_height
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with it
        // true, the statement is skipped quietly. The table's rows go with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENT_POINT\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity. Parameter indices are 1-based, so
     * property ordinal n goes to index n + 1; for example Name (ordinal 1) goes to index 2 and
     * CancelSkills_height (ordinal 94) to index 95.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EventPoint entity) {
        // Clears every earlier binding first. When a statement is reused, the id or name of a
        // previous entity would otherwise stay bound whenever this entity's id or name is null,
        // because those two parameters are skipped rather than set.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is sent as NULL, and SQLite assigns the next
        // rowid to the INTEGER PRIMARY KEY column. A non-null id is inserted as given; an id
        // already in the table breaks the primary key's uniqueness unless the statement replaces
        // the row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null name leaves parameter 2 unbound, so the column stores NULL; readEntity then turns
        // it back into a null String.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Float getters widen to double for bindDouble without loss. For example, 0.1f is stored
        // as 0.10000000149011612, which getFloat narrows back to exactly 0.1f when the row is
        // read.
        stmt.bindDouble(3, entity.getL2_x());
        stmt.bindDouble(4, entity.getL2_y());
        stmt.bindDouble(5, entity.getL2_hegiht());
        stmt.bindDouble(6, entity.getL2_width());
        stmt.bindDouble(7, entity.getL1_x());
        stmt.bindDouble(8, entity.getL1_y());
        stmt.bindDouble(9, entity.getL1_hegiht());
        stmt.bindDouble(10, entity.getL1_width());
        stmt.bindDouble(11, entity.getR2_x());
        stmt.bindDouble(12, entity.getR2_y());
        stmt.bindDouble(13, entity.getR2_hegiht());
        stmt.bindDouble(14, entity.getR2_width());
        stmt.bindDouble(15, entity.getR1_x());
        stmt.bindDouble(16, entity.getR1_y());
        stmt.bindDouble(17, entity.getR1_hegiht());
        stmt.bindDouble(18, entity.getR1_width());
        stmt.bindDouble(19, entity.getUp_x());
        stmt.bindDouble(20, entity.getUp_y());
        stmt.bindDouble(21, entity.getUp_height());
        stmt.bindDouble(22, entity.getUp_width());
        stmt.bindDouble(23, entity.getDown_x());
        stmt.bindDouble(24, entity.getDown_y());
        stmt.bindDouble(25, entity.getDown_height());
        stmt.bindDouble(26, entity.getDown_width());
        stmt.bindDouble(27, entity.getLeft_x());
        stmt.bindDouble(28, entity.getLeft_y());
        stmt.bindDouble(29, entity.getLeft_height());
        stmt.bindDouble(30, entity.getLeft_width());
        stmt.bindDouble(31, entity.getRight_x());
        stmt.bindDouble(32, entity.getRight_y());
        stmt.bindDouble(33, entity.getRight_height());
        stmt.bindDouble(34, entity.getRight_width());
        stmt.bindDouble(35, entity.getA_x());
        stmt.bindDouble(36, entity.getA_y());
        stmt.bindDouble(37, entity.getA_hegiht());
        stmt.bindDouble(38, entity.getA_width());
        stmt.bindDouble(39, entity.getB_x());
        stmt.bindDouble(40, entity.getB_y());
        stmt.bindDouble(41, entity.getB_hegiht());
        stmt.bindDouble(42, entity.getB_width());
        stmt.bindDouble(43, entity.getX_x());
        stmt.bindDouble(44, entity.getX_y());
        stmt.bindDouble(45, entity.getX_hegiht());
        stmt.bindDouble(46, entity.getX_width());
        stmt.bindDouble(47, entity.getY_x());
        stmt.bindDouble(48, entity.getY_y());
        stmt.bindDouble(49, entity.getY_hegiht());
        stmt.bindDouble(50, entity.getY_width());
        stmt.bindDouble(51, entity.getSelect_x());
        stmt.bindDouble(52, entity.getSelect_y());
        stmt.bindDouble(53, entity.getSelect_hegiht());
        stmt.bindDouble(54, entity.getSelect_width());
        stmt.bindDouble(55, entity.getStart_x());
        stmt.bindDouble(56, entity.getStart_y());
        stmt.bindDouble(57, entity.getStart_hegiht());
        stmt.bindDouble(58, entity.getStart_width());
        stmt.bindDouble(59, entity.getRocker_x());
        stmt.bindDouble(60, entity.getRocker_y());
        stmt.bindDouble(61, entity.getRocker_height());
        stmt.bindDouble(62, entity.getRocker_width());
        // Int values widen to long for bindLong, so they are stored exactly and come back
        // unchanged through getInt.
        stmt.bindLong(63, entity.getNoboundxy());
        stmt.bindLong(64, entity.getSpeekxy());
        stmt.bindDouble(65, entity.getRightrocker_x());
        stmt.bindDouble(66, entity.getRightrocker_y());
        stmt.bindDouble(67, entity.getRightrocker_height());
        stmt.bindDouble(68, entity.getRightrocker_width());
        stmt.bindLong(69, entity.getNoboundzxy());
        stmt.bindLong(70, entity.getSpeekzxy());
        // Indices 73 and 74 receive Dpad width and then height, matching the width-before-height
        // column order in the table.
        stmt.bindDouble(71, entity.getDpad_x());
        stmt.bindDouble(72, entity.getDpad_y());
        stmt.bindDouble(73, entity.getDpad_width());
        stmt.bindDouble(74, entity.getDpad_height());
        // A true value binds as 1 and false as 0; readEntity restores the flag by testing whether
        // the stored value is non-zero.
        stmt.bindLong(75, entity.getIsdpad() ? 1L: 0L);
        stmt.bindDouble(76, entity.getL3_x());
        stmt.bindDouble(77, entity.getL3_y());
        stmt.bindDouble(78, entity.getL3_hegiht());
        stmt.bindDouble(79, entity.getL3_width());
        stmt.bindDouble(80, entity.getR3_x());
        stmt.bindDouble(81, entity.getR3_y());
        stmt.bindDouble(82, entity.getR3_hegiht());
        stmt.bindDouble(83, entity.getR3_width());
        // IsWindow and IsExit are bound as their raw integers, with no mapping to 0 or 1.
        stmt.bindLong(84, entity.getIsWindow());
        stmt.bindLong(85, entity.getIsExit());
        stmt.bindLong(86, entity.getEmptyX());
        stmt.bindLong(87, entity.getEmptyY());
        stmt.bindLong(88, entity.getEmptyWinth());
        stmt.bindLong(89, entity.getEmptyHeight());
        stmt.bindLong(90, entity.getIsempty() ? 1L: 0L);
        stmt.bindLong(91, entity.getKingOfGlory() ? 1L: 0L);
        stmt.bindLong(92, entity.getCancelSkills_x());
        stmt.bindLong(93, entity.getCancelSkills_y());
        stmt.bindLong(94, entity.getCancelSkills_width());
        // Index 95 is the last parameter; the base class's insert and update statements must list
        // all 95 columns in the same order for these indices to line up.
        stmt.bindLong(95, entity.getCancelSkills_height());
    }

    /**
     * Overload for Android's raw SQLiteStatement. Its body matches the DatabaseStatement version
     * line for line, so any change to one must be repeated in the other or the two statement paths
     * will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EventPoint entity) {
        // Cleared for the same reason as the other overload: skipped null id or name parameters
        // must not keep values from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindDouble(3, entity.getL2_x());
        stmt.bindDouble(4, entity.getL2_y());
        stmt.bindDouble(5, entity.getL2_hegiht());
        stmt.bindDouble(6, entity.getL2_width());
        stmt.bindDouble(7, entity.getL1_x());
        stmt.bindDouble(8, entity.getL1_y());
        stmt.bindDouble(9, entity.getL1_hegiht());
        stmt.bindDouble(10, entity.getL1_width());
        stmt.bindDouble(11, entity.getR2_x());
        stmt.bindDouble(12, entity.getR2_y());
        stmt.bindDouble(13, entity.getR2_hegiht());
        stmt.bindDouble(14, entity.getR2_width());
        stmt.bindDouble(15, entity.getR1_x());
        stmt.bindDouble(16, entity.getR1_y());
        stmt.bindDouble(17, entity.getR1_hegiht());
        stmt.bindDouble(18, entity.getR1_width());
        stmt.bindDouble(19, entity.getUp_x());
        stmt.bindDouble(20, entity.getUp_y());
        stmt.bindDouble(21, entity.getUp_height());
        stmt.bindDouble(22, entity.getUp_width());
        stmt.bindDouble(23, entity.getDown_x());
        stmt.bindDouble(24, entity.getDown_y());
        stmt.bindDouble(25, entity.getDown_height());
        stmt.bindDouble(26, entity.getDown_width());
        stmt.bindDouble(27, entity.getLeft_x());
        stmt.bindDouble(28, entity.getLeft_y());
        stmt.bindDouble(29, entity.getLeft_height());
        stmt.bindDouble(30, entity.getLeft_width());
        stmt.bindDouble(31, entity.getRight_x());
        stmt.bindDouble(32, entity.getRight_y());
        stmt.bindDouble(33, entity.getRight_height());
        stmt.bindDouble(34, entity.getRight_width());
        stmt.bindDouble(35, entity.getA_x());
        stmt.bindDouble(36, entity.getA_y());
        stmt.bindDouble(37, entity.getA_hegiht());
        stmt.bindDouble(38, entity.getA_width());
        stmt.bindDouble(39, entity.getB_x());
        stmt.bindDouble(40, entity.getB_y());
        stmt.bindDouble(41, entity.getB_hegiht());
        stmt.bindDouble(42, entity.getB_width());
        stmt.bindDouble(43, entity.getX_x());
        stmt.bindDouble(44, entity.getX_y());
        stmt.bindDouble(45, entity.getX_hegiht());
        stmt.bindDouble(46, entity.getX_width());
        stmt.bindDouble(47, entity.getY_x());
        stmt.bindDouble(48, entity.getY_y());
        stmt.bindDouble(49, entity.getY_hegiht());
        stmt.bindDouble(50, entity.getY_width());
        stmt.bindDouble(51, entity.getSelect_x());
        stmt.bindDouble(52, entity.getSelect_y());
        stmt.bindDouble(53, entity.getSelect_hegiht());
        stmt.bindDouble(54, entity.getSelect_width());
        stmt.bindDouble(55, entity.getStart_x());
        stmt.bindDouble(56, entity.getStart_y());
        stmt.bindDouble(57, entity.getStart_hegiht());
        stmt.bindDouble(58, entity.getStart_width());
        stmt.bindDouble(59, entity.getRocker_x());
        stmt.bindDouble(60, entity.getRocker_y());
        stmt.bindDouble(61, entity.getRocker_height());
        stmt.bindDouble(62, entity.getRocker_width());
        stmt.bindLong(63, entity.getNoboundxy());
        stmt.bindLong(64, entity.getSpeekxy());
        stmt.bindDouble(65, entity.getRightrocker_x());
        stmt.bindDouble(66, entity.getRightrocker_y());
        stmt.bindDouble(67, entity.getRightrocker_height());
        stmt.bindDouble(68, entity.getRightrocker_width());
        stmt.bindLong(69, entity.getNoboundzxy());
        stmt.bindLong(70, entity.getSpeekzxy());
        stmt.bindDouble(71, entity.getDpad_x());
        stmt.bindDouble(72, entity.getDpad_y());
        stmt.bindDouble(73, entity.getDpad_width());
        stmt.bindDouble(74, entity.getDpad_height());
        stmt.bindLong(75, entity.getIsdpad() ? 1L: 0L);
        stmt.bindDouble(76, entity.getL3_x());
        stmt.bindDouble(77, entity.getL3_y());
        stmt.bindDouble(78, entity.getL3_hegiht());
        stmt.bindDouble(79, entity.getL3_width());
        stmt.bindDouble(80, entity.getR3_x());
        stmt.bindDouble(81, entity.getR3_y());
        stmt.bindDouble(82, entity.getR3_hegiht());
        stmt.bindDouble(83, entity.getR3_width());
        stmt.bindLong(84, entity.getIsWindow());
        stmt.bindLong(85, entity.getIsExit());
        stmt.bindLong(86, entity.getEmptyX());
        stmt.bindLong(87, entity.getEmptyY());
        stmt.bindLong(88, entity.getEmptyWinth());
        stmt.bindLong(89, entity.getEmptyHeight());
        stmt.bindLong(90, entity.getIsempty() ? 1L: 0L);
        stmt.bindLong(91, entity.getKingOfGlory() ? 1L: 0L);
        stmt.bindLong(92, entity.getCancelSkills_x());
        stmt.bindLong(93, entity.getCancelSkills_y());
        stmt.bindLong(94, entity.getCancelSkills_width());
        stmt.bindLong(95, entity.getCancelSkills_height());
    }

    /**
     * Reads only the primary key of the row at the given offset, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" yields null rather than 0L, because getLong would return 0 for NULL and
        // that value could be mistaken for a real key; a row with _id 7 yields 7L.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EventPoint readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row by passing all 95 values to EventPoint's constructor in
        // column order, so the constructor's parameter order must match the table exactly. Offset
        // shifts every read: with offset 3, id is read at position 3 and name at position 4, which
        // lets this entity's columns start partway through a wider row. Only id and name are
        // NULL-checked, since every other column is NOT NULL.
        EventPoint entity = new EventPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getFloat(offset + 2), // l2_x
            cursor.getFloat(offset + 3), // l2_y
            cursor.getFloat(offset + 4), // l2_hegiht
            cursor.getFloat(offset + 5), // l2_width
            cursor.getFloat(offset + 6), // l1_x
            cursor.getFloat(offset + 7), // l1_y
            cursor.getFloat(offset + 8), // l1_hegiht
            cursor.getFloat(offset + 9), // l1_width
            cursor.getFloat(offset + 10), // r2_x
            cursor.getFloat(offset + 11), // r2_y
            cursor.getFloat(offset + 12), // r2_hegiht
            cursor.getFloat(offset + 13), // r2_width
            cursor.getFloat(offset + 14), // r1_x
            cursor.getFloat(offset + 15), // r1_y
            cursor.getFloat(offset + 16), // r1_hegiht
            cursor.getFloat(offset + 17), // r1_width
            cursor.getFloat(offset + 18), // up_x
            cursor.getFloat(offset + 19), // up_y
            cursor.getFloat(offset + 20), // up_height
            cursor.getFloat(offset + 21), // up_width
            cursor.getFloat(offset + 22), // down_x
            cursor.getFloat(offset + 23), // down_y
            cursor.getFloat(offset + 24), // down_height
            cursor.getFloat(offset + 25), // down_width
            cursor.getFloat(offset + 26), // left_x
            cursor.getFloat(offset + 27), // left_y
            cursor.getFloat(offset + 28), // left_height
            cursor.getFloat(offset + 29), // left_width
            cursor.getFloat(offset + 30), // right_x
            cursor.getFloat(offset + 31), // right_y
            cursor.getFloat(offset + 32), // right_height
            cursor.getFloat(offset + 33), // right_width
            cursor.getFloat(offset + 34), // a_x
            cursor.getFloat(offset + 35), // a_y
            cursor.getFloat(offset + 36), // a_hegiht
            cursor.getFloat(offset + 37), // a_width
            cursor.getFloat(offset + 38), // b_x
            cursor.getFloat(offset + 39), // b_y
            cursor.getFloat(offset + 40), // b_hegiht
            cursor.getFloat(offset + 41), // b_width
            cursor.getFloat(offset + 42), // x_x
            cursor.getFloat(offset + 43), // x_y
            cursor.getFloat(offset + 44), // x_hegiht
            cursor.getFloat(offset + 45), // x_width
            cursor.getFloat(offset + 46), // y_x
            cursor.getFloat(offset + 47), // y_y
            cursor.getFloat(offset + 48), // y_hegiht
            cursor.getFloat(offset + 49), // y_width
            cursor.getFloat(offset + 50), // select_x
            cursor.getFloat(offset + 51), // select_y
            cursor.getFloat(offset + 52), // select_hegiht
            cursor.getFloat(offset + 53), // select_width
            cursor.getFloat(offset + 54), // start_x
            cursor.getFloat(offset + 55), // start_y
            cursor.getFloat(offset + 56), // start_hegiht
            cursor.getFloat(offset + 57), // start_width
            cursor.getFloat(offset + 58), // rocker_x
            cursor.getFloat(offset + 59), // rocker_y
            cursor.getFloat(offset + 60), // rocker_height
            cursor.getFloat(offset + 61), // rocker_width
            cursor.getInt(offset + 62), // noboundxy
            cursor.getInt(offset + 63), // speekxy
            cursor.getFloat(offset + 64), // rightrocker_x
            cursor.getFloat(offset + 65), // rightrocker_y
            cursor.getFloat(offset + 66), // rightrocker_height
            cursor.getFloat(offset + 67), // rightrocker_width
            cursor.getInt(offset + 68), // noboundzxy
            cursor.getInt(offset + 69), // speekzxy
            cursor.getFloat(offset + 70), // dpad_x
            cursor.getFloat(offset + 71), // dpad_y
            cursor.getFloat(offset + 72), // dpad_width
            cursor.getFloat(offset + 73), // dpad_height
            cursor.getShort(offset + 74) != 0, // isdpad
            cursor.getFloat(offset + 75), // l3_x
            cursor.getFloat(offset + 76), // l3_y
            cursor.getFloat(offset + 77), // l3_hegiht
            cursor.getFloat(offset + 78), // l3_width
            cursor.getFloat(offset + 79), // r3_x
            cursor.getFloat(offset + 80), // r3_y
            cursor.getFloat(offset + 81), // r3_hegiht
            cursor.getFloat(offset + 82), // r3_width
            cursor.getInt(offset + 83), // isWindow
            cursor.getInt(offset + 84), // isExit
            cursor.getInt(offset + 85), // emptyX
            cursor.getInt(offset + 86), // emptyY
            cursor.getInt(offset + 87), // emptyWinth
            cursor.getInt(offset + 88), // emptyHeight
            cursor.getShort(offset + 89) != 0, // isempty
            cursor.getShort(offset + 90) != 0, // kingOfGlory
            cursor.getInt(offset + 91), // cancelSkills_x
            cursor.getInt(offset + 92), // cancelSkills_y
            cursor.getInt(offset + 93), // cancelSkills_width
            cursor.getInt(offset + 94) // cancelSkills_height
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EventPoint entity, int offset) {
        // Overwrites every field of an existing entity from the row instead of allocating a new
        // one, using the same offsets as the other readEntity method. Nothing from the entity's
        // earlier state survives, including its id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL name column is set as null, because getString's result for NULL is not relied on
        // here.
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getFloat narrows the stored REAL back to float; since the value was written from a
        // float, the round trip is exact.
        entity.setL2_x(cursor.getFloat(offset + 2));
        entity.setL2_y(cursor.getFloat(offset + 3));
        entity.setL2_hegiht(cursor.getFloat(offset + 4));
        entity.setL2_width(cursor.getFloat(offset + 5));
        entity.setL1_x(cursor.getFloat(offset + 6));
        entity.setL1_y(cursor.getFloat(offset + 7));
        entity.setL1_hegiht(cursor.getFloat(offset + 8));
        entity.setL1_width(cursor.getFloat(offset + 9));
        entity.setR2_x(cursor.getFloat(offset + 10));
        entity.setR2_y(cursor.getFloat(offset + 11));
        entity.setR2_hegiht(cursor.getFloat(offset + 12));
        entity.setR2_width(cursor.getFloat(offset + 13));
        entity.setR1_x(cursor.getFloat(offset + 14));
        entity.setR1_y(cursor.getFloat(offset + 15));
        entity.setR1_hegiht(cursor.getFloat(offset + 16));
        entity.setR1_width(cursor.getFloat(offset + 17));
        entity.setUp_x(cursor.getFloat(offset + 18));
        entity.setUp_y(cursor.getFloat(offset + 19));
        entity.setUp_height(cursor.getFloat(offset + 20));
        entity.setUp_width(cursor.getFloat(offset + 21));
        entity.setDown_x(cursor.getFloat(offset + 22));
        entity.setDown_y(cursor.getFloat(offset + 23));
        entity.setDown_height(cursor.getFloat(offset + 24));
        entity.setDown_width(cursor.getFloat(offset + 25));
        entity.setLeft_x(cursor.getFloat(offset + 26));
        entity.setLeft_y(cursor.getFloat(offset + 27));
        entity.setLeft_height(cursor.getFloat(offset + 28));
        entity.setLeft_width(cursor.getFloat(offset + 29));
        entity.setRight_x(cursor.getFloat(offset + 30));
        entity.setRight_y(cursor.getFloat(offset + 31));
        entity.setRight_height(cursor.getFloat(offset + 32));
        entity.setRight_width(cursor.getFloat(offset + 33));
        entity.setA_x(cursor.getFloat(offset + 34));
        entity.setA_y(cursor.getFloat(offset + 35));
        entity.setA_hegiht(cursor.getFloat(offset + 36));
        entity.setA_width(cursor.getFloat(offset + 37));
        entity.setB_x(cursor.getFloat(offset + 38));
        entity.setB_y(cursor.getFloat(offset + 39));
        entity.setB_hegiht(cursor.getFloat(offset + 40));
        entity.setB_width(cursor.getFloat(offset + 41));
        entity.setX_x(cursor.getFloat(offset + 42));
        entity.setX_y(cursor.getFloat(offset + 43));
        entity.setX_hegiht(cursor.getFloat(offset + 44));
        entity.setX_width(cursor.getFloat(offset + 45));
        entity.setY_x(cursor.getFloat(offset + 46));
        entity.setY_y(cursor.getFloat(offset + 47));
        entity.setY_hegiht(cursor.getFloat(offset + 48));
        entity.setY_width(cursor.getFloat(offset + 49));
        entity.setSelect_x(cursor.getFloat(offset + 50));
        entity.setSelect_y(cursor.getFloat(offset + 51));
        entity.setSelect_hegiht(cursor.getFloat(offset + 52));
        entity.setSelect_width(cursor.getFloat(offset + 53));
        entity.setStart_x(cursor.getFloat(offset + 54));
        entity.setStart_y(cursor.getFloat(offset + 55));
        entity.setStart_hegiht(cursor.getFloat(offset + 56));
        entity.setStart_width(cursor.getFloat(offset + 57));
        entity.setRocker_x(cursor.getFloat(offset + 58));
        entity.setRocker_y(cursor.getFloat(offset + 59));
        entity.setRocker_height(cursor.getFloat(offset + 60));
        entity.setRocker_width(cursor.getFloat(offset + 61));
        // getInt reads the INTEGER column back into the int field that bindValues wrote with
        // bindLong.
        entity.setNoboundxy(cursor.getInt(offset + 62));
        entity.setSpeekxy(cursor.getInt(offset + 63));
        entity.setRightrocker_x(cursor.getFloat(offset + 64));
        entity.setRightrocker_y(cursor.getFloat(offset + 65));
        entity.setRightrocker_height(cursor.getFloat(offset + 66));
        entity.setRightrocker_width(cursor.getFloat(offset + 67));
        entity.setNoboundzxy(cursor.getInt(offset + 68));
        entity.setSpeekzxy(cursor.getInt(offset + 69));
        entity.setDpad_x(cursor.getFloat(offset + 70));
        entity.setDpad_y(cursor.getFloat(offset + 71));
        // Dpad width is read from offset 72 and height from offset 73, matching their bind indices
        // 73 and 74.
        entity.setDpad_width(cursor.getFloat(offset + 72));
        entity.setDpad_height(cursor.getFloat(offset + 73));
        // Any non-zero stored value reads as true, so a row holding 2 or -1 in this column also
        // yields true, and 0 yields false.
        entity.setIsdpad(cursor.getShort(offset + 74) != 0);
        entity.setL3_x(cursor.getFloat(offset + 75));
        entity.setL3_y(cursor.getFloat(offset + 76));
        entity.setL3_hegiht(cursor.getFloat(offset + 77));
        entity.setL3_width(cursor.getFloat(offset + 78));
        entity.setR3_x(cursor.getFloat(offset + 79));
        entity.setR3_y(cursor.getFloat(offset + 80));
        entity.setR3_hegiht(cursor.getFloat(offset + 81));
        entity.setR3_width(cursor.getFloat(offset + 82));
        // IsWindow and IsExit come back as plain ints, so values other than 0 and 1 are kept as
        // stored.
        entity.setIsWindow(cursor.getInt(offset + 83));
        entity.setIsExit(cursor.getInt(offset + 84));
        entity.setEmptyX(cursor.getInt(offset + 85));
        entity.setEmptyY(cursor.getInt(offset + 86));
        entity.setEmptyWinth(cursor.getInt(offset + 87));
        entity.setEmptyHeight(cursor.getInt(offset + 88));
        entity.setIsempty(cursor.getShort(offset + 89) != 0);
        // Decoded the same way as Isempty: 0 gives false and anything else gives true.
        entity.setKingOfGlory(cursor.getShort(offset + 90) != 0);
        entity.setCancelSkills_x(cursor.getInt(offset + 91));
        entity.setCancelSkills_y(cursor.getInt(offset + 92));
        entity.setCancelSkills_width(cursor.getInt(offset + 93));
        // Offset 94 is the last column read; a cursor with fewer than offset + 95 columns would
        // fail here or earlier.
        entity.setCancelSkills_height(cursor.getInt(offset + 94));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EventPoint entity, long rowId) {
        // Called by the base class after an insert with the row id SQLite returned. Because "_id"
        // is INTEGER PRIMARY KEY, that row id equals the stored key; for example, a first insert
        // with a null id into an empty table returns 1, and the entity's id becomes 1L.
        entity.setId(rowId);
        // Returns the same value boxed as the key, which the base class can use to register the
        // entity under its new key.
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null when the entity itself is null or has not been assigned a
     * key yet.
     */
    @Override
    public Long getKey(EventPoint entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries a primary key. It reads the id directly, so the
     * entity must be non-null.
     */
    @Override
    public boolean hasKey(EventPoint entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class write into entities, as updateKeyAfterInsert does when it
     * stores the generated id back on the inserted object.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
