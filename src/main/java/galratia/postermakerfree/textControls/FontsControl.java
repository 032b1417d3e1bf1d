/*
 * Builds a font picker. For each asset path in Contstants.fonts it adds a " Poster " sample drawn
 * in that font, and tapping a sample applies the same font to the target TextView.
 */
package galratia.postermakerfree.textControls;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import galratia.postermakerfree.Contstants;

public class FontsControl {
    public TextView view = null;
    public Context context;
    public FontsControl(Context context, TextView textView, LinearLayout fontlayout) {
        this.context = context;
        this.view = textView;
        this.layout = fontlayout;
    }
    public LinearLayout layout;
    public void loadFont() {
        for (int i = 0; i < Contstants.fonts.length; i++) {
            final int type = i;
            TextView textView = new TextView(context);
            textView.setText(" Poster ");
            textView.setTextSize(30);
            // Index i names the asset. A path that cannot be loaded makes createFromAsset throw
            // while the picker is being built.
            Typeface type1 = Typeface.createFromAsset(context.getAssets(), Contstants.fonts[i]);
            textView.setTypeface(type1);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The typeface is loaded from assets again on each tap instead of reusing the
                    // one the sample was given.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), Contstants.fonts[type]);
                    view.setTypeface(typeface);
                }
            });
            layout.addView(textView);
        }
    }
}
