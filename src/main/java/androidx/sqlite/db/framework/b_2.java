/*
 * Captures a SupportSQLiteQuery and exposes it as a four-argument function: invoke casts its
 * arguments to a database, a cursor driver, a String and a compiled query, then returns
 * FrameworkSQLiteDatabase.i applied to the captured query followed by those four.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class b_2 implements Function4 {
    public final SupportSQLiteQuery a;

    public b_2(SupportSQLiteQuery supportSQLiteQuery) {
        this.a = supportSQLiteQuery;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object database, Object driver, Object editTable, Object query) {
        // Arguments arrive untyped; a wrong type in any position throws ClassCastException before
        // the call is made.
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) database;
        SQLiteCursorDriver sQLiteCursorDriver = (SQLiteCursorDriver) driver;
        String sql = (String) editTable;
        SQLiteQuery sQLiteQuery = (SQLiteQuery) query;
        return FrameworkSQLiteDatabase.i(this.a, sQLiteDatabase, sQLiteCursorDriver, sql, sQLiteQuery);
    }
}
