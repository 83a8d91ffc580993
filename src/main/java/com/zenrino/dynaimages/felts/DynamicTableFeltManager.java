package com.zenrino.dynaimages.felts;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.components.IComponent;
import com.zenrino.config.utils.BaseConfigDownloader;
import com.zenrino.context.AppContext;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.dynaimages.felts.vo.DynamicTableFeltSettingsVo;
import com.zenrino.dynaimages.felts.vo.TableFeltGameMode;
import com.zenrino.factories.ResourceIdFactory;
import com.zenrino.utils.FileUtils;
import com.zenrino.utils.HttpUtils;
import com.zenrino.utils.LoggerD;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Table felts and table backgrounds chosen by the server: on CONFIG_UPDATED it downloads the felt
 * JSON from dynamic_table_felt_url, keeps it in AppSettings and caches its images one at a time.
 * Tables get the cached image of their mode and tab, or the mode's default drawable.
 */
public class DynamicTableFeltManager implements IComponent, BaseConfigDownloader.Listener, HttpUtils.Listener {
    public static final String COMPONENT_NAME = "DynamicTableFeltManager";
    protected static final String FELT_SUB_DIR = "felts";

    private final LoggerD.Log log = LoggerD.getLogger(this.getClass().getSimpleName());

    private final String cacheDir;
    private BaseConfigDownloader configLoader;
    private HttpUtils.Request loaderRequest;
    private String loadingPath;
    /** The cache paths of the images whose download failed; skipped until the next config. */
    private final List<String> failedPaths = new ArrayList<String>();
    protected DynamicTableFeltSettingsVo settingsVo;
    protected final AppContext appContext;

    public DynamicTableFeltManager(AppContext appContext) {
        this.appContext = appContext;
        cacheDir = NativeUtilityFactory.instance().pathToCacheDir() + File.separator + FELT_SUB_DIR + File.separator;
        settingsVo = BaseApplicationController.instance().appContext().appSettings().dynamicTableFeltSettings();
    }

    /** The server's felt for mode and tabId once cached, else the mode's default felt. */
    public Object getCustomFelt(TableFeltGameMode mode, Integer tabId) {
        Object image = settingsVo != null ? cachedImage(settingsVo.feltUrl(mode, tabId)) : null;
        return image != null ? image : NativeUtilityFactory.instance().imageFromId(ResourceIdFactory.instance().defaultTableFeltId(mode));
    }

    /** The server's table background for mode and tabId once cached, else the default one. */
    public Object getCustomTableBackground(TableFeltGameMode mode, Integer tabId) {
        Object image = settingsVo != null ? cachedImage(settingsVo.backgroundUrl(mode, tabId)) : null;
        return image != null ? image : NativeUtilityFactory.instance().imageFromId(ResourceIdFactory.instance().defaultBackgroundTableFeltId(mode));
    }

    private String cachePath(String url) {
        return cacheDir + FileUtils.fileNameFromPathOrUrl(url);
    }

    private Object cachedImage(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        return NativeUtilityFactory.instance().loadImageFromNativePath(cachePath(url));
    }

    // Starts the download of the first image of the config that is not cached yet.
    private synchronized void downloadNextImage() {
        if (loaderRequest != null || settingsVo == null) {
            return;
        }
        for (String url : settingsVo.imageUrls()) {
            if (failedPaths.contains(cachePath(url))) {
                continue;
            }
            InputStream stream = FileUtils.openInputStream(cachePath(url));
            if (stream == null) {
                loadingPath = cachePath(url);
                loaderRequest = HttpUtils.urlAsFileAsync(url, loadingPath, this);
                return;
            }
            try {
                stream.close();
            } catch (Exception e) {
                // nothing to do, the file exists
            }
        }
    }

    @Override
    public void onConfigDownloaded(BaseConfigDownloader loader, Object config) {
        configLoader = null;
        settingsVo = (DynamicTableFeltSettingsVo) config;
        BaseApplicationController.instance().appContext().appSettings().replaceDynamicTableFeltSettingsVo(settingsVo);
        if (settingsVo == null) {
            return;
        }
        // Drops the cached images that the new config no longer names.
        List<String> keep = new ArrayList<String>();
        for (String url : settingsVo.imageUrls()) {
            keep.add(FileUtils.fileNameFromPathOrUrl(url));
        }
        FileUtils.clearDir(cacheDir, keep);
        synchronized (this) {
            failedPaths.clear();
        }
        downloadNextImage();
    }

    @Override
    public void onConfigDownloadError(BaseConfigDownloader loader, int errorCode) {
        if (log.isLoggableD())
            log.d("Failed to load table felt config, error code:" + errorCode);
        configLoader = null;
    }

    @Override
    public void onHttpUtilsRequestComplete(HttpUtils.Request request, byte[] result) {
        synchronized (this) {
            loaderRequest = null;
        }
        downloadNextImage();
    }

    @Override
    public void onHttpUtilsRequestFailed(HttpUtils.Request request, int statusCode, byte[] result) {
        // A partial file is removed and the image skipped, so the images after it still load;
        // it is tried again on the next config update.
        synchronized (this) {
            FileUtils.deleteFileFromPath(loadingPath);
            failedPaths.add(loadingPath);
            loaderRequest = null;
        }
        downloadNextImage();
    }

    @Override
    public void onComponentNotification(IComponent.Notification message) {
        if (IComponent.Notification.CONFIG_UPDATED == message) {
            String url = appContext.appConfig().getDynamicTableFeltUrl();
            if (url != null && !url.isEmpty()) {
                if (configLoader == null) {
                    configLoader = BaseConfigDownloader.Download(url, DynamicTableFeltSettingsVo.class, this);
                }
            } else {
                settingsVo = null;
            }
        }
    }
}
