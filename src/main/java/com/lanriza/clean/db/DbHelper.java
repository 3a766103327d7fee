/*
 * Gives static access to the greenDAO session held by the application. Each of the scan-result,
 * clean-config and security-config tables is used as a single settings row: the first stored row
 * is returned, or a new one is inserted when the table is empty. Entities such as CleanConfig call
 * update here to write their own changes back. White-list paths are kept both in the database and
 * in Config's in-memory path list, and the save and delete methods change both.
 */
package com.lanriza.clean.db;

import com.lanriza.clean.Config;
import com.lanriza.clean.CustomApplication;
import com.lanriza.kit.utils.CodeUtil;

import java.util.ArrayList;
import java.util.List;

public class DbHelper {

    public static GarbageScanResult queryGarbageScanResult() {
        GarbageScanResultDao garbageScanResultDao = CustomApplication.getInstance().getDaoSession().getGarbageScanResultDao();
        List<GarbageScanResult> garbageScanResults = garbageScanResultDao.loadAll();
        // Only the first loaded row is used, so any further rows are ignored.
        if (!CodeUtil.isEmpty(garbageScanResults)) {
            return garbageScanResults.get(0);
        }
        GarbageScanResult garbageScanResult = new GarbageScanResult();
        // The returned row id is set on the object so that later update calls, which go by key,
        // reach this new row.
        long id = save(garbageScanResult);
        garbageScanResult.setId(id);
        return garbageScanResult;
    }

    public static CleanConfig queryCleanConfig() {
        CleanConfigDao cleanConfigDao = CustomApplication.getInstance().getDaoSession().getCleanConfigDao();
        List<CleanConfig> cleanConfigs = cleanConfigDao.loadAll();
        if (!CodeUtil.isEmpty(cleanConfigs)) {
            return cleanConfigs.get(0);
        }
        CleanConfig cleanConfig = new CleanConfig();
        long id = save(cleanConfig);
        cleanConfig.setId(id);
        return cleanConfig;
    }

    public static void update(Object object) {
        CustomApplication.getInstance().getDaoSession().update(object);
    }

    public static long save(Object object) {
        return CustomApplication.getInstance().getDaoSession().insert(object);
    }

    /**
     * Config gets the path before the insert, and the value returned is the new row id from save.
     */
    public static long saveWhiteList(WhiteList whiteList) {
        Config.get().addWhiteListPath(whiteList);
        return save(whiteList);
    }

    /**
     * Config forgets the paths too, so the next scan finds them again.
     */
    public static void deleteWhiteList(List<WhiteList> whiteLists) {
        for (WhiteList whiteList : whiteLists) {
            Config.get().getWhiteListPath().remove(whiteList.getData());
        }
        // All the given entries are deleted together in one transaction.
        CustomApplication.getInstance().getDaoSession().getWhiteListDao().deleteInTx(whiteLists);
    }

    public static List<WhiteList> queryWhiteList() {
        return CustomApplication.getInstance().getDaoSession().getWhiteListDao().loadAll();
    }

    /**
     * Paths come back in loadAll order, and an empty table gives an empty list.
     */
    public static List<String> queryWhiteListDataPath() {
        List<WhiteList> whiteLists = queryWhiteList();
        List<String> paths = new ArrayList<>();
        for (WhiteList whiteList : whiteLists) {
            paths.add(whiteList.getData());
        }
        return paths;
    }


    public static SecurityConfig querySecurityConfig() {
        SecurityConfigDao securityConfigDao = CustomApplication.getInstance().getDaoSession().getSecurityConfigDao();
        List<SecurityConfig> securityConfigs = securityConfigDao.loadAll();
        if (!CodeUtil.isEmpty(securityConfigs)) {
            return securityConfigs.get(0);
        }
        SecurityConfig securityConfig = new SecurityConfig();
        long id = save(securityConfig);
        securityConfig.setId(id);
        return securityConfig;
    }

}
