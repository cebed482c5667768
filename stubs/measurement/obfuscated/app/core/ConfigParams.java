/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the app's settings
 * sent with a call to the measurement service.
 */
package obfuscated.app.core;

public class ConfigParams {
    public final String packageName;
    public final boolean forUpload;

    public ConfigParams(String packageName, boolean forUpload) {
        this.packageName = packageName;
        this.forUpload = forUpload;
    }
}
