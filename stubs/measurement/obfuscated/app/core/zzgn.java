/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the raw event record
 * (name, time, typed parameters, nested parameter bundles), kept under the proto's names and written
 * as bytes by ProtoUtils.
 */
package obfuscated.app.core;

import java.util.ArrayList;
import java.util.List;

public final class zzgn {

    /** A stored event. */
    public static final class zzf {
        public String name = "";
        public long timestamp;
        public final ArrayList<zzh> params = new ArrayList<>();

        /** A new event builder. */
        public static zza zze() {
            return new zza();
        }

        public List<zzh> zzh() {
            return params;
        }

        public String zzg() {
            return name;
        }

        public long zzd() {
            return timestamp;
        }

        /** The event as bytes. */
        public byte[] zzca() {
            return ProtoUtils.toBytes(this);
        }

        /** Builds an event. */
        public static final class zza {
            public final zzf event = new zzf();

            public zza zza(String name) {
                event.name = name;
                return this;
            }

            public zza zzb(long timestamp) {
                event.timestamp = timestamp;
                return this;
            }

            public long zzb() {
                return event.timestamp;
            }

            public zzf zzai() {
                return event;
            }
        }
    }

    /** One event parameter: a double, float, long or string, or nested parameter sets. */
    public static final class zzh {
        public String name = "";
        public Object value;
        public final ArrayList<zzh> nested = new ArrayList<>();

        public boolean zzj() {
            return value instanceof Double;
        }

        public boolean zzk() {
            return value instanceof Float;
        }

        public boolean zzl() {
            return value instanceof Long;
        }

        public boolean zzn() {
            return value instanceof String;
        }

        public double zza() {
            return (Double) value;
        }

        public float zzb() {
            return (Float) value;
        }

        public long zzd() {
            return (Long) value;
        }

        public String zzh() {
            return (String) value;
        }

        public List<zzh> zzi() {
            return nested;
        }

        public String zzg() {
            return name;
        }
    }
}
