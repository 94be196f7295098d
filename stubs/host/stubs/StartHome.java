/*
 * The start command of the README (not part of the test run): launches the app under Robolectric
 * against the stand-in servers on the data folder given by -Dstubs.data, allows location, sends one
 * fix (-Dfix=latitude,longitude), waits for the forecast, prints the home screen's texts and saves
 * it as target/home.png.
 */
package stubs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.android.weather.advanced.forecast.Home;
import com.mobile.android.weather.advanced.forecast.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(DeviceTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHome {

    @Test
    public void start() throws Exception {
        String[] fix = System.getProperty("fix", "48.85,2.35").split(",");
        Activity home = Home.open(Double.parseDouble(fix[0]), Double.parseDouble(fix[1]));
        assertTrue("no forecast came", ((RecyclerView) home.findViewById(R.id.hourly_recycle)).getChildCount() > 0);

        View root = home.getWindow().getDecorView();
        System.out.println("Home screen texts:");
        for (String text : Device.texts(root)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }
}
