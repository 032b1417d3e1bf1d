/*
 * Recolors and fades a single drawable sticker inside a StickerView. Swatch clicks build a color
 * matrix from the chosen color and apply it to the sticker's drawable. The brightness seek bar
 * sets the sticker's alpha. After each change the sticker is passed back through replace and the
 * view is redrawn. loadAllColors must be called after construction to fill the swatch row.
 */
package galratia.postermakerfree.imageloading;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import galratia.postermakerfree.R;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

public class ImageEditingControls implements SeekBar.OnSeekBarChangeListener{
    public Context context;
    public LinearLayout layout;
    public SeekBar size;
    public SeekBar brtightness;
    public ImageView view;
    public int colorchoosed=0;
    int [] allcolors;
    StickerView stickerView;
    DrawableSticker drawableSticker;
    public ImageEditingControls(Context context, StickerView stickerView, LinearLayout layout, SeekBar size, SeekBar brtightness,DrawableSticker drawableSticker){
        this.stickerView=stickerView;
        this.drawableSticker=drawableSticker;
        this.context=context;
        this.layout=layout;
        this.size=size;
        this.brtightness=brtightness;
        this.size.setOnSeekBarChangeListener(this);
        this.brtightness.setOnSeekBarChangeListener(this);
        allcolors=context.getResources().getIntArray(R.array.allcolors);
    }
    /**
     * Each call appends another full row of swatches to layout.
     */
    public void loadAllColors(){
        for(int i=0;i<allcolors.length;i++){
            ImageView color=new ImageView(context);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(40,50);
            color.setLayoutParams(params);
            color.setBackgroundColor(allcolors[i]);
            final int colors=i;
            color.setPadding(3,0,3,0);
            color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Red is masked and divided down, so a color with red 0x80 gives 8388608 /
                    // 65535 = 128. Green is masked and divided by 0xff, and blue is masked
                    // directly.
                    int red=(allcolors[colors] & 0x00FF0000)/0xffff;
                    int green=(allcolors[colors] & 0xff00)/0xff;
                    int blue=allcolors[colors] & 0xff;
                    // The first four columns of the three color rows are zero, so every pixel
                    // drops its own RGB and takes the chosen color as a constant offset. The
                    // fourth row copies the original alpha, so the sticker keeps its shape while
                    // its fill becomes one flat color.
                    float [] baseChange=new float[]{
                            0,0,0,0,red,
                            0,0,0,0,green,
                            0,0,0,0,blue,
                            0,0,0,1,0
                    };
                    ColorFilter colorMatrix=new ColorMatrixColorFilter(baseChange);
                    Drawable changeColor=drawableSticker.getDrawable();
                    changeColor.setColorFilter(colorMatrix);
                    // The same drawable is set back and replace is called so the StickerView picks
                    // up the filtered drawable before the redraw.
                    drawableSticker.setDrawable(changeColor);
                    stickerView.replace(drawableSticker);
                    stickerView.invalidate();
                }
            });
            layout.addView(color);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only the brightness bar acts here; moving the size bar changes nothing.
        if(!seekBar.equals(size) && seekBar.equals(brtightness)){
            // The progress value is passed straight through as the sticker's alpha.
            drawableSticker.setAlpha(i);
            stickerView.replace(drawableSticker);
            stickerView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
