package com.zm.sport_zy.bean

/** The home data from the app's server. */
class XlybHomeData(
    val category_item: List<CategoryItem> = emptyList(),
    val categories: List<Category> = emptyList(),
)
