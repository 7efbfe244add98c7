package com.torvevan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.user.model.realm.CurrentUser;

import unnamed.AccountManager2;
import unnamed.ErrorDialogHelper;

public abstract class TorveVanFragment extends Fragment {

    private ErrorDialogHelper requestErrorHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate. The resume, pause and destroy callbacks depend on it already
        // existing.
        requestErrorHandler = new ErrorDialogHelper(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();

        requestErrorHandler.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        requestErrorHandler.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        requestErrorHandler.clear();
    }

    public void showRequestError(RequestError error) {
        // Errors that arrive while the fragment is not attached are dropped.
        if (isAdded()) {
            requestErrorHandler.handleError(error);
        }
    }

    /**
     * Goes through showRequestError, so an override of that method also applies here.
     */
    public void handleRequestError(RequestError error) {
        showRequestError(error);
    }

    public CurrentUser getCurrentUser() { return AccountManager2.getInstance().getCurrentUser(); };

    /**
     * Returns the application singleton rather than the activity context.
     */
    public Context getAppContext() {
        return TorveVanApp.getInstance();
    }

    // Screens call the helpers above under the names below as well.
    public void showError(RequestError error) {
        showRequestError(error);
    }

    public void handleError(RequestError error) {
        showRequestError(error);
    }

    public void handleUploadError(RequestError error) {
        showRequestError(error);
    }

    public CurrentUser loadCurrentUser() {
        return getCurrentUser();
    }

    public CurrentUser getUserProfile() {
        return getCurrentUser();
    }

    public CurrentUser getUser() {
        return getCurrentUser();
    }

    public CurrentUser currentUser() {
        return getCurrentUser();
    }

    /**
     * The host activity while attached, else the application, so late callbacks still get one.
     */
    public Context getFragmentContext() {
        return getActivity() != null ? getActivity() : getAppContext();
    }

    public Context getHostContext() {
        return getFragmentContext();
    }

    public Context getNotificationContext() {
        return getFragmentContext();
    }

    public Context getSafeContext() {
        return getFragmentContext();
    }

    public Activity getHostActivity() {
        return getActivity();
    }
}
