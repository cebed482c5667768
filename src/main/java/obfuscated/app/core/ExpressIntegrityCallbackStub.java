package obfuscated.app.core;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ExpressIntegrityCallbackStub extends InterfaceStub implements IntegrityCallback {
	public ExpressIntegrityCallbackStub() {
		// The remote side must write this exact token, or enforceInterface rejects the call.
		super("com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
	}

	@Override
	public final boolean handleTransaction(int code, Parcel param, Parcel cookie, int flags) {
		// Codes 2 to 5 each carry one Bundle, and the callback runs only after checkFullyRead
		// returns. Unknown codes return false.
		switch (code) {
			case 2:
				Bundle bundle1 = (Bundle)ParcelCodec.readParcelable(param, Bundle.CREATOR);
				ParcelCodec.checkFullyRead(param);
				this.onPrepareResult(bundle1);
				return true;
			case 3:
				Bundle bundle2 = (Bundle)ParcelCodec.readParcelable(param, Bundle.CREATOR);
				ParcelCodec.checkFullyRead(param);
				this.onTokenResult(bundle2);
				return true;
			case 4:
				Bundle bundle0 = (Bundle)ParcelCodec.readParcelable(param, Bundle.CREATOR);
				ParcelCodec.checkFullyRead(param);
				this.onRequestResult(bundle0);
				return true;
			case 5:
				Bundle bundle = (Bundle)ParcelCodec.readParcelable(param, Bundle.CREATOR);
				ParcelCodec.checkFullyRead(param);
				this.onStatusResult(bundle);
				return true;
			default:
				return false;
		}
	}
}
