package obfuscated.app.core;

import android.content.Context;

import java.io.Closeable;

public final class DependencyContainer implements Closeable {
    public AppContext context;
    public Settings settings;
    public ValueSupplier settingsProvider = Suppliers.of(Defaults.DEFAULT_VALUE);
    public ValueSupplier configProvider;
    public ValueSupplier databaseProvider;
    public ValueSupplier graphProvider;

    public DependencyContainer(Context context) {
        if (context == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.context = new AppContext(context);
        Serializer gson = KotlinIntrinsics.DEFAULT_SERIALIZER;
        MultipartPart retry = Defaults.DEFAULT_PART;
        // configProvider wraps its own Settings built with 0, separate from the settings field
        // built with 1.
        ValueSupplier defaultSettings = Suppliers.of(new MixedDelegate(this.context, new Settings(this.context, gson, retry, 0), 15));
        this.configProvider = defaultSettings;

        AppContext ctx = this.context;
        this.settings = new Settings(ctx, Codecs.JSON, ShareConfig.FALLBACK_PART, 1);
        ValueSupplier settingsLoader = Suppliers.of(new ConfigLoader(ctx, 7));
        TaskFactory shareFactory = AppUtils.TASK_FACTORY;
        // This single databaseProvider instance is shared by every component below, and
        // releaseResources closes what it supplies.
        ValueSupplier dbProvider = Suppliers.of(new DependencyFactory(gson, retry, shareFactory, this.settings, settingsLoader, 2));
        this.databaseProvider = dbProvider;

        // This local shadows the configProvider field and holds settingsProvider, not the config
        // supplier.
        ValueSupplier configProvider = this.settingsProvider;
        TransportScheduler adHolder = new TransportScheduler(this.context, dbProvider,
                new Mapper(gson, 27), retry);
        DependencyFactory viewModelFactory = new DependencyFactory(
                this.settingsProvider, defaultSettings, adHolder,
                dbProvider, dbProvider, 1);

        DataRepository dataRepository = new DataRepository(
                this.context, defaultSettings, dbProvider, adHolder,
                configProvider, dbProvider, dbProvider);

        ValueSupplier reviewHelper = Suppliers.of(new DependencyFactory(
                gson, retry, viewModelFactory, dataRepository,
                new AdBannerLoader(configProvider, dbProvider, adHolder, dbProvider),
                0));
        // graphProvider depends on every provider built above.
        this.graphProvider = reviewHelper;
    }

    // Closes the resource supplied by databaseProvider.
    public void releaseResources() {
        // The supplied object must be both a ResourceHolder and a ManagedResource, or a cast
        // throws.
        ResourceHolder resourceHolder = (ResourceHolder) this.databaseProvider.get();
        ((ManagedResource) resourceHolder).close();
    }

    @Override
    public void close() {
        // Closing releases only the database resource; the other providers are left open.
        releaseResources();
    }
}
