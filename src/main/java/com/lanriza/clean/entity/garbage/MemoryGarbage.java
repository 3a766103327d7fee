/*
 * Holds a memory entry whose data is a byte count. getSize returns that count as it is, the name
 * and icon come from app resources, and clean does nothing.
 */
package com.lanriza.clean.entity.garbage;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseApplication;

public class MemoryGarbage extends Garbage<Long, Integer> {
  public MemoryGarbage(long data) {
    super(data);
  }

  @Override
  public void clean() {

  }

  @Override
  public GarbageType getType() {
    return GarbageType.Memory;
  }

  @Override
  public String getName() {
    return BaseApplication.getInstance().getString(R.string.key_196) ;
  }

  @Override
  public long getSize() {
    return getData();
  }

  @Override
  public Integer getIcon() {
    return R.drawable.keepapp_ic_advertisingtrash6;
  }

}
