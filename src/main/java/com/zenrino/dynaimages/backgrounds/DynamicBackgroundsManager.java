package com.zenrino.dynaimages.backgrounds;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.components.IComponent;
import com.zenrino.config.utils.BaseConfigDownloader;
import com.zenrino.context.AppContext;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.dynaimages.backgrounds.config.DynamicBackgroundsConfig;
import com.zenrino.dynaimages.backgrounds.vo.DynamicBackgroundsVo;
import com.zenrino.factories.ResourceIdFactory;
import com.zenrino.utils.FileUtils;
import com.zenrino.utils.HttpUtils;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.TimerUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DynamicBackgroundsManager implements IComponent, BaseConfigDownloader.Listener, HttpUtils.Listener {
    public static final String COMPONENT_NAME = "DynamicBackgroundsManager";
    protected static final String DYNA_SUB_DIR = "dyna";
    protected static final String DYNA_BLUR_IMG_PREFIX = "blured_";
    protected static final String DYNA_BLUR_DEFAULT_IMAGE_NAME = "default.png";

    private final LoggerD.Log log = LoggerD.getLogger(this.getClass().getSimpleName());

    //48 hours expiration time for rotation JSON
    private final long ROTATION_JSON_EXP_TIME = 2 * 24 * 60 * 60 * 1000;  //48 hours = 2 days
    //15 min download cooldown
    private final long DOWNLOAD_COOLDOWN_TIME = 15 * 60 * 1000;

    private String cacheDir;
    private String tempDir;
    private long existingConfigTS = -1;
    private long lastImageDownloadTS = -1;
    private int currentImageIdx = 0;

    private BaseConfigDownloader configLoader;
    private HttpUtils.Request loaderRequest;
    private String loadingFileName;
    protected String jsonConfigUrl;
    protected String blurredDefaultFileName = null;

    protected DynamicBackgroundsVo settingsVo;
    protected final AppContext appContext;

    public DynamicBackgroundsManager(AppContext appContext) {
        this.appContext = appContext;
        blurredDefaultFileName = formingDefaultBlurredBackgroundName();
        // The trailing separator lets file names be appended directly.
        cacheDir = NativeUtilityFactory.instance().pathToCacheDir() + File.separator + DYNA_SUB_DIR + File.separator;
        tempDir = NativeUtilityFactory.instance().pathToTempDir() + File.separator + DYNA_SUB_DIR + File.separator;
        restoreSettings();
    }

    protected void restoreSettings() {
        settingsVo = BaseApplicationController.instance().appContext().appSettings().dynamicBackgroundsSettings();

        //if there is no settings to restore
        if (settingsVo == null) {
            return;
        }

        //restoring the position of the image to display now
        currentImageIdx = settingsVo.getListId();

        existingConfigTS = settingsVo.getLastUpdateTS();

        //if config was not downloaded before
        if (existingConfigTS < 0 || settingsVo.getImageUrlList() == null) {
            return;
        }

        //if config is expired then we need redownload json with image list
        //just check expiration date and skip setting downloaded images
        if (isConfigExpired()) {
            return;
        }

        applySettings(settingsVo);
    }

    private void deactivateManager() {
        jsonConfigUrl = null;
        settingsVo = null;
    }

    protected boolean isDynaActive() {
        // An empty URL counts as inactive, the same as null.
        return (jsonConfigUrl != null && !jsonConfigUrl.isEmpty());
    }

    public void startDownloadConfig(String configJsonUrl) {
        jsonConfigUrl = configJsonUrl;
        if (isDynaActive()) {
            // Avoids starting a second config download while one is in progress.
            if (isConfigLoading()) return;
            downloadConfig(jsonConfigUrl, DynamicBackgroundsConfig.class);
        } else {
            applySettings(null);
        }
    }

    private boolean isConfigExpired() {
        long tNow = TimerUtils.timeStamp();
        long diffInMilliseconds = tNow - existingConfigTS;
        // A negative difference, such as a clock set back, is treated as expired so the config is
        // fetched again.
        return (diffInMilliseconds < 0 || diffInMilliseconds > ROTATION_JSON_EXP_TIME);
    }

    protected void applySettings(DynamicBackgroundsVo applyVo) {
        //no settings to apply, only the config timestamp is updated
        if (applyVo == null) {
            // The timestamp is refreshed even without settings, so after a failed or empty
            // download isConfigExpired stays false for the next 48 hours and image requests do not
            // immediately ask for the config again.
            existingConfigTS = TimerUtils.timeStamp();
            return;
        }

        settingsVo = applyVo;
        currentImageIdx = settingsVo.getListId();
        existingConfigTS = TimerUtils.timeStamp();
        settingsVo.setConfigDownloaded(true);
        settingsVo.setLastUpdateTS(existingConfigTS);
        BaseApplicationController.instance().appContext().appSettings().replaceDynamicBackgroundsSettingsVo(settingsVo);

        //clearing obsolete images from the dynabackgrounds folder
        if (settingsVo.getImageUrlList() == null || settingsVo.getImageUrlList().isEmpty()) {
            return;
        }
        // Everything in cacheDir not named here is deleted. Both the plain and the blurred copy of
        // each listed image are kept.
        List<String> clearExclusionList = new ArrayList<String>();
        String fileNameInPath;
        for (String imageUrl : settingsVo.getImageUrlList()) {
            fileNameInPath = FileUtils.fileNameFromPathOrUrl(imageUrl);
            if (fileNameInPath == null || fileNameInPath.isEmpty()) {
                continue; //if we can't extract file name from UrlString - just omit this element since it's obviously wrong
            }
            clearExclusionList.add(fileNameInPath);
            clearExclusionList.add(DYNA_BLUR_IMG_PREFIX + fileNameInPath);
        }
        // The default blurred image has no URL in the list, so it is excluded by name to survive
        // the clearing.
        clearExclusionList.add(blurredDefaultFileName);
        FileUtils.clearDir(cacheDir, clearExclusionList);
    }

    //load config from the network
    private void downloadConfig(String url, Type type) {
        if (isConfigLoading()) return;

        if (log.isLoggableD())
            log.d("Start load dyna config:" + url);

        configLoader = BaseConfigDownloader.Download(url, type, this);
    }

    @Override
    public void onConfigDownloaded(BaseConfigDownloader loader, Object config) {
        if (log.isLoggableD())
            log.d("Dyna config loaded:" + config);
        // Cleared before applying, so a download started from applySettings is not blocked.
        configLoader = null;
        applySettings(config != null ? DynamicBackgroundsVo.build((DynamicBackgroundsConfig) config) : null);
    }

    @Override
    public void onConfigDownloadError(BaseConfigDownloader loader, int errorCode) {
        if (log.isLoggableD())
            log.d("Failed to load dyna config, error code:" + errorCode);

        configLoader = null;
        applySettings(null);
    }

    private boolean isConfigLoading() {
        return configLoader != null;
    }

    //return default background
    public Object defaultBackground() {
        return NativeUtilityFactory.instance().imageFromId(ResourceIdFactory.instance().defaultBackgroundImageId());
    }

    protected Object defaultBlurredBackground() {
        String defaultBlurredImagePath = cacheDir + blurredDefaultFileName;
        Object returnImage;
        //if have saved image path
        //returning existing default blurred image
        if ((returnImage = NativeUtilityFactory.instance().loadImageFromNativePath(defaultBlurredImagePath)) == null) {
            //if have no saved backgound image path
            //creating blurred default image
            Object nativeDefaultImage = defaultBackground();
            //if we can load default screen
            if ((returnImage = NativeUtilityFactory.instance().blurImage(nativeDefaultImage)) != null) {
                // Saved so the default image is blurred only once for this app version.
                NativeUtilityFactory.instance().saveImageToFile(returnImage, defaultBlurredImagePath);
            }
        }
        // If blurring fails, the sharp default is returned rather than null.
        return returnImage != null ? returnImage : defaultBackground();
    }

    public Object getBackground() {
        if (settingsVo == null || settingsVo.getImageUrlList() == null || settingsVo.getImageUrlList().isEmpty()) {
            //if dynamic backgrounds are not used
            //returning default one, returns android R id or iOS UIImage
            return defaultBackground();
        }
        //finding current background index
        int currImageIdx = getImageRotationIndex();
        //checking if there is image with such index at DH
        Object nativeImage = fetchDrawableFromDH(currImageIdx, "");
        //if image is not found then start image loading at background
        //and scanning for other image in DH
        if (nativeImage == null) {
            downloadImageWithIndex(currImageIdx);
            //checking if current image is last image
            int nextIdx = currImageIdx;
            // Walks every other index once, wrapping to zero, and ends by rechecking the starting
            // index. For example, with 3 images and current index 1 it checks 2, 0, then 1.
            do {
                if (settingsVo.getImageUrlList().size() <= ++nextIdx) {
                    nextIdx = 0;
                }
                if ((nativeImage = fetchDrawableFromDH(nextIdx, "")) != null) {
                    break;
                }
            } while (nextIdx != currImageIdx); //we repeat the cycle until we are back at the current index
        } else {
            //we return the current image while loading the next one
            //moving to the next
            currImageIdx++;
            //checking if current image is last image
            if (settingsVo.getImageUrlList().size() <= currImageIdx) {
                currImageIdx = 0;
            }
            //loading next image in advance
            downloadImageWithIndex(currImageIdx);
        }
        return nativeImage != null ? nativeImage : defaultBackground();
    }


    //return current blurred image if exist
    //blurring current non blurred backgound image from DH if exist
    //or downloading current backgound image to DH and
    //trying to load any other blurred image from DH if there are any
    //or returning blurred default background since non of backgound images
    //was loaded yet
    public Object getBlurredBackground() {
        // Unlike getBackground, this also requires an active config URL.
        if (!isDynaActive() || settingsVo == null || settingsVo.getImageUrlList() == null || settingsVo.getImageUrlList().isEmpty()) {
            //if dynamic backgrounds are not used
            //returning default blurred one
            return defaultBlurredBackground();
        }
        //finding current background index
        int currImageIdx = getImageRotationIndex();
        //checking if there is blurred image[index] at DH
        //if blurred image is not found then start blur image loading
        //and try to find any non-blurred image in DH
        Object blurredImage = fetchDrawableFromDH(currImageIdx, DYNA_BLUR_IMG_PREFIX);
        if (blurredImage != null) return blurredImage;
        //searching for non-blurred image with same index
        //if have no blurred image [index] we are looking for the non blurred one
        //if we have non blurred one[index]
        Object nativeImage;
        if ((nativeImage = fetchDrawableFromDH(currImageIdx, "")) != null) {
            //we found non blurred image with appropriate index
            //then blur it
            String blurredFileName = settingsVo.getImageUrlList().get(currImageIdx);
            String nonBlured = formingImagePath(blurredFileName, "");
            String blured = formingImagePath(blurredFileName, DYNA_BLUR_IMG_PREFIX);
            //NativeImage - may be android drawable or iOS UIImage
            Object nativeDefaultImage = NativeUtilityFactory.instance().loadImageFromNativePath(nonBlured);
            // Cleared so that a failed load or blur falls back to the default blurred image
            // instead of returning the sharp one found above.
            nativeImage = null;
            if (nativeDefaultImage != null) {
                nativeImage = NativeUtilityFactory.instance().blurImage(nativeDefaultImage);
            }
            //saving blurred non-generic background image to file
            if (nativeImage != null) {
                NativeUtilityFactory.instance().saveImageToFile(nativeImage, blured);
            }
        } else {
            //if we have no blurred image or non-blurred index-related background
            //then schedule image loading for index-related image
            downloadImageWithIndex(currImageIdx);
            //checking if current blurred image is last image
            int nextIdx = currImageIdx;
            do {
                if (settingsVo.getImageUrlList().size() <= ++nextIdx) {
                    nextIdx = 0;
                }
                if ((nativeImage = fetchDrawableFromDH(nextIdx, DYNA_BLUR_IMG_PREFIX)) != null) {
                    return nativeImage; //if we found any blurred image in DH returning it
                }
            } while (nextIdx != currImageIdx); //we repeat the cycle until we are back at the current index
        }

        //otherwise returning blurred generated image or the default blurred one
        return nativeImage != null ? nativeImage : defaultBlurredBackground();
    }

    protected void downloadImage(String url, String localPath) {
        // The completion callback builds both paths from this single field, which is why only one
        // image download may run at a time.
        loadingFileName = FileUtils.fileNameFromPathOrUrl(url);
        loaderRequest = HttpUtils.urlAsFileAsync(url, localPath, this);
    }

    protected boolean isImageLoading() {
        return loaderRequest != null;
    }

    private String formingImagePath(String fileNameOrUrl, String prefix) {
        String fileName = FileUtils.fileNameFromPathOrUrl(fileNameOrUrl);
        return cacheDir + prefix + fileName;
    }

    protected Object fetchDrawableFromDH(int index, String prefix) {
        Object nativeImage = null;
        InputStream buffStream;

        // Requires settingsVo and its image list to be non-null and the index to be within the
        // list.
        String fileName = settingsVo.getImageUrlList().get(index);
        String defaultFilePath = formingImagePath(fileName, prefix);
        buffStream = FileUtils.openInputStream(defaultFilePath);
        if (buffStream != null) {
            closeStream(buffStream);
            //NativeImage - may be android drawable or iOS UIImage
            nativeImage = NativeUtilityFactory.instance().loadImageFromNativePath(defaultFilePath);
            //removing file that is not an image from DH
            if (nativeImage == null) {
                // A file that cannot be decoded is deleted so a later call downloads it again
                // instead of hitting it on every lookup.
                FileUtils.deleteFileFromPath(defaultFilePath);
            }
        }
        return nativeImage;
    }

    protected int getImageRotationIndex() {
        //checking image rotation
        long currTime = TimerUtils.timeStamp();
        long lastRotationTime = settingsVo.getLastImageRotationTS();
        long diff = currTime - lastRotationTime;
        // A stored rotation timestamp of zero makes the difference equal to the current time, so
        // this branch means no image has been shown yet. It starts the clock without advancing the
        // index. The rotation time is in seconds, and multiplying by 1000L keeps the product in
        // long range.
        if (diff == currTime) {
            //firts time image opening
            settingsVo.setLastImageRotationTS(currTime);
        } else if (diff < 0 || diff > settingsVo.getRotationTime() * 1000L) {
            //if rotation time is elapsed then seeking for new current image index
            currentImageIdx++;
            if (currentImageIdx >= settingsVo.getImageUrlList().size()) {
                currentImageIdx = 0;
            }
            settingsVo.setLastImageRotationTS(TimerUtils.timeStamp());
            saveRotationParams();
        }
        //if current image index is out of range then set it to zero
        if (currentImageIdx < 0 || currentImageIdx >= settingsVo.getImageUrlList().size()) {
            // A restored list position can exceed a shorter new image list, so it is reset here.
            currentImageIdx = 0;
        }
        //returning current image index
        return currentImageIdx;
    }

    protected void downloadImageWithIndex(int imageIdx) {
        // Only one image request is allowed in flight, and none while the cooldown window is open.
        if (isImageLoading() || isDownloadInCoolDown()) {
            //Loading already in action or download is in cooldown time
            return;
        }
        // A missing or expired config means the image list may be stale, so the config is fetched
        // instead of an image.
        if (!settingsVo.isConfigDownloaded() || isConfigExpired()) {
            //start download configuration again to load relevant image list
            if (isDynaActive()) {
                downloadConfig(jsonConfigUrl, DynamicBackgroundsConfig.class);
            }
            return;
        } else {
            //downloading current not blurred background image
            String fileName = settingsVo.getImageUrlList().get(imageIdx);
            fileName = FileUtils.fileNameFromPathOrUrl(fileName);
            //checking whether image is saved to disk
            InputStream strm = FileUtils.openInputStream(cacheDir + fileName);
            //if the image does not exist at DH
            if (strm == null) {
                // The file goes to tempDir first and is moved into cacheDir only after it loads as
                // an image, so cacheDir holds only decodable files.
                downloadImage(settingsVo.getImageUrlList().get(imageIdx), tempDir + fileName);
            } else {
                closeStream(strm);
            }
        }
    }

    private static void closeStream(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            // nothing more to release
        }
    }

    private void saveRotationParams() {
        settingsVo.setListId(currentImageIdx);
        // The config timestamp is written back unchanged, so saving the rotation position does not
        // make the config look newer.
        settingsVo.setLastUpdateTS(existingConfigTS);

        BaseApplicationController.instance().appContext().appSettings().replaceDynamicBackgroundsSettingsVo(settingsVo);
    }

    //cooldown of 15 min for dyna background loading
    private synchronized boolean isDownloadInCoolDown() {
        long tNow = TimerUtils.timeStamp();
        long diffInMilliseconds = tNow - lastImageDownloadTS;
        // A negative difference, such as a clock set back or no recorded download (-1), does not
        // count as cooldown.
        return (diffInMilliseconds >= 0 && diffInMilliseconds <= DOWNLOAD_COOLDOWN_TIME);
    }

    //default blurred screen unique name forming
    private String formingDefaultBlurredBackgroundName() {
        // The app version is part of the name, so a new build blurs the default image again, and
        // the old version's file is deleted by clearDir because it is no longer excluded.
        return DYNA_BLUR_IMG_PREFIX
                + NativeUtilityFactory.instance().getAppVersion()
                + "_"
                + DYNA_BLUR_DEFAULT_IMAGE_NAME;
    }

    @Override
    public void onHttpUtilsRequestComplete(HttpUtils.Request request, byte[] result) {
        //Load file to DH
        String srcPath = tempDir + loadingFileName;
        String destPath = cacheDir + loadingFileName;
        //NativeImage - may be android drawable or iOS UIImage
        Object nativeImage;
        nativeImage = NativeUtilityFactory.instance().loadImageFromNativePath(srcPath);
        if (nativeImage == null) {
            //Deleting file that is not an image from DH
            FileUtils.deleteFileFromPath(srcPath);
        } else {
            //moving downloaded file
            FileUtils.moveFile(srcPath, destPath);
        }
        // Cleared only after the file is handled, so the next download cannot overwrite the shared
        // file name early.
        loaderRequest = null;
        lastImageDownloadTS = TimerUtils.timeStamp();
    }

    @Override
    public void onHttpUtilsRequestFailed(HttpUtils.Request request, int statusCode, byte[] result) {
        // Clearing the request lets a later call retry the download once the cooldown is over.
        loaderRequest = null;
        lastImageDownloadTS = TimerUtils.timeStamp();
    }

    @Override
    public void onComponentNotification(IComponent.Notification message) {
        if (IComponent.Notification.CONFIG_UPDATED == message) {
            if (appContext.appConfig().getDynamicBackgroundsUrl() != null
                    && !appContext.appConfig().getDynamicBackgroundsUrl().isEmpty()) {
                startDownloadConfig(appContext.appConfig().getDynamicBackgroundsUrl());
            } else {
                // With settingsVo cleared, getBackground returns the default image.
                deactivateManager();
            }
        }
    }
}
