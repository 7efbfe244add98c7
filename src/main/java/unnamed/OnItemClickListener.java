/*
 * Callback for a row tap; the adapters here put the row index under "position".
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, Bundle bundle);
}
