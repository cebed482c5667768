package obfuscated.app.core;

import android.database.sqlite.SQLiteDatabase;

/** An open database with its platform database in sight (as AndroidX's FrameworkSQLiteDatabase): delegate. */
public class DatabaseConnection {
    public SQLiteDatabase delegate;

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }
}
