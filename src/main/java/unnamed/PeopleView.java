package unnamed;

import java.util.List;

/**
 * Screen contract: receives users with total, empty state and loading.
 */
public interface PeopleView {

    void showUsers(List<? extends Object> users, int total);

    void showEmpty(boolean isError);

    void setLoading(boolean loading);
}
