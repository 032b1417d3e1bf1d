/*
 * Fills 21 LinearLayout pickers with thumbnails of drawable resources listed in Contstants arrays,
 * and turns each thumbnail tap into a new DrawableSticker on one shared StickerView. The
 * constructor only stores the StickerView, a loading overlay and one container per category; no
 * view is built until loadItem runs. loadItem calls every category builder and then
 * createStickerLayout, which gives the StickerView its delete, zoom and flip handles. Every
 * builder follows the same path: one ImageView per array index, a thumbnail bitmap from
 * UtilitiesFunction.getScaledBitmap, and a click listener that reloads the same resource id as a
 * Drawable, adds it as a sticker and hides the loading overlay.
 */
package galratia.postermakerfree.imageloading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
 * Keeps no sticker state of its own: the StickerView owns every sticker added by a tap, and this
 * class only holds the references it needs to build thumbnails and react to taps.
 */
public class LoadImageItems {
    /**
     * Used both to create the ImageViews and to resolve drawables inside the click listeners, so
     * it is still read at tap time, long after loadItem has returned.
     */
    Context context;
    /**
     * Target of every addSticker call made by the thumbnails, and the view whose icons and touch
     * rules createStickerLayout sets.
     */
    StickerView stickerView;
    /**
     * One container per sticker category; each builder appends only to its own field, and none of
     * them checks for null, so every container must be a real layout before loadItem runs.
     */
    LinearLayout salitem,offeritem,ribbonitem,amizingitem,birthdayitem,borderitem,caritem,circleitem,coffeitem,educationitem,exerciseitem,fruitesitem,holiitem,lovetextitem,musicitem,natureitem,shapesitem;
    LinearLayout teacupitem,animalitem,cartoonitem,flatitem;
    /**
     * Overlay that every thumbnail tap sets to GONE after adding a sticker; nothing in this class
     * makes it visible again.
     */
    RelativeLayout loadinglayout;


    /**
     * Only stores references and builds nothing. All 21 containers share the LinearLayout type, so
     * a swapped pair of arguments still compiles but puts one category's thumbnails in the other's
     * picker.
     */
    public LoadImageItems(Context context, StickerView stickerView,RelativeLayout loadinglayout, LinearLayout salitem, LinearLayout offeritem, LinearLayout ribbonitem, LinearLayout amizingitem, LinearLayout birthdayitem, LinearLayout borderitem, LinearLayout caritem, LinearLayout circleitem, LinearLayout coffeitem, LinearLayout educationitem, LinearLayout exerciseitem, LinearLayout fruitesitem, LinearLayout holiitem, LinearLayout lovetextitem, LinearLayout musicitem, LinearLayout natureitem, LinearLayout shapesitem, LinearLayout teacupitem, LinearLayout animalitem, LinearLayout cartoonitem, LinearLayout flatitem) {
        this.context = context;
        this.loadinglayout = loadinglayout;
        this.stickerView = stickerView;
        this.salitem = salitem;
        this.offeritem = offeritem;
        this.ribbonitem = ribbonitem;
        this.amizingitem = amizingitem;
        this.birthdayitem = birthdayitem;
        this.borderitem = borderitem;
        this.caritem = caritem;
        this.circleitem = circleitem;
        this.coffeitem = coffeitem;
        this.educationitem = educationitem;
        this.exerciseitem = exerciseitem;
        this.fruitesitem = fruitesitem;
        this.holiitem = holiitem;
        this.lovetextitem = lovetextitem;
        this.musicitem = musicitem;
        this.natureitem = natureitem;
        this.shapesitem = shapesitem;
        this.teacupitem = teacupitem;
        this.animalitem = animalitem;
        this.cartoonitem = cartoonitem;
        this.flatitem = flatitem;
    }

    /**
     * Builds every picker, then configures the StickerView. The builders append without clearing
     * their containers, so a second call doubles each picker: a category with 12 entries would end
     * with 24 thumbnails, the second 12 behaving like the first. All thumbnails are decoded and
     * attached synchronously, so this has to run on the UI thread that owns these views.
     */
    public void loadItem()
    {
        // Each builder reads its own Contstants array and writes only to its own container field,
        // so the order of these calls changes nothing in any single picker.
        saleItemsLayout();
        offerIteLayout();
        ribbonItemLayout();
        amazingItemLayout();
        bithdayItemLayout();
        borderItemLayout();
        carItemLayout();
        circleItemLayout();
        coffieItemLayout();
        educationItemLayout();
        exerciseItemLayout();
        fruitesItemLayout();
        holiItemLayout();
        loveTextItemLayout();
        musicItemLayout();
        natureItemLayout();
        shapesItemLayout();
        teaCupItemLayout();
        animalItemLayout();
        cartoonItemLayout();
        flatItemLayout();
        // Runs last; the pickers do not depend on it, but it must have run before the user starts
        // working with stickers, because it sets the handles and touch rules the StickerView
        // applies to them.
        createStickerLayout();
    }

    /**
     * Gives the StickerView three corner handles. Each BitmapStickerIcon pairs a drawable with a
     * corner constant and an event object that the sticker library runs when that handle of the
     * selected sticker is touched.
     */
    public void createStickerLayout(){

        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(
                context,
                R.drawable.sticker_ic_close_white_18dp),
                BitmapStickerIcon.LEFT_TOP);
        // DeleteIconEvent removes the selected sticker when its top-left handle is tapped.
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(
                context,
                R.drawable.sticker_ic_scale_white_18dp),
                BitmapStickerIcon.RIGHT_BOTTOM);
        // ZoomIconEvent lets a drag on the bottom-right handle scale and rotate the selected
        // sticker.
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(
                context,
                R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        // FlipHorizontallyEvent mirrors the selected sticker left to right when its top-right
        // handle is tapped.
        flipIcon.setIconEvent(new FlipHorizontallyEvent());


        // Sets exactly these three icons; leaving one out of this list removes that handle from
        // every sticker on the view.
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));

        // Unlocked, so stickers keep responding to touches; locking would leave added stickers
        // fixed in place.
        stickerView.setLocked(false);
        // Constrained, so dragging cannot move a sticker outside the StickerView's bounds.
        stickerView.setConstrained(true);
        // All seven callbacks are empty, so add, click, delete, drag, zoom, flip and double-tap
        // events cause no extra action here; any reaction to sticker changes would go into these
        // bodies.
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

    /**
     * Appends one thumbnail per entry of Contstants.sale to salitem, in array order. The same
     * array drives both the loop bound and the tap lookup, so adding a resource id to it adds a
     * working thumbnail with no other change. An empty array leaves salitem untouched.
     */
    public void saleItemsLayout()
    {
        for (int i = 0; i < Contstants.sale.length; i++)
        {


            ImageView imageView = new ImageView(context);
            // The 50 by 50 size is in raw pixels, not dp, so the thumbnail's physical size depends
            // on screen density: at a density of 3 it spans about 16.7 dp.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
            imageView.setLayoutParams(params);

            // Five pixels left and right and none top and bottom leave 40 px of width (50 − 5 − 5)
            // but the full 50 px of height for the picture.
            imageView.setPadding(5, 0, 5, 0);
            // Copy of the loop counter made final so the anonymous listener can capture it; each
            // listener keeps its own value, so the third thumbnail always reads sale[2] when
            // tapped.
            final int loc = i;

          // The thumbnail bitmap is produced now, during loadItem, by
          // UtilitiesFunction.getScaledBitmap for this resource id; the sticker placed later uses
          // a separate Drawable loaded from the same id.
          imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.sale[i]));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The resource is loaded again on every tap rather than reused from the
                    // thumbnail, so each tap yields an independent sticker; tapping the same
                    // thumbnail twice places two stickers.
                    Drawable drawable = ContextCompat.getDrawable(context,Contstants.sale[loc]);
                    DrawableSticker drawableSticker = new DrawableSticker(drawable);
                    stickerView.addSticker(drawableSticker);
                    // Hidden only after the sticker has been added; when the overlay is already
                    // GONE this call changes nothing.
                    loadinglayout.setVisibility(View.GONE);
                }
            });
            // Added after its listener is set, so the thumbnail is tappable as soon as it appears
            // in the picker.
            salitem.addView(imageView);
        }
    }

    /**
     * Same construction as saleItemsLayout, driven by Contstants.offer and filling offeritem; a
     * category with 6 offers gives 6 thumbnails, indices 0 to 5.
     */
    public void offerIteLayout()
    {
        for (int i = 0; i < Contstants.offer.length; i++)
        {
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
            imageView.setLayoutParams(params);

            imageView.setPadding(5, 0, 5, 0);
            final int loc = i;

            imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.offer[i]));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reads offer[loc], the array that also sized the loop, so a tap can only
                    // reach an index that existed when the thumbnail was built.
                    Drawable drawable = ContextCompat.getDrawable(context,Contstants.offer[loc]);

                    DrawableSticker drawableSticker = new DrawableSticker(drawable);
                    stickerView.addSticker(drawableSticker);
                    loadinglayout.setVisibility(View.GONE);



                }
            });
            offeritem.addView(imageView);
        }
    }

    /**
     * Builds the ribbon picker from Contstants.ribbons into ribbonitem, one 50 px thumbnail per
     * entry, with the same tap behaviour as the other pickers.
     */
    public void ribbonItemLayout()
        {
            for (int i = 0; i < Contstants.ribbons.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.ribbons[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The ribbon resource is loaded fresh for each tap and wrapped in a new
                        // DrawableSticker, so repeated taps stack copies on the StickerView.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.ribbons[loc]);

                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                ribbonitem.addView(imageView);
            }



        }

        /**
         * Builds the picker that fills amizingitem from Contstants.amazing; only the array and the
         * target container differ from the other builders.
         */
        public void amazingItemLayout()
        {
            for (int i = 0; i < Contstants.amazing.length; i++)
            {
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
            imageView.setLayoutParams(params);

            imageView.setPadding(5, 0, 5, 0);
            final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.amazing[i]));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // loc was fixed when this thumbnail was created, so the tap reads the same
                    // amazing entry the thumbnail shows.
                    Drawable drawable = ContextCompat.getDrawable(context,Contstants.amazing[loc]);

                    DrawableSticker drawableSticker = new DrawableSticker(drawable);
                    stickerView.addSticker(drawableSticker);
                    loadinglayout.setVisibility(View.GONE);
                }
            });
           amizingitem.addView(imageView);
        }
    }

    /**
     * Builds the birthday picker from Contstants.birthday into birthdayitem; an empty birthday
     * array leaves that container with no children.
     */
    public void bithdayItemLayout()
    {
        for (int i = 0; i < Contstants.birthday.length; i++)
        {
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
            imageView.setLayoutParams(params);

            imageView.setPadding(5, 0, 5, 0);
            final int loc = i;

            imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.birthday[i]));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Looks up birthday[loc] at tap time through the stored Context, which
                    // therefore has to stay usable while the picker is on screen.
                    Drawable drawable = ContextCompat.getDrawable(context,Contstants.birthday[loc]);


                    DrawableSticker drawableSticker = new DrawableSticker(drawable);
                    stickerView.addSticker(drawableSticker);
                    loadinglayout.setVisibility(View.GONE);
                }
            });
            birthdayitem.addView(imageView);
        }
    }
        /**
         * Builds the border picker from Contstants.border into borderitem, using the same size,
         * padding and tap behaviour as the other categories.
         */
        public void borderItemLayout()
        {
            for (int i = 0; i < Contstants.border.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.border[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.border[loc]);

                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        // Each border tap hides the shared loading overlay as well, the same
                        // overlay every other category hides.
                        loadinglayout.setVisibility(View.GONE);
                    }
                });
               borderitem.addView(imageView);
            }

    }

        /**
         * Builds the car picker from Contstants.cars into caritem, one thumbnail per array entry
         * in array order.
         */
        public void carItemLayout()
        {
            for (int i = 0; i < Contstants.cars.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.cars[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Resource chosen by the captured index, so the fifth car thumbnail always
                        // adds cars[4].
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.cars[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);
                    }
                });
                caritem.addView(imageView);
            }

    }
        /**
         * Builds the circle picker from Contstants.circles into circleitem; thumbnails are decoded
         * during this loop, so a long array lengthens the work done inside loadItem.
         */
        public void circleItemLayout()
        {
            for (int i = 0; i < Contstants.circles.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.circles[i]));

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping a circle creates a new sticker from circles[loc]; the
                        // StickerView, not this class, keeps the resulting sticker.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.circles[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                circleitem.addView(imageView);
            }
    }
        /**
         * Builds the picker that fills coffeitem from Contstants.coffee, with the same
         * construction as the sale picker.
         */
        public void coffieItemLayout()
        {
            for (int i = 0; i < Contstants.coffee.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.coffee[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Loads coffee[loc] as a Drawable on each tap, independent of the bitmap
                        // shown in the thumbnail.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.coffee[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                coffeitem.addView(imageView);
            }
    }

        /**
         * Builds the education picker from Contstants.education into educationitem, one tappable
         * thumbnail per entry.
         */
        public void educationItemLayout()
        {
            for (int i = 0; i < Contstants.education.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.education[i]));

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The sticker uses the resource itself rather than the thumbnail bitmap,
                        // so it is not limited by the thumbnail's 50 px size.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.education[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                educationitem.addView(imageView);
            }
    }

        /**
         * Builds the picker that fills exerciseitem from Contstants.excersise; loop bound,
         * thumbnail and tap lookup all read that same array.
         */
        public void exerciseItemLayout()
        {
            for (int i = 0; i < Contstants.excersise.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.excersise[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Reads excersise[loc], keeping tap and thumbnail tied to the same index.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.excersise[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                exerciseitem.addView(imageView);
            }
    }

        /**
         * Builds the fruit picker from Contstants.fruites into fruitesitem, following the shared
         * thumbnail pattern.
         */
        public void fruitesItemLayout()
        {
            for (int i = 0; i < Contstants.fruites.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.fruites[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A new DrawableSticker is made per tap, so two taps on one fruit give two
                        // separately movable stickers.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.fruites[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                fruitesitem.addView(imageView);
            }
    }

        /**
         * Builds the picker that fills holiitem from Contstants.holi, with the same tap behaviour
         * as the other categories.
         */
        public void holiItemLayout()
        {
            for (int i = 0; i < Contstants.holi.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.holi[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Index captured at build time, so holi[loc] here matches the thumbnail
                        // that was tapped.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.holi[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                holiitem.addView(imageView);
            }
    }

        /**
         * Builds the picker that fills lovetextitem from Contstants.loveText; these entries are
         * drawable resource ids like all the others, placed as image stickers.
         */
        public void loveTextItemLayout()
        {
            for (int i = 0; i < Contstants.loveText.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.loveText[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Loads loveText[loc] afresh and adds it as an image sticker, exactly as
                        // the other categories do.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.loveText[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                lovetextitem.addView(imageView);
            }
    }

        /**
         * Builds the music picker from Contstants.music into musicitem, one thumbnail per array
         * entry.
         */
        public void musicItemLayout()
        {
            for (int i = 0; i < Contstants.music.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.music[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Each tap adds music[loc] as a new sticker and then hides the loading
                        // overlay.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.music[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                musicitem.addView(imageView);
            }
    }

        /**
         * Builds the nature picker from Contstants.nature into natureitem, using the shared size,
         * padding and listener pattern.
         */
        public void natureItemLayout()
        {
            for (int i = 0; i < Contstants.nature.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.nature[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The Drawable is fetched through ContextCompat at tap time, so the
                        // sticker reflects the resource as resolved in the current Context.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.nature[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                natureitem.addView(imageView);
            }
    }

        /**
         * Builds the shapes picker from Contstants.shapes into shapesitem; unlike most categories,
         * these thumbnails are tinted black.
         */
        public void shapesItemLayout()
        {
            for (int i = 0; i < Contstants.shapes.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;
                // The black filter belongs to the ImageView and remains after the setImageBitmap
                // call that follows, so each opaque pixel of the thumbnail shows as black. The
                // Drawable loaded on tap gets no filter, so the placed sticker keeps the
                // resource's own colours.
                imageView.setColorFilter(Color.BLACK);
                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.shapes[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Untinted shapes[loc] is added, so the sticker can differ in colour from
                        // its black thumbnail.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.shapes[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                shapesitem.addView(imageView);
            }
    }



        /**
         * Builds the picker that fills teacupitem from Contstants.teacup, without a tint.
         */
        public void teaCupItemLayout()
        {
            for (int i = 0; i < Contstants.teacup.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.teacup[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Loads teacup[loc] as a new Drawable for each tap, producing one more
                        // sticker on every tap.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.teacup[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                teacupitem.addView(imageView);
            }
    }

        /**
         * Builds the animal picker from Contstants.animals into animalitem, one thumbnail per
         * entry in array order.
         */
        public void animalItemLayout()
        {
            for (int i = 0; i < Contstants.animals.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.animals[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The captured index selects the animal, so the thumbnail and the sticker
                        // always show the same resource.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.animals[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                animalitem.addView(imageView);
            }
    }

        /**
         * Builds the cartoon picker from Contstants.cartoons into cartoonitem, using the same
         * construction as the untinted categories.
         */
        public void cartoonItemLayout()
        {
            for (int i = 0; i < Contstants.cartoons.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.cartoons[i]));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Fresh Drawable per tap, wrapped in a new DrawableSticker and passed to
                        // the shared StickerView.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.cartoons[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });
                cartoonitem.addView(imageView);
            }
    }

        /**
         * Builds the picker that fills flatitem from Contstants.flatribbons; like
         * shapesItemLayout, it shows its thumbnails in black.
         */
        public void flatItemLayout()
        {
            for (int i = 0; i < Contstants.flatribbons.length; i++)
            {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                imageView.setLayoutParams(params);

                imageView.setPadding(5, 0, 5, 0);
                final int loc = i;
                // Tint applies to the thumbnail view only and is set before the bitmap; the order
                // does not matter, because the filter stays on the ImageView when its image
                // changes.
                imageView.setColorFilter(Color.BLACK);

                imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(),Contstants.flatribbons[i]));

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The sticker is built from the untinted flatribbons[loc], so it shows the
                        // resource's own colours rather than the black of its thumbnail.
                        Drawable drawable = ContextCompat.getDrawable(context,Contstants.flatribbons[loc]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        stickerView.addSticker(drawableSticker);
                        loadinglayout.setVisibility(View.GONE);

                    }
                });

                // Last picker filled before loadItem moves on to createStickerLayout.
                flatitem.addView(imageView);
            }
    }
}
