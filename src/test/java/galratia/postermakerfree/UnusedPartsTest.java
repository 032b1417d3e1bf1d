/*
 * Drives the text-style controls and the grid adapter directly by building their views against a
 * bare Robolectric Activity and asserting on the TextView or cell they produce. Each control is
 * built, then its child views are clicked or its seek bars moved, and the effect is read back from
 * the one shared TextView, so each load call must run before the clicks that use its children.
 */
package galratia.postermakerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import galratia.postermakerfree.saveddata.GridViewAdapter;
import galratia.postermakerfree.textControls.ColorControl;
import galratia.postermakerfree.textControls.FontsControl;
import galratia.postermakerfree.textControls.SeekbarControl;
import galratia.postermakerfree.textControls.TextureControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Parts that no screen calls, which must still work when called. */
@RunWith(RobolectricTestRunner.class)
public class UnusedPartsTest {
    /**
     * A plain Activity, created and resumed by Robolectric; JUnit builds a new test instance, and
     * so a new Activity, for each test method.
     */
    Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void textControlsStyleTheirTextView() {
        TextView text = new TextView(activity);
        LinearLayout colours = new LinearLayout(activity), fonts = new LinearLayout(activity), textures = new LinearLayout(activity);
        // Each load call fills its LinearLayout with child views; the clicks below index into
        // them, so the layouts need at least five, one and two children.
        new ColorControl(activity, text, colours).loadColors();
        new FontsControl(activity, text, fonts).loadFont();
        new TextureControl(activity, text, textures).loadTextures();
        int[] allcolors = activity.getResources().getIntArray(R.array.allcolors);
        colours.getChildAt(4).performClick();
        assertEquals(allcolors[4], text.getCurrentTextColor());
        fonts.getChildAt(0).performClick();
        // Only that the font differs from the default is checked, not which font it is.
        assertNotSame(Typeface.DEFAULT, text.getTypeface());
        textures.getChildAt(1).performClick();
        assertNotNull(text.getPaint().getShader());

        SeekBar up = new SeekBar(activity), down = new SeekBar(activity), size = new SeekBar(activity), opacity = new SeekBar(activity);
        opacity.setMax(255);
        // The control must hook listeners onto the four bars when it is built, since setProgress
        // alone drives the text below.
        new SeekbarControl(activity, up, down, size, opacity, text);
        up.setProgress(7);
        // Progress 7 on the first bar is expected as a shadow x offset of -7, and progress 3 on
        // the second as a y offset of +3.
        assertEquals(-7f, text.getShadowDx(), 0f);
        down.setProgress(3);
        assertEquals(3f, text.getShadowDy(), 0f);
        size.setProgress(30);
        assertEquals(30f, text.getTextSize(), 0.5f);
        opacity.setProgress(51);
        // With the maximum at 255, progress 51 is expected as alpha 51 / 255 = 0.2.
        assertEquals(0.2f, text.getAlpha(), 0.01f);
    }

    @Test
    public void gridAdapterShowsScaledDrawables() {
        GridViewAdapter adapter = new GridViewAdapter(activity, Contstants.backgrounds);
        assertEquals(Contstants.backgrounds.length, adapter.getCount());
        LinearLayout parent = new LinearLayout(activity);
        // A null convertView makes the adapter build a fresh cell, whose first child must be the
        // ImageView.
        ImageView cell = (ImageView) ((android.view.ViewGroup) adapter.getView(1, null, parent)).getChildAt(0);
        // 300 px placeholders are sampled down by 300 / 50 = 6.
        assertEquals(50, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
    }
}
