/*
 * Runs the poster editor: a draw layout sized and filled from the values ChooseBackground left in
 * Contstants, with a StickerView that holds text, clip-art, gallery images and shapes. onCreate
 * binds the toolbar and panel views through three initialization methods. onClick then routes each
 * button to one panel, creating TextControlEditing, ImageEditingControls, BackgroundEditing or
 * ShapeEditingControls over the bound views. Gallery picks pass through one temp file on external
 * storage, and onActivityResult decodes it as a new sticker (request 1001) or as the draw layout
 * background (request 100). Save and share hand the draw layout to Save, and an interstitial is
 * shown after saving or on a confirmed exit, but only if it has loaded.
 */
package galratia.postermakerfree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import galratia.postermakerfree.backgroundediting.BackgroundEditing;
import galratia.postermakerfree.collageviews.MultiTouchListener;
import galratia.postermakerfree.imageloading.ImageEditingControls;
import galratia.postermakerfree.imageloading.LoadImageItems;
import galratia.postermakerfree.interfaces.OnViewTouched;
import galratia.postermakerfree.shapeediitng.ShapeEditingControls;
import galratia.postermakerfree.textControls.TextControlEditing;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.IOException;

public class CreatePoster extends AppCompatActivity implements View.OnClickListener,OnViewTouched{

    RelativeLayout drawlayout,texteditingLayout,imagearealayout,shapeEditing;
    StickerView stickerView;
    ImageView addtext,addImages,addShapes;
    ImageView uploadicon,uploadbg;
    ImageView oky,done;
    ImageView share,save;
    LinearLayout shapecolorlayout,textlayout,shapetexturelayout;
    EditText textarea;
    /**
     * Holds the view last passed to viewSelected; a tap on the draw layout clears it, so at most
     * one view carries the selection drawable at a time.
     */
    View selectedView=null;
    LinearLayout fontslayout,colorlayout,texturelayout;
    RelativeLayout imageeditinglayout;
    LinearLayout imagecolorlayout;
    SeekBar textShadowDown,textShadowUp,textSize,textOpeacity,sizebar,brightnessbar;
    InterstitialAd interstitialAd;
    ImageView edit,addshapeinlayout;

    ImageView edit_back;
    RelativeLayout backgroundeditinglayout;
    LinearLayout backcolorlayout;
    SeekBar bgbrightness,bgwidth,bghight;


    //shapes
    SeekBar shapeopacity,shapewidth,shapehieght,shaperadius;

    /**
     * Clip-art category strips, passed in this order to LoadImageItems in
     * imageLayoutInitialization.
     */
    LinearLayout salitem,offeritem,ribbonitem,amizingitem,birthdayitem,borderitem,caritem,circleitem,coffeitem,educationitem,exerciseitem,fruitesitem,holiitem,lovetextitem
            ,musicitem,natureitem,shapesitem,teacupitem,animalitem,cartoonitem,flatitem;






    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_poster);
        // A file saved by an earlier editor is not this poster, so share saves afresh.
        Contstants.filetosave=null;


        drawlayout= findViewById(R.id.draw_layout);


        drawlayout.invalidate();
        drawlayout.setOnClickListener(this);


        // Must be bound before imageLayoutInitialization runs, since LoadImageItems is constructed
        // there with stickerView and would otherwise receive null.
        stickerView = findViewById(R.id.sticker_view);


        // Only when the value is 1 are the Contstants size and background applied; otherwise the
        // draw layout keeps the size and background set in the XML.
        if (Contstants.activtyselection==1){
            loadBackground();
        }




        // These calls bind the button fields that onClick compares against; a field left unbound
        // stays null, v.equals(null) is false, and that button's taps would be ignored.
        textLayoutInitialization();


        imageLayoutInitialization();

        loadShapeInitaliazation();

        edit_back= findViewById(R.id.edit_background);
        edit_back.setOnClickListener(this);
        backgroundeditinglayout= findViewById(R.id.backgroundeditinglayout);

        uploadbg= findViewById(R.id.upbackground);
        uploadbg.setOnClickListener(this);


        share= findViewById(R.id.share);
        save= findViewById(R.id.save);
        share.setOnClickListener(this);
        save.setOnClickListener(this);
        // Loading the interstitial early gives it time to finish, so isLoaded can be true by the
        // time save or exit is pressed; until then both checks skip the ad.
        loadInterstitialAd();

    }



    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        interstitialAd.loadAd(adRequest);


    }


    public void loadBackground(){
        // Contstants width and height are used as raw pixels; for example, the 900 by 600 choice
        // makes the canvas 900 px wide and 600 px tall on any screen.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(Contstants.width,Contstants.height);
        drawlayout.setLayoutParams(layoutParams1);
        // resourcebg is the drawable id of the thumbnail last tapped in ChooseBackground.
        drawlayout.setBackgroundResource(Contstants.resourcebg);
    }

    public void loadShapeInitaliazation(){
        shapeEditing= findViewById(R.id.shapeediting);

        addShapes= findViewById(R.id.add_shapes);
        addShapes.setOnClickListener(this);

        shapecolorlayout= findViewById(R.id.shapecolorlayout);
        shapetexturelayout= findViewById(R.id.shapetexturelayout);

        shapewidth= findViewById(R.id.imgwidth);
        shapehieght= findViewById(R.id.imghight);
        shaperadius= findViewById(R.id.radius);
        shapeopacity= findViewById(R.id.opacity);

        addshapeinlayout= findViewById(R.id.addimageinlayout);

    }

    public void textLayoutInitialization(){



        texteditingLayout= findViewById(R.id.texteditingarea);

        //top relative layout initializaation
        addtext= findViewById(R.id.addtext);
        // Tapping addtext only reveals the input panel; no text sticker is created until oky is
        // pressed with non-empty input.
        addtext.setOnClickListener(this);
        oky= findViewById(R.id.oky);
        oky.setOnClickListener(this);
        textlayout= findViewById(R.id.toppannel);
        textarea= findViewById(R.id.textarea);
        fontslayout= findViewById(R.id.fontslayout);
        colorlayout= findViewById(R.id.colorslayout);
        texturelayout= findViewById(R.id.texturelayout);


        edit= findViewById(R.id.edit);
        edit.setOnClickListener(this);

        done= findViewById(R.id.done);
        done.setOnClickListener(this);




        textShadowDown= findViewById(R.id.shadowDown);
        textShadowUp= findViewById(R.id.shadowUp);
        textSize= findViewById(R.id.zooominout);
        textOpeacity= findViewById(R.id.brightness);

    }

    public void imageLayoutInitialization(){
        addImages= findViewById(R.id.add_images);
        addImages.setOnClickListener(this);
        uploadicon= findViewById(R.id.uploadicon);
        uploadicon.setOnClickListener(this);


        imageeditinglayout= findViewById(R.id.imageediting);
        imagecolorlayout= findViewById(R.id.imagecolorlayout);

        sizebar= findViewById(R.id.sizeseekbar);
        brightnessbar= findViewById(R.id.brightnessseekbar);

        imagearealayout= findViewById(R.id.imagearealayout);




        salitem= findViewById(R.id.saleitemlayout);
        offeritem= findViewById(R.id.offerimaelayout);
        ribbonitem= findViewById(R.id.ribonitemlayout);
        amizingitem= findViewById(R.id.amazingitemlayout);
        birthdayitem= findViewById(R.id.birthdayitemlayout);
        borderitem= findViewById(R.id.borderitemlayout);
        caritem= findViewById(R.id.carditemlayout);
        circleitem= findViewById(R.id.circleitemlayout);
        coffeitem= findViewById(R.id.coffieitemlayout);
        educationitem= findViewById(R.id.educationitemlayout);
        exerciseitem= findViewById(R.id.exerciseitemlayout);
        fruitesitem= findViewById(R.id.fruitsitemlayout);
        holiitem= findViewById(R.id.holiimagelayout);
        lovetextitem= findViewById(R.id.lovetextitemlayout);
        musicitem= findViewById(R.id.musicitemlayout);
        natureitem= findViewById(R.id.natureitemlayout);
        shapesitem= findViewById(R.id.shapeitemlayout);
        teacupitem= findViewById(R.id.teacupitemlayout);
        animalitem= findViewById(R.id.animalsitemlayout);
        cartoonitem= findViewById(R.id.cartoonitemlayout);
        flatitem= findViewById(R.id.flatitemlayout);

        // LoadImageItems is built once, with the sticker view, the area layout and every category
        // strip, and loadItem fills those strips.
        LoadImageItems loadImageItems=new LoadImageItems(this,stickerView,imagearealayout,salitem,offeritem,ribbonitem,amizingitem,birthdayitem,borderitem,caritem,
                circleitem,coffeitem,educationitem,exerciseitem,fruitesitem,holiitem,lovetextitem,musicitem,natureitem,shapesitem,teacupitem,animalitem,
                cartoonitem,flatitem);
        loadImageItems.loadItem();
    }

    public void loadTextMeterial(){
        // The text is read when oky is pressed, and the oky branch guarantees it has at least one
        // character.
        String textinput=textarea.getText().toString();
        // The input panel is hidden and the editing panel shown before the controller loads, so
        // the font, color and texture strips are visible while being populated.
        textlayout.setVisibility(View.INVISIBLE);
        texteditingLayout.setVisibility(View.VISIBLE);
        // A new controller is built on every confirmed input, bound to the current text together
        // with the shared strips and seek bars.
        TextControlEditing textControlEditing=new TextControlEditing(this,stickerView,textinput,fontslayout,colorlayout,texturelayout,textShadowUp,textShadowDown,textSize,textOpeacity,
                findViewById(R.id.addtextimage),findViewById(R.id.textarealayout),texteditingLayout);
        textControlEditing.loadAllInfo();
    }



    /**
     * Receives the sticker currently selected in stickerView, which the edit branch has already
     * checked is a DrawableSticker.
     */
    public void loadImageMeterial(DrawableSticker drawableSticker){
    ImageEditingControls imageEditingControls=new ImageEditingControls(this,stickerView,imagecolorlayout,sizebar,brightnessbar,drawableSticker);
    imageEditingControls.loadAllColors();
    }

    /**
     * The background controls are looked up and a new BackgroundEditing over drawlayout is built
     * on every edit_back tap, not once in onCreate.
     */
    public void loadBackgroundEditingMaterial(){
        backcolorlayout= findViewById(R.id.backcolorlayout);
        bgbrightness= findViewById(R.id.bgopeacity);
        bghight= findViewById(R.id.bghight);
        bgwidth= findViewById(R.id.bgwidth);
        BackgroundEditing backgroundEditing=new BackgroundEditing(this,drawlayout,backcolorlayout,bgbrightness,bgwidth,bghight);
        backgroundEditing.loadColors();
    }


    /**
     * Each addShapes tap builds a fresh controller with its own MultiTouchListener, then loads
     * colors before textures.
     */
    public void loadShapesControl(){
        ShapeEditingControls shapeEditingControls=new ShapeEditingControls(this,stickerView,findViewById(R.id.shapearea),shapecolorlayout,
                shapetexturelayout,shapewidth,shapehieght,shaperadius,shapeopacity,addshapeinlayout,
                new MultiTouchListener(this),shapeEditing);
        shapeEditingControls.loadColors();
        shapeEditingControls.loadTextures();
    }


    @Override
    public void onClick(View v) {
        // A tap on empty canvas drops the selection and closes the image and background panels;
        // the text and shape panels are left as they are.
        if (v.equals(drawlayout)){
            if(selectedView!=null) {
                selectedView.setBackground(null);
                selectedView=null;
            }
            selectedView=null;
            imageeditinglayout.setVisibility(View.GONE);
            backgroundeditinglayout.setVisibility(View.GONE);

        }else if (v.equals(addtext)){
            textlayout.setVisibility(View.VISIBLE);
        }else if (v.equals(oky)){
            if (textarea.getText().length()>0){
                loadTextMeterial();
            }else {
                Toast.makeText(this,"No Input",Toast.LENGTH_LONG).show();
            }
        }else if (v.equals(edit)){
            // A null current sticker fails instanceof, so both "no selection" and a non-drawable
            // sticker end in the toast.
            if (stickerView.getCurrentSticker() instanceof DrawableSticker){
               DrawableSticker drawableSticker= (DrawableSticker) stickerView.getCurrentSticker();
               imageeditinglayout.setVisibility(View.VISIBLE);
               loadImageMeterial(drawableSticker);
            }else {
                Toast.makeText(this,"No Item Found",Toast.LENGTH_SHORT).show();
            }


        }else if (v.equals(done)){
            // Closes the text and image panels, and each press toggles stickerView's lock: the
            // first press locks it and the next unlocks it.
            texteditingLayout.setVisibility(View.INVISIBLE);
            imageeditinglayout.setVisibility(View.INVISIBLE);
            if (!stickerView.isLocked()){
                stickerView.setLocked(true);
                Toast.makeText(this,"Item Locked, Press Again to Unlock",Toast.LENGTH_LONG).show();
            }else {
                stickerView.setLocked(false);
                Toast.makeText(this,"Item UnLocked, Press Item",Toast.LENGTH_LONG).show();
            }
        }else if (v.equals(addImages)){
            imagearealayout.setVisibility(View.VISIBLE);
        }else if (v.equals(uploadicon)){
            // The clip-art area is hidden before the picker opens; request 1001 tells
            // onActivityResult to add the result as a sticker.
            imagearealayout.setVisibility(View.INVISIBLE);
            openGallery();
        }else if (v.equals(edit_back)){
            backgroundeditinglayout.setVisibility(View.VISIBLE);
            loadBackgroundEditingMaterial();
        }else if (v.equals(uploadbg)){
            backgroundeditinglayout.setVisibility(View.INVISIBLE);
            // Request code 100 makes onActivityResult use the picked image as the canvas
            // background instead of a sticker.
            startPhotoPickIntent(100);
        }else if (v.equals(addShapes)){
            shapeEditing.setVisibility(View.VISIBLE);
            loadShapesControl();
        }else if (v.equals(share)){

            // When Contstants.filetosave holds no file, Save is run over the draw layout and
            // waited for, so the share intent carries the poster it wrote.
            if (Contstants.filetosave==null){
                Save save = new Save(findViewById(R.id.draw_layout));
                try {
                    save.execute().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            File file=new File(""+Contstants.filetosave);

            Uri uri=Uri.parse("file://"+ file.getAbsolutePath());
            Intent intent=new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM,uri);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent,"Share image File"));

        }else if (v.equals(save)){
            Save save = new Save(findViewById(R.id.draw_layout));
            save.execute();
            // The interstitial is shown right after Save is started, and only if it has already
            // loaded.
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The cropped image is read back from the temp file into an ImageView, and that view's
        // BitmapDrawable makes a new DrawableSticker.
        if (resultCode==RESULT_OK && requestCode==1001){
            ImageView imageView=new ImageView(this);
            imageView.setImageBitmap(BitmapFactory.decodeFile(getTempFile().getAbsolutePath()));
            imageView.setOnTouchListener(new MultiTouchListener(this));
            DrawableSticker drawableSticker = new DrawableSticker(imageView.getDrawable());
            stickerView.addSticker(drawableSticker);
        }

        // The decoded temp file replaces the draw layout's background, including any resource
        // applied earlier by loadBackground.
        if (resultCode==RESULT_OK && requestCode==100){
            ViewGroup layout = findViewById(R.id.draw_layout);
            layout.setBackground(new BitmapDrawable(this.getResources(), BitmapFactory.decodeFile(getTempFile().getAbsolutePath())));
        }
        // Cancelled results and other request codes skip both branches and only reach the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * The request code selects the branch in onActivityResult; the picker is asked to crop and
     * write a PNG to the shared temp URI.
     */
    private void startPhotoPickIntent(int REQUEST_CODE) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        photoPickerIntent.putExtra("crop", "true");
        photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri());
        photoPickerIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        startActivityForResult(photoPickerIntent, REQUEST_CODE);
    }
    /**
     * getTempUri and getTempFileUri return the same file, so the sticker pick and the background
     * pick share one path, and each pick overwrites the previous image.
     */
    private Uri getTempUri() {
        return Uri.fromFile(getTempFile());
    }
    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        photoPickerIntent.putExtra("crop", "true");
        photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, getTempFileUri());
        // Asks for JPEG output, although the target is the same temp_file.png path.
        photoPickerIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(photoPickerIntent, 1001);
    }
    private Uri getTempFileUri() {
        return Uri.fromFile(getTempFile());
    }
    /**
     * The file sits in the external storage root; createNewFile leaves an existing file untouched,
     * and an IOException is only printed, with the File returned either way.
     */
    private File getTempFile() {
        File file = new File(Environment.getExternalStorageDirectory(), "temp_file.png");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public void viewSelected(View view) {


        if(selectedView!=null)
            selectedView.setBackgroundColor(0);
        selectedView=view;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        ((ViewGroup) view.getParent()).removeView(view);
        ((ViewGroup) findViewById(R.id.draw_layout)).addView(view, params);
        view.setBackgroundResource(R.drawable.selected);
    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("Have you Save (Before Exit ! Click on Add)");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

}
