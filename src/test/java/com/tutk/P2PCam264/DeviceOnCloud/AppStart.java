package com.tutk.P2PCam264.DeviceOnCloud;

import static com.tutk.P2PCam264.DeviceOnCloud.LoginActivityTest.box;
import static com.tutk.P2PCam264.DeviceOnCloud.LoginActivityTest.open;
import static com.tutk.P2PCam264.DeviceOnCloud.LoginActivityTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tutk.P2PCamLive.jinp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host here (see README): the launcher, LoginActivity, with the
 * device-cloud stand-in running and holding demo@example.com / demo123. Given -Dusr and -Dpwd (and
 * -DautoLogin=true) it types them, presses the login button and prints what follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	static void show(LoginActivity a) {
		System.out.println("Login screen: email=[" + text(a, R.id.email_edit) + "] password=[" + text(a, R.id.password_edit)
				+ "] auto-login=" + box(a).isChecked());
	}

	@Test
	public void start() throws Exception {
		DeviceCloudServer server = new DeviceCloudServer();
		server.addAccount("demo@example.com", "demo123");
		LoginActivity a = open();
		show(a);
		if (System.getProperty("usr") != null) {
			box(a).setChecked(Boolean.getBoolean("autoLogin"));
			LoginActivityTest.login(a, System.getProperty("usr"), System.getProperty("pwd", ""));
			LoginActivityTest.await(() -> a.isFinishing() || ShadowToast.getLatestToast() != null);
			Intent next = shadowOf(a).getNextStartedActivity();
			System.out.println(next != null ? "Logged in: " + next.getComponent().getShortClassName() + " opened"
					: "Toast: " + ShadowToast.getTextOfLatestToast());
			show(open());
		}
		server.stop();
	}
}
