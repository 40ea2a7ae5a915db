/*
 * The README's start command (mvn -q test -Dtest=StartApp [-Dlogin=phone:password]): starts the
 * stand-in charge server, launches the manifest's launcher activity under Robolectric as Android
 * does, follows it while a screen hands over to another and closes, and prints the texts that the
 * screen left open shows.
 */
package com.prilelix.charge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ChargeServer server = ChargeServer.start();
		Application app = RuntimeEnvironment.getApplication();
		String login = System.getProperty("login", "");
		if (login.contains(":"))
			TestSupport.login(app, login.split(":")[0], login.split(":")[1]);

		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen;
		do {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			screen = Robolectric.buildActivity(type, intent).setup().get();
			TestSupport.waitFor(() -> true);
			Thread.sleep(1500);
			TestSupport.waitFor(() -> true);
			// the hand-over is the first screen started (notifications may open others after it)
			for (Intent started = intent = null; (started = shadowOf(screen).getNextStartedActivity()) != null;)
				intent = started;
		} while (screen.isFinishing() && intent != null);
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
		server.stop();
	}

	private static void print(View view) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
