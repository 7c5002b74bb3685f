/*
 * Cloud account login screen. It pre-fills the fields from DatabaseManager, then on login checks
 * that both fields are filled and sends a JSON "readall" request with the credentials through
 * DeviceOnCloudClient. The client reports back through the downloadok, uploadok or error
 * callbacks. On success the credentials and auto-login choice are stored and MultiViewActivity is
 * opened. A static list of open instances lets the Back key close them all at once.
 */
package com.tutk.P2PCam264.DeviceOnCloud;

import android.app.ActionBar;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.tutk.P2PCam264.DELUX.MultiViewActivity;
import com.tutk.P2PCam264.DatabaseManager;
import com.tutk.P2PCamLive.jinp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity implements
		CompoundButton.OnCheckedChangeListener, DeviceOnCloudClientInterface, View.OnClickListener{
	/**
	 * Both addresses go into an ACTION_VIEW intent in onClick, so whatever app handles the link
	 * opens them.
	 */
	private final static String SignURL = "http://signup.vendor.example";
	private final static String ForgotURL = "http://pwd.vendor.example";
	
	private DeviceOnCloudClient deviceOnCloudClient;
	private Button Sign_up_button;
	private Button forgot_password_button;
	private Button login_button;
	private Button Skip_button;
	private CheckBox auto_login_checkbox;

	private EditText email_edit;
	private EditText password_edit;
	
	private ProgressDialog progressDialog;


	/**
	 * Static and shared by all instances: onCreate adds each instance once, onDestroy removes it,
	 * and the Back key finishes every entry.
	 */
	public static List<Activity> list_activity = new ArrayList<Activity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActionBar actionBar = getActionBar();
		actionBar.hide();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		if(!LoginActivity.list_activity.contains(LoginActivity.this)){
			LoginActivity.list_activity.add(LoginActivity.this);
		}
		// The activity registers itself before any download call, because results arrive only
		// through the callback methods of this class.
		deviceOnCloudClient = new DeviceOnCloudClient();
		deviceOnCloudClient.RegistrInterFace(this);		
		setupView();
	}

	private void setupView(){
			
		Sign_up_button = findViewById(R.id.Sign_up_button);
		Sign_up_button.setOnClickListener(this);
		
		forgot_password_button = findViewById(R.id.forgot_password_button);
		forgot_password_button.setOnClickListener(this);

		auto_login_checkbox = findViewById(R.id.auto_login_checkbox);
		auto_login_checkbox.setOnCheckedChangeListener(this);
		
		login_button = findViewById(R.id.login_button);
		login_button.setOnClickListener(this);
		
		Skip_button = findViewById(R.id.Skip_button);
		Skip_button.setOnClickListener(this);

		email_edit = findViewById(R.id.email_edit);
		password_edit = findViewById(R.id.password_edit);		
		
		DatabaseManager databaseManager = new DatabaseManager( LoginActivity.this );
		email_edit.setText( DatabaseManager.getLoginAccount() );
		// The checkbox listener is already attached, so if the stored value changes the box's
		// state, onCheckedChanged fires and writes that same value back.
		auto_login_checkbox.setChecked( databaseManager.getAutoLogin() );
		
		// The account is always filled in, but the saved password only when auto-login is stored
		// as on.
		if( databaseManager.getAutoLogin() ){
			password_edit.setText( DatabaseManager.getLoginPassword() );  
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();	
		list_activity.remove(this);
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.Sign_up_button:

				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SignURL)));
										
				break;
			case R.id.forgot_password_button:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ForgotURL)));

				break;

			case R.id.login_button:	
				loginclick();
				break;

			default:				
				break;
		}

	}
	
	
	@Override  
	public boolean onKeyDown(int keycode, KeyEvent event) {  
	  switch(keycode) {  
	    case KeyEvent.KEYCODE_BACK:  
	      // Clears the notifications posted with ids 0 and 1 before the screens close.
	      NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE); 
	      nm.cancel(0);	      
	      nm.cancel(1);
	      
	      // Finishes every tracked activity, this one included, then still passes the key on to
	      // the default handling.
	      if( list_activity != null && list_activity.size() > 0){
			  for(Activity ac: list_activity){
					if( ac != null)
						ac.finish();
			  }
		  }
	      break;
	   }
	  return super.onKeyDown(keycode, event);  
	}

	private void loginclick() {
		
		
		
		// The dialog is built first but shown only after both fields pass. An empty field shows a
		// toast and returns from inside the try, so download is never reached.
		progressDialog = new ProgressDialog(LoginActivity.this);
		progressDialog.setMessage(getResources().getString(R.string.login_mesg));
		progressDialog.setCancelable(false);
		// Make a Json obj
		JSONObject jsonObject = new JSONObject();
		try {
			
			String email = email_edit.getText().toString();
			String password = password_edit.getText().toString();
			if(email==null||"".equals(email)){
				Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if(password==null||"".equals(password)){
				Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			progressDialog.show();
		
			// Resulting body, e.g. {"cmd":"readall","usr":"user","pwd":"secret"}.
			jsonObject.put("cmd", "readall");
			jsonObject.put("usr", email);
			jsonObject.put("pwd", password);
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The dialog stays up and cannot be cancelled until one of the callbacks below dismisses
		// it.
		deviceOnCloudClient.download("https://api.vendor.example:9988/DeviceCloud/api.php", jsonObject);

	}

	@Override
	public void uploadok(int Status) {
		// Dismisses the dialog shown by loginclick. An upload result here also turns auto-login
		// off.
		progressDialog.dismiss();

		DatabaseManager databaseManager = new DatabaseManager(LoginActivity.this);
		databaseManager.setAutoLogin( false );
	}

	@Override
	public void downloadok(int Status) {
		progressDialog.dismiss();
		
		DatabaseManager databaseManager = new DatabaseManager(LoginActivity.this);
				
		databaseManager.Login(email_edit.getText().toString(), password_edit.getText().toString());	//save login session
		databaseManager.setAutoLogin( auto_login_checkbox.isChecked());

		// REORDER_TO_FRONT brings an existing MultiViewActivity instance forward instead of
		// stacking a new one. This screen then finishes.
		Intent intent = new Intent(LoginActivity.this, MultiViewActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		LoginActivity.this.startActivity(intent);
		
		LoginActivity.this.finish();

	}
	@Override
	public void error(int Status) {
		// Clearing auto-login means setupView will not pre-fill the password on the next launch.
		progressDialog.dismiss();

		DatabaseManager databaseManager = new DatabaseManager( LoginActivity.this );
		databaseManager.setAutoLogin( false );

		Toast.makeText(this , "用户名或密码错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		DatabaseManager databaseManager = new DatabaseManager( LoginActivity.this );

		// Each toggle is persisted at once. Calling setChecked with the value the box already has
		// does not fire this listener again.
		if( isChecked ){
			auto_login_checkbox.setChecked(true);	
			databaseManager.setAutoLogin( true );    		
		}else{
			auto_login_checkbox.setChecked(false);
			databaseManager.setAutoLogin( false );				
		}
	}
}
