/*
 * Callback reporting that a row's checked state changed, with the row's adapter position.
 */
package unnamed;

import android.view.View;

public interface OnItemCheckedListener {

    void onItemChecked(View view, boolean isChecked, int position);
}
