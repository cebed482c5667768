/*
 * Holds, in final fields, the settings used to open a database: name, context, open-helper
 * factory, migrations, type converters, query and transaction executors, and two flags.
 * isMigrationRequired combines those two flags with the direction of a version change.
 */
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
    /**
     * The list passed in is kept as the same reference, so later changes to it show here.
     */
    public final List typeConverters;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final Context context;
    /**
     * Queries and transactions may run on different executors. Both are kept exactly as given, and
     * no default is put in place of null.
     */
    public final Executor queryExecutor;
    public final Executor transactionExecutor;

    public DatabaseConfig(Context context, String name, RoomDatabase.MigrationContainer migrationContainer, SupportSQLiteOpenHelper.Factory openHelperFactory, ArrayList typeConverters, boolean z, int i, Executor queryExecutor, Executor transactionExecutor, boolean multiInstance, boolean allowDestructiveMigration) {
        this.migrationContainer = migrationContainer;
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = openHelperFactory;
        this.typeConverters = typeConverters;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstance = multiInstance;
        this.allowDestructiveMigration = allowDestructiveMigration;
    }

    /**
     * A downgrade (fromVersion > toVersion) with destructive migration allowed gives false;
     * otherwise the result equals multiInstance whatever the versions. E.g. 5→3 with destructive
     * migration gives false; 3→5 gives multiInstance.
     */
    public final boolean isMigrationRequired(int fromVersion, int toVersion) {
        boolean required = false;
        if ((fromVersion > toVersion) && this.allowDestructiveMigration) {
            return false;
        }
        if (this.multiInstance) {
            required = true;
        }
        return required;
    }
}
