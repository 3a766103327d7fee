package com.lanriza.clean;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.lanriza.clean.db.CleanConfig;
import com.lanriza.clean.db.DbHelper;
import com.lanriza.clean.db.GarbageScanResult;
import com.lanriza.clean.db.SecurityConfig;
import com.lanriza.clean.db.WhiteList;
import com.lanriza.clean.entity.DeviceInfo;
import com.lanriza.clean.entity.ImInfo;
import com.lanriza.clean.entity.net.VipInfo;
import com.lanriza.clean.net.HttpMethods;
import com.lanriza.clean.net.ZSubscriber;
import com.lanriza.clean.utils.ImHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * App-wide state of one Application instance: the stored configs, device readings, the social
 * app list, the white list and the VIP state the server reports for this device.
 */
public final class Config {
    private static Config sInstance;

    private final CustomApplication app;
    private final Flavors flavors = new Flavors();
    private final CleanConfig cleanConfig;
    private final GarbageScanResult garbageScanResult;
    private final SecurityConfig securityConfig;
    private final Collection<String> whiteListPath;
    private DeviceInfo deviceInfo;
    private List<ImInfo> socialAppList;
    private String deviceId;
    private volatile boolean vip;
    private volatile boolean obtainVipInfo;

    /**
     * Built again when the Application changes, so nothing outlives the database it was read from.
     */
    public static synchronized Config get() {
        if (sInstance == null || sInstance.app != CustomApplication.getInstance()) {
            sInstance = new Config(CustomApplication.getInstance());
            sInstance.requestVipInfo();
        }
        return sInstance;
    }

    private Config(CustomApplication app) {
        this.app = app;
        cleanConfig = DbHelper.queryCleanConfig();
        // The first start is the day the protection count begins.
        if (cleanConfig.getUseTimestamp() == 0) {
            cleanConfig.setUseTimestamp(System.currentTimeMillis());
        }
        garbageScanResult = DbHelper.queryGarbageScanResult();
        securityConfig = DbHelper.querySecurityConfig();
        whiteListPath = Collections.synchronizedSet(new HashSet<>(DbHelper.queryWhiteListDataPath()));
    }

    /**
     * Asks the server once for this device's subscriptions. Until the answer arrives
     * isObtainVipInfo is false; a failed request leaves both flags false.
     */
    private void requestVipInfo() {
        HttpMethods.getInstance().getVipInfo(getDeviceId(), new ZSubscriber<List<VipInfo>>() {
            @Override
            public void accept(List<VipInfo> vipInfos) {
                boolean active = false;
                if (vipInfos != null) {
                    for (VipInfo info : vipInfos) {
                        // Compared with the server's clock, so a wrong device clock cannot extend it.
                        long now = info.getServerTimestamp() > 0 ? info.getServerTimestamp() : System.currentTimeMillis();
                        active |= info.getExpireTime() > now;
                    }
                }
                vip = active;
                obtainVipInfo = true;
            }
        });
    }

    /**
     * Product settings of this build.
     */
    public static class Flavors {
        /**
         * After a clean the phone counts as well kept for this long.
         */
        private static final long KEEP_EXCELLENT_INTERVAL = 24 * 60 * 60 * 1000L;
        /**
         * A clean that left nothing spares a new scan for this long.
         */
        private static final long SCAN_FREE_INTERVAL = 5 * 60 * 1000L;

        public Class<? extends Activity> mainActivityClass() {
            return MainActivity.class;
        }

        /**
         * The app server, from the system property lanriza.base_url, so tests and the start
         * command can point it at their local server.
         */
        public String getBaseUrl() {
            return System.getProperty("lanriza.base_url", "http://localhost:8080/");
        }

        public long getKeepExcellentIntervalTimestamp() {
            return KEEP_EXCELLENT_INTERVAL;
        }

        public long getScanFreeIntervalTimestamp() {
            return SCAN_FREE_INTERVAL;
        }

        /**
         * The general junk scan also frees memory (the last step of its to-do list).
         */
        public boolean isNeedScanMemoryGarbageForGeneral() {
            return true;
        }
    }

    public Flavors getFlavors() {
        return flavors;
    }

    /**
     * A build that is not debuggable is a release build and shows the real ad units.
     */
    public static boolean isReleaseBuildType() {
        return (CustomApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    /**
     * True when the Google Play services package is installed and enabled on this device.
     */
    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        try {
            return activity.getPackageManager().getApplicationInfo("com.google.android.gms", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public CleanConfig getCleanConfig() {
        return cleanConfig;
    }

    public GarbageScanResult getGarbageScanResult() {
        return garbageScanResult;
    }

    public SecurityConfig getSecurityConfig() {
        return securityConfig;
    }

    /**
     * A reading is taken on first use, so notifications posted before the home screen has one
     * still have numbers.
     */
    public synchronized DeviceInfo getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
        }
        return deviceInfo;
    }

    public synchronized void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * The device's id, stored on first use so it stays the same across starts (it is the VIP
     * account).
     */
    public synchronized String getDeviceId() {
        if (deviceId == null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
            deviceId = preferences.getString("device_id", null);
            if (deviceId == null) {
                deviceId = DeviceInfo.getDeviceId(app);
                preferences.edit().putString("device_id", deviceId).apply();
            }
        }
        return deviceId;
    }

    /**
     * The chat apps of R.xml.im sorted by package, as binary searches over it need.
     */
    public synchronized List<ImInfo> getSocialAppList() {
        if (socialAppList == null) {
            List<ImInfo> list = new ArrayList<>(ImHelper.getSocialAppList(app));
            Collections.sort(list, (a, b) -> a.getPkg().compareTo(b.getPkg()));
            socialAppList = list;
        }
        return socialAppList;
    }

    /**
     * Package names and paths the user keeps out of cleaning.
     */
    public Collection<String> getWhiteListPath() {
        return whiteListPath;
    }

    public void addWhiteListPath(WhiteList whiteList) {
        whiteListPath.add(whiteList.getData());
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isObtainVipInfo() {
        return obtainVipInfo;
    }
}
