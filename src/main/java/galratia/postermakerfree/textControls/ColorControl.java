/*
 * Fills a row with one colour swatch per value in the allcolors resource array, and tapping a
 * swatch recolours the target TextView. The array is read once in the constructor. loadColors
 * appends swatches without clearing the row, so a second call adds a second full set.
 */
package galratia.postermakerfree.textControls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galratia.postermakerfree.R;

public class ColorControl {
    public TextView view = null;
    public Context context;
    int[]allcolors;
    public LinearLayout layout;
    public ColorControl(Context context, TextView textView, LinearLayout colorlayout) {
        this.context = context;
        this.view = textView;
        this.layout = colorlayout;
        allcolors = context.getResources().getIntArray(R.array.allcolors);
    }
    public void loadColors() {
        for (int i = 0; i < allcolors.length; i++) {
            // A final copy of the index, so each click listener keeps its own swatch's colour
            // rather than the loop counter.
            final int colors = i;
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(40, 50);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundColor(allcolors[i]);
            imageView.setPadding(3, 0, 3, 0);
           imageView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                 view.setTextColor(allcolors[colors]);
               }
           });
            layout.addView(imageView);
        }
    }
}
