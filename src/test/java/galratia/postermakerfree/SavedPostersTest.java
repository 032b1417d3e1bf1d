/*
 * Covers the screens that show saved posters: the MyCards grid, the MyCardsSlider pager and its
 * share, plus the OrderLogo screen. Setup writes three solid PNGs, 100, 101 and 102 pixels wide,
 * into the Poster Maker folder that the editor saves to, so each poster can be told apart by its
 * decoded width. Tests open each screen from the intent the menu or grid started, or from one
 * built directly, and then idle the looper so the views are filled before they are read.
 */
package galratia.postermakerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import galratia.postermakerfree.saveddata.MyCards;
import galratia.postermakerfree.saveddata.MyCardsSlider;
import galratia.postermakerfree.saveddata.OrderLogo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class SavedPostersTest {
    MainActivity main;
    File[] posters;

    /** Three posters in the folder the editor saves to, in the order the screens list them. */
    @Before
    public void writePosters() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Poster Maker");
        folder.mkdirs();
        // The colours are not asserted; only the widths tell the files 0.png to 2.png apart.
        int[] colours = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};
        for (int i = 0; i < colours.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(100 + i, 80, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(new File(folder, i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Tests index posters by grid and pager position, so the screens are expected to list the
        // folder in this same listFiles order.
        posters = folder.listFiles();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early if the intent targets a different class, before an activity is built from
        // it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void myWorkShowsOneThumbnailPerPosterAndOpensTheTappedOne() {
        main.findViewById(R.id.work).performClick();
        MyCards cards = open(MyCards.class, shadowOf(main).getNextStartedActivity());
        GridView grid = cards.findViewById(R.id.base_grid);
        assertEquals(posters.length, grid.getAdapter().getCount());
        // The adapter count and the number of laid-out cells both match, so every thumbnail is
        // actually shown, not just counted.
        assertEquals(posters.length, grid.getChildCount());
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        Intent slider = shadowOf(cards).getNextStartedActivity();
        assertEquals(MyCardsSlider.class.getName(), slider.getComponent().getClassName());
        assertEquals(2, slider.getIntExtra("EXTRA_ITEM", -1));
    }

    @Test
    public void myWorkBeforeAnyPosterIsSavedShowsAnEmptyGrid() {
        // Removing the files and then the folder matches the state before the first save. The grid
        // must still open, with nothing in it.
        for (File poster : posters) poster.delete();
        posters[0].getParentFile().delete();
        main.findViewById(R.id.work).performClick();
        MyCards cards = open(MyCards.class, shadowOf(main).getNextStartedActivity());
        assertEquals(0, ((GridView) cards.findViewById(R.id.base_grid)).getAdapter().getCount());
    }

    @Test
    public void sliderShowsTheChosenPosterAndSharesItThroughTheProvider() throws Exception {
        Intent intent = new Intent(main, MyCardsSlider.class).putExtra("EXTRA_ITEM", 1);
        MyCardsSlider slider = open(MyCardsSlider.class, intent);
        ViewPager pager = slider.findViewById(R.id.viewPager);
        assertEquals(posters.length, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // A positive height shows the pager got room in the layout, so its pages are laid out and
        // can be located by position.
        assertTrue(pager.getHeight() > 0);
        ImageView page = null;
        // The page on screen is the child whose left edge equals the pager's scroll offset.
        // Neighbouring pages the pager keeps sit one page away from it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = (ImageView) pager.getChildAt(i);
        }
        Bitmap shown = ((BitmapDrawable) page.getDrawable()).getBitmap();
        // Comparing decoded widths confirms the page shows posters[1] and not one of the other two
        // files.
        assertEquals(BitmapFactory.decodeFile(posters[1].getPath()).getWidth(), shown.getWidth());

        slider.findViewById(R.id.share).performClick();
        Intent send = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Shared as image/png through a content URI from the app's provider authority, not as a
        // file path. Reading the URI back through the content resolver must give the same image
        // width.
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("galratia.postermakerfree.provider", uri.getAuthority());
        try (InputStream in = slider.getContentResolver().openInputStream(uri)) {
            assertEquals(BitmapFactory.decodeFile(posters[1].getPath()).getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void sliderWithoutItemStartsAtTheFirstPoster() {
        MyCardsSlider slider = open(MyCardsSlider.class, new Intent(main, MyCardsSlider.class));
        // Without EXTRA_ITEM, the slider starts at index 0.
        assertEquals(0, ((ViewPager) slider.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void orderOpensItsScreen() {
        main.findViewById(R.id.order).performClick();
        OrderLogo order = open(OrderLogo.class, shadowOf(main).getNextStartedActivity());
        ViewGroup content = order.findViewById(android.R.id.content);
        // Only checks that the screen opens with a single root view in its content frame.
        assertEquals(1, content.getChildCount());
    }
}
