/*
 * Callback reporting which view was touched and is now selected.
 */
package galratia.postermakerfree.interfaces;

import android.view.View;

public interface OnViewTouched {

    void viewSelected(View v);
}
