/*
 * Callback for reporting a picked color, an added view, a background int, or a typeface.
 */
package galratia.postermakerfree.interfaces;

import android.graphics.Typeface;
import android.view.View;

public interface OnComponentChangedListener {

    void OnColorSelected(int color);

    void OnComponentAdded(View view);
    void onBackGroundAdded(int view);
    void OnFontSelected(Typeface typeFace);
}
