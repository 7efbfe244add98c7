/*
 * Shows the current user's email in an editable field and sends a changed address to the users
 * service. Submission comes from the keyboard's done or enter action or from the done menu item.
 * The user and the original email are read once the view exists and kept in fields, so submit can
 * skip the request when the text is unchanged. A progress dialog runs while the request is
 * pending; both callbacks and onDetach dismiss it and clear the shared field, and the callbacks
 * act only while the fragment is added. On success the returned email and phone number are copied
 * into the stored user, which is saved, and the activity closes.
 */
package com.torvevan.settings.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.user.model.realm.CurrentUser;

import retrofit2.Response;

import unnamed.AccountManager2;
import timber.log.Timber;

/**
 * Allow a user to modify their email address.
 */
public class ChangeEmailFragment extends TorveVanFragment {
    /**
     * Bound in onViewCreated, and submit reads it, so submit relies on the view having been
     * created.
     */
    private EditText emailInput;
    /**
     * Address shown when the view was created; it stays null when no current user existed then,
     * and in that case submit always sends a request.
     */
    private String email;
    private CurrentUser currentUser;
    /**
     * Shared by submit, both callbacks and onDetach; each clears it after dismissing, so whichever
     * runs later skips its own dismiss.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without this, onCreateOptionsMenu is not called and the done item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDetach() {
        // Dismissing here keeps the dialog from outliving the activity while a request is pending;
        // the callbacks that arrive later see isAdded false and do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_email, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        emailInput = (EditText) view.findViewById(R.id.change_email);
        emailInput.setOnEditorActionListener(editorActionListener);
        currentUser = getCurrentUser();
        if (currentUser != null) {
            email = currentUser.getEmail();
            emailInput.setText(email);
            // Moves the cursor past the last character, so a 15-character address puts it at index
            // 15.
            emailInput.setSelection(emailInput.length());
        }
    }

    private final TextView.OnEditorActionListener editorActionListener =
            new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Testing ACTION_DOWN makes one enter press submit once rather than on both
                    // its down and up events.
                    boolean retVal = false;
                    // Either the IME done action or a pressed enter key submits, and returning
                    // true consumes the event.
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                            (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                    && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                        submit();
                        retVal = true;
                    }

                    return retVal;
                }
            };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.profile_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {
            // The done item consumes the event; every other item gets the superclass result.
            case R.id.action_done:
                submit();
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    private void submit() {
        String emailText = emailInput.getText().toString();
        // Unchanged text closes the screen without a request; when email is null this test never
        // matches, so any text, even identical, is sent.
        if (email != null && email.equals(emailText)) {
            // No email change, just end the activity...
            getActivity().finish();
            return;
        }
        // Fetches the user again if it was missing at view creation; if it is still null, nothing
        // is sent and the screen stays open.
        if (currentUser == null) {
            Timber.d("Current user null");
            currentUser = getCurrentUser();
            if (currentUser == null) {
                Timber.e("CURRENT USER still NULL");
            }
        }
        if (currentUser != null) {
            APIs.UsersService usersService = ServiceClient.getInstance().getUsersService();
            String accessToken = currentUser.getToken();
            // An empty string on large screens and null otherwise, passed to the request as is.
            String screenSize = getResources().getBoolean(R.bool.isLargeScreen) ? "" : null;
            // The phone number already on the user is sent alongside the new email.
            String phoneNumber = currentUser.getPhonenumber();

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();

            usersService.updateMySettings(accessToken, screenSize, emailText, phoneNumber).enqueue(
                    new WrappedCallback<CurrentUser>() {
                        @Override
                        public void onResponse(Response<CurrentUser> response) {
                            // After the fragment leaves its activity, getActivity may return null,
                            // so the whole response is ignored then.
                            if (isAdded()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                CurrentUser updatedUser = response.body();
                                // An empty body is reported through showRequestError with no error
                                // details.
                                if (updatedUser != null) {
                                    // Only email and phone number are copied onto the kept user
                                    // before it is saved, so its other fields keep their local
                                    // values.
                                    currentUser.setEmail(updatedUser.getEmail());
                                    currentUser.setPhonenumber(updatedUser.getPhonenumber());
                                    AccountManager2.getInstance().saveCurrentUser(currentUser);
                                    Toast.makeText(getActivity(),
                                            getString(R.string.settings_change_email_success),
                                            Toast.LENGTH_SHORT).show();
                                    getActivity().finish();
                                } else {
                                    showRequestError(null);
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
                                // The request error is passed as is and may be null.
                                showRequestError(requestError);
                            }
                        }
                    });
        }
    }
}
