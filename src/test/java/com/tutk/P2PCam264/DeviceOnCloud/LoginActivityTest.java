/*
 * Drives LoginActivity against the local sign-in server, started once for the class with one
 * account, and checks what the screen shows, saves through DatabaseManager and opens. The static
 * helpers open a resumed screen, read its fields, fill and submit the form, and wait for the
 * answer; the start-up class in this package reuses them.
 */
package com.tutk.P2PCam264.DeviceOnCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tutk.P2PCam264.DELUX.MultiViewActivity;
import com.tutk.P2PCam264.DatabaseManager;
import com.tutk.P2PCamLive.jinp.R;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private static DeviceCloudServer server;
	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() throws Exception {
		server = new DeviceCloudServer();
		server.addAccount("demo@example.com", "demo123");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	static LoginActivity open() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	static String text(LoginActivity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	static CheckBox box(LoginActivity a) {
		return a.findViewById(R.id.auto_login_checkbox);
	}

	static void login(LoginActivity a, String usr, String pwd) {
		((EditText) a.findViewById(R.id.email_edit)).setText(usr);
		((EditText) a.findViewById(R.id.password_edit)).setText(pwd);
		a.findViewById(R.id.login_button).performClick();
	}

	/** Lets the client's thread answer and its result run on the main looper. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls at most 200 times 25 ms, about 5 seconds, idling the main looper each time so the
		// client's posted result runs; on timeout it just returns and the caller's assertions fail
		// instead.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void opensWithTheSavedLogin() {
		DatabaseManager db = new DatabaseManager(context);
		db.Login("me@example.com", "secret");
		db.setAutoLogin(true);
		LoginActivity a = open();
		// The saved account and, with auto-login on, the saved password are filled in, and the
		// action bar is hidden.
		assertFalse(a.getActionBar().isShowing());
		assertEquals("me@example.com", text(a, R.id.email_edit));
		assertTrue(box(a).isChecked());
		assertEquals("secret", text(a, R.id.password_edit));

		db.setAutoLogin(false);
		a = open();
		assertFalse(box(a).isChecked());
		// With auto-login off the box is cleared and the password field is left empty.
		assertEquals("", text(a, R.id.password_edit));
	}

	@Test
	public void signUpAndForgotPasswordOpenTheirAddresses() {
		LoginActivity a = open();
		a.findViewById(R.id.Sign_up_button).performClick();
		Intent signUp = shadowOf(a).getNextStartedActivity();
		// Each button fires an ACTION_VIEW intent for its web address rather than opening a screen
		// of the app.
		assertEquals(Intent.ACTION_VIEW, signUp.getAction());
		assertEquals("http://signup.vendor.example", signUp.getDataString());
		a.findViewById(R.id.forgot_password_button).performClick();
		Intent forgot = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, forgot.getAction());
		assertEquals("http://pwd.vendor.example", forgot.getDataString());
	}

	@Test
	public void autoLoginBoxIsSaved() {
		// The first click must turn the box on, and each click is written to the store at once, so
		// a freshly opened screen and a new DatabaseManager both see it.
		box(open()).performClick();
		assertTrue(new DatabaseManager(context).getAutoLogin());
		CheckBox next = box(open());
		assertTrue(next.isChecked());
		next.performClick();
		assertFalse(new DatabaseManager(context).getAutoLogin());
	}

	@Test
	public void emptyFieldsAreRefusedBeforeSending() {
		LoginActivity a = open();
		login(a, "", "demo123");
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		login(a, "demo@example.com", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		// No progress dialog appears, which shows the empty field was caught before any request
		// went out.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void rightPasswordSavesTheLoginAndOpensMultiView() throws Exception {
		LoginActivity a = open();
		box(a).setChecked(true);
		login(a, "demo@example.com", "demo123");
		// While the request is in flight a progress dialog shows the login_mesg string.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals(a.getString(R.string.login_mesg), shadowOf(progress).getMessage());
		await(a::isFinishing);
		assertTrue(a.isFinishing());
		assertFalse(progress.isShowing());
		// After the 200 answer the dialog is dismissed, the screen finishes and MultiViewActivity
		// is the next activity started.
		assertEquals(MultiViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// A new screen shows the saved account, password and checked box, so a successful login
		// stored all three.
		LoginActivity next = open();
		assertEquals("demo@example.com", text(next, R.id.email_edit));
		assertEquals("demo123", text(next, R.id.password_edit));
		assertTrue(box(next).isChecked());
	}

	@Test
	public void wrongPasswordIsRefusedAndTurnsAutoLoginOff() throws Exception {
		LoginActivity a = open();
		box(a).setChecked(true);
		login(a, "demo@example.com", "wrong");
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// The server's 401 reaches the client's error callback, and the screen shows the toast and
		// clears the saved auto-login flag even though the box was ticked.
		assertFalse(new DatabaseManager(context).getAutoLogin());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
	}

	@Test
	public void backCancelsNotificationsAndFinishesEveryLoginScreen() {
		LoginActivity first = open(), second = open();
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = new Notification.Builder(context, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build();
		nm.notify(0, n);
		nm.notify(1, n);
		nm.notify(2, n);
		// Back on one screen cancels notifications 0 and 1 while 2 stays, and finishes both open
		// login screens.
		second.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNull(shadowOf(nm).getNotification(0));
		assertNull(shadowOf(nm).getNotification(1));
		assertEquals(1, shadowOf(nm).size());
		assertTrue(first.isFinishing());
		assertTrue(second.isFinishing());
	}
}
