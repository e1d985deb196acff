/*
 * One home page entry, its media URL and title, both defaulting empty.
 */
package com.zm.sport_zy.bean

class CategoryItem(val media_url: String = "", val title: String = "")
