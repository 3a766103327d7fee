/*
 * Builds, on each call, the data behind the app's menus: home grid tiles and grouped home lists,
 * the "more" and "me" settings groups, garbage scan step lists, subscription offers and the
 * permission guide. No state is kept between calls. Each method allocates new lists and objects,
 * so results can be changed by callers without affecting later calls. Nearly every builder reads
 * strings through the application singleton's Resources, so it must run after that instance
 * exists. Some entries attach lambdas (interceptors, actions, view extensions) that read live
 * state such as usage access or Config only when they run, not when the list is built.
 */
package com.lanriza.clean.entity.item;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.widget.Switch;
import android.widget.TextView;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.entity.PermissionData;
import com.lanriza.clean.entity.PermissionGroupData;
import com.lanriza.clean.entity.PermissionListData;
import com.lanriza.clean.entity.Vip;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.TodoItem;
import com.lanriza.clean.ui.WebViewActivity;
import com.lanriza.clean.ui.appmgr.AppManagerActivity;
import com.lanriza.clean.ui.home.accelerate.GameAccelerateActivity;
import com.lanriza.clean.ui.home.accelerate.PhoneAccelerateActivity;
import com.lanriza.clean.ui.home.app_report.AppReportActivity;
import com.lanriza.clean.ui.home.cpu_cooling.CpuCoolingActivity;
import com.lanriza.clean.ui.home.data_monitoring.DataMonitoringActivity;
import com.lanriza.clean.ui.home.garbage.GarbageCleanActivity;
import com.lanriza.clean.ui.home.garbage.GarbageDeepCleanActivity;
import com.lanriza.clean.ui.home.garbage.LargeFileCleanActivity;
import com.lanriza.clean.ui.home.garbage.PhotoCleanActivity;
import com.lanriza.clean.ui.home.garbage.specialized.SpecializedAppCleanActivity;
import com.lanriza.clean.ui.home.notification_clean.NotificationPermissionActivity;
import com.lanriza.clean.ui.home.notification_clean.RecentlyNotificationActivity;
import com.lanriza.clean.ui.home.permission.UsageDataAccessPermissionActivity;
import com.lanriza.clean.ui.home.power.CharingProtectingActivity;
import com.lanriza.clean.ui.home.power.PowerSavingActivity;
import com.lanriza.clean.ui.home.safety_inspection.SafetyInspectionActivity;
import com.lanriza.clean.ui.home.sensitive_permissions.SensitivePermissionsActivity;
import com.lanriza.clean.ui.me.AboutActivity;
import com.lanriza.clean.ui.me.AutoCleanActivity;
import com.lanriza.clean.ui.me.AutoSecurityScanActivity;
import com.lanriza.clean.ui.me.FeedbackActivity;
import com.lanriza.clean.ui.me.LanguageActivity;
import com.lanriza.clean.ui.me.WhiteListActivity;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.bean.item.ItemData;
import com.lanriza.kit.bean.item.ItemGroup;
import com.lanriza.kit.bean.item.ItemTag;
import com.lanriza.kit.bean.item.action.ActionInterceptor;
import com.lanriza.kit.bean.item.action.DoFunction;
import com.lanriza.kit.utils.AppUtil;
import com.lanriza.kit.utils.PermissionsUtils;
import com.lanriza.kit.utils.StringUtil;
import com.lanriza.kit.utils.TextColor;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members; nothing here is cached, so calling a builder twice yields two independent
 * structures that may differ if Config or granted permissions changed in between.
 */
public class ItemFactory {
    /**
     * Identifiers stored in the home ItemData entries and group headers. Values do not follow
     * declaration order: data monitor is 14 but declared after app report's 15, and the two
     * app-specific cleaners take 18 and 19 between 6 and 7. Rely on the names, not on position or
     * contiguity.
     */
    public static final int HOME_SPEED_UP = 1;
    public static final int HOME_CLEAN_UP = 2;
    public static final int HOME_SECURITY_SCAN = 3;
    public static final int HOME_ULTRA_POWER_SAVING = 4;
    public static final int HOME_CPU_COOLER = 5;
    public static final int HOME_APP_CLEANER = 6;
    public static final int HOME_APP_CLEANER_WECHART = 18;
    public static final int HOME_APP_CLEANER_QQ = 19;
    public static final int HOME_GAME = 7;
    public static final int HOME_GAME_2 = 8;
    public static final int HOME_SAVE_STORAGE_SPACE = 9;
    public static final int HOME_CLEAN_IMAGE = 10;
    public static final int HOME_CLEAN_LARGE_FILE = 11;
    public static final int HOME_MANAGER_SOFTWARE = 12;
    public static final int HOME_USEFUL_FUNCTIONS = 13;
    public static final int HOME_APP_REPORT = 15;
    public static final int HOME_DATA_MONITOR = 14;
    public static final int HOME_SECURITY_AND_PROTECTION = 16;
    public static final int HOME_SENSITIVE_PERMISSIONS = 17;

    /**
     * Returns six tiles in a fixed order: speed-up, clean-up, security scan, power saving, CPU
     * cooler, app cleaner. The clean-up badge is computed from the stored garbage scan result at
     * build time, so the list has to be rebuilt to show a newer size.
     */
    public static List<ItemData> createHomeGrid() {
        Resources resources = BaseApplication.getInstance().getResources();
        List<ItemData> list = new ArrayList<>();

        // The interceptor below runs when the tile's action fires. It asks the lifecycle callbacks
        // for the current activity. If one exists and usage access is not granted, it opens the
        // usage access screen, passing the target activity's class name, and returns true. If
        // there is no current activity it returns false without checking the permission.
        ItemData phoneAccelerateItemData = new ItemData(HOME_SPEED_UP, resources.getString(R.string.key_17), PhoneAccelerateActivity.class);
        // Without usage access, send the user to the permission screen first
        phoneAccelerateItemData.getAction().setInterceptor((masterAction, runnable) -> {
            Activity activity = BaseApplication.getInstance().getLifecycleCallbacks().current();
            // The null check comes first, because checkUsagePermission and the start call both
            // need an Activity. Without it, a click arriving while no activity is tracked would
            // pass null into both.
            if (activity != null && !PermissionsUtils.checkUsagePermission(activity)) {
                UsageDataAccessPermissionActivity.start(activity, PhoneAccelerateActivity.class.getName());
                return true;
            }
            return false;
        });
        phoneAccelerateItemData.setIcon(R.mipmap.ic_speed_up);
        list.add(phoneAccelerateItemData);

        ItemData garbageCleanItemData = new ItemData(HOME_CLEAN_UP, resources.getString(R.string.key_167), GarbageCleanActivity.class);
        garbageCleanItemData.setIcon(R.mipmap.ic_clean_up);
        // Read once, here. For example, a stored size of 0 after a full clean gives no tag at all
        // rather than a badge showing zero.
        long generalGarbageSize = Config.get().getGarbageScanResult().getGeneralGarbageSize();
        // Only a positive size gets a tag; zero and negative sizes leave the tile unbadged. The
        // text comes from StringUtil.formatFileSize.
        if (generalGarbageSize > 0) {
            garbageCleanItemData.setItemTag(new ItemTag(StringUtil.formatFileSize(generalGarbageSize)));
        }
        list.add(garbageCleanItemData);

        ItemData securityScanItemData = new ItemData(HOME_SECURITY_SCAN, resources.getString(R.string.key_249), SafetyInspectionActivity.class);
        securityScanItemData.setIcon(R.mipmap.ic_security_scan);
        list.add(securityScanItemData);

        ItemData powerSavingItemData = new ItemData(HOME_ULTRA_POWER_SAVING, resources.getString(R.string.key_379), PowerSavingActivity.class);
        // Same usage access gate as the speed-up tile, written as an anonymous class instead of a
        // lambda. The behavior is identical: redirect and return true only when an activity is
        // current and access is missing.
        powerSavingItemData.getAction().setInterceptor(new ActionInterceptor() {
            @Override
            public boolean intercept(ItemData masterAction, Runnable nextRunnable) {
                Activity activity = BaseApplication.getInstance().getLifecycleCallbacks().current();
                if (activity != null && !PermissionsUtils.checkUsagePermission(activity)) {
                    UsageDataAccessPermissionActivity.start(activity, PowerSavingActivity.class.getName());
                    return true;
                }
                return false;
            }
        });
        powerSavingItemData.setIcon(R.mipmap.ic_ultra_power_savings);
        list.add(powerSavingItemData);

        ItemData cpuCoolingItemData = new ItemData(HOME_CPU_COOLER, resources.getString(R.string.key_63), CpuCoolingActivity.class);
        cpuCoolingItemData.setIcon(R.mipmap.ic_cpu_cooler);
        // Same usage access gate again, this time naming CpuCoolingActivity as the screen to
        // continue to.
        cpuCoolingItemData.getAction().setInterceptor((masterAction, runnable) -> {
            Activity activity = BaseApplication.getInstance().getLifecycleCallbacks().current();
            if (activity != null && !PermissionsUtils.checkUsagePermission(activity)) {
                UsageDataAccessPermissionActivity.start(activity, CpuCoolingActivity.class.getName());
                return true;
            }
            return false;
        });
        list.add(cpuCoolingItemData);

        // The fourth constructor argument attaches the storage permission array to this entry.
        // Unlike speed-up, power saving and CPU cooler, no usage access interceptor is set here.
        ItemData appCleanerItemData = new ItemData(HOME_APP_CLEANER, resources.getString(R.string.key_19), SpecializedAppCleanActivity.class, PermissionsUtils.STORAGE_PERMISSIONS);
        appCleanerItemData.setIcon(R.mipmap.ic_app_cleaner);
        list.add(appCleanerItemData);

        return list;
    }

    /**
     * Group order here is the display order: storage saving, then security and protection, then
     * useful functions. Each group is built fresh by its own private method.
     */
    public static List<ItemGroup> createHomeList() {
        List<ItemGroup> list = new ArrayList<>();
        list.add(createSaveStorageSpace());
        list.add(createSafeProtect());
        list.add(createUsefulfunctions());
        return list;
    }

    /**
     * Builds the "useful functions" group, whose header uses HOME_USEFUL_FUNCTIONS. Its content
     * depends on the device API level.
     */
    private static ItemGroup createUsefulfunctions() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        itemGroup.setHeader(new ItemData(HOME_USEFUL_FUNCTIONS, resources.getString(R.string.key_197)));
        // The data monitor entry exists only on API 23 (M) and above. On older devices the group
        // holds just the app report entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This entry carries two separate requirements. READ_PHONE_STATE is passed in the
            // permission array, and usage access is enforced by the interceptor below. Granting
            // one does not satisfy the other.
            ItemData itemData = new ItemData(HOME_DATA_MONITOR, resources.getString(R.string.key_116), DataMonitoringActivity.class, new String[]{Manifest.permission.READ_PHONE_STATE});
            itemData.getAction().setInterceptor((masterAction, runnable) -> {
                Activity activity = BaseApplication.getInstance().getLifecycleCallbacks().current();
                if (activity != null && !PermissionsUtils.checkUsagePermission(activity)) {
                    UsageDataAccessPermissionActivity.start(activity, DataMonitoringActivity.class.getName());
                    return true;
                }
                return false;
            });

            itemData.setIcon(R.mipmap.ic_data_monitor);
            itemData.setSubTitle(resources.getString(R.string.key_119));
            itemGroup.addItemData(itemData);
        }

        // Storage permissions only, with no usage access gate, unlike the data monitor entry above
        // it.
        ItemData appReportItemData = new ItemData(HOME_APP_REPORT, resources.getString(R.string.key_24), AppReportActivity.class, PermissionsUtils.STORAGE_PERMISSIONS);
        appReportItemData.setIcon(R.mipmap.ic_app_report);
        appReportItemData.setSubTitle(resources.getString(R.string.key_25));
        itemGroup.addItemData(appReportItemData);


        return itemGroup;
    }

    /**
     * A header plus one entry, both with literal titles and no target activity class. The end icon
     * is the same arrow drawable used by the settings rows.
     */
    private static ItemGroup createGame() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        itemGroup.setHeader(new ItemData(HOME_GAME, "我的小游戏"));

        ItemData gameData = new ItemData(HOME_GAME_2, "精选休闲小游戏");
        gameData.setIcon(R.drawable.keepapp_ic_privacy_album);
        gameData.setSubTitle("无需下载，即开即玩");
        gameData.setEndIcon(R.drawable.keepapp_ic_arrow_left);
        itemGroup.addItemData(gameData);

        return itemGroup;
    }

    /**
     * All three entries carry the storage permission array. Only the software manager also gets
     * the usage access interceptor, so it may show the usage access screen even after storage is
     * granted.
     */
    private static ItemGroup createSaveStorageSpace() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        itemGroup.setHeader(new ItemData(HOME_SAVE_STORAGE_SPACE, resources.getString(R.string.key_179)));

        ItemData photoItemData = new ItemData(HOME_CLEAN_IMAGE, resources.getString(R.string.key_172), PhotoCleanActivity.class, PermissionsUtils.STORAGE_PERMISSIONS);
        photoItemData.setIcon(R.mipmap.ic_clean_images);
        photoItemData.setSubTitle(resources.getString(R.string.key_174));
        itemGroup.addItemData(photoItemData);

        ItemData largeFileItemData = new ItemData(HOME_CLEAN_LARGE_FILE, resources.getString(R.string.key_208), LargeFileCleanActivity.class, PermissionsUtils.STORAGE_PERMISSIONS);
        largeFileItemData.setIcon(R.mipmap.ic_clean_large_files);
        itemGroup.addItemData(largeFileItemData);

        ItemData appManagerItemData = new ItemData(HOME_MANAGER_SOFTWARE, resources.getString(R.string.key_193), AppManagerActivity.class, PermissionsUtils.STORAGE_PERMISSIONS);
        // Here the lambda's first parameter is named itemData rather than masterAction. The logic
        // is the same gate as the home tiles, continuing to AppManagerActivity.
        appManagerItemData.getAction().setInterceptor((itemData, runnable) -> {
            Activity activity = BaseApplication.getInstance().getLifecycleCallbacks().current();
            if (activity != null && !PermissionsUtils.checkUsagePermission(activity)) {
                UsageDataAccessPermissionActivity.start(activity, AppManagerActivity.class.getName());
                return true;
            }
            return false;

        });
        appManagerItemData.setSubTitle(resources.getString(R.string.key_192));
        appManagerItemData.setIcon(R.mipmap.ic_manage_software);
        itemGroup.addItemData(appManagerItemData);


        return itemGroup;
    }

    /**
     * Every header and entry in this group uses id 0 and literal text, so ids cannot tell these
     * entries apart.
     */
    private static ItemGroup createSmartRecommend() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        itemGroup.setHeader(new ItemData(0, "智能推荐"));

        ItemData recentlyNotificationItemData = new ItemData(0, "通知栏清理", RecentlyNotificationActivity.class);
        // Unlike the other interceptors, this one starts a screen itself and returns false on
        // every path. Without notification listener access it opens the notification permission
        // screen, otherwise it opens the recent notification screen. It checks listener access
        // against the application context, and starts nothing when no activity is current.
        recentlyNotificationItemData.getAction().setInterceptor(new ActionInterceptor() {
            @Override
            public boolean intercept(ItemData masterAction, Runnable nextRunnable) {
                Activity current = BaseApplication.getInstance().getLifecycleCallbacks().current();
                if (current != null) {
                    if (!DeviceUtil.isNotificationListenerEnable(BaseApplication.getInstance())) {
                        NotificationPermissionActivity.start(current);
                    } else {
                        RecentlyNotificationActivity.start(current);
                    }
                }
                return false;
            }
        });
        recentlyNotificationItemData.setIcon(R.drawable.keepapp_ic_home_notification_clean);
        recentlyNotificationItemData.setSubTitle("远离通知栏打扰");
        itemGroup.addItemData(recentlyNotificationItemData);

        ItemData gameAccelerateItemData = new ItemData(0, "游戏加速", GameAccelerateActivity.class);
        gameAccelerateItemData.setIcon(R.drawable.keepapp_ic_app_handle_clean);
        gameAccelerateItemData.setSubTitle("加速游戏运行速度");
        itemGroup.addItemData(gameAccelerateItemData);

        ItemData wechartCleanItemData = new ItemData(0, "微信专清", SpecializedAppCleanActivity.class);
        // Html.fromHtml turns two font-tagged spans into one styled subtitle: a black description
        // followed by a red figure. The figure is a literal in the code, not read from any scan.
        wechartCleanItemData.setSubTitle(Html.fromHtml(String.format("%s%s", "<font color=\"#000000\">清理微信应用缓存文件</font>",
                String.format("<font color=\"#ff0000\">%s</font>", "1.30GB"))));
        wechartCleanItemData.setIcon(R.drawable.keepapp_home_ic_wechat);
        itemGroup.addItemData(wechartCleanItemData);

        ItemData garbageDeepCleanItemData = new ItemData(0, "深度清理", GarbageDeepCleanActivity.class);
        garbageDeepCleanItemData.setSubTitle("清理无用文件，手机立即瘦身");
        garbageDeepCleanItemData.setIcon(R.drawable.keepapp_home_deepcleanup);
        itemGroup.addItemData(garbageDeepCleanItemData);

        ItemData chargingProtecting = new ItemData(0, "充电保护中", CharingProtectingActivity.class);
        // Same black-then-red layout as the subtitle above, with a literal duration as the red
        // part.
        chargingProtecting.setSubTitle(Html.fromHtml(String.format("%s%s", "<font color=\"#000000\">电池剩余可用时间</font>",
                String.format("<font color=\"#ff0000\">%s</font>", "26小时12分钟"))));
        chargingProtecting.setIcon(R.drawable.keepapp_ic_home_battery);
        itemGroup.addItemData(chargingProtecting);

        ItemData photoCleanItemData = new ItemData(0, "图片清理", PhotoCleanActivity.class);
        photoCleanItemData.setSubTitle("清理手机中相似、截屏等图片");
        photoCleanItemData.setIcon(R.drawable.keepapp_ic_home_imageclean);
        itemGroup.addItemData(photoCleanItemData);

        return itemGroup;
    }

    /**
     * One group holding a single entry for the sensitive permissions screen, with no permission
     * array and no interceptor.
     */
    private static ItemGroup createSafeProtect() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        itemGroup.setHeader(new ItemData(HOME_SECURITY_AND_PROTECTION, resources.getString(R.string.key_175)));

        ItemData sensitivePermissionsData = new ItemData(HOME_SENSITIVE_PERMISSIONS, resources.getString(R.string.key_452), SensitivePermissionsActivity.class);
        sensitivePermissionsData.setSubTitle(resources.getString(R.string.key_144));
        sensitivePermissionsData.setIcon(R.mipmap.ic_sensitive_permissions);
        itemGroup.addItemData(sensitivePermissionsData);

        return itemGroup;
    }

    /**
     * One entry whose subtitle reverses the usual order: the red literal comes first, then the
     * black text.
     */
    private static ItemGroup createFunctionRecommend() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        itemGroup.setHeader(new ItemData(0, "功能推荐"));

        ItemData privacyProtectItemData = new ItemData(0, "实时保护手机安全，及时处理垃圾");
        // The outer format simply concatenates its two arguments, so the colored span order
        // matches the argument order.
        privacyProtectItemData.setSubTitle(Html.fromHtml(
                String.format("%s%s",
                        String.format("<font color=\"#ff0000\">%s</font>", "99%"),
                        "<font color=\"#000000\">用户开启这个权限</font>")));
        privacyProtectItemData.setIcon(R.drawable.keepapp_ic_intruder_snaps);
        itemGroup.addItemData(privacyProtectItemData);
        return itemGroup;
    }

    /**
     * Five groups in display order: app-specific cleaning, privacy, space saving, safety,
     * utilities.
     */
    public static List<ItemGroup> createMore() {
        List<ItemGroup> list = new ArrayList<>();
        list.add(createAppProfessionClean());
        list.add(createPrivacyProtection());
        list.add(createSpaceSaving());
        list.add(createSafetyProtection());
        list.add(createUtilities());

        return list;
    }

    /**
     * The header is the only one in these groups with end text, set from a separate string
     * resource.
     */
    private static ItemGroup createAppProfessionClean() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        ItemData header = new ItemData(0, resources.getString(R.string.key_19));
        header.setEndText(resources.getString(R.string.key_289));
        itemGroup.setHeader(header);

        // The WeChat and QQ entries carry the only non-zero ids across all groups returned by
        // createMore. Neither has a target activity class.
        ItemData wechatItemData = new ItemData(HOME_APP_CLEANER_WECHART, "微信专清");
        wechatItemData.setIcon(R.drawable.keepapp_home_ic_wechat);
        itemGroup.addItemData(wechatItemData);

        ItemData qqItemData = new ItemData(HOME_APP_CLEANER_QQ, "QQ专清");
        qqItemData.setIcon(R.drawable.keepapp_home_ic_qq);
        itemGroup.addItemData(qqItemData);

        return itemGroup;
    }

    /**
     * Each entry here pairs an icon with a sub icon and, on two of them, a "new" tag built from a
     * background drawable and text.
     */
    private static ItemGroup createPrivacyProtection() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        itemGroup.setHeader(new ItemData(0, "隐私保护"));
        ItemData privateAlbum = new ItemData(0, "隐私相册");
        privateAlbum.setIcon(R.drawable.keepapp_ic_privacy_album);
        privateAlbum.setSubTitle("隐藏你的私密文件");
        privateAlbum.setSubIcon(R.drawable.keepapp_ic_main_more_vip);
        privateAlbum.setItemTag(new ItemTag(R.drawable.keepapp_home_alert_tip_bg, "new"));
        // The extension is a factory: given a Context it builds a new red-backed TextView on every
        // call. When it is called is decided by whatever renders the item.
        privateAlbum.setExtension(context -> {
            TextView textView = new TextView(context);
            textView.setText("ExtensionView");
            textView.setBackgroundColor(Color.RED);
            return textView;
        });
        itemGroup.addItemData(privateAlbum);

        ItemData intruderSnapsData = new ItemData(0, "入侵者抓拍");
        intruderSnapsData.setSubTitle("如何有人偷看你的手机，我们会拍下他的照片");
        intruderSnapsData.setIcon(R.drawable.keepapp_ic_intruder_snaps);
        intruderSnapsData.setSubIcon(R.drawable.keepapp_ic_main_more_vip);
        intruderSnapsData.setItemTag(new ItemTag(R.drawable.keepapp_home_alert_tip_bg, "new"));
        itemGroup.addItemData(intruderSnapsData);

        ItemData photoPrivacyClean = new ItemData(0, "照片隐私信息清理");
        photoPrivacyClean.setSubTitle("清除照片中包含的敏感信息");
        photoPrivacyClean.setIcon(R.drawable.keepapp_ic_privacy_album);
        photoPrivacyClean.setSubIcon(R.drawable.keepapp_ic_main_more_vip);
        itemGroup.addItemData(photoPrivacyClean);

        ItemData privateBrowser = new ItemData(0, "私密浏览器");
        privateBrowser.setSubTitle("上网无痕浏览");
        privateBrowser.setIcon(R.drawable.keepapp_ic_intruder_snaps);
        itemGroup.addItemData(privateBrowser);

        return itemGroup;
    }

    /**
     * Entries mix a tag, a sub icon and a view extension. Only the software manager entry names a
     * target activity.
     */
    private static ItemGroup createSpaceSaving() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        itemGroup.setHeader(new ItemData(0, "节省空间"));

        ItemData recoverImage = new ItemData(0, "照片文件恢复");
        recoverImage.setIcon(R.drawable.keepapp_ic_privacy_album);
        recoverImage.setSubTitle("帮你找回误删照片与文件");
        recoverImage.setSubIcon(R.drawable.keepapp_ic_main_more_vip);
        recoverImage.setItemTag(new ItemTag(R.drawable.keepapp_home_alert_tip_bg, "new"));
        // Same extension pattern as the private album entry: a fresh TextView with a red
        // background for each Context passed in.
        recoverImage.setExtension(context -> {
            TextView textView = new TextView(context);
            textView.setText("这里显示照片");
            textView.setBackgroundColor(Color.RED);
            return textView;
        });
        itemGroup.addItemData(recoverImage);

        ItemData largeFileClean = new ItemData(0, "大文件清理");
        // A three-argument format here gives black, red, black spans, so the red literal size sits
        // in the middle of the sentence.
        largeFileClean.setSubTitle(Html.fromHtml(
                String.format("%s%s%s",
                        "<font color=\"#000000\">发现</font>",
                        String.format("<font color=\"#ff0000\">%s</font>", "31.22GB"),
                        "<font color=\"#000000\">大文件</font>")));
        largeFileClean.setIcon(R.drawable.keepapp_ic_intruder_snaps);
        largeFileClean.setItemTag(new ItemTag(R.drawable.keepapp_home_alert_tip_bg, "new"));
        itemGroup.addItemData(largeFileClean);

        ItemData photoOptimize = new ItemData(0, "照片优化");
        photoOptimize.setSubTitle("压缩照片大小，让照片分享更轻松");
        photoOptimize.setIcon(R.drawable.keepapp_ic_privacy_album);
        itemGroup.addItemData(photoOptimize);

        // This opens the same AppManagerActivity as the home list entry, but without the storage
        // permission array or the usage access interceptor attached there.
        ItemData appManager = new ItemData(0, "软件管理", AppManagerActivity.class);
        appManager.setSubTitle("清理不常用软件，立即释放空间");
        appManager.setIcon(R.drawable.keepapp_ic_intruder_snaps);
        itemGroup.addItemData(appManager);

        ItemData autoCleanup = new ItemData(0, "自动垃圾清理");
        autoCleanup.setSubTitle("定时自动清理垃圾");
        autoCleanup.setSubIcon(R.drawable.keepapp_ic_main_more_vip);
        autoCleanup.setIcon(R.drawable.keepapp_ic_intruder_snaps);
        itemGroup.addItemData(autoCleanup);

        return itemGroup;
    }

    /**
     * Three entries with literal titles, none of which names a target activity.
     */
    private static ItemGroup createSafetyProtection() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        itemGroup.setHeader(new ItemData(0, "安全保护"));

        ItemData socialInfoProtect = new ItemData(0, "社交信息保护");
        socialInfoProtect.setIcon(R.drawable.keepapp_ic_privacy_album);
        socialInfoProtect.setSubTitle("保护您的社交信息安全");
        itemGroup.addItemData(socialInfoProtect);

        ItemData securityPermission = new ItemData(0, "敏感权限");
        // The red span is a literal count placed ahead of black text.
        securityPermission.setSubTitle(Html.fromHtml(
                String.format("%s%s",
                        String.format("<font color=\"#ff0000\">%s</font>", "10"),
                        "<font color=\"#000000\">个应用含敏感权限</font>")));
        securityPermission.setIcon(R.drawable.keepapp_ic_intruder_snaps);
        itemGroup.addItemData(securityPermission);

        ItemData autoSecurityInspection = new ItemData(0, "自动安全检测");
        autoSecurityInspection.setSubTitle("定时自动进行安全扫描");
        autoSecurityInspection.setSubIcon(R.drawable.keepapp_ic_main_more_vip);
        autoSecurityInspection.setIcon(R.drawable.keepapp_ic_privacy_album);
        itemGroup.addItemData(autoSecurityInspection);

        return itemGroup;
    }

    /**
     * Utility entries with literal subtitles. The app report subtitle is fixed text, unlike
     * anything computed from Config.
     */
    private static ItemGroup createUtilities() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        itemGroup.setHeader(new ItemData(0, "实用工具"));

        ItemData flowMonitoring = new ItemData(0, "流量监控");
        flowMonitoring.setIcon(R.drawable.keepapp_ic_privacy_album);
        flowMonitoring.setSubTitle("查看应用流量使用情况");
        itemGroup.addItemData(flowMonitoring);

        ItemData appReportData = new ItemData(0, "应用报告");
        appReportData.setSubTitle("今日应用已生了1.61G垃圾");
        appReportData.setIcon(R.drawable.keepapp_ic_intruder_snaps);
        itemGroup.addItemData(appReportData);

        ItemData appDataBackup = new ItemData(0, "应用资料备份");
        appDataBackup.setSubTitle("保存热门社交应用资料");
        appDataBackup.setSubIcon(R.drawable.keepapp_ic_main_more_vip);
        appDataBackup.setIcon(R.drawable.keepapp_ic_privacy_album);
        itemGroup.addItemData(appDataBackup);
        return itemGroup;
    }

    /**
     * Advanced settings come before general settings. createMeVip returns only the VIP group.
     */
    public static List<ItemGroup> createMe() {
        List<ItemGroup> list = new ArrayList<>();
        list.add(createAdvancedSettings());
        list.add(createGeneralSettings());
        return list;
    }

    public static List<ItemGroup> createMeVip() {
        List<ItemGroup> list = new ArrayList<>();
        list.add(createVipSettings());
        return list;
    }

    /**
     * Ids for the "me" settings entries. They occupy the 300 range, kept apart from the home ids 1
     * to 19, while headers and VIP rows use 0.
     */
    public static final int ME_LANGUAGE = 300;
    public static final int ME_FEEDBACK = 301;
    public static final int ME_UPDATE = 302;
    public static final int ME_SHARE = 303;
    public static final int ME_FOLLOW_ME = 304;
    public static final int ME_ABOUT = 305;
    public static final int ME_PRIVACY_POLICY = 306;
    public static final int ME_TERMS_OF_SERVICE = 307;
    public static final int ME_FLOATING_BUTTON = 308;
    public static final int ME_WHITE_LIST = 309;
    public static final int ME_BATTERY_DRAINING_NOTICE = 310;

    /**
     * Display order: language, feedback, update, share, follow, about, privacy policy, terms of
     * service. Three entries replace the default action with a DoFunction instead of naming an
     * activity.
     */
    private static ItemGroup createGeneralSettings() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        ItemData settings = new ItemData(0, resources.getString(R.string.key_486));
        itemGroup.setHeader(settings);

        ItemData languageItemData = new ItemData(ME_LANGUAGE, resources.getString(R.string.key_488), LanguageActivity.class);
        languageItemData.setIcon(R.mipmap.ic_language);
        itemGroup.addItemData(languageItemData);

        ItemData feedbackItemData = new ItemData(ME_FEEDBACK, resources.getString(R.string.key_253), FeedbackActivity.class);
        feedbackItemData.setIcon(R.mipmap.ic_feedback);
        itemGroup.addItemData(feedbackItemData);

        ItemData updateItemData = new ItemData(ME_UPDATE, resources.getString(R.string.key_519));
        updateItemData.setIcon(R.mipmap.ic_update);
        // setAction swaps the item's action for a function that receives the click's Context and
        // opens the store listing through AppUtil.
        updateItemData.setAction(new DoFunction() {
            @Override
            public void perform(Context context, ItemData itemData) {
                AppUtil.gotoGooglePlayMarket(context);
            }
        });
        itemGroup.addItemData(updateItemData);

        ItemData shareItemData = new ItemData(ME_SHARE, resources.getString(R.string.key_516));
        shareItemData.setIcon(R.mipmap.ic_share);
        shareItemData.setAction(new DoFunction() {
            @Override
            public void perform(Context context, ItemData itemData) {
                // Joins two resources with a newline. For example, a message "Try this" and a link
                // resource produce "Try this", a line break, then the link, sent as the EXTRA_TEXT
                // of a plain-text ACTION_SEND.
                String content = String.format("%s\n%s"
                        , context.getResources().getString(R.string.key_517)
                        , context.getResources().getString(R.string.market_url_for_google));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                shareIntent.setType("text/plain");
                // Started with the Context given to perform. The intent names no component, so the
                // system resolves which installed app handles the send.
                context.startActivity(shareIntent);
            }
        });
        itemGroup.addItemData(shareItemData);

        ItemData faceBookItemData = new ItemData(ME_FOLLOW_ME, resources.getString(R.string.key_485));

        faceBookItemData.setIcon(R.mipmap.ic_follow_us);
        faceBookItemData.setAction(new DoFunction() {
            @Override
            public void perform(Context context, ItemData itemData) {
                Intent followIntent = new Intent(Intent.ACTION_VIEW);
                // The URI comes from a string resource, so the destination is changed in
                // resources, not here.
                followIntent.setData(Uri.parse(context.getResources().getString(R.string.follow_us_with_facebook)));
                context.startActivity(followIntent);
            }
        });
        itemGroup.addItemData(faceBookItemData);

        ItemData aboutItemData = new ItemData(ME_ABOUT, resources.getString(R.string.key_465), AboutActivity.class);
        aboutItemData.setIcon(R.mipmap.ic_about);
        itemGroup.addItemData(aboutItemData);

        {
            // Built with the application instance as Context and passed as a ready-made Intent,
            // not as a class. The title extra and the row label read the same resource, so the two
            // always match.
            Intent privacyPolicyIntent = new Intent(BaseApplication.getInstance(), WebViewActivity.class);
            privacyPolicyIntent.putExtra(WebViewActivity.KEY_TITLE, resources.getString(R.string.key_388));
            privacyPolicyIntent.putExtra(WebViewActivity.KEY_URL, "http://policy.example/privacy-policy.html");
            ItemData privacyPolicyItemData = new ItemData(ME_PRIVACY_POLICY, resources.getString(R.string.key_388), privacyPolicyIntent);
            privacyPolicyItemData.setIcon(R.mipmap.ic_privacy_policy);
            itemGroup.addItemData(privacyPolicyItemData);
        }
        {
            // Same construction as the privacy policy block. Only the title resource and the URL
            // extra differ.
            Intent termsOfServiceIntent = new Intent(BaseApplication.getInstance(), WebViewActivity.class);
            termsOfServiceIntent.putExtra(WebViewActivity.KEY_TITLE, resources.getString(R.string.key_570));
            termsOfServiceIntent.putExtra(WebViewActivity.KEY_URL, "http://policy.example/termis-of-service.html");
            ItemData termsOfServiceItemData = new ItemData(ME_TERMS_OF_SERVICE, resources.getString(R.string.key_570), termsOfServiceIntent);
            termsOfServiceItemData.setIcon(R.mipmap.ic_term_of_service);
            itemGroup.addItemData(termsOfServiceItemData);
        }
        return itemGroup;
    }

    /**
     * Header and both rows use id 0. Each row opens its activity and shows the arrow end icon.
     */
    private static ItemGroup createVipSettings() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        ItemData vip = new ItemData(0, resources.getString(R.string.key_521));

        itemGroup.setHeader(vip);

        {
            ItemData autoCleanup = new ItemData(0, resources.getString(R.string.key_470), AutoCleanActivity.class);
            autoCleanup.setIcon(R.mipmap.ic_auto_cleanup);
            autoCleanup.setEndIcon(R.drawable.keepapp_ic_arrow_left);
            itemGroup.addItemData(autoCleanup);
        }

        {
            ItemData autoSecurityScan = new ItemData(0, resources.getString(R.string.key_515), AutoSecurityScanActivity.class);
            autoSecurityScan.setIcon(R.mipmap.ic_auto_security_scan);
            autoSecurityScan.setEndIcon(R.drawable.keepapp_ic_arrow_left);
            itemGroup.addItemData(autoSecurityScan);
        }

        return itemGroup;
    }

    /**
     * Holds the whitelist row and the battery draining notice row, in that order.
     */
    private static ItemGroup createAdvancedSettings() {
        ItemGroup itemGroup = new ItemGroup();
        Resources resources = BaseApplication.getInstance().getResources();
        ItemData header = new ItemData(0, resources.getString(R.string.key_469));

        itemGroup.setHeader(header);

        {
            ItemData whiteListItemData = new ItemData(ME_WHITE_LIST, resources.getString(R.string.key_995), WhiteListActivity.class);
            whiteListItemData.setIcon(R.mipmap.ic_whitelist);
            whiteListItemData.setEndIcon(R.drawable.keepapp_ic_arrow_left);
            itemGroup.addItemData(whiteListItemData);
        }

        {
            // No target activity is given. The row's interaction is the switch supplied as its
            // extension below.
            ItemData batteryDrainingNoticeItemData = new ItemData(ME_BATTERY_DRAINING_NOTICE, resources.getString(R.string.key_367));
            batteryDrainingNoticeItemData.setIcon(R.mipmap.ic_battery_draining_noticett);

            // Inline switch bound to the abnormal power consumption setting
            batteryDrainingNoticeItemData.setExtension(context -> {
                Switch switchView = new Switch(context);
                // Reads the stored value every time the extension builds a Switch, so a newly
                // built view reflects the current setting.
                switchView.setChecked(Config.get().getCleanConfig().getAbnormalPowerConsumption());
                // The listener is attached after setChecked. As a result, setting the initial
                // state does not fire it and write the same value back. Every later toggle writes
                // to CleanConfig immediately.
                switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    Config.get().getCleanConfig().setAbnormalPowerConsumption(isChecked);
                });
                return switchView;
            });
            itemGroup.addItemData(batteryDrainingNoticeItemData);
        }

        return itemGroup;
    }

    public static List<TodoItem> createGarbageScanTodoList() {
        List<TodoItem> todoItemList = new ArrayList<>();
        todoItemList.add(new TodoItem(R.string.key_223,
                R.mipmap.ic_cached_files,
                GarbageType.Cache));

        todoItemList.add(new TodoItem(R.string.key_188,
                R.mipmap.ic_residual_files,
                GarbageType.Uninstall));

        todoItemList.add(new TodoItem(R.string.key_220,
                R.mipmap.ic_advertisement_files,
                GarbageType.Ad));

        todoItemList.add(new TodoItem(R.string.key_243,
                R.mipmap.ic_obsolete_apk_files,
                GarbageType.Apk));

        // Memory comes last and is the only step here that does not target files.
        todoItemList.add(new TodoItem(R.string.key_238,
                R.mipmap.ic_free_up_memory,
                GarbageType.Memory));

        return todoItemList;
    }

    /**
     * The steps of the deep clean's AI scan, in the row order GarbageDeepScanTodoList maps them to.
     */
    public static List<TodoItem> createGarbageDeepAiScanTodoList() {
        List<TodoItem> todoItemList = new ArrayList<>();
        todoItemList.add(new TodoItem(R.string.key_19, R.mipmap.ic_app_cleaner, GarbageType.AppSpecial));
        todoItemList.add(new TodoItem(R.string.key_208, R.mipmap.ic_clean_large_files, GarbageType.LargeFile));
        // Apk also appears in the quick list and in the More list below, with the same title and
        // icon each time.
        todoItemList.add(new TodoItem(R.string.key_243, R.mipmap.ic_obsolete_apk_files, GarbageType.Apk));
        todoItemList.add(new TodoItem(R.string.key_188, R.mipmap.ic_residual_files, GarbageType.Uninstall));
        // Download and RecycleBin take their titles from named resources rather than the numbered
        // keys, and RecycleBin uses a drawable instead of a mipmap icon.
        todoItemList.add(new TodoItem(R.string.garbage_type_download, R.mipmap.ic_documents, GarbageType.Download));
        todoItemList.add(new TodoItem(R.string.garbage_type_recycle_bin, R.drawable.keepapp_ic_advertisingtrash4, GarbageType.RecycleBin));
        return todoItemList;
    }

    /**
     * The steps of the deep clean's More scan, in the row order GarbageDeepScanTodoList maps them to.
     */
    public static List<TodoItem> createGarbageDeepMoreScanTodoList() {
        List<TodoItem> todoItemList = new ArrayList<>();
        todoItemList.add(new TodoItem(R.string.key_243, R.mipmap.ic_obsolete_apk_files, GarbageType.Apk));
        // Photo and ScreenShots are separate types with different titles and icons, so the two are
        // tracked as distinct steps.
        todoItemList.add(new TodoItem(R.string.key_200, R.mipmap.ic_images, GarbageType.Photo));
        todoItemList.add(new TodoItem(R.string.key_377, R.mipmap.ic_clean_images, GarbageType.ScreenShots));
        todoItemList.add(new TodoItem(R.string.key_201, R.mipmap.ic_videos, GarbageType.Video));
        todoItemList.add(new TodoItem(R.string.key_268, R.mipmap.ic_voice_notes, GarbageType.Audio));
        return todoItemList;
    }

    /**
     * Three offers in order: monthly, quarterly, yearly. Each plan name is fetched once and used
     * both as the name argument and inside the description.
     */
    public static List<Vip> createVipList() {
        Resources resources = BaseApplication.getInstance().getResources();

        List<Vip> vipList = new ArrayList<>();
        String monthly = resources.getString(R.string.key_557);
        String quarterly = resources.getString(R.string.key_559);
        String yearly = resources.getString(R.string.key_558);

        {
            // Worked case: price 1.49f formatted with "$%.2f" gives "$1.49". That string and the
            // plan name fill the two arguments of key_986. The format follows the default locale,
            // so its decimal separator can vary.
            float price = 1.49f;
            float oldPrice = 1.89f;
            // The first argument is a product id string. Only the monthly plan passes 1 as the
            // final argument; the other two pass 0.
            vipList.add(new Vip("cm_sub_m_1"
                    , monthly
                    , resources.getString(R.string.key_986,monthly,String.format("$%.2f",price))
                    , price
                    ,oldPrice
                    , 1));
        }
        {
            float price = 1.99f;
            float oldPrice = 4.49f;
            // Same description template as monthly, filled with the quarterly name and "$1.99".
            vipList.add(new Vip("cm_sub_m_3"
                    , quarterly
                    , resources.getString(R.string.key_986,quarterly,String.format("$%.2f",price))
                    , price
                    ,oldPrice
                    , 0));
        }
        {
            float price = 5.49f;
            float oldPrice = 8.49f;
            // The yearly description uses a different template, key_988, with three arguments: the
            // literal "3", the plan name and the formatted price "$5.49".
            vipList.add(new Vip("cm_sub_y_1"
                    , yearly
                    , resources.getString(R.string.key_988,"3",yearly,String.format("$%.2f",price))
                    , price
                    ,oldPrice
                    , 0));
        }

        return vipList;
    }

    /**
     * Uses the passed Context's resources rather than the application singleton. The result has
     * two sections: the first holds one group (accessibility), the second holds four (usage data,
     * notification access, device status, storage). Each group holds exactly one PermissionData.
     */
    public static List<PermissionListData> createPermissionListData(Context context) {
        Resources resources = context.getResources();
        List<PermissionListData> permissionListDataList = new ArrayList<>();

        {
            PermissionListData permissionListData = new PermissionListData(R.string.key_308);
            permissionListDataList.add(permissionListData);
            {
                // This group's subtitle is a plain string resource with no substitution, so no
                // highlight colors are set on it.
                PermissionGroupData permissionGroupData = new PermissionGroupData(resources.getString(R.string.key_309)
                        , R.color.gnt_gray);

                // The arguments are two drawables (the "b" one, then the "a" one), a label
                // resource and the Permission enum value used to identify the entry.
                PermissionData permissionData =
                        new PermissionData(R.drawable.keepapp_ic_authority_4b
                                , R.drawable.keepapp_ic_authority_4a
                                , R.string.key_321
                                , PermissionData.Permission.Accessibility);

                // Despite the name, it receives a single PermissionData here, and in every other
                // group below.
                permissionGroupData.setPermissionDataList(permissionData);

                permissionListData.addPermissionGroup(permissionGroupData);
            }
        }
        {
            PermissionListData permissionListData = new PermissionListData(R.string.key_305);
            permissionListDataList.add(permissionListData);
            {
                // The subtitle substitutes key_301 into the key_300 template. The TextColor below
                // pairs that same string with a highlight color, so the inserted text and the
                // colored text stay identical only while both read one resource.
                PermissionGroupData permissionGroupData = new PermissionGroupData(String.format(resources.getString(R.string.key_300),
                        resources.getString(R.string.key_301))
                        , R.color.gnt_gray);
                // A one-element array, since only the substituted word gets the highlight color.
                permissionGroupData.setSubTitleTextColors(new TextColor[]{new TextColor(resources.getString(R.string.key_301), R.color.accelarate_detail_high_end)});


                PermissionData permissionData =
                        new PermissionData(R.drawable.keepapp_ic_authority_3b
                                , R.drawable.keepapp_ic_authority_3a
                                , R.string.key_324
                                , PermissionData.Permission.UsageDataAccess);

                permissionGroupData.setPermissionDataList(permissionData);

                permissionListData.addPermissionGroup(permissionGroupData);

            }
            {
                // Same substitute-and-highlight pattern, inserting key_290 into the key_311
                // template.
                PermissionGroupData permissionGroupData = new PermissionGroupData(String.format(resources.getString(R.string.key_311),
                        resources.getString(R.string.key_290))
                        , R.color.gnt_gray);
                permissionGroupData.setSubTitleTextColors(new TextColor[]{new TextColor(resources.getString(R.string.key_290), R.color.accelarate_detail_high_end)});


                PermissionData permissionData =
                        new PermissionData(R.drawable.keepapp_ic_authority_6b
                                , R.drawable.keepapp_ic_authority_6a
                                , R.string.key_298
                                , PermissionData.Permission.NotificationAccess);

                permissionGroupData.setPermissionDataList(permissionData);

                permissionListData.addPermissionGroup(permissionGroupData);

            }
            {
                // Inserts key_116, the same string used as the data monitor entry title in the
                // home list, so renaming that feature changes this subtitle too.
                PermissionGroupData permissionGroupData = new PermissionGroupData(String.format(resources.getString(R.string.key_302),
                        resources.getString(R.string.key_116))
                        , R.color.gnt_gray);

                permissionGroupData.setSubTitleTextColors(new TextColor[]{new TextColor(
                        resources.getString(R.string.key_116), R.color.accelarate_detail_high_end)});

                // The device status entry, grouped under the data monitor wording above.
                PermissionData permissionData =
                        new PermissionData(R.drawable.keepapp_ic_authority_7b
                                , R.drawable.keepapp_ic_authority_7a
                                , R.string.key_304
                                , PermissionData.Permission.AccessDeviceStatus);

                permissionGroupData.setPermissionDataList(permissionData);

                permissionListData.addPermissionGroup(permissionGroupData);
            }
            {
                // Inserts key_167, the same string used as the home clean-up tile title.
                PermissionGroupData permissionGroupData = new PermissionGroupData(String.format(resources.getString(R.string.key_306),
                        resources.getString(R.string.key_167))
                        , R.color.gnt_gray);

                permissionGroupData.setSubTitleTextColors(new TextColor[]{new TextColor(resources.getString(R.string.key_167), R.color.accelarate_detail_high_end)});

                // The storage group comes last and is the fifth group overall across both
                // sections.
                PermissionData permissionData =
                        new PermissionData(R.drawable.keepapp_ic_authority_2b
                                , R.drawable.keepapp_ic_authority_2a
                                , R.string.key_451
                                , PermissionData.Permission.Storage);

                permissionGroupData.setPermissionDataList(permissionData);

                permissionListData.addPermissionGroup(permissionGroupData);
            }
        }
        // Always two sections. Nothing here depends on which permissions are already granted.
        return permissionListDataList;
    }
}
