/*
 * Binds each Category's name into tv_name of the xlyb_item_home_bottom row. The cid stays only in
 * the adapter's data.
 */
package com.zm.sport_zy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zm.sport_zy.R
import com.zm.sport_zy.bean.Category

class XlybHomeBottomAdapter : BaseQuickAdapter<Category, BaseViewHolder>(R.layout.xlyb_item_home_bottom) {

    override fun convert(holder: BaseViewHolder, item: Category) {
        holder.setText(R.id.tv_name, item.name)
    }
}
