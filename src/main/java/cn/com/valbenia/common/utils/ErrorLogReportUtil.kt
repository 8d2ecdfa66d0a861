/*
 * Uploads error logs to the report endpoint, and every entry point first checks
 * HttpUrl.reportEnable. A single new log is enriched with account, time zone, network and IP
 * details, then sent without any deletion. reportAll sends every stored log and deletes them once
 * the server confirms. Both paths meet in the list overload, which wraps the logs with user and
 * device data into one JSON body. On a non-success code or an error, it stores the list in the
 * database for a later reportAll.
 */
package cn.com.valbenia.common.utils

import android.text.TextUtils
import cn.com.valbenia.common.Constants
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.ErrorLogInfo
import cn.com.valbenia.common.greendao.dbUtils.ErrorLogReportBean
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class ErrorLogReportUtil {

    companion object{

        fun report(errorLogInfo: ErrorLogInfo){
            if (!HttpUrl.reportEnable) {
                return
            }

            val userInfo = DbManager.getInstance().userInfo
            // Account and server ids are attached only for a logged-in user; otherwise those
            // fields keep what the caller set.
            if (DbManager.getInstance().isLogin){
                errorLogInfo.mt4Id = userInfo.accountCd
                errorLogInfo.serverId = userInfo.serverId
            }
            // Raw time zone offset in whole hours as text, for example 8 for UTC+8.
            errorLogInfo.timeZone = SystemUtil.getTimeZoneRawOffsetToHour().toString()
            // The network type is always recorded as WIFI, whatever the actual connection is.
            errorLogInfo.deviceNet = "WIFI"
            val deviceIp = DeviceIpAddressUtil.getIPAddress(VauApplication.appContext)
            if (deviceIp != null){
                errorLogInfo.deviceIp = deviceIp
            } else {
                errorLogInfo.deviceIp = "UNKNOWN" //未知
            }

            val errorLog = ArrayList<ErrorLogInfo>()
            errorLog.add(errorLogInfo)
            report(errorLog, false)
        }

        fun reportAll(){
            if (!HttpUrl.reportEnable) {
                return
            }

            val errorLoginfoList = DbManager.getInstance().errorLogInfoList
            // An empty store means there is nothing to send, so no request is made.
            if (errorLoginfoList.size == 0){
                return
            }
            // Passing true makes the success path delete these rows, since they were read from the
            // database.
            report(errorLoginfoList, true)
        }

        fun report(errorLogInfoList: List<ErrorLogInfo>, isNeedDelete: Boolean){
            if (!HttpUrl.reportEnable) {
                return
            }

            val reportBean = ErrorLogReportBean()
            if (DbManager.getInstance().isLogin){
                reportBean.userId = DbManager.getInstance().getUserInfo().getUserId()
            } else {
                // -1000 marks logs sent while no user is logged in.
                reportBean.userId = "-1000"
            }
            reportBean.appVersion = AppUtil.getVersionName(VauApplication.appContext)
            reportBean.deviceId = Constants.aliyunDeviceId
            reportBean.deviceVersion = SystemUtil.getSystemVersion()
            reportBean.deviceModel = SystemUtil.getSystemModel()

            // Stored logs may lack an IP, so blanks are filled with UNKNOWN, the same value the
            // single-log path uses.
            for (errorLogInfo in errorLogInfoList) {
                if (TextUtils.isEmpty(errorLogInfo.deviceIp)) {
                    errorLogInfo.deviceIp = "UNKNOWN"
                }
            }
            reportBean.logs = errorLogInfoList


            val body = RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(reportBean))
            HttpUtils.loadData(RetrofitHelper.getHttpService().report(body), object : BaseObserver<BaseBean>(){
                override fun onNext(t: BaseBean?) {
                    // Only result code 00000000 counts as success; with a null response the
                    // comparison is false, so the logs are saved as on failure.
                    if (t?.resultCode.equals("00000000")){
                        //删除已上报的错误日志
                        if (isNeedDelete) {
                            DbManager.getInstance().deleteErrorLog(errorLogInfoList)
                        }
                        LogUtil.e("report success!")
                    } else {
                        // Saved logs are picked up again by the next reportAll.
                        DbManager.getInstance().saveErrorLog(errorLogInfoList)
                    }

                    // The disposable is ended in each terminal callback, because onHandleSubscribe
                    // does not hand it to any manager.
                    if (!disposable.isDisposed){
                        disposable.dispose()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    DbManager.getInstance().saveErrorLog(errorLogInfoList)

                    if (!disposable.isDisposed){
                        disposable.dispose()
                    }
                }

                override fun onHandleSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                    super.onComplete()
                    if (!disposable.isDisposed){
                        disposable.dispose()
                    }
                }

            })
        }

    }
}
