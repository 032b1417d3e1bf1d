/*
 * Feeds a grid with thumbnail cells built from either drawable resource ids or image files,
 * depending on which constructor was used. A fresh RelativeLayout is built on every call, wrapping
 * a center-cropped ImageView. That view's bitmap comes from UtilitiesFunction.getScaledBitmap,
 * with the resource or file at the requested position.
 */
package galratia.postermakerfree.saveddata;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import galratia.postermakerfree.UtilitiesFunction;

import java.io.File;

public class GridViewAdapter extends BaseAdapter {

    private int[] items;
    private File[] fileItems;
    private Context context;

    public GridViewAdapter(Context context, int[] items) {
        this.context = context;
        this.items = items;
    }

    public GridViewAdapter(Context context, File[] items) {
        this.context = context;
        this.fileItems = items;
    }

    @Override
    public int getCount() {
        // The int array takes priority; when it is null the count comes from the file array, so
        // one of the two must be set.
        return items == null ? fileItems.length : items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView img = new ImageView(context);
        RelativeLayout relativeLayout = new RelativeLayout(context);


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        relativeLayout.addView(img, layoutParams);

        // Mode is chosen by which array is null, the same test getCount uses, so positions always
        // index the array that was counted.
        if (items == null) {
            Bitmap bitmap = UtilitiesFunction.getScaledBitmap(fileItems[position]);
            img.setImageBitmap(bitmap);
        } else {

            Bitmap bitmap = UtilitiesFunction.getScaledBitmap(context.getResources(), items[position]);
            img.setImageBitmap(bitmap);
        }
        return relativeLayout;
    }
}
