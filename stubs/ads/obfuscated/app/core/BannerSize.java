/*
 * Stand-in for Google Mobile Ads' AdSize (what the app calls BannerSize): a width and height in dp,
 * and whether the size is adaptive. Ad services are not rebuilt; no ad is ever shown.
 */
package obfuscated.app.core;

public class BannerSize {
    public static final BannerSize BANNER = new BannerSize(320, 50);
    public static final BannerSize INVALID = new BannerSize(0, 0);
    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
