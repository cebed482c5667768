package com.dradelix.tracking;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.nio.file.Files;

import backend.BackendServer;

/**
 * Starts the replacement server (stubs/backend) once per JVM on a free loopback port and points the
 * app at it through the system property that ApiClient reads (dradelix.api.baseUrl). Tests use it
 * as a @ClassRule; AppLauncher calls start().
 */
public class BackendRule extends ExternalResource {
    public static final String BASE_URL = "dradelix.api.baseUrl";

    /** The server's base URL; the first call starts it (the property tells later class loaders). */
    public static synchronized String start() throws IOException {
        if (System.getProperty(BASE_URL) == null) {
            System.setProperty(BASE_URL, BackendServer.start(0, Files.createTempDirectory("backend")).url());
        }
        return System.getProperty(BASE_URL);
    }

    @Override
    protected void before() throws IOException {
        start();
    }
}
