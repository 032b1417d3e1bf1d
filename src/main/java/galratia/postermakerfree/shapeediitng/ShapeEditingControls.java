/*
 * Drives a shape-building panel around a preview ImageView placed in the shape area. Tapping a
 * swatch recolors or textures the preview, the width and height bars resize it, and the brightness
 * bar fades it. The swatches are built at runtime by loadColors and loadTextures, which fill their
 * layouts after construction. Pressing the add button turns the preview's drawing cache into a
 * DrawableSticker on the StickerView and hides the main layout. It then tears the controller down
 * through terminateObjects, so the instance is single-use.
 */
package galratia.postermakerfree.shapeediitng;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import galratia.postermakerfree.Contstants;
import galratia.postermakerfree.R;
import galratia.postermakerfree.UtilitiesFunction;
import galratia.postermakerfree.collageviews.MultiTouchListener;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Listens both to the four seek bars and to the add button; each callback tells the source apart
 * by comparing it against the stored references.
 */
public class ShapeEditingControls implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    // creating variable that holds the colors of the shape
    int[] allcolors = null;

    //global context of the app

    Context context = null;

    //creating global variable that holds  main layout
    RelativeLayout mainlayout = null;


    //creating global variable to hold colors added to layout
    LinearLayout colorlayout = null;


    //creating global variable to hold textures added to layout
    LinearLayout texturelayout = null;

    //seekbar for width
    SeekBar width = null;

    //seekbar for hight
    SeekBar hight = null;

    //seekbar for radius
    SeekBar radius = null;

    //seekbar for brightness
    SeekBar brightness = null;

    //image view contains the add button
    ImageView addbutton = null;


    //instance of MultiTouchListener in class
    MultiTouchListener listener = null;

    //shadow image that contains shape which is scaleable
    ImageView shadowImageView = null;


    /**
     * Receives the finished shape as a sticker when the add button is pressed.
     */
    StickerView stickerView;

    //this view is about the view where shape scaleable shape is placed
    RelativeLayout shapearea = null;


    //constructor of class that initializes class memeber varaibles
    public ShapeEditingControls(Context context, StickerView stickerView, RelativeLayout shapearea, LinearLayout colors, LinearLayout textures, SeekBar width, SeekBar hight,
                                SeekBar radius, SeekBar brightness, ImageView finalize, MultiTouchListener listener, RelativeLayout mainlayout) {
        this.context = context;
        this.stickerView = stickerView;
        this.colorlayout = colors;
        this.texturelayout = textures;
        this.width = width;
        this.hight = hight;
        this.radius = radius;
        this.brightness = brightness;
        this.addbutton = finalize;
        this.listener = listener;
        this.mainlayout = mainlayout;

        //setting listeners to controllers
        this.width.setOnSeekBarChangeListener(this);
        this.hight.setOnSeekBarChangeListener(this);
        this.radius.setOnSeekBarChangeListener(this);
        this.brightness.setOnSeekBarChangeListener(this);
        this.addbutton.setOnClickListener(this);

        //getting colors from the values
        allcolors = context.getResources().getIntArray(R.array.allcolors);

        //this image holds the shadow of the shape
        shadowImageView = new ImageView(this.context);
        shadowImageView.setOnTouchListener(listener);
        this.shapearea = shapearea;
        // The preview is added with the RelativeLayout's default params, so it wraps its content
        // until the width or height bar first moves.
        shapearea.addView(shadowImageView);
        shapearea.invalidate();


    }


    //this method loads the colors dynamically to layout
    public void loadColors() {

        // Builds one 40 by 50 pixel swatch per entry of R.array.allcolors; calling this twice
        // appends a second set.
        for (int colors = 0; colors < allcolors.length; colors++) {
            ImageView imageView = new ImageView(context);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(40, 50);

            imageView.setLayoutParams(layoutParams);

            imageView.setBackgroundColor(allcolors[colors]);

            imageView.setPadding(3, 0, 3, 0);

            // Copied into a final local so each click listener captures its own swatch index
            // rather than the changing loop variable.
            final int colornumber = colors;

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sets the preview's background, replacing any texture chosen earlier, since
                    // colors and textures both use the background.
                    shadowImageView.setBackgroundColor(allcolors[colornumber]);

                }
            });

            colorlayout.addView(imageView);

        }
    }


    //this method loads the textures dynamically to layout
    public void loadTextures() {

        // Textures are drawable ids from Contstants.textures; each 40 by 40 swatch shows the
        // bitmap from getScaledBitmap, while a tap applies the resource itself as the preview's
        // background.
        for (int img = 0; img < Contstants.textures.length; img++) {

            ImageView imageView = new ImageView(context);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(40, 40);

            imageView.setLayoutParams(layoutParams);

            imageView.setPadding(3, 0, 3, 0);

            final int imgNo = img;

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(), Contstants.textures[img]));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shadowImageView.setBackgroundResource(Contstants.textures[imgNo]);
                }
            });

            texturelayout.addView(imageView);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as pixels: a width bar at 120 makes the preview 120 pixels
        // wide; height works the same way.
        if (seekBar.equals(width)) {
            ViewGroup.LayoutParams layoutParams = shadowImageView.getLayoutParams();
            layoutParams.width = progress;
            shadowImageView.setLayoutParams(layoutParams);

        } else if (seekBar.equals(hight)) {
            ViewGroup.LayoutParams layoutParams = shadowImageView.getLayoutParams();
            layoutParams.height = progress;
            shadowImageView.setLayoutParams(layoutParams);
        } else if (seekBar.equals(radius)) {

        } else if (seekBar.equals(brightness)) {
            // Progress is divided by 255 for alpha, so 255 is fully opaque and 51 gives 0.2.
            shadowImageView.setAlpha((float) progress / 255);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public void onClick(View v) {

        // Only the add button is registered to this listener, in the constructor.
        if (v.equals(addbutton)) {
            //on finalize button click add the image of shape to the editor and last edited layout must gone

            if (shadowImageView != null) {
                // Clears the area so the preview no longer sits there once it has become a
                // sticker.
                shapearea.removeAllViews();
                shadowImageView.buildDrawingCache();
                // The sticker is built from the preview's cached bitmap, so it keeps the preview's
                // current size and background as fixed pixels.
                Drawable drawable = new BitmapDrawable(context.getResources(), shadowImageView.getDrawingCache());
                DrawableSticker drawableSticker = new DrawableSticker(drawable);
                stickerView.addSticker(drawableSticker);
                mainlayout.setVisibility(View.GONE);
                // Once torn down, the instance must not be used again, since the fields its
                // callbacks read have been cleared.
                terminateObjects();
            } else {
                Toast.makeText(context, "No Item Added", Toast.LENGTH_LONG).show();
                mainlayout.setVisibility(View.GONE);
            }
            //on finalize process object must be destroyed
            try {
                finalize();
                context = null;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    //delete the extra memory that retains by views and all
    public void terminateObjects() {


        allcolors = null;
        context = null;
        colorlayout.removeAllViews();
        texturelayout.removeAllViews();
        width = null;
        hight = null;
        radius = null;
        brightness = null;
        addbutton.setOnClickListener(null);
        listener = null;
        shadowImageView = null;
        shapearea.removeAllViews();
        shadowImageView = null;


    }
}
