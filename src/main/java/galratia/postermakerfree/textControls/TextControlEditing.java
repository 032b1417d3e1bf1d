/*
 * Turns a piece of text into a sticker after the user styles it. The constructor puts a TextView
 * holding the text into the text area and registers this object on the four seek bars and the
 * confirm image. loadAllInfo then fills the colour, font and texture rows and sets the
 * StickerView's corner icons. Tapping the confirm image snapshots the TextView as a bitmap
 * sticker, hides the editing panel and releases the palettes and listeners.
 */
package galratia.postermakerfree.textControls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import galratia.postermakerfree.Contstants;
import galratia.postermakerfree.R;
import galratia.postermakerfree.UtilitiesFunction;

import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.util.Arrays;

/**
 * One instance handles every seek bar move and the confirm tap for one piece of text.
 */
public class TextControlEditing implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    LinearLayout colorlayout;
    LinearLayout fontslayout;
    LinearLayout texturelayout;
    SeekBar shadowup;
    SeekBar shadowdouwn;
    SeekBar size;
    SeekBar brightness;
    ImageView imageView;
    String text;
    Context context;
    StickerView stickerView;
    TextView textView;
    RelativeLayout textarealayout;
    int [] allcolors;
    RelativeLayout editing;

    public TextControlEditing(Context context, StickerView stickerView, String text, LinearLayout fontslayout, LinearLayout colorlayout, LinearLayout texturelayout, SeekBar shadowup, SeekBar shadowdouwn, SeekBar size, SeekBar brightness, ImageView imageView, RelativeLayout textarealayout, RelativeLayout rlayout) {
        this.context = context;
        this.stickerView = stickerView;
        this.text = text;
        this.colorlayout = colorlayout;
        this.fontslayout = fontslayout;
        this.texturelayout = texturelayout;
        this.shadowup = shadowup;
        this.shadowdouwn = shadowdouwn;
        this.size = size;
        this.brightness = brightness;
        this.imageView=imageView;
        this.textarealayout=textarealayout;

        this.shadowdouwn.setOnSeekBarChangeListener(this);
        this.shadowup.setOnSeekBarChangeListener(this);
        this.size.setOnSeekBarChangeListener(this);
        this.brightness.setOnSeekBarChangeListener(this);
        this.imageView.setOnClickListener(this);
        allcolors =context.getResources().getIntArray(R.array.allcolors);
        editing=rlayout;
        // Every control styles this view, and it is the view later rendered into the sticker.
        textView = new TextView(context);
        textView.setText(text);
        textarealayout.addView(textView);
    }

    /**
     * Call once after construction. Each loader appends views, so a second call duplicates every
     * palette row.
     */
    public void loadAllInfo() {
        loadColors();
        loadFont();
        loadTextures();
        createStickerLayout();
    }

    public void loadColors() {
        for (int i = 0; i < allcolors.length; i++) {
            // Captured per swatch, so each listener applies its own colour.
            final int colors = i;
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(40, 50);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundColor(allcolors[i]);
            imageView.setPadding(3, 0, 3, 0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setTextColor(allcolors[colors]);
                }
            });
            colorlayout.addView(imageView);
        }
    }

    public void loadFont() {
        for (int i = 0; i < Contstants.fonts.length; i++) {
            final int type = i;
            // This local hides the field and is used only for the preview label. The listener
            // therefore reaches the edited view through TextControlEditing.this.
            TextView textView = new TextView(context);
            textView.setText(" Poster ");
            textView.setTextSize(30);
            Typeface type1 = Typeface.createFromAsset(context.getAssets(), Contstants.fonts[i]);
            textView.setTypeface(type1);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), Contstants.fonts[type]);
                    TextControlEditing.this.textView.setTypeface(typeface);
                }
            });
            fontslayout.addView(textView);
        }
    }

    public void loadTextures() {
        // Contstants.textures holds resource ids. Each id yields a small thumbnail, and a tap
        // decodes the full image.
        for (int i = 0; i < Contstants.textures.length; i++) {
            final int img = i;
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(40, 40);
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(3, 0, 3, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(), Contstants.textures[i]));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), Contstants.textures[img]);
                    // REPEAT on both axes tiles the bitmap across the glyphs, so text larger than
                    // the image is textured everywhere.
                    Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    // The view is switched to a software layer before the shader is set on its
                    // paint. The shader then fills the text in place of the flat colour.
                    textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    textView.getPaint().setShader(shader);
                }
            });
            texturelayout.addView(imageView);
        }
    }

    /**
     * Detaches this editor from the shared widgets. It clears the three palette rows and removes
     * the seek bar listeners, so later moves no longer restyle the snapshotted text.
     */
    public void removeAllviews() {
        // Context and editing become null here, so methods that use them must not run after this.
        context=null;
        text = null;
        colorlayout.removeAllViews();
        fontslayout.removeAllViews();
        texturelayout.removeAllViews();
        shadowup.setOnSeekBarChangeListener(null);
        shadowdouwn.setOnSeekBarChangeListener(null);
        size.setOnSeekBarChangeListener(null);
        brightness.setOnSeekBarChangeListener(null);
        editing=null;
    }
    @Override
    public void onClick(View v) {
            // The confirm image is the only view registered with this listener. The check still
            // keeps any other view from triggering a snapshot.
            if(v.equals(imageView))
            {

                textarealayout.removeAllViews();
                // getDrawingCache returns the bitmap built here. BitmapDrawable wraps it using the
                // resources' density.
                textView.buildDrawingCache();
                Drawable drawable = new BitmapDrawable(context.getResources(), textView.getDrawingCache());
                DrawableSticker drawableSticker = new DrawableSticker(drawable);
                stickerView.addSticker(drawableSticker);
                // Unlocked so the new sticker can be moved, zoomed and flipped with the corner
                // icons right away.
                stickerView.setLocked(false);
                // Must run before removeAllviews, which sets editing and context to null. Swapping
                // the two lines would hit a null reference.
                editing.setVisibility(View.GONE);
                removeAllviews();
            }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The radius and both offsets equal progress: progress 6 gives a black shadow blurred by 6
        // and shifted 6 px right and down. Progress 0 removes it.
        if (seekBar.equals(shadowdouwn)) {
            textView.setShadowLayer(progress, progress, progress, Color.BLACK);
        } else if (seekBar.equals(shadowup)) {
            // Negated offsets shift the shadow up and left. Both bars share one shadow layer, so
            // the last bar moved wins.
            textView.setShadowLayer(progress, -progress, -progress, Color.BLACK);
        } else if (seekBar.equals(size)) {
            // Progress is used directly as the size in sp, so 0 makes the text vanish.
            textView.setTextSize(progress);
        } else if (seekBar.equals(brightness)) {
            // Maps 0–255 onto alpha 0–1: 255 is opaque and 51 gives 0.2.
            textView.setAlpha(progress / 255f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void createStickerLayout() {
        // Sets three corner icons, each bound to its event: delete at top left, zoom at bottom
        // right and horizontal flip at top right.
        BitmapStickerIcon stickerClose = new BitmapStickerIcon(ContextCompat.getDrawable(context, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        stickerClose.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon sticker = new BitmapStickerIcon(ContextCompat.getDrawable(context, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTTOM);
        sticker.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon sticker2 = new BitmapStickerIcon(ContextCompat.getDrawable(context, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        sticker2.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(stickerClose, sticker, sticker2));
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // Every callback is empty, so no sticker operation triggers any action here.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }
        });
    }
}
