/*
 * Hosts a WebView screen whose page events are forwarded to an attached state object, and lets
 * pages pick or capture images through the camera or a content picker. After containerOnCreate
 * binds the views and configures the WebView, attachToState must run before loadUrl, since it
 * builds the WebViewClient that loadUrl installs and whose callbacks dereference the state. File
 * uploads follow two paths that share activity fields: onShowFileChooser on Lollipop and later,
 * and the openFileChooser overloads before that. Each path stores a callback and launches a
 * chooser, and containerOnActivityResult hands the chosen or captured URI back. On Marshmallow and
 * later, camera and storage permissions are requested at runtime, and the flow resumes in
 * onRequestPermissionsResult.
 */
package com.zenrino.ui.container;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.zenrino.app.PokerApplicationController;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.TopPanelView;
import com.zenrino.utils.LoggerD;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@com.zenrino.core.ui.state.ActivityIdTag("GeneralWebActivityId")
@com.zenrino.core.ui.state.ActivityOrientationTag(com.zenrino.core.ui.state.ActivityOrientationTag.O.Native)
public class GeneralWebActivityContainer extends com.zenrino.ui.container.AppActivityContainer implements com.zenrino.ui.state.IGeneralWebActivityContainer, com.zenrino.ui.view.ITopPanelTableRadiatorView {

    private LoggerD.Log log = LoggerD.getLogger(GeneralWebActivityContainer.class.getSimpleName());
    android.webkit.WebView webView;
    TopPanelView topPanelContainer;

    private com.zenrino.ui.state.IGeneralWebActivityState state;

    private android.webkit.WebViewClient webViewClient;

    /**
     * INPUT_FILE_REQUEST_CODE and FILECHOOSER_RESULTCODE share the value 1, so a result launched
     * under either code matches both checks in containerOnActivityResult and in
     * handleKitkatResult.
     */
    protected static final int INPUT_FILE_REQUEST_CODE = 1;
    protected static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Permission request codes, told apart in onRequestPermissionsResult to resume either the file
     * chooser or a pending web permission grant.
     */
    protected static final int REQUEST_FROM_FILECHOOSER = 1552;
    protected static final int REQUEST_FROM_CAMERA = 1553;
    /**
     * Read by webViewStopLoading to decide whether the WebView cache, including disk files, is
     * wiped.
     */
    protected boolean clearWebViewCache;
    /**
     * Pre-Lollipop upload state: the camera output URI returned when the chooser result carries no
     * intent, and the callback the page is waiting on.
     */
    protected android.net.Uri mCapturedImageURI = null;
    protected android.webkit.ValueCallback<android.net.Uri> mUploadMessage;
    /**
     * Lollipop-and-later upload state: the pending callback from onShowFileChooser and the "file:"
     * path of the photo file prepared for the camera.
     */
    protected android.webkit.ValueCallback<android.net.Uri[]> mFilePathCallback;
    protected String mCameraPhotoPath;

    private ChromeClient mChromeClient;

    /**
     * Set true whenever a chooser result or permission result arrives, and cleared only through
     * setFileCameraOpen.
     */
    protected boolean isFileCameraOpen = false;

    @Override
    public boolean isFileCameraOpen() {
        return isFileCameraOpen;
    }

    @Override
    public void setFileCameraOpen(boolean isFileCameraOpen) {
        this.isFileCameraOpen = isFileCameraOpen;
    }

    @Override
    public void clearWebViewCache(boolean clear) {
        clearWebViewCache = clear;
    }

    @Override
    protected void containerOnCreate(Bundle savedInstanceState) {
        super.containerOnCreate(savedInstanceState);
        // The layout must contain the webpagewebview and top_panel views, because setupWebView
        // dereferences webView straight away.
        setContentView(getViewResId());
        webView = (WebView) findViewById(R.id.webpagewebview);
        topPanelContainer = (com.zenrino.ui.view.TopPanelView) findViewById(R.id.top_panel);
        setupWebView();
    }

    @Override
    public void attachToState(com.zenrino.ui.state.IGeneralWebActivityState state) {
        this.state = state;
        // The client is created only here and installed by loadUrl, so a load before attachToState
        // installs a null client and no page events reach the state.
        this.webViewClient = this.webViewClient();
    }

    public com.zenrino.ui.view.ITopPanelContainer getTopPanelContainer() {
        return topPanelContainer;
    }

    /**
     * Enables JavaScript, DOM storage and databases, wide viewport and file access, then installs
     * the ChromeClient that serves file choosers and permission requests.
     */
    protected  void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        String cacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAllowFileAccess(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance is a per-WebView setting available from Lollipop.
            android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        // Database path built from the package name, in the form
        // "/data/data/<package>/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getApplicationContext().getPackageName() + "/databases/");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setAllowFileAccess(true);
        // Kept in a field so onRequestPermissionsResult can resume openFile or grantPermissions on
        // the same instance.
        mChromeClient = new ChromeClient();
        webView.setWebChromeClient(mChromeClient);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page content is turned on only when debug logging is loggable.
            if (LoggerD.isLoggableD()) {
                log.d("WebView.setWebContentsDebuggingEnabled(true)");
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        // Reinstalled before every load because webViewStopLoading detaches the client by setting
        // it to null.
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);
    }

    @Override
    public void loadUrlLocal(String url) {
        // Local URLs take the same path as remote ones.
        loadUrl(url);
    }

    @Override
    public String getCurrentUrl() {
        return webView.getUrl();
    }

    public boolean canWebViewGoBack() {
        return webView.canGoBack();
    }

    public boolean canWebViewGoForward() {
        return webView.canGoForward();
    }

    public void webViewGoBack() {
        webView.goBack();
    }

    public void webViewGoForward() {
        webView.goForward();
    }

    /**
     * Tears the page down. It stops the load, then detaches the client first so the following
     * about:blank load sends no start or finish events to the state. It drops the back history so
     * canWebViewGoBack then reports false, and it wipes the cache only when requested. A null
     * webView is tolerated, for example when this runs before containerOnCreate.
     */
    public void webViewStopLoading() {
        if (webView!=null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.clearHistory();
            if(clearWebViewCache) {
                webView.clearCache(true);
            }
            webView.loadUrl("about:blank");
        }

    }

    @Override
    protected void containerOnActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE || requestCode == INPUT_FILE_REQUEST_CODE) {
            // Recorded before dispatch, whichever API path then handles the result.
            isFileCameraOpen = true;
            // Lollipop and later answer the Uri[] callback, while KitKat and earlier answer the
            // single-Uri callback.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                handleLollipopResult(requestCode, resultCode, intent);
            } else if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                handleKitkatResult(requestCode,resultCode,intent);
            }
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private void handleLollipopResult(int requestCode, int resultCode, Intent intent) {
        // Example: RESULT_OK with a null intent and a mCameraPhotoPath of "file:/x/JPEG_a.jpg"
        // yields a one-element array holding that path. A cancelled chooser, or an intent without
        // data, yields null. The callback is invoked once and then cleared, so a later chooser
        // starts fresh.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else {
            // Other request codes, or the case with no pending callback, go to the base container.
            super.containerOnActivityResult(requestCode, resultCode, intent);
        }
    }

    private void handleKitkatResult(int requestCode, int resultCode, Intent intent) {
        // A null intent means the camera wrote to mCapturedImageURI; otherwise the picked content
        // URI is used. Any exception leaves the result null, and the callback is still answered
        // and cleared.
        if(requestCode == INPUT_FILE_REQUEST_CODE && mUploadMessage != null) {
            Uri result = null;
            if(resultCode == RESULT_OK) {
                try {
                    if(intent==null) {
                        result = mCapturedImageURI;
                    } else {
                        result = intent.getData();
                    }
                }
                catch (Exception e) {
                    log.e("handleKitkatResult", e);
                }
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Factory hook called from attachToState, so subclasses can return their own client.
     */
    protected android.webkit.WebViewClient webViewClient() {
        return new GeneralWebViewClient();
    }

    /**
     * Translates WebView page events into calls on the attached state, passing this container as
     * the source.
     */
    protected class GeneralWebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, java.lang.String s) {
            // The state decides whether the WebView should skip loading this URL.
            return state.webViewShouldOverrideUrlLoading(GeneralWebActivityContainer.this, s);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The request-based error callback always reports -1, because no integer error code is
            // taken from the error object.
            state.webViewDidFailLoadWithError(GeneralWebActivityContainer.this, -1);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older callback passes the WebView error code through unchanged.
            state.webViewDidFailLoadWithError(GeneralWebActivityContainer.this, errorCode);
        }

        @Override
        public void onPageStarted(android.webkit.WebView webView, java.lang.String s, android.graphics.Bitmap bitmap) {
            state.webViewDidStartLoad(GeneralWebActivityContainer.this, s);
        }

        @Override
        public void onPageFinished(android.webkit.WebView webView, java.lang.String s) {
            state.webViewDidFinishLoad(GeneralWebActivityContainer.this, s);
        }

        /**
         * On Lollipop and later, only main-frame HTTP errors are reported, with their status code
         * such as 404, and failed subresources such as images are ignored. On earlier releases the
         * code reported is 0.
         */
        @SuppressLint("NewApi")
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                if (!request.isForMainFrame()) {
                    return;
                }
                state.webViewDidFailLoadWithError(GeneralWebActivityContainer.this, errorResponse.getStatusCode());
            } else {
                state.webViewDidFailLoadWithError(GeneralWebActivityContainer.this, 0);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // While testing, handler.proceed() continues loading despite the certificate error;
            // otherwise the primary SslError code is reported to the state.
            if (!PokerApplicationController.instance().appContext().inTesting()) {
                state.webViewDidFailLoadWithError(GeneralWebActivityContainer.this, error.getPrimaryError());
            } else {
                handler.proceed();
            }
        }
    }

    /**
     * Returns true when camera and external-storage write permissions are both held, or on
     * releases before Marshmallow, where they are granted at install. Otherwise it requests only
     * the missing ones under requestCode and returns false, and the flow resumes in
     * onRequestPermissionsResult. Example: with only the camera permission held, it requests the
     * write permission alone.
     */
    private boolean checkPermissions(final int requestCode) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String cameraPermissionName      = android.Manifest.permission.CAMERA;
            String writePermissionName       = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
            boolean hasCameraPermission      = this.checkSelfPermission(cameraPermissionName)       == android.content.pm.PackageManager.PERMISSION_GRANTED;
            boolean hasWritePermission       = this.checkSelfPermission(writePermissionName)        == android.content.pm.PackageManager.PERMISSION_GRANTED;
            if (!hasCameraPermission && !hasWritePermission) {
                this.requestPermissions(new String[]{cameraPermissionName, writePermissionName}, requestCode);
                return false;
            }
            if (!hasCameraPermission) {
                this.requestPermissions(new String[]{cameraPermissionName}, requestCode);
                return false;
            }
            if (!hasWritePermission) {
                this.requestPermissions(new String[]{writePermissionName}, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * The file chooser opens whatever the grant result. A pending web permission request is
     * granted only when the first requested permission was granted.
     */
    @Override
    public void  onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        isFileCameraOpen = true;
        if (requestCode == REQUEST_FROM_FILECHOOSER) {
            mChromeClient.openFile();
        } else if (requestCode == REQUEST_FROM_CAMERA) {
            if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                mChromeClient.grantPermissions();
            }
        }
    }

    /**
     * WebChromeClient that serves page file choosers and web permission requests, and logs console
     * messages, new windows and alerts.
     */
    public class ChromeClient extends android.webkit.WebChromeClient {

        /**
         * Held so grantPermissions can answer the request once the runtime permissions arrive.
         */
        private android.webkit.PermissionRequest mPermissionRequest;

        @Override
        public boolean onShowFileChooser(WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            // Any still-pending callback is answered with null before it is replaced, so an
            // earlier chooser request is not left waiting.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            if (checkPermissions(REQUEST_FROM_FILECHOOSER)) {
                openFile();
            }
            // Returning true tells the WebView the request is taken and mFilePathCallback will be
            // answered, possibly after a permission round-trip.
            return true;
        }

        /**
         * Builds a chooser over an image content picker, with camera capture offered as an extra
         * option. The camera option is kept, along with its output file and mCameraPhotoPath, only
         * when a temporary file can be created. If creation throws, the camera intent is dropped
         * and only the picker remains.
         */
        private void openFile() {
            // create Intent to take a picture and return control to the calling application
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Create the File where the photo should go
            File photoFile = null;
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // create a file to save the image
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", "file:" + photoFile.getAbsolutePath());
                } catch (IOException ex) {
                    log.e("Unable to create Image File", ex);
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // Stored with a "file:" prefix so handleLollipopResult can parse it straight
                    // into a URI when the camera returns no intent.
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            // Create content selection intent
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            // Set camera intent to file chooser
            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            // Create file chooser intent
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            // Open file chooser
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
        }

        /**
         * Creates a uniquely named file in the public Pictures directory, with a prefix of "JPEG_"
         * plus a yyyyMMdd_HHmmss timestamp. createTempFile adds generated characters before
         * ".jpg", and it throws IOException when the file cannot be created.
         */
        private File createImageFile() throws IOException {
            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            return File.createTempFile(imageFileName, ".jpg", storageDir);
        }

        /**
         * Pre-Lollipop entry point; the one- and three-argument forms delegate to the two-argument
         * form, which ignores the accept type and capture hint.
         */
        public void openFileChooser(android.webkit.ValueCallback<android.net.Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        /**
         * Prepares Pictures/PokerFolder/IMG_<millis>.jpg as the camera output and stores its URI
         * for handleKitkatResult. It then shows a chooser of image content with the camera offered
         * as an extra option.
         */
        public void openFileChooser(android.webkit.ValueCallback<android.net.Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            // Create PokerFolder in the public pictures directory
            File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PokerFolder");

            if (!imageStorageDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                imageStorageDir.mkdirs();
            }

            // Create camera captured image file path and name
            File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
            // handleKitkatResult returns this URI when the result arrives without an intent.
            mCapturedImageURI = Uri.fromFile(file);

            // Camera capture image intent
            final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
            // Create content selection intent
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");

            // Choose file chooser intent
            Intent chooserIntent = Intent.createChooser(i, "Image Chooser");

            // Set camera intent to file chooser
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Parcelable[]{captureIntent});

            // On select image call onActivityResult method of activity
            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(android.webkit.ValueCallback<android.net.Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        /**
         * Stores the request, then on the UI thread grants every requested resource when camera
         * and storage permissions are already held. Otherwise checkPermissions asks for them, and
         * grantPermissions completes the grant later.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(final android.webkit.PermissionRequest request) {
            mPermissionRequest = request;
            log.d("|> onPermissionRequest");
            runOnUiThread(new Runnable() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void run() {
                    log.d("|> onPermissionRequest run");
                    if(checkPermissions(REQUEST_FROM_CAMERA)) {
                        request.grant(request.getResources());
                    }
                }
            });
        }

        /**
         * Answers the stored web permission request after the runtime permission result, and does
         * nothing before Lollipop or when no request is stored.
         */
        private void grantPermissions() {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && mPermissionRequest!=null) {
                mPermissionRequest.grant(mPermissionRequest.getResources());
            }
        }

        @Override
        public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
            // Console output, new-window and alert events are only logged before the default
            // handling applies.
            log.d("GeneralWebActivityContainer - onConsoleMessage : " + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg) {
            log.d("GeneralWebActivityContainer - onCreateWindow");
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result) {
            log.d("GeneralWebActivityContainer - on JS alert : " + message);
            return super.onJsAlert(view, url, message, result);
        }

    }

    /**
     * No radiator view is available here; HelpRadiatorActivityContainer overrides this to supply
     * one.
     */
    @Override
    public com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder.IRadiatorView getRadiatorView() { return null; }

    /**
     * This container ignores the forward-button state.
     */
    @Override
    public void setForwardButtonEnabled(boolean isEnabled) { }
}
