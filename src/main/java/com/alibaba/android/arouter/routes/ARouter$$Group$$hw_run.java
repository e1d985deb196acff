/*
 * Adds four fragment routes of the "hw_run" group to a caller-supplied map keyed by path, so the
 * router can find each fragment class from its path string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.sport_zy.fragment.XlybAttentionFragment;
import com.zm.sport_zy.fragment.XlybDetailFragment;
import com.zm.sport_zy.fragment.XlybMusicSelFragment;
import com.zm.sport_zy.fragment.XlybPlayFragment;

import java.util.Map;

public class ARouter$$Group$$hw_run implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key repeats the path given to RouteMeta, and a key already in the map is replaced. All
    // four entries share the same null parameter map, -1 and Integer.MIN_VALUE.
    atlas.put("/hw_run/xlyb_attention", RouteMeta.build(RouteType.FRAGMENT, XlybAttentionFragment.class, "/hw_run/xlyb_attention", "hw_run", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw_run/xlyb_detail", RouteMeta.build(RouteType.FRAGMENT, XlybDetailFragment.class, "/hw_run/xlyb_detail", "hw_run", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw_run/xlyb_music_sel", RouteMeta.build(RouteType.FRAGMENT, XlybMusicSelFragment.class, "/hw_run/xlyb_music_sel", "hw_run", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw_run/xlyb_play", RouteMeta.build(RouteType.FRAGMENT, XlybPlayFragment.class, "/hw_run/xlyb_play", "hw_run", null, -1, Integer.MIN_VALUE));
  }
}
