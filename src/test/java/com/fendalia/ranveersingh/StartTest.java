/*
 * Follows the launch path end to end: the splash must finish after 1.5 s of main-looper time and
 * lead to the home screen. Every stored table must then hold at least one row, and the rendered
 * home screen is saved as home.png in the screens.dir folder. NATIVE graphics mode makes
 * Robolectric draw real pixels into the bitmap.
 */
package com.fendalia.ranveersingh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.database.DatabaseAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher under Robolectric, through the splash to the refreshed home screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

	@Test
	public void splashOpensRefreshedHome() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advances the main looper's clock by 1.5 s so that work the splash posted with a delay up
		// to then gets to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(splash.isFinishing());
		MainActivity home = refreshed(started(splash, MainActivity.class));
		System.out.println("Screen reached: " + home.getClass().getSimpleName());

		DatabaseAdapter database = new DatabaseAdapter(home);
		database.open();
		for (String table : new String[] { Constant.TABLE_BIOGRAPHY, Constant.TABLE_FILMOGRAPHY, Constant.TABLE_HOTNEWS,
				Constant.TABLE_VIDEO, Constant.TABLE_UPCOMING, Constant.TABLE_GALLERY }) {
			Cursor rows = database.fetchAllData(table);
			System.out.println("  " + table + ": " + rows.getCount() + " rows");
			assertTrue(rows.getCount() > 0);
		}

		View screen = home.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		screen.draw(new Canvas(bitmap));
		File png = new File(System.getProperty("screens.dir"), "home.png");
		// Creates the screens.dir folder if it is missing, since FileOutputStream does not create
		// directories.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png);
	}
}
