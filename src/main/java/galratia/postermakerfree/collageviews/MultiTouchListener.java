/*
 * Touch listener for views placed on the poster: a touch reports the view to the context as the
 * selected one, when the context is an OnViewTouched, and a drag moves the view with the finger.
 */
package galratia.postermakerfree.collageviews;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import galratia.postermakerfree.interfaces.OnViewTouched;

public class MultiTouchListener implements View.OnTouchListener {
    Context context;
    float lastX, lastY;

    public MultiTouchListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (context instanceof OnViewTouched) {
                ((OnViewTouched) context).viewSelected(view);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates, so the view's own movement does not feed back into the drag.
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
