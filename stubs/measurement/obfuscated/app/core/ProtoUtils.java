/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): writes and reads raw event
 * records as bytes, and turns nested parameters into bundles.
 */
package obfuscated.app.core;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public final class ProtoUtils {

    /** Reads the event bytes into the builder. */
    public static Object mergeFrom(Object builder, byte[] bytes) throws IOException {
        if (bytes == null) {
            throw new IOException("No event data");
        }
        zzgn.zzf event = ((zzgn.zzf.zza) builder).event;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        event.name = in.readUTF();
        event.timestamp = in.readLong();
        readParams(in, event.params);
        return builder;
    }

    public static byte[] toBytes(zzgn.zzf event) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(event.name);
            out.writeLong(event.timestamp);
            writeParams(out, event.params);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parameters of a bundle, as event parameters. */
    public static void fromBundle(Bundle bundle, List<zzgn.zzh> params) {
        for (String key : bundle.keySet()) {
            zzgn.zzh param = new zzgn.zzh();
            param.name = key;
            Object value = bundle.get(key);
            if (value instanceof Parcelable[]) {
                for (Parcelable item : (Parcelable[]) value) {
                    zzgn.zzh set = new zzgn.zzh();
                    fromBundle((Bundle) item, set.nested);
                    param.nested.add(set);
                }
            } else if (value instanceof Integer) {
                param.value = ((Integer) value).longValue();
            } else if (value != null) {
                param.value = value instanceof Double || value instanceof Float || value instanceof Long ? value : value.toString();
            }
            params.add(param);
        }
    }

    /** Each nested parameter set as a bundle. */
    public static Bundle[] toBundleArray(List<zzgn.zzh> sets) {
        Bundle[] bundles = new Bundle[sets.size()];
        for (int i = 0; i < bundles.length; i++) {
            Bundle bundle = new Bundle();
            for (zzgn.zzh param : sets.get(i).nested) {
                if (param.zzj()) {
                    bundle.putDouble(param.name, param.zza());
                } else if (param.zzk()) {
                    bundle.putFloat(param.name, param.zzb());
                } else if (param.zzl()) {
                    bundle.putLong(param.name, param.zzd());
                } else if (param.zzn()) {
                    bundle.putString(param.name, param.zzh());
                }
            }
            bundles[i] = bundle;
        }
        return bundles;
    }

    static void writeParams(DataOutputStream out, List<zzgn.zzh> params) throws IOException {
        out.writeInt(params.size());
        for (zzgn.zzh param : params) {
            out.writeUTF(param.name);
            if (param.zzj()) {
                out.writeByte(1);
                out.writeDouble(param.zza());
            } else if (param.zzk()) {
                out.writeByte(2);
                out.writeFloat(param.zzb());
            } else if (param.zzl()) {
                out.writeByte(3);
                out.writeLong(param.zzd());
            } else if (param.zzn()) {
                out.writeByte(4);
                out.writeUTF(param.zzh());
            } else {
                out.writeByte(0);
            }
            writeParams(out, param.nested);
        }
    }

    static void readParams(DataInputStream in, List<zzgn.zzh> params) throws IOException {
        for (int n = in.readInt(); n > 0; n--) {
            zzgn.zzh param = new zzgn.zzh();
            param.name = in.readUTF();
            switch (in.readByte()) {
                case 1:
                    param.value = in.readDouble();
                    break;
                case 2:
                    param.value = in.readFloat();
                    break;
                case 3:
                    param.value = in.readLong();
                    break;
                case 4:
                    param.value = in.readUTF();
                    break;
                default:
                    break;
            }
            readParams(in, param.nested);
            params.add(param);
        }
    }
}
