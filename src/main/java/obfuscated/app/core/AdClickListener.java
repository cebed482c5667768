package obfuscated.app.core;

/**
 * Single callback with no arguments, so no click details are passed.
 */
public interface AdClickListener {

    /**
     * Called when an ad is clicked.
     */
    void onAdClicked();
}
