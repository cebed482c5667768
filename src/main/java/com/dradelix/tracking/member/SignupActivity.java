/*
 * Runs the member signup screen, either as a plain email signup or as a signup prefilled from SNS
 * data passed in the launching intent. onCreate builds the form, starts an install-referrer
 * connection and registers with EventBus; BundleEvent posts then set the two terms-agreement
 * flags. Save and term controls hand off to listener objects. validateInput checks the form in a
 * fixed order before requestSignup sends every field to ApiService.signup. handleMessage reacts to
 * error and success messages, and on success records the login in TrackingUtils, posts a
 * BundleEvent and logs analytics events.
 */
package com.dradelix.tracking.member;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradelix.tracking.R;

import java.util.HashMap;
import java.util.StringTokenizer;

import obfuscated.app.core.ActionCallback;
import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.AnalyticsLogger;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.BundleUtils;
import obfuscated.app.core.DialogTextProcessor;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import obfuscated.app.core.MultiHandler;
import obfuscated.app.core.ResponseCallback2;
import obfuscated.app.core.SignupClickListener;
import obfuscated.app.core.ToolbarClickListener;
import obfuscated.app.core.TrackingUtils;

import org.greenrobot.eventbus.ThreadMode;

public class SignupActivity extends BaseActivity{
	
	/**
	 * A field counts as filled only when the text from BundleUtils.getTrimmedText is longer than
	 * this.
	 */
	public static final int EMPTY_LENGTH = 0;
	
	/**
	 * Set in onCreate when the intent carries a "bundle" extra. It narrows validation to email and
	 * nickname and skips both password checks.
	 */
	public boolean isSnsSignup = false;
	public EditText emailInput;
	public EditText nicknameInput;
	public EditText passwordInput;
	public EditText passwordConfirmInput;
	
	/**
	 * Sent as reg_gubun and stored through TrackingUtils.setMemberGubun on success. It stays "1"
	 * unless the SNS data replaces it in onCreate.
	 */
	public String regGubun = "1";
	public String recommendCode = "";
	public String channelCode = "";
	/**
	 * Final and empty, so the coupon argument of every signup request is an empty string.
	 */
	public final String couponCode = "";

	/**
	 * Both must be true before validateInput lets a signup through. onMessageEvent only ever sets
	 * them to true, never back to false.
	 */
	public boolean agreedTerms1 = false;
	public boolean agreedTerms2 = false;
	public InstallReferrerClient referrerClient;
	
	@Override
	public final void handleMessage(Message message) {
		try{
			// Only what == -1 (error) and what == 0 (success) are handled; any other value does
			// nothing. An exception here, such as a failed cast of message.obj, is caught and
			// printed below.
			switch (message.what) {
				case -1:{
					hideLoading();
					// A null or empty error text falls back to the generic comm_error string.
					String errMsg = (String)message.obj;
					if (!TextUtils.isEmpty(errMsg)){
						showMessage(errMsg);
					}else{
						showMessage(getString(R.string.comm_error));
					}
					break;
				}
				
				case 0:{	// 회원가입 성공
					hideLoading();
					HashMap<String,String> result = (HashMap<String,String>)message.obj;
					// 회원 정보 TrackingUtils 저장.
					TrackingUtils.setLogin("Y");
					TrackingUtils.setMemberId(result.get("member_id"));
					TrackingUtils.setNickName(result.get("nick_name"));
					// regGubun is the same value that went out with the request, so an SNS signup
					// stores its SNS type rather than "1".
					TrackingUtils.setMemberGubun(regGubun);

					// 회원가입 성공 보고
					Bundle bundle = new Bundle();
					bundle.putString("join_done", "Y");
					bundle.putString("login_done", "Y");
					// This activity also subscribes to BundleEvent, but onMessageEvent reads only
					// agree_1 and agree_2. join_done and login_done therefore leave its own state
					// unchanged.
					EventBus.getDefault().post(new BundleEvent(bundle));

					Bundle firebaseBundle = new Bundle();
					firebaseBundle.putString("method", "email");
					// The Firebase method is always "email" here, whatever regGubun holds.
					FirebaseAnalytics.getInstance(SignupActivity.this).logEvent("가입하기", firebaseBundle);

					Bundle params2 = new Bundle();
					params2.putString("fb_currency", "KRW");
					new AnalyticsLogger(SignupActivity.this, null).logEvent("fb_mobile_complete_registration", params2);
					new AnalyticsLogger(SignupActivity.this, null).logEvent("dradelix_join_email", params2);

					showMessageWithAction(getString(R.string.regist_saveDone), new ActionCallback(this));
					break;
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Delivered on the main thread, so the agreement flags change on the UI thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(BundleEvent event){
		BaseBundle receivedBundle = event.bundle;
		// The comparison ignores case, so "Y" or "y" sets the flag. A missing key gives null,
		// which equalsIgnoreCase treats as no match.
		if ("Y".equalsIgnoreCase(receivedBundle.getString("agree_1"))){
			agreedTerms1 = true;
		}

		if ("Y".equalsIgnoreCase(receivedBundle.getString("agree_2"))){
			agreedTerms2 = true;
		}
	}

	@Override
	public final void onBackPressed() {
		String id = BundleUtils.getTrimmedText(emailInput);
		String nickname = BundleUtils.getTrimmedText(nicknameInput);
		String passwd = BundleUtils.getTrimmedText(passwordInput);
		String rePasswd = BundleUtils.getTrimmedText(passwordConfirmInput);
		
		boolean isInputed = false;
		// One non-empty field is enough to ask before leaving; with all four empty the screen
		// closes at once.
		if ((id.length() > EMPTY_LENGTH) || (nickname.length() > EMPTY_LENGTH)
			|| (passwd.length() > EMPTY_LENGTH) || (rePasswd.length() > EMPTY_LENGTH)){
			isInputed = true;
		}

		if (isInputed){
			// The two-button dialog asks whether to quit without finishing signup, and its result
			// goes to the MultiHandler built here.
			MultiHandler multiHandler = new MultiHandler(this,10);
			DialogTextProcessor dialogTextProcessor = new DialogTextProcessor(this);
			String fmtMessage = "회원가입이 진행중입니다. 완료하지 않고 종료하시겠습니까?";
			dialogTextProcessor.showTwoButtonDialog(fmtMessage, multiHandler);
		}else {
			finish();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
		loadingLayout = findViewById(R.id.loadingLayout);

		TextView toolbarTitle = findViewById(R.id.toolbar_title);
		toolbarTitle.setText(R.string.regist_title);
		View arrowLayout = findViewById(R.id.toolbar_arrowLayout);
		arrowLayout.setOnClickListener(new ToolbarClickListener(this,0));

		TextView save = findViewById(R.id.toolbar_textMenu);
		save.setText(R.string.regist_saveTitle);

		save.setOnClickListener(new ToolbarClickListener(this,1));
		Intent intent = getIntent();
		// A non-null "bundle" extra is the only sign of an SNS signup. Its serializable "data" map
		// supplies reg_gubun here and member_id and nick_name further down.
		Bundle bundle = intent.getBundleExtra("bundle");
		HashMap<String,String> snsData=null;
		if(bundle!=null){
			isSnsSignup = true;
			snsData = (HashMap<String,String>)bundle.getSerializable("data");
			regGubun = snsData.get("reg_gubun");
		}
		findViewById(R.id.saveBt).setOnClickListener(new SignupClickListener(this,0));

		TextView nicknameTitle = findViewById(R.id.nickname_title);
		// Each required field title gets a red asterisk after a non-breaking space, rendered
		// through Html.fromHtml.
		String fmtMessage = getString(R.string.regist_nickname)+"&nbsp;<font color='red'>*</font>";
		nicknameTitle.setText(Html.fromHtml(fmtMessage));

		TextView emailTitle = findViewById(R.id.email_title);
		fmtMessage = getString(R.string.regist_email)+"&nbsp;<font color='red'>*</font>";
		emailTitle.setText(Html.fromHtml(fmtMessage));

		TextView passwordTitle = findViewById(R.id.password_title);
		fmtMessage = getString(R.string.regist_password)+"&nbsp;<font color='red'>*</font>";
		passwordTitle.setText(Html.fromHtml(fmtMessage));

		TextView passwordConfirmTitle = findViewById(R.id.passwordConfirm_title);
		fmtMessage = getString(R.string.regist_passwordConfirm)+"&nbsp;<font color='red'>*</font>";
		passwordConfirmTitle.setText(Html.fromHtml(fmtMessage));

		TextView term2 = findViewById(R.id.term2);
		fmtMessage = "<U>"+getString(R.string.regist_term2)+"</U>";
		term2.setText(Html.fromHtml(fmtMessage));
		term2.setOnClickListener(new SignupClickListener(this,1));

		TextView term4 = findViewById(R.id.term4);
		term4.setOnClickListener(new SignupClickListener(this,2));
		fmtMessage = "<U>"+getString(R.string.regist_term4)+"</U>";
		term4.setText(Html.fromHtml(fmtMessage));

		emailInput = findViewById(R.id.email);
		nicknameInput = findViewById(R.id.nickname);
		passwordInput = findViewById(R.id.password);
		passwordConfirmInput = findViewById(R.id.passwordConfirm);

		ConstraintLayout passwordLayout = findViewById(R.id.passwordLayout);
		ConstraintLayout passwordConfirmLayout = findViewById(R.id.passwordConfirmLayout);

		// Email signup shows both password rows. SNS signup prefills the email, locks it, prefills
		// the nickname and hides the password rows, which matches the SNS branch of validateInput.
		if(snsData==null){
			passwordLayout.setVisibility(View.VISIBLE);
			passwordConfirmLayout.setVisibility(View.VISIBLE);
		}else{
			emailInput.setText(snsData.get("member_id"));
			emailInput.setEnabled(false);

			nicknameInput.setText(snsData.get("nick_name"));
			passwordLayout.setVisibility(View.GONE);
			passwordConfirmLayout.setVisibility(View.GONE);
		}

		referrerClient = InstallReferrerClient.newBuilder(this).build();
		referrerClient.startConnection(new ActionCallback(this));
		showLoading();
		// Registration is the last step, so BundleEvents posted before this point do not reach
		// onMessageEvent.
		EventBus.getDefault().register(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate so the destroyed activity stops receiving
		// BundleEvents.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Each check stops at the first failure and shows its own message. The order is: required
	 * fields, both agreements, email format, then, for email signup only, password length and
	 * confirmation.
	 */
	public final void validateInput(){
		String id = BundleUtils.getTrimmedText(emailInput);
		String nickname = BundleUtils.getTrimmedText(nicknameInput);
		String passwd = BundleUtils.getTrimmedText(passwordInput);
		String rePasswd = BundleUtils.getTrimmedText(passwordConfirmInput);

		boolean isValid = false;

		if (isSnsSignup) {
			// sns
			if (id.length() > EMPTY_LENGTH && nickname.length() > EMPTY_LENGTH) {
				isValid = true;
			}
		}else{
			// 일반
			if (id.length() > EMPTY_LENGTH && nickname.length() > EMPTY_LENGTH && passwd.length() > EMPTY_LENGTH && rePasswd.length() > EMPTY_LENGTH) {
				isValid = true;
			}
		}

		if (!isValid){
			showMessage(getString(R.string.regist_noValMsg));
			return;
		}

		if (!agreedTerms1 || !agreedTerms2){
			showMessage(getString(R.string.regist_notAgreeMessage));
			return;
		}

		String email = emailInput.getText().toString().trim();
		if (!email.matches("^[\\w-]+(\\.[\\w-]+)*@([\\w-]+\\.)+[\\w-]{2,4}$")){
			showMessage(getString(R.string.regist_wrongEmailMsg));
			return;
		}

		// SNS signups are sent at this point without any password check, since their password rows
		// are hidden.
		if (isSnsSignup){
			requestSignup();
			return;
		}

		String password = BundleUtils.getTrimmedText(passwordInput);
		String pwConfirmValue = BundleUtils.getTrimmedText(passwordConfirmInput);
		// At least 4 characters after trimming: "abc" is rejected and "abcd" passes.
		if (password.length() < 4){
			showMessage(getString(R.string.regist_invalidateMsg));
			return;
		}

		if (!password.equals(pwConfirmValue)){
			showMessage(getString(R.string.regist_invalidateMsg2));
			return;
		}


		requestSignup();
	}

	/**
	 * Splits s on "&" and each pair on "=", keeping only the first two pieces. For example,
	 * "a=1&b&c=2=3" gives a=1, b="" and c=2. Empty tokens from "&&" are skipped, no
	 * percent-decoding is done, a later duplicate key overwrites an earlier one, and null or empty
	 * input returns an empty map.
	 */
	public final HashMap parseQueryString( String s )
	{
		HashMap hashMap = new HashMap();
		if( s == null || "".equals(s) )
			return hashMap;
		StringTokenizer st = new StringTokenizer( s, "&" );
		while( st.hasMoreTokens() ){
			String keyValue = st.nextToken();
			String[] arKeyValue = keyValue.split( "=" );
			if( arKeyValue.length > 1 )
				hashMap.put( arKeyValue[0], arKeyValue[1] );
			else
				hashMap.put( arKeyValue[0], "" );
		}
		return hashMap;
	}

	/**
	 * Sends all fields whatever the signup type; member_id and email both come from the email
	 * field. The call is asynchronous, and ResponseCallback2 gets request code 1, this activity
	 * and the same argument map.
	 */
	public final void requestSignup(){
		showLoading();
		HashMap<String, String> args = new HashMap<>();
		args.put("member_id", emailInput.getText().toString().trim());
		args.put("email", emailInput.getText().toString().trim());
		args.put("nick_name", nicknameInput.getText().toString().trim());
		args.put("member_pw", passwordInput.getText().toString().trim());
		args.put("reg_gubun", regGubun);
		args.put("version", TrackingUtils.getVersion());
		args.put("message_key", TrackingUtils.getNewFcmToken());
		args.put("ad_id", TrackingUtils.getAdIdNo());
		args.put("recommend", recommendCode);
		args.put("channel", channelCode);
		args.put("coupon", couponCode);

		ApiService service = ApiClient.client.create(ApiService.class);
		service.signup(args).enqueue(new ResponseCallback2(1, this, args));
	}
}
