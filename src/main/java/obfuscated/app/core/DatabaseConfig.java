package obfuscated.app.core;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfig {
    public final boolean allowDestructiveMigration;
    public final boolean multiInstance;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final List typeConverters;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final Context context;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;

    public DatabaseConfig(Context context, String str, RoomDatabase.MigrationContainer migrationContainer, SupportSQLiteOpenHelper.Factory openHelperFactory, ArrayList arrayList, boolean z, int i, Executor executor, Executor executor2, boolean z2, boolean z3) {
        this.migrationContainer = migrationContainer;
        this.context = context;
        this.name = str;
        this.sqliteOpenHelperFactory = openHelperFactory;
        this.typeConverters = arrayList;
        this.queryExecutor = executor;
        this.transactionExecutor = executor2;
        this.multiInstance = z2;
        this.allowDestructiveMigration = z3;
    }

    /**
     * A downgrade (i > i2) with destructive migration allowed gives false; otherwise the result
     * equals multiInstance whatever the versions. E.g. 5→3 with destructive migration gives false;
     * 3→5 gives multiInstance.
     */
    public final boolean isMigrationRequired(int i, int i2) {
        boolean z = false;
        if ((i > i2) && this.allowDestructiveMigration) {
            return false;
        }
        if (this.multiInstance) {
            z = true;
        }
        return z;
    }
}
