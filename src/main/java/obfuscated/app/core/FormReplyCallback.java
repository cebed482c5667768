package obfuscated.app.core;

/** Told the text of a form request's reply, or why it failed (MultiHandler: the ad impression and the cApp log settings). */
public interface FormReplyCallback {
    void onResponse(String body);

    void onError(String message);
}
