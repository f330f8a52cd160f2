// Stand-in for Realm's Row: one stored row, read and written by column index; only the generated
// model proxy's managed objects, which the app never creates, use one.
package io.realm.internal;

public interface Row {
    long getLong(long columnIndex);

    String getString(long columnIndex);

    boolean getBoolean(long columnIndex);

    void setLong(long columnIndex, long value);

    void setString(long columnIndex, String value);

    void setBoolean(long columnIndex, boolean value);

    void setNull(long columnIndex);

    Table getTable();

    long getIndex();
}
