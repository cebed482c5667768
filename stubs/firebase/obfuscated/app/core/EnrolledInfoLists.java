/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * the enrolled second factors of a user, in two lists. ParcelCreator reads it back.
 */
package obfuscated.app.core;

import java.util.ArrayList;

public final class EnrolledInfoLists extends AuthRecord {
    public final ArrayList infos;
    public final ArrayList tokenInfos;

    public EnrolledInfoLists(ArrayList infos, ArrayList tokenInfos) {
        super(null, infos, tokenInfos);
        this.infos = infos;
        this.tokenInfos = tokenInfos;
    }
}
