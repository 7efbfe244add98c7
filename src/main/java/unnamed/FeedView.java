/*
 * Contract a feed screen implements so the repository can drive its loading, item, empty and error
 * states.
 */
package unnamed;

import com.torvevan.api.torvevan.model.RequestError;

import java.util.List;

public interface FeedView {

    void setLoading(boolean loading);

    void showItems(List<?> items);

    void showEmpty(boolean withError);

    void showError(RequestError error);

}
