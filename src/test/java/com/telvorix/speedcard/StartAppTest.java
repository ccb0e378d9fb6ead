/*
 * Checks the launch path: the Application is SpeedCardApp, exactly one activity answers the
 * package's MAIN/LAUNCHER intent, and that activity, started with the launch intent, shows New
 * Game. Its decor view is drawn into an ARGB_8888 bitmap and written out as a PNG; native graphics
 * mode gives the drawing real pixels.
 */
package com.telvorix.speedcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telvorix.speedcard.activities.SpeedCardApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start: the Application that the manifest names, then the activity of its
 * MAIN/LAUNCHER intent. The picture of that screen goes to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

	@Test
	public void startOpensTheMainMenu() throws Exception {
		assertTrue(app instanceof SpeedCardApp);
		final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.telvorix.speedcard");
		final List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
		assertEquals(1, launchers.size());
		// The class is loaded by name from the resolved activity info, so the test follows the
		// manifest instead of naming the menu class.
		final Class<? extends Activity> activityClass = Class.forName(launchers.get(0).activityInfo.name)
				.asSubclass(Activity.class);
		final Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();

		final View screen = activity.getWindow().getDecorView();
		final Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target folder must already exist, or FileOutputStream throws and the test fails.
		try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(activity.findViewById(R.id.btnNew).isShown());
	}
}
