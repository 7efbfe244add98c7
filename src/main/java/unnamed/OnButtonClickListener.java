/*
 * Callback for a button tap inside a row, given the view and a bundle of details.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface OnButtonClickListener {

    void onButtonClick(View view, Bundle bundle);
}
