/*
 * Adapts Retrofit's Callback into two abstract methods that subclasses implement. Successful
 * responses go straight to onResponse(Response). For a failed HTTP response, the error body is
 * read once and parsed into a RequestError with the shared Gson; some error codes are posted as
 * EventBus events, the subclass's onFailure receives the error, and the failure is sent to error
 * reporting. Transport failures reach onFailure(Throwable, RequestError) with a null error and are
 * then reported.
 */
package com.torvevan.api.torvevan;

import android.text.TextUtils;

import com.torvevan.TorveVanApp;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.eventbus.ApiErrorShowGPSDialog;
import com.torvevan.eventbus.ApiLoginRequiredEvent;
import com.torvevan.eventbus.user.EventLogOutCurrentUser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import unnamed.RequestFailedException;
import unnamed.AndroidUtils;
import unnamed.NetworkUtils;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public abstract class WrappedCallback<T> implements Callback<T> {
	/**
	 * Receives only responses whose status is in the 2xx range.
	 */
	public abstract void onResponse(Response<T> response);
	/**
	 * requestError is null when the network failed or when the error body could not be parsed into
	 * a RequestError.
	 */
	public abstract void onFailure(Throwable t, RequestError requestError);

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		// A null response, or a failed one without an error body, calls neither abstract method.
		if (response != null) {

			try {
				Timber.d("isSuccessful(): %s / url: %s", response.isSuccessful(), response.raw().request().url().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!response.isSuccessful()) {
				final ResponseBody errorBody = response.errorBody();
				if (errorBody != null) {
					String rawError = null;
					try {
						// A response body can be consumed only once, so its text is kept in
						// rawError for parsing and reporting. If reading fails, the method returns
						// without calling either abstract method.
						rawError = errorBody.string();
						Timber.d("errorBody: %s", rawError);
					}
					catch (IOException erroBody) {
						erroBody.printStackTrace();
						return;
					}

					RequestError requestError = null;
					boolean parseFailed = false;
					try {
						// An empty body parses to null, which leads to the else branch below and a
						// RequestFailedException with no error object.
						requestError = ServiceClient.getInstance().getGson().fromJson(rawError, RequestError.class);
					}
					catch (Exception e) {
						e.printStackTrace();
						// This records that onFailure has already run, so the else branch below
						// does not call it again.
						parseFailed = true;
						onFailure(e, null);
					}

					if (requestError != null) {
						final int code = requestError.getCode();
						final String errorMessage = requestError.getError();

						Timber.d("code: %s / errorMessage: %s", code, errorMessage);

						// Codes 64, 89 and 92 only post events and never reach onFailure. The
						// logout event is sticky, so subscribers that register later still receive
						// it.
						switch (code) {
							case 64:
							case 89:
								EventBus.getDefault().postSticky(new EventLogOutCurrentUser());
								break;
							case 92:
								EventBus.getDefault().post(new ApiLoginRequiredEvent());
								break;
							case 93:
								EventBus.getDefault().post(new ApiErrorShowGPSDialog(requestError.getError()));
								// falls through so the failure is still reported
							default:
								onFailure(new RequestFailedException(), requestError);
						}

						try {
							final TorveVanApp app = TorveVanApp.getApp();
							if (app != null) {
								final HttpUrl url = call.request().url();

								if (url != null) {
									String message = requestError.getError();
									// With no top-level message, the field errors are joined one
									// per line: an entry email → taken adds "email : taken\n".
									if (TextUtils.isEmpty(message)) {
										final HashMap<String, String> errors = requestError.getErrors();
										if (errors != null && !errors.isEmpty()) {
											for (Map.Entry<String, String> entry: errors.entrySet()) {
												if (entry != null) {
													message += entry.getKey() + " : " + entry.getValue() + "\n";
												}
											}
										}
									}
									AndroidUtils.reportError("Network: " + (NetworkUtils.isOnWifi(app) ? "Wifi" : "Mobile") + " Request error with restart: " + url.uri().toString() + "message: " + message);
								}
							}
						}
						catch (Throwable t) {
							t.printStackTrace();
						}

					} else {
						if (!parseFailed) {
							onFailure(new RequestFailedException(), null);
						}
						try {
							AndroidUtils.reportError("Network: " + (NetworkUtils.isOnWifi(TorveVanApp.getApp()) ? "Wifi" : "Mobile") + " Request error with restart: " + response.raw().request().url().toString() + "message: " + rawError);
						}
						catch (Throwable t) {
							t.printStackTrace();
						}
					}
				}
			} else {
				onResponse(response);
			}
		}
	}

	@Override
	public void onFailure(Call<T> call, Throwable t) {
		t.printStackTrace();
		// The subclass is notified before reporting, and any throwable from reporting is caught
		// below.
		onFailure(t, null);
		try {
			final TorveVanApp app = TorveVanApp.getApp();
			if (app != null) {
				final HttpUrl url = call.request().url();
				if (url != null) {
					String stacktrace = "";
					// Only the cause's message and stack frames are included, so a throwable
					// without a cause is reported with an empty message.
					if (t.getCause() != null) {
						stacktrace += "Stacktrace:\n" + t.getCause().getMessage() + "\n";
						for (StackTraceElement ste : t.getCause().getStackTrace()) {
							stacktrace += ste.toString() + "\n";
						}
					}
					AndroidUtils.reportError("Network: " + (NetworkUtils.isOnWifi(app) ? "Wifi" : "Mobile") + " Request error with restart: " + url.uri().toString() + "message: " + stacktrace);
				}
			}
		}
		catch (Throwable t2) {
			t2.printStackTrace();
		}
	}
}
