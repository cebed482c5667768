/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the measurement
 * service's interface.
 */
package obfuscated.app.core;

import android.os.RemoteException;

import java.util.List;

public interface ServiceProxy {
    List getConditionalProperties(String origin, String name, ConfigParams config) throws RemoteException;
}
