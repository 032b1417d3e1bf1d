/*
 * Checks the main menu. The launcher test confirms that the manifest's launcher activity shows the
 * five menu buttons, and it writes a rendering of that screen to target/screen.png. The button
 * test confirms that each button starts the expected screen or intent. Clicks are checked through
 * the intents Robolectric records as started, so no second screen is actually created.
 */
package galratia.postermakerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import galratia.postermakerfree.saveddata.MyCards;
import galratia.postermakerfree.saveddata.OrderLogo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The README's start: the manifest's launcher activity, drawn into target/screen.png. */
    @Test
    public void launcherShowsTheMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher through the package manager, so the test follows whichever
        // activity the manifest declares as launcher instead of naming a class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        // createBitmap needs a positive width and height, so this relies on setup() having laid
        // out the window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // The relative path resolves against the test's working directory. The target folder has
        // to exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int id : new int[]{R.id.create, R.id.choose, R.id.work, R.id.rate, R.id.order}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.create).performClick();
        assertEquals(CreatePoster.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The create button also shows a loading toast when it starts the editor.
        assertEquals("Loading Items Please Wait", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.choose).performClick();
        assertEquals(ChooseBackground.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.work).performClick();
        assertEquals(MyCards.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.order).performClick();
        assertEquals(OrderLogo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rate).performClick();
        // Rate opens the app's store page with ACTION_VIEW, using the package name as the id in
        // the link.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=galratia.postermakerfree", rate.getDataString());
    }
}
