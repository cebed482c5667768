/*
 * Holds a set of certificate pins and an optional chain cleaner, and compares and hashes instances
 * by both. EMPTY is a shared instance with no pins and no cleaner.
 */
package obfuscated.app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class CertificatePinner {
    public static final CertificatePinner EMPTY;
    public final Set pins;
    public final CertificateChainCleaner certificateChainCleaner;

    static {
        ArrayList list = new ArrayList();
        EMPTY = new CertificatePinner(CollectionsKt.toSet(list), null);
    }

    public CertificatePinner(Set pins, CertificateChainCleaner chainCleaner) {
        // pins must not be null, but the chain cleaner may be.
        KotlinIntrinsics.checkNotNull(pins, "pins");
        this.pins = pins;
        this.certificateChainCleaner = chainCleaner;
    }

    public final void check(String hostname, Function0 certificatesSupplier) {
        KotlinIntrinsics.checkNotNull(hostname, "hostname");
        Iterator it = this.pins.iterator();
        // With no pins there is nothing to check, so the call returns at once and the certificate
        // supplier is never invoked.
        if (!it.hasNext()) {
            return;
        }
        ResourceUtils.checkCast(it.next());
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CertificatePinner)) {
            return false;
        }
        CertificatePinner other = (CertificatePinner) obj;
        return KotlinIntrinsics.areEqual(other.pins, this.pins) && KotlinIntrinsics.areEqual(other.certificateChainCleaner, this.certificateChainCleaner);
    }

    @Override
    public final int hashCode() {
        // For example, with an empty pin set (hash 0) and no cleaner, the hash is (0 + 1517) * 41
        // + 0 = 62197.
        int hash = (this.pins.hashCode() + 1517) * 41;
        CertificateChainCleaner chainCleaner = this.certificateChainCleaner;
        return hash + (chainCleaner != null ? chainCleaner.hashCode() : 0);
    }
}
