package com.garretra;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garretra.main.MainActivity;

/**
 * Starts the app: {@code mvn -q test -Dtest=AppLauncher} (the name is outside surefire's test
 * patterns, so a plain {@code mvn test} leaves it out). The stand-in server runs as in the tests
 * (AppTestCase); the manifest's launcher activity is started, and every screen it opens is started
 * in turn, as the device would, until the main screen is up. Then the main looper runs for
 * {@code -Dapp.runSeconds} seconds (default 3) so the replies land, the texts on screen are printed
 * and screenshots of the splash screen and of each tab go to target/screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestCase {

	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = start(launch);
		screenshot(screen, "splash.png");
		while (!(screen instanceof MainActivity)) {
			Activity current = screen;
			for (int i = 0; i < 300 && shadowOf(current).peekNextStartedActivity() == null; i++) {
				run(100);
			}
			Intent next = shadowOf(current).getNextStartedActivity();
			if (next == null) {
				throw new AssertionError(current.getClass().getName() + " opened no screen");
			}
			screen = start(next);
		}
		MainActivity main = (MainActivity) screen;
		run(Integer.getInteger("app.runSeconds", 3) * 1000);
		String[] tabs = { "home", "news", "shop", "read", "apps" };
		for (int tab = 0; tab < tabs.length; tab++) {
			main.viewPager.setCurrentItem(tab, false); // as a tap on the tab, without the sliding animation
			run(tab == 0 ? 100 : 2000);
			System.out.println("==== " + main.getClass().getSimpleName() + ", tab " + tabs[tab]);
			printTexts(main.getWindow().getDecorView(), "");
			screenshot(main, "main-" + tabs[tab] + ".png");
		}
	}

	private static Activity start(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		System.out.println("==== started " + type.getName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		run(100);
		return activity;
	}

	/** Runs the main looper for the given time (its clock moves on; background replies arrive). */
	private static void run(long millis) throws InterruptedException {
		for (long done = 0; done < millis; done += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	/** The texts on screen, indented by depth. */
	private static void printTexts(View view, String indent) {
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			if (text != null && text.length() > 0) {
				System.out.println(indent + text);
			} else if (hint != null && hint.length() > 0) {
				System.out.println(indent + "(" + hint + ")");
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i), indent + " ");
			}
		}
	}

	private static void screenshot(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File out = new File("target/screenshots", name);
		out.getParentFile().mkdirs();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("==== screenshot " + out);
	}
}
