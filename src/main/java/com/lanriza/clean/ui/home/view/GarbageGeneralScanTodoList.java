package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.item.ItemFactory;

public class GarbageGeneralScanTodoList extends TodoList<GarbageType> {
    public GarbageGeneralScanTodoList(Context context) {
        super(context);
        init();
    }

    public GarbageGeneralScanTodoList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GarbageGeneralScanTodoList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setDpConvert(type -> {
            switch (type){
                case Cache:
                    return 0;
                case Uninstall:
                    return 1;
                case Ad:
                    return 2;
                case Apk:
                    return 3;
                case Memory:
                    return 4;
            }
            // Types outside the five listed fall back to 0, which is the same index as Cache.
            return 0;
        });
        setData(ItemFactory.createGarbageScanTodoList());
    }


}
