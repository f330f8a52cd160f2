// Stand-in for Realm's Table (its native engine cannot load on a JVM): columns and rows held in
// memory. The static native* methods reach a table through the pointer getNativeTablePointer gives.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table {
    public static final long NO_MATCH = -1;
    private static final Map<Long, Table> TABLES = new HashMap<>();
    private static long nextPointer = 1;

    private final String name;
    private final long pointer;
    private final List<String> columnNames = new ArrayList<>();
    private final List<RealmFieldType> columnTypes = new ArrayList<>();
    private final List<Boolean> nullable = new ArrayList<>();
    private final List<Boolean> searchIndex = new ArrayList<>();
    private final List<Object[]> rows = new ArrayList<>();
    private long primaryKey = NO_MATCH;

    public Table(String name) {
        this.name = name;
        synchronized (TABLES) {
            pointer = nextPointer++;
            TABLES.put(pointer, this);
        }
    }

    private static Table of(long pointer) {
        synchronized (TABLES) {
            Table table = TABLES.get(pointer);
            if (table == null) {
                throw new IllegalStateException("No table at " + pointer);
            }
            return table;
        }
    }

    public String getName() {
        return name;
    }

    public long getNativeTablePointer() {
        return pointer;
    }

    public synchronized long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        columnNames.add(columnName);
        columnTypes.add(type);
        nullable.add(isNullable);
        searchIndex.add(false);
        for (int i = 0; i < rows.size(); i++) {
            Object[] old = rows.get(i);
            Object[] row = new Object[columnNames.size()];
            System.arraycopy(old, 0, row, 0, old.length);
            row[row.length - 1] = defaultValue(type, isNullable);
            rows.set(i, row);
        }
        return columnNames.size() - 1;
    }

    private static Object defaultValue(RealmFieldType type, boolean isNullable) {
        if (isNullable) {
            return null;
        }
        switch (type) {
            case INTEGER:
                return 0L;
            case BOOLEAN:
                return false;
            case STRING:
                return "";
            default:
                return null;
        }
    }

    public synchronized void addSearchIndex(long columnIndex) {
        searchIndex.set((int) columnIndex, true);
    }

    public synchronized void setPrimaryKey(String columnName) {
        primaryKey = getColumnIndex(columnName);
        if (primaryKey != NO_MATCH) {
            searchIndex.set((int) primaryKey, true);
        }
    }

    public synchronized long getColumnCount() {
        return columnNames.size();
    }

    public synchronized String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public synchronized RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public synchronized long getColumnIndex(String columnName) {
        int index = columnNames.indexOf(columnName);
        return index < 0 ? NO_MATCH : index;
    }

    public synchronized boolean hasPrimaryKey() {
        return primaryKey != NO_MATCH;
    }

    public synchronized long getPrimaryKey() {
        return primaryKey;
    }

    public synchronized boolean isColumnNullable(long columnIndex) {
        return nullable.get((int) columnIndex);
    }

    public synchronized boolean hasSearchIndex(long columnIndex) {
        return searchIndex.get((int) columnIndex);
    }

    public synchronized long size() {
        return rows.size();
    }

    public synchronized long findFirstNull(long columnIndex) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)[(int) columnIndex] == null) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public synchronized long findFirstString(long columnIndex, String value) {
        if (value == null) {
            throw new IllegalArgumentException("null is not supported");
        }
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.get(i)[(int) columnIndex])) {
                return i;
            }
        }
        return NO_MATCH;
    }

    /**
     * Adds a row holding the given primary key and default values elsewhere; a key already present
     * is an error.
     */
    public synchronized long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        if (primaryKey == NO_MATCH) {
            throw new IllegalStateException(name + " has no primary key defined");
        }
        Object key = primaryKeyValue instanceof Number ? (Object) ((Number) primaryKeyValue).longValue() : primaryKeyValue;
        if (key == null && !isColumnNullable(primaryKey)) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + getColumnName(primaryKey) + "' to null.");
        }
        for (Object[] row : rows) {
            Object cell = row[(int) primaryKey];
            if (key == null ? cell == null : key.equals(cell)) {
                throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
        }
        Object[] row = new Object[columnNames.size()];
        for (int i = 0; i < row.length; i++) {
            row[i] = defaultValue(columnTypes.get(i), nullable.get(i));
        }
        row[(int) primaryKey] = key;
        rows.add(row);
        return rows.size() - 1;
    }

    public Row getUncheckedRow(final long rowIndex) {
        return new Row() {
            @Override
            public long getLong(long columnIndex) {
                Object value = get(columnIndex, rowIndex);
                return value == null ? 0 : (Long) value;
            }

            @Override
            public String getString(long columnIndex) {
                return (String) get(columnIndex, rowIndex);
            }

            @Override
            public boolean getBoolean(long columnIndex) {
                Object value = get(columnIndex, rowIndex);
                return value != null && (Boolean) value;
            }

            @Override
            public boolean isNull(long columnIndex) {
                return get(columnIndex, rowIndex) == null;
            }

            @Override
            public void setLong(long columnIndex, long value) {
                Table.this.setLong(columnIndex, rowIndex, value, false);
            }

            @Override
            public void setString(long columnIndex, String value) {
                Table.this.setString(columnIndex, rowIndex, value, false);
            }

            @Override
            public void setBoolean(long columnIndex, boolean value) {
                Table.this.setBoolean(columnIndex, rowIndex, value, false);
            }

            @Override
            public void setNull(long columnIndex) {
                Table.this.setNull(columnIndex, rowIndex, false);
            }

            @Override
            public Table getTable() {
                return Table.this;
            }

            @Override
            public long getIndex() {
                return rowIndex;
            }
        };
    }

    private synchronized Object get(long columnIndex, long rowIndex) {
        return rows.get((int) rowIndex)[(int) columnIndex];
    }

    private synchronized void set(long columnIndex, long rowIndex, Object value) {
        if (value == null && !isColumnNullable(columnIndex)) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + getColumnName(columnIndex) + "' to null.");
        }
        rows.get((int) rowIndex)[(int) columnIndex] = value;
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return of(nativeTablePtr).findFirstString(columnIndex, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        of(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        of(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        of(nativeTablePtr).setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        of(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmException("Primary key value already exists: " + value + " .");
    }
}
