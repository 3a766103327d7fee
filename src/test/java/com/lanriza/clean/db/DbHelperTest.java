/*
 * Checks that values set through Config's clean and security configs are written to the database.
 * After the DAO session is cleared, DbHelper reads them back, and each of the two config tables
 * holds exactly one row.
 */
package com.lanriza.clean.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanriza.clean.Config;
import com.lanriza.clean.CustomApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void eachConfigTableHoldsOneStoredRow() {
        Config.get().getCleanConfig().setAutomaticGarbageCleanTime(1234L);
        Config.get().getSecurityConfig().setIsUsbIgnore(true);
        // Clearing the session drops its cached entities, so the queries below read the stored
        // rows and not the objects just modified in memory.
        CustomApplication.getInstance().getDaoSession().clear();
        assertEquals(1234L, DbHelper.queryCleanConfig().getAutomaticGarbageCleanTime());
        assertTrue(DbHelper.querySecurityConfig().getIsUsbIgnore());
        assertEquals(1, CustomApplication.getInstance().getDaoSession().getCleanConfigDao().count());
        assertEquals(1, CustomApplication.getInstance().getDaoSession().getSecurityConfigDao().count());
    }
}
