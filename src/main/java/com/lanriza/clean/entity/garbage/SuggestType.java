/*
 * Defines a single suggestion kind with an int value. getName ignores its argument and returns the
 * same string resource for any kind.
 */
package com.lanriza.clean.entity.garbage;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseApplication;

public enum SuggestType {
  clean(1);
  private int value;

  SuggestType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static String getName(SuggestType suggestType) {
    return BaseApplication.getInstance().getString(R.string.key_235);
  }
}
