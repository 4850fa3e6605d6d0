/*
 * Launches MainActivity with native graphics, prints every visible text on the window (with hints
 * in brackets for empty fields) and writes a PNG of the decor view to target/screenshot.png.
 */
package com.eltelin.bajschool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric against the card server's stand-in, prints the texts on the screen
 * and saves a screenshot: mvn -B -q test -Dtest=Launcher
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTestSupport {

	@Test
	public void launch() {
		super.launch();
		View screen = activity.getWindow().getDecorView();
		System.out.println("Card server stand-in: " + GlobalParams.SERVER_URL);
		printTexts(screen);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		System.out.println("Screenshot: target/screenshot.png");
	}

	private static void printTexts(View view) {
		// isShown skips views hidden by themselves or by a parent. An empty field falls back to
		// its hint, and a view with neither prints nothing.
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			if (text.length() > 0) {
				System.out.println(text.getText());
			} else if (text.getHint() != null) {
				System.out.println("[" + text.getHint() + "]");
			}
		}
		// Recurses depth-first, so texts print in the order of the view tree.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
