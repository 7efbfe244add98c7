// Stand-in for Play services' GoogleApiClient: the services it connects to are stand-ins inside the app, so a connection always succeeds; it is reported on the main thread, as Play services does.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context mContext;
    private final List<ConnectionCallbacks> mCallbacks;
    private boolean mConnecting;
    private boolean mConnected;

    private GoogleApiClient(Builder builder) {
        mContext = builder.mContext;
        mCallbacks = builder.mCallbacks;
    }

    public Context getContext() {
        return mContext;
    }

    public synchronized void connect() {
        if (mConnecting || mConnected) {
            return;
        }
        mConnecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                // A disconnect before this runs cancels the connection.
                if (!mConnecting) {
                    return;
                }
                mConnecting = false;
                mConnected = true;
            }
            for (ConnectionCallbacks callbacks : new ArrayList<>(mCallbacks)) {
                callbacks.onConnected(null);
            }
        });
    }

    public synchronized void disconnect() {
        mConnecting = false;
        mConnected = false;
    }

    public synchronized boolean isConnected() {
        return mConnected;
    }

    public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
        if (!mCallbacks.contains(callbacks)) {
            mCallbacks.add(callbacks);
        }
    }

    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        // Never kept: a connection here cannot fail.
    }

    public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) {
        mCallbacks.remove(callbacks);
    }

    public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        // Never kept: a connection here cannot fail.
    }

    public static final class Builder {

        private final Context mContext;
        private final List<ConnectionCallbacks> mCallbacks = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            // Not kept: a connection here cannot fail.
            return this;
        }

        public Builder addApi(Api api) {
            // Every stand-in service is there without being asked for.
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
