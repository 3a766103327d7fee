package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.item.ItemFactory;

public class GarbageDeepScanTodoList extends TodoList<GarbageType> {
    public GarbageDeepScanTodoList(Context context) {
        super(context);
        init();
    }

    public GarbageDeepScanTodoList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GarbageDeepScanTodoList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so XML inflation and code construction produce the same
     * state.
     */
    private void init(){
        setType(TYPE_AI);
    }

    /**
     * Values for setType; any value other than TYPE_AI takes the second branch and loads the other
     * list.
     */
    public static final int TYPE_AI = 0;
    public static final int TYPE_MORE = 1;

    private int type;

    public void setType(int type) {
        this.type = type;
        if (this.type == TYPE_AI){
            setDpConvert(garbageType -> {
                // AppSpecial 0, LargeFile 1, Apk 2, Uninstall 3, Download 4, RecycleBin 5; any
                // other type also yields 0, colliding with AppSpecial.
                switch (garbageType){
                    case Apk:
                        return 2;
                    case AppSpecial:
                        return 0;
                    case LargeFile:
                        return 1;
                    case Uninstall:
                        return 3;
                    case Download:
                        return 4;
                    case RecycleBin:
                        return 5;
                }
                return 0;
            });
            setData(ItemFactory.createGarbageDeepAiScanTodoList());
        }else {
            // Other mode: Apk 0, Photo 1, ScreenShots 2, Video 3, Audio 4; any unlisted type also
            // gives 0, the same index as Apk.
            setDpConvert(garbageType -> {
                switch (garbageType){
                    case Apk:
                        return 0;
                    case ScreenShots:
                        return 2;
                    case Photo:
                        return 1;
                    case Video:
                        return 3;
                    case Audio:
                        return 4;
                }
                return 0;
            });
            setData(ItemFactory.createGarbageDeepMoreScanTodoList());
        }
    }
}
