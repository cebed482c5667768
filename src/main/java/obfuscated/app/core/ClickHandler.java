/*
 * A click listener whose behaviour depends on mode. Mode 0 looks up a public method with the name
 * in arg and a single View parameter on the view's context or a context it wraps, caches it, and
 * invokes it. Mode 1 checks two EditText fields and sends a login request. Any other mode checks a
 * subject field and uploads a GPX file as a multipart request. In mode 0, dialog holds the cached
 * Method and host holds the Context it was found on, so neither field is final.
 */
package obfuscated.app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;

import com.dradelix.tracking.R;
import com.dradelix.tracking.member.LoginActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * An implementation of View.OnClickListener that, depending on its mode, lazily loads a named click
 * handling method from a parent or ancestor context, submits the login dialog or uploads a trail file.
 */
public final class ClickHandler implements View.OnClickListener
{
	/**
	 * In mode 0 this is the view whose context chain is searched; in mode 1 it is the id field;
	 * otherwise it is the subject field.
	 */
	public final View view;
	/**
	 * Cast at each use: a method name in mode 0, the password EditText in mode 1, and a file path
	 * otherwise.
	 */
	public final Object arg;
	public final int mode;

	public Object host;
	public Object dialog;

	/**
	 * Used for mode 1 and the upload mode, where host is a LoginActivity or ProfileFragment and d
	 * is the dialog to dismiss.
	 */
	public ClickHandler(Object host, EditText v, Object argument, Dialog d, int type)
	{
		mode = type;
		this.host = host;
		view = v;
		arg = argument;
		dialog = d;
	}

	@Override
	public final void onClick(View v)
	{
		switch(mode) {
			case 0:
				if(dialog == null) {
					// Each step unwraps a ContextWrapper through getBaseContext, and the loop
					// stops after a context that is not a wrapper. For example, wrapper → activity
					// → activity's base context → end.
					for(Context context = view.getContext(); context != null; context = (context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null)) {
						try {
							if(!context.isRestricted()) {
								// getMethod finds only public methods, inherited ones included,
								// whose single parameter is exactly View.
								Method method = context.getClass().getMethod((String) arg, View.class);
								if(method != null) {
									// Caching here means later clicks skip the search because
									// dialog is no longer null.
									dialog = method;
									host = context;

									break;
								}
							}
						} catch(NoSuchMethodException e) {
							// Failed to find method, keep searching up the hierarchy.
						}
					}

					if(dialog == null) {
						int id = view.getId();
						// The suffix is empty when the view has no id, so the message then names
						// only the view class.
						String idText = id == View.NO_ID ? "" : (" with id '" + view.getContext().getResources().getResourceEntryName(id) + "'");
						throw new IllegalStateException("Could not find method " + (String) arg + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + view.getClass() + idText);
					}

				}

				// The clicked view v is passed, not the field view.
				try {
					((Method) dialog).invoke((Context) host, v);
				} catch(IllegalAccessException e) {
					throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
				} catch(InvocationTargetException e) {
					throw new IllegalStateException("Could not execute method for android:onClick", e);
				}
				break;

			case 1:
				// The id is checked before the password, so only the first empty field is
				// reported. The text is not trimmed, so spaces count as input.
				if("".equals(((EditText) view).getText().toString())) {
					((LoginActivity) host).showMessage(((LoginActivity) host).getString(R.string.login_idEmpty));
				} else if("".equals(((EditText) arg).getText().toString())) {
					((LoginActivity) host).showMessage(((LoginActivity) host).getString(R.string.login_pwEmpty));
				} else {
					HashMap<String, String> params = new HashMap<>();

					params.put("member_id", ((EditText) view).getText().toString());
					params.put("member_pw", ((EditText) arg).getText().toString());
					params.put("reg_gubun", "1");

					// The dialog is closed as soon as requestLogin returns.
					LoginActivity.requestLogin((LoginActivity) host, params);
					((Dialog) dialog).dismiss();
				}
				break;

			default:
				String filePath = (String) arg;
				EditText tv = (EditText) view;
				if("".equals(BundleUtils.getText(tv)))
					((ProfileFragment) (host)).showMessage(((ProfileFragment) (host)).getString(R.string.activityGb_trailSubjectEmpty));

				else {
					String subject = tv.getText().toString().trim();

					((ProfileFragment) (host)).showLoading();
					// Each form field is added to the signed map as a text/plain RequestBody.
					HashMap params = ApiClient.signedParams();

					params.put("trail_name", RequestBody.create(MediaType.parse("text/plain"), subject));
					params.put("activity_gb", RequestBody.create(MediaType.parse("text/plain"), TrackingUtils.getPreferences().getString("ActivityGb", ApiClient.modeNone)));
					// Concatenating with "" turns the numeric coordinates into strings.
					params.put("latitude", RequestBody.create(MediaType.parse("text/plain"), "" + TrackingUtils.getLatitude()));
					params.put("longitude", RequestBody.create(MediaType.parse("text/plain"), "" + TrackingUtils.getLongitude()));

					ArrayList partList = new ArrayList<>();
					File file = new File(filePath);
					RequestBody rb = RequestBody.create(MediaType.parse("applicatin/gpx"), file);

					// The part name is built from the member id and the current milliseconds, for
					// example member "abc" at 1000 gives "abc_1000.gpx".
					partList.add(MultipartBody.Part.createFormData("gpx_file", (TrackingUtils.getMemberId() + "_" + System.currentTimeMillis() + ".gpx"), rb));

					((ApiService) ApiClient.client.create(ApiService.class)).uploadTrail(params, partList).enqueue(new ResponseCallback((ProfileFragment) host, 2));

					((Dialog) dialog).dismiss();
				}
				break;
		}
	}

	/**
	 * host and dialog stay null here, so the first click performs the method lookup.
	 */
	public ClickHandler(View v, String methodName)
	{
		mode = 0;
		view = v;
		arg = methodName;
	}
}
