package com.library.adapter.recyclerview;

/**
 * 列表项中CheckBox的监听(适配器只保存它, 暂无回调)
 */
public interface ItemCheckBoxClickListener {
}
