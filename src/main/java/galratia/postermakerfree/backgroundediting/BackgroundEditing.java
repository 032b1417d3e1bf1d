/*
 * Edits a poster's background layout. Three seek bars change its transparency, width and height,
 * and a row of color swatches built from the allcolors resource array sets its background color.
 * The constructor registers this object on all three bars and reads the colors, but loadColors
 * must be called separately to fill the swatch row.
 */
package galratia.postermakerfree.backgroundediting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import galratia.postermakerfree.R;

public class BackgroundEditing implements SeekBar.OnSeekBarChangeListener {
    Context context;
    RelativeLayout drawinglayout;
    LinearLayout colorlayout;
    SeekBar brightess;
    SeekBar width;
    SeekBar height;
    /**
     * Color values are read once from the resource array, and swatch index i maps to entry i.
     */
    int[] allcolors;
    public BackgroundEditing(Context context, RelativeLayout drawinglayout, LinearLayout colorlayout, SeekBar brightess, SeekBar width, SeekBar height){
        this.context=context;
        this.drawinglayout=drawinglayout;
        this.colorlayout=colorlayout;
        this.brightess=brightess;
        this.width=width;
        this.height=height;
        this.brightess.setOnSeekBarChangeListener(this);
        this.width.setOnSeekBarChangeListener(this);
        this.height.setOnSeekBarChangeListener(this);
        allcolors=context.getResources().getIntArray(R.array.allcolors);
    }
    /**
     * Each call appends a full new set of swatches, so calling it twice shows every color twice.
     */
    public void loadColors(){
        for(int i=0;i<allcolors.length;i++){
            ImageView color=new ImageView(context);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(40,50);
            color.setLayoutParams(params);
            color.setBackgroundColor(allcolors[i]);
            // Copied into a final local so the click listener can capture this iteration's index.
            final int colors=i;
            color.setPadding(3,0,3,0);
            color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawinglayout.setBackgroundColor(allcolors[colors]);
                }
            });
            colorlayout.addView(color);
        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if(seekBar.equals(brightess)){
            // Progress is divided by 255 to give the alpha, so 255 is opaque and 128 gives about
            // 0.5.
            drawinglayout.setAlpha(i/255f);
        }
        else if(seekBar.equals(width)) {
            // The progress value is used directly as a pixel size, so a progress of 300 makes the
            // layout 300 px wide; the height branch below works the same way.
            ViewGroup.LayoutParams params=drawinglayout.getLayoutParams();
            params.width=i;
            drawinglayout.setLayoutParams(params);
        }
        else if(seekBar.equals(height)){
            ViewGroup.LayoutParams params=drawinglayout.getLayoutParams();
            params.height=i;
            drawinglayout.setLayoutParams(params);
        }
    }


    /**
     * Required by the listener interface; nothing happens at the start or end of a drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
