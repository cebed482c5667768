package obfuscated.app.core;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;

/** The receivers of an in-process broadcast table with their filters (DispatchReceiver kind 8 fans out to them). */
public final class ReceiverTable {
    public final HashMap<BroadcastReceiver, IntentFilter> receivers = new HashMap<>();
}
