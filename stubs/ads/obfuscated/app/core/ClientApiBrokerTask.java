/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * a client API broker task, made in one of three ways: a fallback, through the client API, or through the dynamite module.
 */
package obfuscated.app.core;

public abstract class ClientApiBrokerTask {
    public abstract Object createNoOp();

    public abstract Object createViaClient(RemoteAdCreator remoteAdCreator);

    public abstract Object createViaBroker();
}
