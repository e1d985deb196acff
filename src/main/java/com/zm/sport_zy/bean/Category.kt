/*
 * A category's numeric id and name, each with an empty default.
 */
package com.zm.sport_zy.bean

class Category(val cid: Int = 0, val name: String = "")
