/*
 * Offers sign-in through email links, Kakao, Facebook and Google, logs the member in against the
 * app server, and sends member registration. onCreate wires the buttons, the Facebook callback
 * manager, the Google sign-in client, Firebase auth and the install-referrer connection, and
 * registers on EventBus; onStart signs out of Facebook, Firebase and Google each time the screen
 * starts. onActivityResult hands every result to Facebook and, for request code 100, turns the
 * Google account into a Firebase credential. handleMessage acts on codes -1 (error), 1 (stores the
 * login and finishes), 2 and 3 (messages with follow-up actions) and 4 (join request).
 * requestLogin and joinMember enqueue server requests and hand their data map to LoginCallback.
 */
package com.dradelix.tracking.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.kakao.sdk.user.UserApiClient;
import com.dradelix.tracking.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import obfuscated.app.core.AnalyticsConfig;
import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.AnalyticsLogger;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.CommonUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import obfuscated.app.core.KakaoTokenCallback;
import obfuscated.app.core.LoginCallback;
import obfuscated.app.core.LoginClickListener;
import obfuscated.app.core.LoginLinkClickListener;
import obfuscated.app.core.LoginReferrerHandler;
import obfuscated.app.core.LoginResultCallback;
import obfuscated.app.core.TaskDispatcher;
import obfuscated.app.core.TaskDispatcher3;
import obfuscated.app.core.TrackingUtils;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    /**
     * Routes activity results to the Facebook login callback; onActivityResult passes every result
     * to it before its own Google check.
     */
    public CallbackManager callbackManager;
    public LoginButton facebookLoginButton;

    public InstallReferrerClient referrerClient;

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Local path of a profile image; while empty, joinMember sends no file part.
     */
    public String profilePath = "";

    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;

    // 추천인코드
    public String recommendCode = "";
    /**
     * Sent as the join request's channel part; stays empty unless assigned before joinMember runs.
     */
    public String channel = "";
    // 쿠폰
    public final String coupon = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        this.loadingLayout = this.findViewById(R.id.loadingLayout);

        View toolbarLayout = this.findViewById(R.id.toolbar);
        TrackingUtils.applyTranslucentStatusBar(this, 0, toolbarLayout);

        TextView loginButton = this.findViewById(R.id.Login_email);
        // The link text is wrapped in <u> tags and passed through fromHtml so it shows underlined.
        loginButton.setText(CommonUtils.fromHtml("<u>" + this.getString(R.string.login_loginText) + "</u>"));
        loginButton.setOnClickListener(new LoginLinkClickListener(this, 0));

        TextView joinButton = this.findViewById(R.id.Login_regi);
        joinButton.setText(CommonUtils.fromHtml("<u>" + this.getString(R.string.login_regitText) + "</u>"));
        joinButton.setOnClickListener(new LoginLinkClickListener(this, 1));

        // KAKAO Login
        LoginResultCallback callback = new LoginResultCallback(this);
        // The current Kakao token is queried at creation; the result goes to a LoginResultCallback
        // for this activity.
        UserApiClient.Companion.getInstance().accessTokenInfo(new KakaoTokenCallback(callback, 1));

        TextView kakaoButton = this.findViewById(R.id.Login_kakao);
        kakaoButton.setOnClickListener(new LoginClickListener(this, 0));

        // FaceBook Login
        TextView facebookButton = this.findViewById(R.id.Login_facebook);
        facebookButton.setOnClickListener(new LoginClickListener(this, 1));

        this.callbackManager = CallbackManager.Factory.create();
        // The visible Facebook TextView has its own click listener, while this LoginButton holds
        // the permissions and the callback registration.
        facebookLoginButton = this.findViewById(R.id.Login_facebook_real) ;
        facebookLoginButton.setPermissions("email", "public_profile", "user_gender");
        // Register the login callback with the callback manager under the login request code
        LoginResultCallback facebookCallback = new LoginResultCallback(this);
        facebookLoginButton.registerCallback(this.callbackManager, facebookCallback);

        // GOOGLE Login
        // Copy the default options, then request the email scope and an ID token for the web client
        String clientId = this.getString(R.string.default_web_client_id);
        // requestIdToken is what gives account.getIdToken() a value in onActivityResult, where it
        // becomes the Firebase credential.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, signInOptions);

        TextView googleButton = this.findViewById(R.id.Login_google);
        googleButton.setOnClickListener(new LoginClickListener(this, 2));

        // Firebase Authentication
        firebaseAuth = FirebaseAuth.getInstance();

        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new LoginReferrerHandler(this, 3));
        // Registered here and unregistered in onDestroy; the pairing keeps EventBus from holding
        // and delivering to a destroyed activity.
        EventBus.getDefault().register(this);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BundleEvent event) {
        // Events without a "join_done" key, including the "login_done" events this activity posts
        // itself, give null and are ignored; only "Y" in either case closes the screen.
        String result = event.bundle.getString("join_done");
        if("Y".equalsIgnoreCase(result)) {
            this.finish();

        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Log out of Facebook, Firebase and Google
        LoginManager.getInstance().logOut();

        // Earlier sign-in state is cleared each time the screen starts, so a new attempt begins
        // signed out; Firebase signOut runs only when a user is present.
        FirebaseAuth auth = this.firebaseAuth;
        if (auth.getCurrentUser() != null) {
            auth.signOut();
        }

        // Google sign-out is asynchronous; its completion goes to LoginReferrerHandler with code
        // 1.
        this.googleSignInClient.signOut().addOnCompleteListener(this, new LoginReferrerHandler(this, 1));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Deliver the result to the registered Facebook callbacks
        this.callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) { // Google Login Code
            Status internalError = Status.RESULT_INTERNAL_ERROR;
            GoogleSignInResult result;
            // Rebuilds the Google sign-in result from the intent extras: no intent gives an
            // internal error, an intent without an account gives its own status or else internal
            // error, and an account gives success.
            if (data == null) {
                result = new GoogleSignInResult(null, internalError);
            } else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount = data.getParcelableExtra("googleSignInAccount");
                if (signInAccount == null) {
                    result = new GoogleSignInResult(null, status != null ? status : internalError);
                } else {
                    result = new GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS);
                }
            }
            if(result.getStatus().isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                this.showLoading();

                // The ID token becomes a Firebase credential; completion goes to
                // LoginReferrerHandler with code 2 and failure to a LoginResultCallback.
                AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new LoginReferrerHandler(this, 2)).addOnFailureListener(this, new LoginResultCallback(this));

            } else {
                // The numeric status code from the failed result is appended to the failure
                // message.
                this.showMessage("구글 로그인에 실패하였습니다. (에러코드 : " + result.getStatus().getStatusCode() + ")");
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds the app version and ad id to the caller's map in place and enqueues the login request;
     * the same map, now holding these keys, goes to LoginCallback with code 0.
     */
    public static void requestLogin(LoginActivity activity, HashMap requestParams) {
        requestParams.put("version", TrackingUtils.getVersion());
        requestParams.put("ad_id", TrackingUtils.getAdIdNo());
        // Re-putting member_id and member_pw keeps their values but casts each to String, so a
        // value of another type throws ClassCastException here, before any request is sent; a
        // missing key is stored as null.
        requestParams.put("member_id", (String) requestParams.get("member_id"));
        requestParams.put("member_pw", (String) requestParams.get("member_pw"));

        ApiService service = ApiClient.client.create(ApiService.class);
        service.requestLogin(requestParams).enqueue(new LoginCallback(activity, requestParams, 0));
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            switch (message.what) {
                case - 1:
                    this.hideLoading();

                    String msg = (String) message.obj;
                    // A null message falls back to the generic error text.
                    if (msg != null) {
                        this.showMessage(msg);

                    } else {
                        this.showMessage(this.getString(R.string.comm_error));

                    }
                    break;

                case 1:
                    this.hideLoading();

                    // member_id, nick_name and reg_gubun are read from this map and stored through
                    // TrackingUtils, together with the login flag, before the event is posted and
                    // logged.
                    HashMap result1Params = (HashMap) message.obj;
                    TrackingUtils.setLogin("Y");
                    TrackingUtils.setMemberId((String) result1Params.get("member_id"));
                    TrackingUtils.setNickName((String) result1Params.get("nick_name"));
                    TrackingUtils.setMemberGubun((String) result1Params.get("reg_gubun"));

                    Bundle bundle = new Bundle();
                    bundle.putString("login_done","Y");
                    EventBus.getDefault().post(new BundleEvent(bundle));

                    Bundle bundle2 = new Bundle();
                    // The method value comes from getMemberLoginType, read after setMemberGubun
                    // above has run.
                    bundle2.putString("method", TrackingUtils.getMemberLoginType());

                    FirebaseAnalytics.getInstance(this).logEvent("로그인", bundle2);

                    AnalyticsLogger analyticsLogger = new AnalyticsLogger(this, null);
                    // A login type "x" produces the event name "dradelix_login_x".
                    analyticsLogger.logEvent("dradelix_login_".concat(TrackingUtils.getMemberLoginType()), null, new Bundle(), false, AnalyticsConfig.getSessionId());

                    this.finish();
                    break;

                case 2:
                    HashMap result2Params = (HashMap) message.obj;
                    // Shows the not-member text with a TaskDispatcher3 action holding the returned
                    // map and code 18.
                    this.showMessageWithAction(this.getString(R.string.login_notMember), new TaskDispatcher3(this, result2Params, 18));
                    break;

                case 3:
                    HashMap result3Params = (HashMap) message.obj;
                    // Shows the join-done text with a TaskDispatcher action (code 8) and posts
                    // login_done like code 1 does, but leaves this screen open.
                    this.showMessageWithAction(this.getString(R.string.login_joinDone), new TaskDispatcher(8, this, result3Params));

                    Bundle bundle3 = new Bundle();
                    bundle3.putString("login_done","Y");
                    EventBus.getDefault().post(new BundleEvent(bundle3));
                    break;

                case 4:
                    // The map carried by the message is sent as the join request.
                    this.joinMember((HashMap) message.obj);
                    break;

                default:
                    break;
            }

        } catch (Exception ex) {
            // Any exception, such as a wrong message.obj type, is only printed, and the rest of
            // that branch is skipped.
            ex.printStackTrace();

        }
    }

    /**
     * Parses key=value pairs separated by &amp;
     */
    public final HashMap parseQuery(String paramString) {
        HashMap returnList = new HashMap();
        // Null or empty input gives an empty map. Each token is split on "=": "a=1&b&c=2=3" gives
        // a=1, b="" and c="2", since text after a second = is dropped; "a=" also gives "" because
        // split drops trailing empty strings. A later duplicate key overwrites an earlier one, and
        // values are not URL-decoded.
        if(paramString == null || "".equals(paramString)) return returnList;

        // StringTokenizer skips empty tokens, so "a=1&&b=2" gives just two entries.
        StringTokenizer paramList = new StringTokenizer(paramString, "&");
        String key = "";
        while(paramList.hasMoreTokens()) {
            String[] result = paramList.nextToken().split("=");
            if(result.length > 1) {
                key = result[0];
                returnList.put(key, result[1]);
            } else {
                key = result[0];
                returnList.put(key, "");

            }
        }
        return returnList;
    }

    /**
     * 회원 가입 화면 이동
     */
    public final void moveToSignup(HashMap loginMemberData) {
        // Signup gets the map under "data" only for a non-empty map whose reg_gubun is "2", "3" or
        // "4"; reg_gubun "1", a missing key or a null map opens signup with no extras.
        if(loginMemberData != null && loginMemberData.size() > 0 && ("2".equals(loginMemberData.get("reg_gubun")) || "3".equals(loginMemberData.get("reg_gubun")) || "4".equals(loginMemberData.get("reg_gubun")))) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", loginMemberData);
            this.openActivity(this,SignupActivity.class,bundle);

        } else {
            this.openActivity(this,SignupActivity.class);

        }
    }

    /**
     * Member Join
     */
    public final void joinMember(HashMap joinData) {
        this.showLoading();

        HashMap requestPartParams = new HashMap();
        // Each value goes as a text/plain part; map values are cast to String, so a value of
        // another type throws ClassCastException before the request is built.
        requestPartParams.put("version", RequestBody.create(MediaType.parse("text/plain"), TrackingUtils.getVersion()));
        requestPartParams.put("member_id", RequestBody.create(MediaType.parse("text/plain"), (String) joinData.get("member_id")));
        requestPartParams.put("email", RequestBody.create(MediaType.parse("text/plain"), (String) joinData.get("email")));
        requestPartParams.put("nick_name", RequestBody.create(MediaType.parse("text/plain"), (String) joinData.get("nick_name")));
        requestPartParams.put("gender", RequestBody.create(MediaType.parse("text/plain"), (String) joinData.get("gender")));
        requestPartParams.put("reg_gubun", RequestBody.create(MediaType.parse("text/plain"), (String) joinData.get("reg_gubun")));
        requestPartParams.put("ad_id", RequestBody.create(MediaType.parse("text/plain"), TrackingUtils.getAdIdNo()));
        requestPartParams.put("message_key", RequestBody.create(MediaType.parse("text/plain"), TrackingUtils.getNewFcmToken()));
        requestPartParams.put("recommend", RequestBody.create(MediaType.parse("text/plain"), recommendCode));
        requestPartParams.put("channel", RequestBody.create(MediaType.parse("text/plain"), this.channel));
        // coupon is a final empty string, so its part is always empty; recommendCode and channel
        // are empty unless assigned before this call.
        requestPartParams.put("coupon", RequestBody.create(MediaType.parse("text/plain"), this.coupon));

        ArrayList requestParts = new ArrayList();
        // The file part is added only for a non-empty profilePath, under "profile_file" with the
        // file's own name and a MIME type found from the path.
        if(!TextUtils.isEmpty(this.profilePath)) {
            File profileFile = new File(this.profilePath);
            MediaType fileMediaType = MediaType.parse(CommonUtils.getMimeType(this, Uri.parse(this.profilePath)));
            requestParts.add(MultipartBody.Part.createFormData("profile_file", profileFile.getName(), RequestBody.create(fileMediaType, profileFile)));
        }

        ApiService service = ApiClient.client.create(ApiService.class);
        // The original joinData map, not the part map, goes to LoginCallback with code 1.
        service.requestJoin(requestPartParams, requestParts).enqueue(new LoginCallback(this, joinData, 1));
    }

}
