/*
 * Fetches the device advertising id through Google Play services on a background pool thread,
 * stores it in the inherited adId field, and then runs the caller's callback on the main thread.
 */
package com.zenrino.factories.impl;

import android.content.Context;
import android.os.AsyncTask;

import com.zenrino.factory.impl.DroidNativeUtilityFactory;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.ThreadUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class PMUDroidNativeUtilityFactory extends DroidNativeUtilityFactory {
    private LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    public PMUDroidNativeUtilityFactory(Context context) {
        super(context);
    }

    @Override
    public void fetchAdvertisingId(final Runnable onFetch) {
        // THREAD_POOL_EXECUTOR lets the fetch run in parallel instead of queueing behind other
        // serial AsyncTasks.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String advertisingId = null;
                AdvertisingIdClient.Info adInfo = null;
                try {
                    // A failed lookup is only logged, which leaves adInfo null.
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (Exception e) {
                    if (log.isLoggableE()) log.e("PMUDroidNativeUtilityFactory$fetchAdvertisingId()", e);
                }
                try {
                    // When adInfo is null, the NullPointerException is caught here, so any failure
                    // yields a null id instead of an exception.
                    advertisingId = adInfo.getId();
                } catch (NullPointerException e) {
                    if (log.isLoggableE()) log.e("PMUDroidNativeUtilityFactory$fetchAdvertisingId()", e);
                }

                return advertisingId;
            }

            @Override
            protected void onPostExecute(String result) {
                // onPostExecute runs on the main thread, so adId is set before onFetch is posted.
                // onFetch runs even when the id is null.
                adId = result;
                ThreadUtils.performOnMainThread(onFetch);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

}
