/*
 * Builds the app's object graph in the constructor. It wraps the Android context, creates two
 * Settings objects and wraps most built parts in a ValueSupplier from Suppliers.of, so later parts
 * receive suppliers rather than instances. The same dbProvider supplier is handed to the transport
 * scheduler, the view-model factory, the uploader, the work initializer and the graph supplier.
 * Closing the container takes whatever databaseProvider supplies, casts it to ResourceHolder and
 * then to ManagedResource, and closes it.
 */
package obfuscated.app.core;

import android.content.Context;

import java.io.Closeable;

public final class DependencyContainer implements Closeable {
    public AppContext context;
    public Settings settings;
    /**
     * Set at its declaration, so it already holds a supplier when the constructor passes it to the
     * view-model factory, the uploader and the work initializer.
     */
    public ValueSupplier settingsProvider = Suppliers.of(Defaults.DEFAULT_VALUE);
    public ValueSupplier configProvider;
    public ValueSupplier databaseProvider;
    public ValueSupplier graphProvider;

    public DependencyContainer(Context context) {
        // Checked before any field is assigned, so no part of the graph is built around a null
        // context.
        if (context == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.context = new AppContext(context);
        WallClockProvider wallClock = WallClock.PROVIDER;
        UptimeClockProvider uptimeClock = UptimeClock.PROVIDER;
        // configProvider receives this supplier, whose Settings is built with a last argument of
        // 0, apart from the settings field built with 1.
        ValueSupplier defaultSettings = Suppliers.of(new MixedDelegate(this.context, new Settings(this.context, wallClock, uptimeClock, 0), 15));
        this.configProvider = defaultSettings;

        AppContext ctx = this.context;
        this.settings = new Settings(ctx, WallClock.PROVIDER, UptimeClock.PROVIDER, 1);
        ValueSupplier settingsLoader = Suppliers.of(new ConfigLoader(ctx, 7));
        TaskFactory shareFactory = AppUtils.TASK_FACTORY;
        ValueSupplier dbProvider = Suppliers.of(new DependencyFactory(wallClock, uptimeClock, shareFactory, this.settings, settingsLoader, 2));
        this.databaseProvider = dbProvider;

        TransportScheduler transportScheduler = new TransportScheduler(this.context, dbProvider,
                new SchedulerConfigFactory(wallClock, 27), uptimeClock);
        // dbProvider is passed in two argument positions here, and in three to the uploader below.
        DependencyFactory viewModelFactory = new DependencyFactory(
                this.settingsProvider, defaultSettings, transportScheduler,
                dbProvider, dbProvider, 1);

        Uploader dataRepository = new Uploader(
                this.context, defaultSettings, dbProvider, transportScheduler,
                this.settingsProvider, dbProvider, dbProvider);

        ValueSupplier graphSupplier = Suppliers.of(new DependencyFactory(
                wallClock, uptimeClock, viewModelFactory, dataRepository,
                new WorkInitializer(this.settingsProvider, dbProvider, transportScheduler, dbProvider),
                0));
        this.graphProvider = graphSupplier;
    }

    // Closes the resource supplied by databaseProvider.
    public void releaseResources() {
        // Throws ClassCastException if the supplied object is not both a ResourceHolder and a
        // ManagedResource.
        ResourceHolder resourceHolder = (ResourceHolder) this.databaseProvider.get();
        ((ManagedResource) resourceHolder).close();
    }

    @Override
    public void close() {
        releaseResources();
    }
}
