/*
 * Pages for MyCardsSlider: one page a file, showing that file's picture.
 */
package galratia.postermakerfree.saveddata;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

/**
 * The pager asks for pages as it needs them and frees them again. Each page object it tracks is
 * the ImageView itself, so isViewFromObject only has to compare the two by identity.
 */
public class SliderPagerAdapter extends PagerAdapter {
    private Context context;
    private File[] files;

    public SliderPagerAdapter(Context context, File[] files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves that
        // page blank instead of throwing.
        imageView.setImageBitmap(BitmapFactory.decodeFile(files[position].getAbsolutePath()));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
