/*
 * Binder callback stub that answers under the Play Integrity express service callback descriptor.
 * Codes 2 to 5 each read one Bundle from the parcel and check that nothing is left unread. Each
 * then passes the Bundle to its own abstract result handler.
 */
package obfuscated.app.core;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ExpressIntegrityCallbackStub extends InterfaceStub implements IntegrityCallback {
	public ExpressIntegrityCallbackStub() {
		super("com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
	}

	@Override
	public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
		switch (code) {
			case 2:
				Bundle prepareResult = (Bundle)ParcelCodec.readParcelable(data, Bundle.CREATOR);
				// Runs before the handler, so a parcel with extra data fails without any handler
				// being called.
				ParcelCodec.checkFullyRead(data);
				this.onPrepareResult(prepareResult);
				return true;
			case 3:
				Bundle tokenResult = (Bundle)ParcelCodec.readParcelable(data, Bundle.CREATOR);
				ParcelCodec.checkFullyRead(data);
				this.onTokenResult(tokenResult);
				return true;
			case 4:
				Bundle requestResult = (Bundle)ParcelCodec.readParcelable(data, Bundle.CREATOR);
				ParcelCodec.checkFullyRead(data);
				this.onRequestResult(requestResult);
				return true;
			case 5:
				Bundle statusResult = (Bundle)ParcelCodec.readParcelable(data, Bundle.CREATOR);
				ParcelCodec.checkFullyRead(data);
				this.onStatusResult(statusResult);
				return true;
			// Unknown codes return false, which tells the Binder the transaction was not handled.
			default:
				return false;
		}
	}
}
