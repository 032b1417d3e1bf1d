/*
 * Decodes a drawable resource or an image file at reduced resolution. Each overload reads only the
 * bounds first, then decodes again with a sample size taken from them.
 */
package galratia.postermakerfree;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class UtilitiesFunction {

    public static Bitmap getScaledBitmap(Resources resources, int imgID){
        //Downsample the image to roughly 50px on its shorter side
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeResource(resources,imgID,options);
        // For a 400x300 image this gives min(8, 6) = 6, and BitmapFactory may round that down to a
        // power of two. An image under 50 px on either side gives 0, which decodes at full size.
        int scalefactor=Math.min(options.outHeight/50,options.outWidth/50);
        options.inJustDecodeBounds=false;
        options.inSampleSize=scalefactor;
        return BitmapFactory.decodeResource(resources,imgID,options);
    }
    /**
     * Same two-pass decoding as the resource version, reading from the file's absolute path.
     */
    public static Bitmap getScaledBitmap(File file){
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(file.getAbsolutePath(),options);
        int scalefactor=Math.min(options.outHeight/50,options.outWidth/50);
        options.inJustDecodeBounds=false;
        options.inSampleSize=scalefactor;
        return BitmapFactory.decodeFile(file.getAbsolutePath(),options);
    }
}
