package com.zenrino.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class BaseApplication extends Application {

    protected static BaseApplication instance;

    /**
     * Throws until onCreate has run. The cast is unchecked, so asking for the wrong subclass fails
     * at the caller.
     */
    public static <T extends BaseApplication> T instance() {
        if (instance == null) {
            throw new RuntimeException("Please subclass your android application class from BaseApplication!");
        }
        return (T) instance;
    }


    // Important! final! Don't touch!
    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new AppLifecycleHandler());
        // Set before onApplicationCreated so that subclass code can already call instance().
        instance = this;
        workaroundAsyncTaskCrash();
        onApplicationCreated();
    }
    
    @Override
	protected void attachBaseContext(Context base) 
	{
		super.attachBaseContext(base);
		// Must run right after super so that classes from secondary dex files can be loaded later.
		MultiDex.install(this);
	}

    /**
     * Makes sure AsyncTask is initialized on the UI thread to avoid a crash.
     */
	private void workaroundAsyncTaskCrash(){
    	        // Any failure only skips the preload and does not stop startup.
    	        try { 
    	            Class.forName("android.os.AsyncTask"); 
    	        } catch(Throwable ignore) { 
    	            // ignored 
    	        } 
    }

    /**
     * Override this to implement app-specific onCreate code.
     * It is run once per application instance.
     */
    public void onApplicationCreated() {
    }

}
