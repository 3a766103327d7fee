/*
 * Describes one menu or grid entry: its id and title, display fields read by the views, and what a
 * click does. The static click runs the action's interceptor first, then proceed. proceed either
 * requests the item's permissions and starts its target intent, or calls the action set with
 * setAction. The default action is the startAction field, and identity with it decides both
 * whether permissions are asked and whether a missing target makes the click do nothing.
 */
package com.lanriza.kit.bean.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.lanriza.clean.permission.PermissionChecker;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.bean.item.action.ActionInterceptor;
import com.lanriza.kit.bean.item.action.DoFunction;

/**
 * One entry of a menu or grid. By default a click starts its target (an activity class or an
 * intent), asking first for its runtime permissions; setAction replaces that.
 */
public class ItemData {
    private final int id;
    private final String title;
    private Class<? extends Activity> target;
    private Intent intent;
    private String[] permissions;
    private CharSequence subTitle;
    private int icon;
    private int subIcon;
    private int endIcon;
    private String endText;
    private ItemTag itemTag;
    private Extension extension;
    /**
     * Default action; it starts the intent built by getTargetIntent.
     */
    private final DoFunction startAction = new DoFunction() {
        @Override
        public void perform(Context context, ItemData itemData) {
            context.startActivity(getTargetIntent(context));
        }
    };
    private DoFunction action = startAction;

    public ItemData(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public ItemData(int id, String title, Class<? extends Activity> target) {
        this(id, title);
        this.target = target;
    }

    public ItemData(int id, String title, Class<? extends Activity> target, String[] permissions) {
        this(id, title, target);
        this.permissions = permissions;
    }

    public ItemData(int id, String title, Intent intent) {
        this(id, title);
        this.intent = intent;
    }

    /**
     * Handles a click: the action's interceptor first (true ends here), then the permission request
     * that starts the target, or the action. Returns false when the item has nothing to do.
     */
    public static boolean click(Context context, ItemData data) {
        // next is handed to the interceptor, which may run it later, for instance after a prompt,
        // to finish the click.
        Runnable next = () -> data.proceed(context);
        ActionInterceptor interceptor = data.action.getInterceptor();
        if (interceptor != null && interceptor.intercept(data, next)) {
            return true;
        }
        // Only the default action needs a target. An item with no intent, no target and no
        // setAction reports false, so the caller can treat it as inert.
        if (data.action == data.startAction && data.getTargetIntent(context) == null) {
            return false;
        }
        next.run();
        return true;
    }

    private void proceed(Context context) {
        // Permissions are asked only for the default action; after setAction they are not used.
        // Example: an item built with a target and permissions but no action goes through
        // PermissionChecker, which receives the target intent.
        if (permissions != null && action == startAction) {
            // A non-activity context falls back to the activity that the application's lifecycle
            // callbacks report as current.
            Activity activity = context instanceof Activity ? (Activity) context : BaseApplication.getInstance().getLifecycleCallbacks().current();
            new PermissionChecker(activity, permissions, getTargetIntent(context)).request();
        } else {
            action.perform(context, this);
        }
    }

    private Intent getTargetIntent(Context context) {
        // A given intent wins over the target class; from a target, a new intent is built on each
        // call.
        if (intent != null) {
            return intent;
        }
        return target == null ? null : new Intent(context, target);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
    }

    public int getSubIcon() {
        return subIcon;
    }

    public void setSubIcon(@DrawableRes int subIcon) {
        this.subIcon = subIcon;
    }

    public int getEndIcon() {
        return endIcon;
    }

    public void setEndIcon(@DrawableRes int endIcon) {
        this.endIcon = endIcon;
    }

    public String getEndText() {
        return endText;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public ItemTag getItemTag() {
        return itemTag;
    }

    public void setItemTag(ItemTag itemTag) {
        this.itemTag = itemTag;
    }

    public Extension getExtension() {
        return extension;
    }

    public void setExtension(Extension extension) {
        this.extension = extension;
    }

    public DoFunction getAction() {
        return action;
    }

    public void setAction(DoFunction action) {
        this.action = action;
    }

    /**
     * Supplies an extra view shown at the end of the item's row.
     */
    public interface Extension {
        View providerExtension(Context context);
    }
}
