/*
 * Routes four seek bars to one listener that restyles a single TextView: two bars set a black
 * shadow, one sets the text size and one the alpha. The constructor registers this object on every
 * bar, replacing any listener they had. onProgressChanged tells the bars apart by comparing the
 * reporting bar with each field.
 */
package galratia.postermakerfree.textControls;

import android.content.Context;
import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekbarControl implements SeekBar.OnSeekBarChangeListener {
    public SeekBar shadowdown = null;
    public SeekBar shadowup = null;
    public SeekBar size = null;
    public SeekBar opeacity = null;
    TextView textView = null;
    public Context context;

    public SeekbarControl(Context context, SeekBar shadowup, SeekBar shadowdown, SeekBar size, SeekBar opeacity, TextView textView) {
        this.context = context;
        this.shadowdown = shadowdown;
        this.shadowup = shadowup;
        this.size = size;
        this.opeacity = opeacity;
        this.textView = textView;
        this.shadowdown.setOnSeekBarChangeListener(this);
        this.shadowup.setOnSeekBarChangeListener(this);
        this.size.setOnSeekBarChangeListener(this);
        this.opeacity.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.equals(shadowdown)) {
            // The radius and both offsets equal progress, so progress 4 gives a blur of 4 shifted
            // 4 px right and down. Progress 0 removes the shadow.
            textView.setShadowLayer(progress, progress, progress, Color.BLACK);
        } else if (seekBar.equals(shadowup)) {
            // Negated offsets push the shadow up and left. The two shadow bars set the same shadow
            // layer, so the bar moved last decides it.
            textView.setShadowLayer(progress, -progress, -progress, Color.BLACK);
        } else if (seekBar.equals(size)) {
            textView.setTextSize(progress);
        } else if (seekBar.equals(opeacity)) {
            float alpha = progress;
            // Maps progress 0–255 onto alpha 0–1, so 128 gives about 0.5.
            float newAlpha = (alpha / 255);
            textView.setAlpha(newAlpha);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
