/*
 * Language picker. The static init registers the supported languages with AppLanguageUtils from
 * two string arrays and a fixed locale list. initData shows the current language at the top and
 * lists every other supported language, sorted by value. Picking one opens a confirmation dialog.
 * Confirming stores the value in default shared preferences and restarts the app so the new
 * language applies.
 */
package com.lanriza.clean.ui.me;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanriza.clean.CustomApplication;
import com.lanriza.clean.R;
import com.lanriza.clean.ui.me.view.LanguageViewHolder;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.language.AppLanguageUtils;
import com.lanriza.kit.language.LangInfo;
import com.lanriza.kit.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.currentLanView)
    TextView currentLanView;

    /**
     * Keep the locale entries in the same order as pref_language_titles and pref_language_values,
     * since the three arrays are passed side by side and only their positions tie an entry in one
     * to an entry in another.
     */
    public static void init(Context context) {
        AppLanguageUtils.init(context.getResources().getStringArray(R.array.pref_language_titles),
                context.getResources().getStringArray(R.array.pref_language_values),
                new Locale[]{
                        new Locale("ar", "AR"),
                        //中文
                        Locale.SIMPLIFIED_CHINESE,
                        Locale.TRADITIONAL_CHINESE,
                        //德文
                        Locale.GERMANY,
                        //英文
                        Locale.ENGLISH,
                        //西班牙文
                        new Locale("es", "ES"),
                        new Locale("es", "LA"),
                        //French
                        Locale.FRANCE,
                        //印地语
                        new Locale("hi"),
                        //in 印度尼西亚语
                        new Locale("in", "ID"),
                        //Italian
                        Locale.ITALY,
                        //Japanese
                        Locale.JAPAN,
                        //Korean
                        Locale.KOREA,
                        //马来西亚语
                        new Locale("ms"),
                        //菲律宾语
                        new Locale("ph"),
                        //葡萄牙语
                        new Locale("pt"),
                        //俄语
                        new Locale("ru"),
                        //泰语
                        new Locale("th"),
                        new Locale("tr"),
                        new Locale("vi")
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_language;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The current language is shown separately from the list, so the list below holds only the
        // other choices.
        LangInfo currentLocale = CustomApplication.getInstance().getCurrentLocale();
        currentLanView.setText(currentLocale.getTitle());

        // Copies the supported list before changing it, so the remove and sort below leave
        // AppLanguageUtils' own list untouched.
        List<LangInfo> langInfoList = new ArrayList<>(AppLanguageUtils.getSupportLanguageList());
        // remove relies on LangInfo.equals, so the current language leaves the list only if the
        // application's LangInfo equals an entry in the supported list.
        langInfoList.remove(currentLocale);
        // Orders by the value string with case-sensitive String.compareTo, not by the title the
        // user sees.
        Collections.sort(langInfoList, new Comparator<LangInfo>() {
            @Override
            public int compare(LangInfo o1, LangInfo o2) {
                return o1.getValue().compareTo(o2.getValue());
            }
        });
        RecyclerViewAdapter<LanguageViewHolder, LangInfo> viewHolderAdapter = new RecyclerViewAdapter<LanguageViewHolder, LangInfo>(langInfoList) {

        };
        viewHolderAdapter.setOnItemClickedListener(new OnItemClickedListener<LangInfo>() {
            @Override
            public void onItemClicked(View view, LangInfo locale, int position) {

                // The negative button has no listener and only closes the dialog. The positive
                // button dismisses the dialog before changeLocal restarts the app and finishes
                // this activity.
                new MaterialAlertDialogBuilder(LanguageActivity.this, R.style.Theme_MaterialComponents_Light_Dialog_Alert_Bridge)
                        .setTitle(R.string.key_356)
                        .setMessage(R.string.key_490)
                        .setNegativeButton(R.string.key_66, null)
                        .setPositiveButton(R.string.key_489, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                changeLocal(locale.getValue());
                            }
                        }).create().show();

            }
        });
        recyclerView.setAdapter(viewHolderAdapter);

    }

    /**
     * Uses commit rather than apply, so the new language value is written before restartApp runs
     * and the restarted app can read it. finish then closes this screen.
     */
    private void changeLocal(String value) {
        Logger.e("切换语言到：%s", value);
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit().putString(getString(R.string.app_language_pref_key), value).commit();
        CustomApplication.getInstance().restartApp();
        finish();
    }
}
