/*
 * Extends a LocalAppBean with two lists of permission names, sensitive and normal, and their
 * counts.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import com.lanriza.kit.bean.LocalAppBean;

import java.util.List;

public class SensitivePerAppInfo extends LocalAppBean {
    /**
     * SensitiveAppDetailActivity also reads this field directly as its list data.
     */
    List<String> sensitivePermissionList;
    List<String> normalPermissionList;

    public List<String> getSensitivePermissionList() {
        return sensitivePermissionList;
    }

    public void setSensitivePermissionList(List<String> sensitivePermissionList) {
        this.sensitivePermissionList = sensitivePermissionList;
    }

    public List<String> getNormalPermissionList() {
        return normalPermissionList;
    }

    public void setNormalPermissionList(List<String> normalPermissionList) {
        this.normalPermissionList = normalPermissionList;
    }

    /**
     * A null list counts as 0, so the screens can show a count before the list is set; a list of 4
     * names gives 4.
     */
    public int getSensitiveSize(){
        return sensitivePermissionList != null ? sensitivePermissionList.size() : 0;
    }

    public int getNormalSize(){
        return normalPermissionList != null ? normalPermissionList.size() : 0;
    }
}
