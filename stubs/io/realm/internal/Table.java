// Stand-in for Realm's Table (its native engine cannot load on a JVM). The purchase list's rows are
// kept by RealmStore; a table is named only by the generated model proxy's import and validation
// methods, which the app never calls: its members are here for them to compile, and refuse to run.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

public class Table {
    public static final long NO_MATCH = -1;

    /**
     * Every member but NO_MATCH and throwDuplicatePrimaryKeyException throws this, where Realm's
     * Table reads and writes its native table, so any path that reaches a table fails.
     */
    static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("Realm tables are not kept by this stand-in");
    }

    public String getName() {
        throw unsupported();
    }

    public long getNativeTablePointer() {
        throw unsupported();
    }

    public long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        throw unsupported();
    }

    public void addSearchIndex(long columnIndex) {
        throw unsupported();
    }

    public void setPrimaryKey(String columnName) {
        throw unsupported();
    }

    public long getColumnCount() {
        throw unsupported();
    }

    public String getColumnName(long columnIndex) {
        throw unsupported();
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw unsupported();
    }

    public long getColumnIndex(String columnName) {
        throw unsupported();
    }

    public boolean hasPrimaryKey() {
        throw unsupported();
    }

    public long getPrimaryKey() {
        throw unsupported();
    }

    public boolean isColumnNullable(long columnIndex) {
        throw unsupported();
    }

    public boolean hasSearchIndex(long columnIndex) {
        throw unsupported();
    }

    public long findFirstNull(long columnIndex) {
        throw unsupported();
    }

    public long findFirstString(long columnIndex, String value) {
        throw unsupported();
    }

    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        throw unsupported();
    }

    public Row getUncheckedRow(long rowIndex) {
        throw unsupported();
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw unsupported();
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw unsupported();
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw unsupported();
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw unsupported();
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        throw unsupported();
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw unsupported();
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw unsupported();
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw unsupported();
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw unsupported();
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmException("Primary key value already exists: " + value + " .");
    }
}
