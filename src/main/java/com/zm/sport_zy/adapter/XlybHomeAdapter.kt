/*
 * Binds each CategoryItem's title into tv_title of the xlyb_item_home row. Its media_url is not
 * bound here.
 */
package com.zm.sport_zy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zm.sport_zy.R
import com.zm.sport_zy.bean.CategoryItem

class XlybHomeAdapter : BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.xlyb_item_home) {

    override fun convert(holder: BaseViewHolder, item: CategoryItem) {
        holder.setText(R.id.tv_title, item.title)
    }
}
