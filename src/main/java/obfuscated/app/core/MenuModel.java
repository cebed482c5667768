package obfuscated.app.core;

/** A menu (as appcompat's MenuBuilder) and who hears of it. */
public class MenuModel {
    public MenuCallback callback;
}
