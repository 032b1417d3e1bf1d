/*
 * Exercises the poster editor end to end under Robolectric: text, clip-art, gallery pictures,
 * shapes, background editing, locking, saving, sharing and leaving with back. Setup opens
 * CreatePoster from the intent that the main menu's create button starts, with activtyselection
 * set to 0 so no size chosen in ChooseBackground applies. The helpers click a view and then drain
 * the main looper. Results are checked by rendering the sticker view into a bitmap and reading
 * pixels, so the assertions see what is drawn. Save and share write real files, and waitForSave
 * watches the shared filetosave field.
 */
package galratia.postermakerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CreatePosterTest {
    CreatePoster activity;
    StickerView stickerView;
    int[] colors;

    /** Opens the editor as the main menu's create button does. */
    @Before
    public void openEditor() {
        Contstants.activtyselection = 0;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.create).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(CreatePoster.class, intent).setup().get();
        stickerView = activity.findViewById(R.id.sticker_view);
        colors = activity.getResources().getIntArray(R.array.allcolors);
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        // Draining the main looper after each click lets any work the click posted finish before
        // the test checks the views.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Bitmap render(View v) {
        // The bitmap has the view's laid-out size. createBitmap throws for a zero width or height,
        // so the view must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    int canvasCentre() {
        // Tests compare this centre pixel with clipColour or with a picked colour, so any sticker
        // they add must cover the middle of the canvas.
        return render(stickerView).getPixel(stickerView.getWidth() / 2, stickerView.getHeight() / 2);
    }

    int clipColour(int drawable) {
        // Reads the centre of the source drawable so it can be compared with the centre of what
        // the editor drew.
        Bitmap clip = BitmapFactory.decodeResource(activity.getResources(), drawable);
        return clip.getPixel(clip.getWidth() / 2, clip.getHeight() / 2);
    }

    DrawableSticker current() {
        // Casting null gives null, so this returns null when no sticker is current.
        return (DrawableSticker) stickerView.getCurrentSticker();
    }

    void addClipArt() {
        // Opens the clip-art panel, then taps the first picture in the sale strip, which is
        // Contstants.sale[0].
        click(R.id.add_images);
        ((ViewGroup) view(R.id.saleitemlayout)).getChildAt(0).performClick();
        idle();
    }

    /** Answers the gallery intent that the click started, with a picture written where it asks. */
    void answerGallery(int button, int resultCode, int colour) throws Exception {
        // The upload buttons start an ACTION_PICK for a result and ask for output at temp_file.png
        // on external storage. The test writes a solid 120 by 90 PNG of the given colour at that
        // path, then delivers the result code.
        click(button);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri output = pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "temp_file.png").getPath(), output.getPath());
        Bitmap picture = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries null data, so the file at the output path is the only source for the
        // picture that later assertions find.
        shadowOf(activity).receiveResult(pick.intent, resultCode, null);
        idle();
    }

    File waitForSave() throws Exception {
        // Polls every 25 ms, at most 200 times (about five seconds), until filetosave is set, and
        // returns null if it never is. Idling afterwards runs work posted back to the main thread,
        // such as the toast checked in saveWritesThePosterAsPng.
        for (int i = 0; i < 200 && Contstants.filetosave == null; i++) Thread.sleep(25);
        idle();
        return Contstants.filetosave;
    }

    @Test
    public void textIsStyledAndTurnedIntoASticker() {
        click(R.id.addtext);
        assertEquals(View.VISIBLE, view(R.id.toppannel).getVisibility());
        ((EditText) view(R.id.textarea)).setText("Sale today");
        click(R.id.oky);
        assertEquals(View.VISIBLE, view(R.id.texteditingarea).getVisibility());
        TextView text = (TextView) ((ViewGroup) view(R.id.textarealayout)).getChildAt(0);
        assertEquals("Sale today", text.getText().toString());
        // The editor shows one font button per Contstants.fonts entry and one texture button per
        // Contstants.textures entry, so growing those arrays adds buttons.
        assertEquals(Contstants.fonts.length, ((ViewGroup) view(R.id.fontslayout)).getChildCount());
        assertEquals(Contstants.textures.length, ((ViewGroup) view(R.id.texturelayout)).getChildCount());

        ((ViewGroup) view(R.id.colorslayout)).getChildAt(2).performClick();
        // Colour buttons index into R.array.allcolors, so child 2 applies colors[2].
        assertEquals(colors[2], text.getCurrentTextColor());
        ((ViewGroup) view(R.id.fontslayout)).getChildAt(1).performClick();
        assertNotSame(Typeface.DEFAULT, text.getTypeface());
        ((ViewGroup) view(R.id.texturelayout)).getChildAt(0).performClick();
        // A texture is applied as a shader on the text paint, not as a text colour.
        assertNotNull(text.getPaint().getShader());
        ((SeekBar) view(R.id.zooominout)).setProgress(40);
        // The zoom bar's progress becomes the text size in pixels: 40 gives 40, within half a
        // pixel.
        assertEquals(40f, text.getTextSize(), 0.5f);
        ((SeekBar) view(R.id.brightness)).setProgress(51);
        // Opacity is progress divided by 255: 51 / 255 = 0.2.
        assertEquals(0.2f, text.getAlpha(), 0.01f);
        ((SeekBar) view(R.id.shadowDown)).setProgress(5);
        // shadowDown's progress is used as the shadow dx directly, while shadowUp's progress is
        // negated into dy, so 5 gives a dy of -5.
        assertEquals(5f, text.getShadowDx(), 0f);
        ((SeekBar) view(R.id.shadowUp)).setProgress(5);
        assertEquals(-5f, text.getShadowDy(), 0f);
        // Without the texture and at full opacity, the drawn sticker shows the chosen colour.
        text.getPaint().setShader(null);
        ((SeekBar) view(R.id.brightness)).setProgress(255);
        idle();

        click(R.id.addtextimage);
        assertEquals(View.GONE, view(R.id.texteditingarea).getVisibility());
        assertEquals(text.getWidth(), current().getWidth());
        // Any single pixel exactly equal to colors[2] is enough. The text's position on the canvas
        // is not asserted, so no fixed pixel can be checked.
        Bitmap drawn = render(stickerView);
        boolean red = false;
        for (int x = 0; x < drawn.getWidth() && !red; x++) {
            for (int y = 0; y < drawn.getHeight() && !red; y++) red = drawn.getPixel(x, y) == colors[2];
        }
        assertTrue("the text sticker is drawn in the chosen colour", red);
    }

    @Test
    public void emptyTextGivesNoInput() {
        click(R.id.addtext);
        click(R.id.oky);
        assertEquals("No Input", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.texteditingarea).getVisibility());
    }

    @Test
    public void everyClipArtStripAddsItsPicture() {
        // The two arrays run in step: strip i must show one thumbnail for each entry of arrays[i],
        // and its first thumbnail adds arrays[i][0].
        int[] strips = {R.id.saleitemlayout, R.id.offerimaelayout, R.id.ribonitemlayout, R.id.amazingitemlayout,
                R.id.birthdayitemlayout, R.id.borderitemlayout, R.id.carditemlayout, R.id.circleitemlayout,
                R.id.coffieitemlayout, R.id.educationitemlayout, R.id.exerciseitemlayout, R.id.fruitsitemlayout,
                R.id.holiimagelayout, R.id.lovetextitemlayout, R.id.musicitemlayout, R.id.natureitemlayout,
                R.id.shapeitemlayout, R.id.teacupitemlayout, R.id.animalsitemlayout, R.id.cartoonitemlayout, R.id.flatitemlayout};
        int[][] arrays = {Contstants.sale, Contstants.offer, Contstants.ribbons, Contstants.amazing, Contstants.birthday,
                Contstants.border, Contstants.cars, Contstants.circles, Contstants.coffee, Contstants.education,
                Contstants.excersise, Contstants.fruites, Contstants.holi, Contstants.loveText, Contstants.music,
                Contstants.nature, Contstants.shapes, Contstants.teacup, Contstants.animals, Contstants.cartoons,
                Contstants.flatribbons};
        for (int i = 0; i < strips.length; i++) {
            // The panel is reopened on every pass because picking a picture hides it again.
            click(R.id.add_images);
            assertEquals(View.VISIBLE, view(R.id.imagearealayout).getVisibility());
            ViewGroup strip = (ViewGroup) view(strips[i]);
            assertEquals(arrays[i].length, strip.getChildCount());
            strip.getChildAt(0).performClick();
            idle();
            assertEquals(View.GONE, view(R.id.imagearealayout).getVisibility());
            // Each new sticker is checked at the canvas centre, so it must draw over the earlier
            // ones there. The message names the strip index that failed.
            assertEquals("strip " + i, clipColour(arrays[i][0]), canvasCentre());
        }
    }

    @Test
    public void galleryPictureBecomesASticker() throws Exception {
        answerGallery(R.id.uploadicon, Activity.RESULT_OK, Color.MAGENTA);
        // 120 is the width of the PNG that answerGallery writes, so the sticker keeps the picked
        // picture's size.
        assertEquals(120, current().getWidth());
        assertEquals(Color.MAGENTA, canvasCentre());
    }

    @Test
    public void galleryBackgroundFillsTheCanvas() throws Exception {
        click(R.id.edit_background);
        answerGallery(R.id.upbackground, Activity.RESULT_OK, Color.CYAN);
        assertEquals(View.INVISIBLE, view(R.id.backgroundeditinglayout).getVisibility());
        BitmapDrawable background = (BitmapDrawable) view(R.id.draw_layout).getBackground();
        assertEquals(120, background.getBitmap().getWidth());
        // The canvas background becomes the picked bitmap at its own 120-pixel width, so even its
        // corner pixel holds the picked colour.
        assertEquals(Color.CYAN, background.getBitmap().getPixel(0, 0));
    }

    @Test
    public void cancelledGalleryResultsChangeNothing() throws Exception {
        answerGallery(R.id.uploadicon, Activity.RESULT_CANCELED, Color.MAGENTA);
        assertNull(stickerView.getCurrentSticker());
        answerGallery(R.id.upbackground, Activity.RESULT_CANCELED, Color.CYAN);
        // A white ColorDrawable is the canvas's starting background when the editor is opened from
        // the menu, and a cancelled pick must leave it in place.
        assertEquals(Color.WHITE, ((ColorDrawable) view(R.id.draw_layout).getBackground()).getColor());
    }

    @Test
    public void selectedPictureIsRecolouredAndFaded() {
        addClipArt();
        click(R.id.edit);
        assertEquals(View.VISIBLE, view(R.id.imageediting).getVisibility());
        ((ViewGroup) view(R.id.imagecolorlayout)).getChildAt(2).performClick();
        // The recolour shows at the canvas centre, where the clip-art sticker from addClipArt
        // sits.
        assertEquals(colors[2], canvasCentre());
        ((SeekBar) view(R.id.brightnessseekbar)).setProgress(100);
        // Drawable alpha is an integer from 0 to 255, so progress 100 appears unchanged as alpha
        // 100, not as a fraction.
        assertEquals(100, current().getDrawable().getAlpha());
    }

    @Test
    public void editWithNothingSelectedGivesNoItemFound() {
        // Edit acts on the current sticker. With no sticker selected, it warns and leaves the
        // picture panel closed.
        click(R.id.edit);
        assertEquals("No Item Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.imageediting).getVisibility());
    }

    @Test
    public void doneLocksAndThenUnlocks() {
        // done toggles the sticker view's lock. Locking also makes the text and picture panels
        // invisible.
        click(R.id.done);
        assertTrue(stickerView.isLocked());
        assertEquals("Item Locked, Press Again to Unlock", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, view(R.id.texteditingarea).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.imageediting).getVisibility());
        click(R.id.done);
        assertFalse(stickerView.isLocked());
        assertEquals("Item UnLocked, Press Item", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundColourOpacityAndSize() {
        click(R.id.edit_background);
        assertEquals(View.VISIBLE, view(R.id.backgroundeditinglayout).getVisibility());
        View canvas = view(R.id.draw_layout);
        ((ViewGroup) view(R.id.backcolorlayout)).getChildAt(3).performClick();
        // Background colour buttons index the same allcolors array, so child 3 applies colors[3].
        assertEquals(colors[3], ((ColorDrawable) canvas.getBackground()).getColor());
        ((SeekBar) view(R.id.bgopeacity)).setProgress(51);
        // Canvas opacity is also progress divided by 255: 51 gives 0.2.
        assertEquals(0.2f, canvas.getAlpha(), 0.01f);
        ((SeekBar) view(R.id.bgwidth)).setProgress(200);
        ((SeekBar) view(R.id.bghight)).setProgress(150);
        // The width and height bars change the canvas size, and idling lets layout apply it before
        // getWidth and getHeight are read.
        idle();
        assertEquals(200, canvas.getWidth());
        assertEquals(150, canvas.getHeight());
    }

    @Test
    public void shapeIsStyledSizedAndAdded() {
        click(R.id.add_shapes);
        assertEquals(View.VISIBLE, view(R.id.shapeediting).getVisibility());
        // The preview is the first child of shapearea, and every edit below acts on it before it
        // becomes a sticker.
        View preview = ((ViewGroup) view(R.id.shapearea)).getChildAt(0);
        ((ViewGroup) view(R.id.shapetexturelayout)).getChildAt(1).performClick();
        // Texture child 1 gives the preview a bitmap background. Picking a colour afterwards
        // replaces it with a ColorDrawable, so the last choice wins.
        assertTrue(preview.getBackground() instanceof BitmapDrawable);
        ((ViewGroup) view(R.id.shapecolorlayout)).getChildAt(6).performClick();
        assertEquals(colors[6], ((ColorDrawable) preview.getBackground()).getColor());
        ((SeekBar) view(R.id.imgwidth)).setProgress(120);
        ((SeekBar) view(R.id.imghight)).setProgress(80);
        ((SeekBar) view(R.id.opacity)).setProgress(51);
        // Shape opacity sets the preview's view alpha: 51 / 255 = 0.2.
        assertEquals(0.2f, preview.getAlpha(), 0.01f);
        idle();
        assertEquals(120, preview.getWidth());

        click(R.id.addimageinlayout);
        assertEquals(View.GONE, view(R.id.shapeediting).getVisibility());
        // The size set on the preview carries over to the sticker, 120 by 80, and the sticker must
        // cover the canvas centre for the colour check below.
        assertEquals(120, current().getWidth());
        assertEquals(80, current().getHeight());
        assertEquals(colors[6], canvasCentre());
    }

    @Test
    public void saveWritesThePosterAsPng() throws Exception {
        addClipArt();
        click(R.id.save);
        File saved = waitForSave();
        // Posters are saved to a Poster Maker folder on external storage under a .png name.
        // SavedPostersTest reads that same folder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Poster Maker"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        View canvas = view(R.id.draw_layout);
        // The PNG has the canvas's on-screen width, and its centre shows the sale clip that
        // addClipArt added.
        assertEquals(canvas.getWidth(), png.getWidth());
        assertEquals(clipColour(Contstants.sale[0]), png.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithNothingSavedSharesThePosterItSaves() throws Exception {
        click(R.id.share);
        idle();
        // Share goes through a chooser that wraps an ACTION_SEND. The stream inside it must name
        // the file that filetosave points to, and that file must decode as an image.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(Contstants.filetosave);
        assertEquals(Contstants.filetosave.getPath(), stream.getPath());
        assertNotNull(BitmapFactory.decodeFile(stream.getPath()));
    }

    @Test
    public void shareInANewEditorSharesItsOwnPosterNotAnEarlierOne() throws Exception {
        click(R.id.save);
        File earlier = waitForSave();
        // Reopening the editor inside the test leaves filetosave set by the earlier save, so this
        // checks that share does not reuse that earlier path.
        openEditor();
        click(R.id.share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotEquals(earlier.getPath(), stream.getPath());
        assertNotNull(BitmapFactory.decodeFile(stream.getPath()));
    }

    @Test
    public void canvasTapClosesPanelsAndBackAsksBeforeExit() {
        // Forced visible so the canvas tap below can be shown to hide it, along with the
        // background panel that is opened next.
        view(R.id.imageediting).setVisibility(View.VISIBLE);
        click(R.id.edit_background);
        click(R.id.draw_layout);
        assertEquals(View.GONE, view(R.id.imageediting).getVisibility());
        assertEquals(View.GONE, view(R.id.backgroundeditinglayout).getVisibility());

        // Back opens an Exit dialog: its negative button keeps the editor open, and its positive
        // button finishes it.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void touchedShapeIsSelectedOnTheCanvasAndDragged() {
        click(R.id.add_shapes);
        View preview = ((ViewGroup) view(R.id.shapearea)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Touch at (5, 5), then move to (25, 15). The listener adds the change in raw position
        // since the last event, so the preview moves by 20 in x and 10 in y.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The first touch moves the preview from shapearea onto draw_layout and marks it with the
        // selected drawable.
        assertSame(view(R.id.draw_layout), preview.getParent());
        assertEquals(R.drawable.selected, shadowOf(preview.getBackground()).getCreatedFromResId());
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 25, 15, 0));
        assertEquals(20f, preview.getTranslationX(), 0f);
        assertEquals(10f, preview.getTranslationY(), 0f);

        // A tap on the canvas clears the selection mark, which leaves the shape with no
        // background.
        click(R.id.draw_layout);
        assertNull(preview.getBackground());
    }
}
