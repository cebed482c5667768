package obfuscated.app.core;

/** The overflow menu's owner in an action bar (as appcompat's ActionMenuPresenter): its menu, anchor, and the popup shown or waiting. */
public class ActionMenuHost {
    public MenuModel presenter;
    public Object anchor;
    public OverflowMenuPopup pendingPopup;
    public Object pendingRequest;
}
