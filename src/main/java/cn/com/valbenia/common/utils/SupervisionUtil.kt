/*
 * Maps supervision and country codes to SVG rules, with the numeric supervision codes picked by
 * HttpUrl.isPU. isSVGbyCountryCode checks a numeric country code against SVG_COUNTRIES. The String
 * overloads parse their input and treat unparsable text as no match for a country, or as 0 for a
 * supervision. The getters return the codes and the first entry of each SVG country array as the
 * default. The companion reads VauApplication.appContext with !!, so that context must be set
 * before any member is first used.
 */
package cn.com.valbenia.common.utils

import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.http.HttpUrl

class SupervisionUtil {
    companion object {
        /**
         *  主账号监管
         **/
        private val SVG_SUPERVISION = if (HttpUrl.isPU) 12 else 1
        /**
         * Under isPU the codes are SVG 12 and FSA 11, otherwise SVG 1 and FSA 2; both are fixed
         * once the companion initializes.
         */
        private val FSA_SUPERVISION = if (HttpUrl.isPU) 11 else 2
        private val SVG_COUNTRIES = intArrayOf(
            1,
            81,  // japan
            34,  // spain
            32   // belgium
        )
        //支持iv开户的国家代码
        private val SVG_COUNTRIES_CODE = arrayOf(
            "CA", //加拿大
            "JP", //日本
            "ES", //西班牙
            "BE" //比利时
        )
        //支持iv开户的国家名称
        private val SVG_COUNTRIES_NAME = arrayOf(
            VauApplication.appContext!!.getResources().getString(R.string.canada) //加拿大
        )

        /**
         * 国家是否是处于SVG，iv账户开户阶段
         */
        fun isSVGbyCountryCode(code: Int): Boolean {
            return SVG_COUNTRIES.contains(code)
        }

        /**
         * 国家是否是处于SVG，iv账户开户阶段
         */
        fun isSVGbyCountryCode(code: String): Boolean {
            try {
                // Text such as "JP" makes toInt throw; the exception is swallowed and the result
                // is false, while "81" gives true.
                return isSVGbyCountryCode(code.toInt())
            } catch (e: Exception) {
            }
            return false
        }

        /**
         * 用户账号是否处于SVG监管
         * @param supervisionType user中直接获取
         */
        fun isSVGbySupervisionType(supervisionType: String?): Boolean {
            var supervision = 0
            try {
                // Null and unparsable text both become 0, which matches neither SVG code (12 or
                // 1), so the result is false.
                supervision = supervisionType?.toInt() ?: 0
            } catch (ignore: Exception) {
            }
            return isSVGbySupervisionType(supervision)
        }

        /**
         * 用户账号是否处于SVG监管
         * @param supervisionType user中直接获取
         */
        fun isSVGbySupervisionType(supervisionType: Int?): Boolean {
            // A null Int never equals the stored code, so null gives false.
            return getSVGsupervision() == supervisionType
        }

        fun getSVGsupervision(): Int {
            return SVG_SUPERVISION
        }

        fun getFSAsupervision(): Int {
            return FSA_SUPERVISION
        }


        fun getSVGdefaultCountryNum(): String {
            // Returns "1", the first SVG country number.
            return SVG_COUNTRIES[0].toString()
        }
        fun getSVGdefaultCountryCode(): String {
            return SVG_COUNTRIES_CODE[0]
        }

        fun getSVGdefaultCountryName(): String {
            return SVG_COUNTRIES_NAME[0]
        }
        fun getSupervisionName(supervision: Int?): String{
            // Under isPU, 12 maps to SVG and anything else, including null, to FSA; otherwise 1
            // maps to ASIC and anything else, including FSA's 2, to CIMA.
            return when {
                HttpUrl.isPU -> {
                    if (supervision == 12) "SVG" else "FSA"
                }
                else -> {
                    if (supervision == 1) "ASIC" else "CIMA"
                }
            }
        }
    }
}
