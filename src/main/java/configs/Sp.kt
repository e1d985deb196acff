package configs

import android.content.Context
import android.content.SharedPreferences

import com.zm.common.Kue

/** Kue's SharedPreferences. */
fun Kue.getSp(): SharedPreferences = context.getSharedPreferences("kue", Context.MODE_PRIVATE)
