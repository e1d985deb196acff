package datareport

import com.zm.common.util.LogUtils

object ReportUtils {

    /** Reports which kind of home screen is shown. */
    fun reportHomeUI(isAuditHome: Boolean) {
        LogUtils.debug("ReportUtils", "home ui, audit version: $isAuditHome")
    }
}
