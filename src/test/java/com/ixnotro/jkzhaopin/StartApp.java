package com.ixnotro.jkzhaopin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.altato.activity.MainAppActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the stand-in server, then the app from its manifest (MyApplication, the launcher) as
 * a user starts it the first time; prints the texts of the screen it reaches and writes target/start-screen.png.
 * Not a test: run it with `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.start();
        try {
            MainAppActivityNew main = StandIn.firstStart();
            View screen = main.getWindow().getDecorView();
            try {
                StandIn.await(() -> StandIn.visibleTexts(screen).size() > 5);
            } catch (AssertionError stillLoading) {
                // shows whatever arrived
            }
            System.out.println("Screen: " + main.getClass().getSimpleName());
            for (String text : StandIn.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            StandIn.stop();
        }
    }
}
