package com.misaza.dailydazhou.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * @ClassName MapUtils
 * @Deccription 打开地图导航
 */
public class MapUtils {

    /**
     * Opens the Baidu map app at the given point, or says that it is not installed.
     */
    public static void goToBaiduMap(Context context, double latitude, double longitude) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/marker?location=" + latitude + "," + longitude + "&coord_type=gcj02&src=" + context.getPackageName()));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "请先安装百度地图", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }
}
