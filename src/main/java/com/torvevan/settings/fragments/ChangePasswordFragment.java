/*
 * Lets the user change their password through the users service after three checks on the input
 * fields. When a current Facebook AccessToken exists at view creation, its token string is kept in
 * a field and sent with the change request. The old-password input is hidden when that string is
 * non-empty, and the required-field check then accepts an empty old password. Submitting runs the
 * checks in order and stops at the first that fails, then shows a progress dialog until a callback
 * runs. A body that reads as success saves the new password to the local credential store and
 * closes the activity; a failure shows server errors in an OK dialog.
 */
package com.torvevan.settings.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.user.model.realm.CurrentUser;

import java.util.HashMap;

import retrofit2.Response;

import okhttp3.ResponseBody;
import unnamed.AndroidUtils;
import unnamed.DialogHelper;
import unnamed.UserCredentialStore;

/**
 * Allow a user to modify their password.
 */
public class ChangePasswordFragment extends TorveVanFragment {
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    /**
     * Read once in onCreate; submit uses its token without a null check.
     */
    private CurrentUser currentUser;
    private ProgressDialog progressDialog;
    /**
     * Facebook token string, null when no session existed at view creation; both the
     * required-field check and the request depend on it.
     */
    private String accessToken;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needed so onCreateOptionsMenu is called and the done item is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_change_password, container, false);
        // The container holding the old-password field, hidden as a whole rather than just the
        // EditText.
        View oldPasswordContainer = fragmentView.findViewById(R.id.old_password_input);

        oldPasswordInput = (EditText) fragmentView.findViewById(R.id.et_old_password);
        oldPasswordInput.clearFocus();
        newPasswordInput = (EditText) fragmentView.findViewById(R.id.et_new_password);
        newPasswordInput.clearFocus();
        confirmPasswordInput = (EditText) fragmentView.findViewById(R.id.et_confirm_new_password);
        confirmPasswordInput.clearFocus();

        // If we are logged into FB, go ahead and hide the old Password input.
        AccessToken facebookSession = AccessToken.getCurrentAccessToken();
        // The token is kept whenever a session exists, but the old-password container is hidden
        // only when the token string is non-empty.
        if (facebookSession != null) {
            accessToken = facebookSession.getToken();
            if (!TextUtils.isEmpty(accessToken)) {
                oldPasswordContainer.setVisibility(View.GONE);
            }
        }

        return fragmentView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                // After submitting, the result still comes from the superclass, for the done item
                // as for any other.
                submit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submit() {

        // Checks stop at the first failure, so only its errors are shown: with old "abc", new
        // "abc" and confirm "abd", the second check fails and the match check never runs.
        if (!validateRequiredFields() || !validateNewDiffersFromOld() || !validatePasswordsMatch()) {
            return;
        }

        APIs.UsersService usersService = ServiceClient.getInstance().getUsersService();

        // Throws if no current user was found in onCreate.
        String authToken = currentUser.getToken();
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        // Null unless the screen is large, in which case it becomes an empty string.
        String screenSize = null;
        if (getResources().getBoolean(R.bool.isLargeScreen)) {
            screenSize = "";
        }

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        // The last argument is null when no Facebook session existed.
        usersService.changePassword(authToken, screenSize, oldPassword, newPassword, accessToken)
                .enqueue(
                        new WrappedCallback<ResponseBody>() {

                            @Override
                            public void onResponse(Response<ResponseBody> response) {
                                if (isAdded()) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }

                                    ResponseBody responseBody = response.body();
                                    // The body text is read and tested with isSuccessResponse;
                                    // only a success saves the password and finishes, while any
                                    // other body leaves the screen open with the dialog already
                                    // gone.
                                    String statusResponse =
                                            AndroidUtils.readBody(responseBody);
                                    boolean isStatusSuccess =
                                            AndroidUtils.isSuccessResponse(statusResponse);
                                    if (isStatusSuccess) {
                                        // Update password in local storage
                                        UserCredentialStore store =
                                                new UserCredentialStore(getActivity());
                                        // The saved value is read again from the input when the
                                        // response arrives.
                                        store.savePassword(newPasswordInput.getText().toString());
                                        Toast.makeText(getActivity(),
                                                getString(R.string.settings_change_pass_success),
                                                Toast.LENGTH_LONG).show();
                                        getActivity().finish();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable, RequestError requestError) {

                                if (isAdded()) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }

                                    // With a null request error, the failure only dismisses the
                                    // dialog.
                                    if (requestError != null) {
                                        String consolidatedErrors = null;
                                        HashMap<String, String> zipLookupErrors =
                                                requestError.getErrors();
                                        // Non-null values are joined by newlines in the map's
                                        // iteration order, which HashMap does not fix; "Too short"
                                        // and "Needs a digit" become "Too short\nNeeds a digit".
                                        if (zipLookupErrors != null && !zipLookupErrors.isEmpty()) {
                                            for (String key : zipLookupErrors.keySet()) {
                                                String value = zipLookupErrors.get(key);
                                                if (value != null) {
                                                    if (consolidatedErrors != null) {
                                                        consolidatedErrors =
                                                                consolidatedErrors.concat(
                                                                        "\n" + value);
                                                    } else {
                                                        consolidatedErrors = value;
                                                    }
                                                }
                                            }

                                            // If every value was null, consolidatedErrors stays
                                            // null and no dialog appears.
                                            if (!TextUtils.isEmpty(consolidatedErrors)) {
                                                DialogHelper.showOkDialog(getActivity(),
                                                        consolidatedErrors);
                                            }
                                        } else {
                                            // A null or empty map falls back to the single error
                                            // string.
                                            String error = requestError.getError();
                                            if (!TextUtils.isEmpty(error)) {
                                                DialogHelper.showOkDialog(getActivity(), error);
                                            }
                                        }
                                    }
                                }
                            }
                        });
    }

    /**
     * All three fields are tested without stopping, so every empty field gets its error at once.
     */
    private boolean validateRequiredFields() {
        boolean isRequiredFieldsProvided;
        boolean isOldPasswordValid = false;
        boolean isNewPasswordValid = false;
        boolean isConfirmPasswordValid = false;

        // The old password is not required when a Facebook access token is present.
        if (!TextUtils.isEmpty(oldPasswordInput.getText()) || accessToken != null) {
            isOldPasswordValid = true;
        }
        if (!TextUtils.isEmpty(newPasswordInput.getText())) {
            isNewPasswordValid = true;
        }
        if (!TextUtils.isEmpty(confirmPasswordInput.getText())) {
            isConfirmPasswordValid = true;
        }

        String errMsg = getString(R.string.err_required_field);

        if (!isOldPasswordValid) {
            oldPasswordInput.setError(errMsg);
        }
        if (!isNewPasswordValid) {
            newPasswordInput.setError(errMsg);
        }
        if (!isConfirmPasswordValid) {
            confirmPasswordInput.setError(errMsg);
        }

        isRequiredFieldsProvided = isOldPasswordValid && isNewPasswordValid && isConfirmPasswordValid;

        return isRequiredFieldsProvided;
    }

    private boolean validateNewDiffersFromOld() {
        // An exact, case-sensitive compare; with the old field hidden, its text is empty and the
        // new one is non-empty after the first check, so this passes.
        boolean isValidNewPassword = !oldPasswordInput.getText().toString().equals(
                newPasswordInput.getText().toString());

        if (!isValidNewPassword) {
            String errMessage = getString(R.string.err_old_new_password);
            oldPasswordInput.setError(errMessage);
            newPasswordInput.setError(errMessage);
        }
        return isValidNewPassword;
    }

    private boolean validatePasswordsMatch() {
        // An exact compare; on a mismatch both the new and the confirm fields show the error.
        boolean isPasswordsMatch = newPasswordInput.getText().toString().equals(
                confirmPasswordInput.getText().toString());

        if (!isPasswordsMatch) {
            String errMessage = getString(R.string.err_do_not_match);
            newPasswordInput.setError(errMessage);
            confirmPasswordInput.setError(errMessage);
        }
        return isPasswordsMatch;
    }
}
